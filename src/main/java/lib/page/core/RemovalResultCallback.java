/*
 * Lottie listener that ignores the result value: any result removes its key from
 * LoadTaskCache.tasks, then sets the shared flag to true.
 */
package lib.page.core;

import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemovalResultCallback implements LottieListener {
    public final String key;
    public final AtomicBoolean flag;

    public RemovalResultCallback(String key, AtomicBoolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object result) {
        LoadTaskCache.tasks.remove(this.key);
        this.flag.set(true);
    }
}
