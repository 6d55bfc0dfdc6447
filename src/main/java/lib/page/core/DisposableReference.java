package lib.page.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one disposable, set once. Completion or error marks the reference disposed without
 * disposing the held one.
 */
public final class DisposableReference extends AtomicReference<DisposableHandle> implements CompletionObserver, DisposableHandle {

    @Override
    public final void dispose() {
        DisposalState.dispose(this);
    }

    @Override
    public final void onComplete() {
        lazySet(DisposalState.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        lazySet(DisposalState.DISPOSED);
        // The error is wrapped and sent to the global hook, so no caller-side handler sees it.
        ErrorHooks.onError(new UnhandledErrorException(error));
    }

    @Override
    public final void setDisposable(DisposableHandle disposable) {
        DisposalState.setOnce(this, disposable);
    }
}
