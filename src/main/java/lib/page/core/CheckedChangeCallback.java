package lib.page.core;

import android.widget.CompoundButton;

/**
 * A data binding's checked-change listener: it hands each change to its binding with the id of the
 * listener.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    private final Listener listener;
    private final int sourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // sourceId lets one binding share a single listener among several buttons and tell them
        // apart.
        listener._internalCallbackOnCheckedChanged(sourceId, button, checked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
