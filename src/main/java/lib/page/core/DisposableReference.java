/*
 * Completable observer that is also its own Disposable: it keeps the upstream subscription in the
 * atomic reference and marks itself disposed on either terminal event. It has no error handler of
 * its own, so errors are routed to RxJavaPlugins.
 */
package lib.page.core;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce refuses a second subscription: it disposes the newcomer and reports a protocol
        // violation to RxJavaPlugins.
        DisposableHelper.setOnce(this, disposable);
    }
}
