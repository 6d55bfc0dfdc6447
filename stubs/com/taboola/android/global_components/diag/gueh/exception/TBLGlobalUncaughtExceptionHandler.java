// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.diag.gueh.exception;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Global uncaught-exception handler. b() installs it as the default handler and keeps the one it
 * replaces in field b; e tells whether it is installed; d holds the handlers told of a crash.
 */
public class TBLGlobalUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler b;
    public final CopyOnWriteArrayList<TBLExceptionHandler> d = new CopyOnWriteArrayList<>();
    public boolean e;

    public void b() {
        b = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        e = true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        for (TBLExceptionHandler handler : d) {
            handler.onUncaughtException(thread, throwable);
        }
        if (b != null) {
            b.uncaughtException(thread, throwable);
        }
    }
}
