package lib.page.core;

import androidx.annotation.Nullable;

public interface CancellableTask {

    /**
     * Outcome callback for a fetch, with separate failure and success paths plus reschedule.
     */
    public interface FetcherCallback {
        void onFailure(CacheKey key, Exception error, DataFetcher<?> fetcher, DataOrigin origin);

        void onSuccess(CacheKey key, @Nullable Object data, DataFetcher<?> fetcher, DataOrigin origin, CacheKey sourceKey);

        void reschedule();
    }

    void cancel();

    boolean isCanceled();
}
