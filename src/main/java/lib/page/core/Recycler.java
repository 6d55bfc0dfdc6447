package lib.page.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class Recycler {
    public final Handler handler;
    public boolean isRecycling;

    public Recycler() {
        // The handler runs on the main looper, so deferred recycles happen on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    }

    /**
     * Recycles at once unless forceNextFrame is set or a recycle is already running. A nested call
     * made from inside resource.recycle() sees isRecycling and is posted instead of recursing.
     */
    public final synchronized void recycle(final Resource<?> resource, final boolean forceNextFrame) {
        if (!this.isRecycling && !forceNextFrame) {
            this.isRecycling = true;
            resource.recycle();
            this.isRecycling = false;
            return;
        }
        this.handler.obtainMessage(1, resource).sendToTarget();
    }

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(final Message message) {
            // Only message code 1 is handled; any other code returns false.
            if (message.what == 1) {
                ((Resource)message.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
