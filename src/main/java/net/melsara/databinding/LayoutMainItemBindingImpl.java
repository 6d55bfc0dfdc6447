/*
 * Maps the page's twelve views by id, with the root ConstraintLayout as fieldMother, and keeps a
 * dirty-flag word that tells executeBindings what to refresh. The constructor and invalidateAll
 * set the full-rebind bit, setItem or setVariable set the item bit, and each then asks for a
 * rebind. executeBindings later takes and clears the flags under the lock. When either bit is set,
 * it writes the item's text into textCenter.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.melsara.R;
import net.melsara.data.ScreenItem;

/**
 * Shows the page's text in textCenter. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class LayoutMainItemBindingImpl extends LayoutMainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from the start;
     * invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 is left for the root, which is passed
        // below as fieldMother.
        sViewsWithIds.put(R.id.field_content, 1);
        sViewsWithIds.put(R.id.field_image, 2);
        sViewsWithIds.put(R.id.field_main, 3);
        sViewsWithIds.put(R.id.icon_ai, 4);
        sViewsWithIds.put(R.id.icon_next_ai, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.text_ai, 7);
        sViewsWithIds.put(R.id.text_center, 8);
        sViewsWithIds.put(R.id.text_sub, 9);
        sViewsWithIds.put(R.id.text_tag, 10);
        sViewsWithIds.put(R.id.view_commentary, 11);
    }

    public LayoutMainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
        );
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.fieldMother.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes textCenter even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops an earlier item bit, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (lib.page.core.BR.item == variableId) {
            setItem((ScreenItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ScreenItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: after the constructor's 0x2, setItem leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding about the new item before the rebind runs.
        notifyPropertyChanged(lib.page.core.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem on another thread during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenItem item = mItem;
        java.lang.String itemText = null;

        // 0x3 covers both bits. Flags of 0x1 after setItem pass, and so do 0x2 after
        // invalidateAll; with flags 0, textCenter is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemText null, so textCenter is given null text and shows
            // nothing.
            if (item != null) {
                // read item.localContent.content.text
                itemText = item.getLocalContent().getContent().getText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCenter, itemText);
        }
    }
}
