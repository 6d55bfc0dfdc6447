package lib.page.core;

import android.content.Context;
import android.util.Log;

import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.TBLNetworkManager;

/**
 * The SDK's global uncaught-exception handler: keeps the last crash's message and stack trace in
 * the SDK preferences, then passes the crash on.
 */
public final class GlobalExceptionHandlerImpl extends TBLGlobalUncaughtExceptionHandler {
    private final Context context;

    public GlobalExceptionHandlerImpl(TBLNetworkManager networkManager, Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Saved before the crash is passed on, since the process may end once super handles it.
        SharedPrefs.putString(context, SharedPrefs.LAST_CRASH_MSG_KEY, throwable.toString());
        // Stores the full stack trace; the message above is throwable.toString(), which includes
        // the class name.
        SharedPrefs.putString(context, SharedPrefs.LAST_CRASH_TRACE_KEY, Log.getStackTraceString(throwable));
        // Passes the crash on to the SDK's handler after the last crash is saved.
        super.uncaughtException(thread, throwable);
    }
}
