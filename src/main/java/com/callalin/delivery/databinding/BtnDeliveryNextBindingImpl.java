/*
 * Fills the fields of BtnDeliveryNextBinding by mapping the inflated tree into a 12-slot array:
 * slot 0 is the root and slots 1 to 11 are the views listed in sViewsWithIds. The layout has no
 * includes, variables or observed fields. The dirty-flag methods keep the standard rebind cycle
 * working, but executeBindings only resets the flag.
 */
package com.callalin.delivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BtnDeliveryNextBindingImpl extends BtnDeliveryNextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that this layout contains no includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callalin.delivery.R.id.container_slider, 1);
        sViewsWithIds.put(com.callalin.delivery.R.id.layout_slider, 2);
        sViewsWithIds.put(com.callalin.delivery.R.id.slider_thumb, 3);
        sViewsWithIds.put(com.callalin.delivery.R.id.bg_slider_thumb, 4);
        sViewsWithIds.put(com.callalin.delivery.R.id.text_slider_thumb, 5);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_done, 6);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_btn_done, 7);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_btn_done, 8);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_btn_next, 9);
        sViewsWithIds.put(com.callalin.delivery.R.id.lottie_btn_check, 10);
        sViewsWithIds.put(com.callalin.delivery.R.id.start_ai, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BtnDeliveryNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven id-bearing views, so a new id in the
        // layout needs both a map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BtnDeliveryNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which has no slots to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root is reached by slot 0, which has no id entry, and its tag is reset after
        // mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single whole-binding flag, so hasPendingBindings reports true until
                // the next pass.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a binding pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
