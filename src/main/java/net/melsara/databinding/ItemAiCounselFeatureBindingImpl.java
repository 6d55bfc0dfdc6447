/*
 * Finds the entry's two text views through the id table built once in the static block, then hands
 * them to the parent binding. The layout has no variables or observed fields, so every binding
 * hook does nothing and reports that nothing was changed or accepted.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds the two entries by id; the layout has no variables, so nothing is ever pending. */
public class ItemAiCounselFeatureBindingImpl extends ItemAiCounselFeatureBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array that mapBindings fills: slot 1 receives the question
        // view and slot 2 the history view.
        sViewsWithIds.put(net.melsara.R.id.question, 1);
        sViewsWithIds.put(net.melsara.R.id.question_history, 2);
    }

    public ItemAiCounselFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 3 so that indices 1 and 2 from the table fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAiCounselFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        // Clears the root's layout tag before setRootTag records this binding on the root view.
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
        // Returns false for any id, so callers see the variable as not taken.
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
