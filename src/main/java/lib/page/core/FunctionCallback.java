package lib.page.core;

import kotlin.Unit;

/**
 * A data binding's function callback: calling it hands the call to its binding, whose only
 * function callback it is.
 */
public final class FunctionCallback implements NoArgCallback<Unit> {
    private final Listener listener;

    public FunctionCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        // sourceId is always 1, since this is the binding's only function callback.
        return listener._internalCallbackInvoke(1);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId);
    }
}
