/*
 * Contract for a cancellable task, with a nested callback through which a Glide data fetcher
 * reports its data and keys, its failure, or a request to be rescheduled.
 */
package lib.page.core;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface CancellableTask {

    public interface FetcherCallback {
        void onFailure(Key key, Exception error, DataFetcher<?> fetcher, DataSource origin);

        void onSuccess(Key key, @Nullable Object data, DataFetcher<?> fetcher, DataSource origin, Key sourceKey);

        void reschedule();
    }

    void cancel();

    boolean isCanceled();
}
