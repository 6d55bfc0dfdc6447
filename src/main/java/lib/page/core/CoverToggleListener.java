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

    public CoverToggleListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                DialogCoverOnOff.onToggle((DialogCoverOnOff) target, compoundButton, isChecked);
                return;
            default:
                DialogTheme themeDialog = (DialogTheme) target;
                Intrinsics.checkNotNullParameter(themeDialog, "this$0");
                // Only checking has an effect: it stores UI_DARK_MODE as 1 and unchecks the system
                // and dark radios. Unchecking does nothing.
                if (isChecked) {
                    PrefStore.putInt("UI_DARK_MODE", 1);
                    themeDialog.getBinding().radioSystem.setChecked(false);
                    themeDialog.getBinding().radioDark.setChecked(false);
                    return;
                }
                return;
        }
    }
}
