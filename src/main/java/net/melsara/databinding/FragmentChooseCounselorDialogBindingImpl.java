/*
 * Binds a ChooseCounselorViewModel, an item decoration and a drawable id to a layout holding an
 * ImageView and a RecyclerView. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then applies only the parts whose bits are set, taking the
 * RecyclerView adapter from the view model. A single click listener on the image forwards clicks
 * to the view model's onClickClose. No observable fields are registered, so rebinding happens only
 * through the setters and invalidateAll.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.page.core.OnClickCallback;

import net.melsara.ai.ui.adapter.StyleAdapter;

public class FragmentChooseCounselorDialogBindingImpl extends FragmentChooseCounselorDialogBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 decoration, 0x2 view model, 0x4 drawable id, 0x8 full invalidate. The -1 start
     * value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created once and given this binding plus source id 1, which _internalCallbackOnClick
     * receives but does not use.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentChooseCounselorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseCounselorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        // Unknown ids leave variableSet false, so the caller can tell the variable is not part of
        // this layout.
        if (26 == variableId) {
            setRecyclerViewItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (33 == variableId) {
            setViewModel((net.melsara.ai.ui.ChooseCounselorViewModel) variable);
        }
        else if (31 == variableId) {
            setTouchBoxDrawableId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerViewItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration RecyclerViewItemDecoration) {
        this.mRecyclerViewItemDecoration = RecyclerViewItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.melsara.ai.ui.ChooseCounselorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTouchBoxDrawableId(@Nullable java.lang.Integer TouchBoxDrawableId) {
        this.mTouchBoxDrawableId = TouchBoxDrawableId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: none of the bound values are observed, so outside changes take effect only
        // when a setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by setters during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration recyclerViewItemDecoration = mRecyclerViewItemDecoration;
        net.melsara.ai.ui.ChooseCounselorViewModel viewModel = mViewModel;
        java.lang.Integer touchBoxDrawableId = mTouchBoxDrawableId;
        StyleAdapter viewModelStyleAdapter = null;

        // 0xa is view model plus full invalidate. Example: after only setTouchBoxDrawableId the
        // snapshot is 0x4; 0x4 & 0xc is nonzero, so the image is reloaded, while 0x4 & 0xa and 0x4
        // & 0x9 are zero, so the adapter and decoration are untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null view model leaves the adapter null, and that null is still set on the
            // RecyclerView below.
            if (viewModel != null) {
                // read viewModel.styleAdapter
                viewModelStyleAdapter = viewModel.getStyleAdapter();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the full-invalidate pass; the same listener instance stays in place
            // across later rebinds.
            this.mboundView1.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            net.melsara.ai.util.BindingAdaptersKt.setImageViaGlide(this.mboundView1, touchBoxDrawableId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(viewModelStyleAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when a decoration is set or on a full invalidate, and also when the decoration
            // is null.
            net.melsara.ai.util.BindingAdaptersKt.addItemDecoration(this.recyclerView, recyclerViewItemDecoration);
        }
    }
    // close button click, dispatched through mCallback36
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel

        net.melsara.ai.ui.ChooseCounselorViewModel viewModel = mViewModel;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickClose();
        }
    }
}
