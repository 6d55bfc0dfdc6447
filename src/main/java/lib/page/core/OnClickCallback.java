package lib.page.core;

import android.view.View;

/**
 * A data binding's click listener: it hands each click to its binding with the id of the listener.
 */
public final class OnClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // sourceId tells the binding which of its listeners fired, so one binding can serve many
        // views.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
