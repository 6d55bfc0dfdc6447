package lib.page.core;

import android.widget.CompoundButton;

/**
 * A data binding's checked-change listener: it hands each change to its binding with the id of the
 * listener.
 */
public final class pe3 implements CompoundButton.OnCheckedChangeListener {
    private final a_2 listener;
    private final int sourceId;

    public pe3(a_2 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener._internalCallbackOnCheckedChanged(sourceId, button, checked);
    }

    public interface a_2 {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
