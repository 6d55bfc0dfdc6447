/*
 * Gives the abstract bubble binding a body in which every data-binding hook does nothing.
 */
package com.callalin.delivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds the bubble's root; the layout has no variables and no expressions, so nothing is ever pending. */
public class BubbleTodayCountBindingImpl extends BubbleTodayCountBinding {
    /**
     * Zero local fields means no observable is watched, so onFieldChange never has anything to
     * handle.
     */
    public BubbleTodayCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The plain tag left by inflation is cleared, then setRootTag records this binding on the
        // root so later lookups of that root find it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
