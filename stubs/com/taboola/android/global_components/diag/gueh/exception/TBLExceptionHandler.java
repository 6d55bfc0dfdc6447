// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.diag.gueh.exception;

/** Told of an uncaught exception by the global handler it is registered with. */
public interface TBLExceptionHandler {
    void onUncaughtException(Thread thread, Throwable throwable);
}
