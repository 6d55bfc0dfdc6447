/*
 * Lottie listener that ignores the result it receives, removes its key from the static
 * LoadTaskCache.tasks map and then sets the shared AtomicBoolean, so success and failure finish
 * the same way.
 */
package lib.page.core;

import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CleanupCallback implements LottieListener {

    public final String key;
    public final AtomicBoolean done;

    public CleanupCallback(String key, AtomicBoolean done) {
        this.key = key;
        this.done = done;
    }

    // Forgets the pending task for the key and flags completion.
    @Override
    public final void onResult(Object result) {
        LoadTaskCache.tasks.remove(this.key);
        this.done.set(true);
    }
}
