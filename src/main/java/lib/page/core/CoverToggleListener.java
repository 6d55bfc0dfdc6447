package lib.page.core;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import net.melsara.setting.lockscreen.DialogCoverOnOff;

/**
 * One class serves two targets. Kind 0 forwards to DialogCoverOnOff, and any other kind casts
 * target to DialogTheme, so kind and target type must agree or the cast throws.
 */
public final class CoverToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public CoverToggleListener(View.OnCreateContextMenuListener listener, int i) {
        this.kind = i;
        this.target = listener;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (i) {
            case 0:
                DialogCoverOnOff.onToggle((DialogCoverOnOff) onCreateContextMenuListener, compoundButton, z);
                return;
            default:
                DialogTheme themeDialog = (DialogTheme) onCreateContextMenuListener;
                int state = DialogTheme.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(themeDialog, "this$0");
                // Only checking has an effect: it stores UI_DARK_MODE as 1 and unchecks the system
                // and dark radios. Unchecking does nothing.
                if (z) {
                    PrefStore.putInt("UI_DARK_MODE", 1);
                    themeDialog.getBinding().radioSystem.setChecked(false);
                    themeDialog.getBinding().radioDark.setChecked(false);
                    return;
                }
                return;
        }
    }
}
