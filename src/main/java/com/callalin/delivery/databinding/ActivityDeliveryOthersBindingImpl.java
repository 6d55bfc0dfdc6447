/*
 * Fills the fields of ActivityDeliveryOthersBinding by mapping the inflated view tree into a
 * 44-slot array and casting each slot into place, then tracks one included binding for changes.
 * Slot indexes come from sViewsWithIds (view ids) and sIncludes (the bubble_today_count include),
 * so the constructor's bindings[n] indexes must stay in step with those tables. A change reported
 * by the included binding sets a dirty bit through onFieldChange, requestRebind schedules
 * executeBindings, and executeBindings clears the bits and forwards the pass to the child. Every
 * access to mDirtyFlags after construction runs under synchronized(this).
 */
package com.callalin.delivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeliveryOthersBindingImpl extends ActivityDeliveryOthersBinding  {

    /**
     * Describes includes per parent slot; null would mean the layout has no includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 44 is the total number of slots: index 0 is the root, 1 is fieldContent, and 2 through
        // 43 are the included or id-bearing views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // The view in slot 1 (fieldContent) holds one include of layout bubble_today_count, whose
        // binding is stored in slot 4 and later cast to BubbleTodayCountBinding.
        sIncludes.setIncludes(1, 
            new String[] {"bubble_today_count"},
            new int[] {4},
            new int[] {com.callalin.delivery.R.layout.bubble_today_count});
        // Maps each view id to its slot; slots 0, 1 and 4 have no entry here because they are the
        // root, a view reached without an id, and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold raw views of included layouts, which the constructor wraps with the
        // matching binding's bind method.
        sViewsWithIds.put(com.callalin.delivery.R.id.ad_view, 2);
        sViewsWithIds.put(com.callalin.delivery.R.id.field_restrict_mode, 3);
        sViewsWithIds.put(com.callalin.delivery.R.id.bg_delivery, 5);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_delivery, 6);
        sViewsWithIds.put(com.callalin.delivery.R.id.text_title, 7);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_setting, 8);
        sViewsWithIds.put(com.callalin.delivery.R.id.icon_pray_delivery, 9);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_delivery_time, 10);
        sViewsWithIds.put(com.callalin.delivery.R.id.layout_category_title, 11);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_category_title, 12);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_subtitle, 13);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_prev, 14);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_next, 15);
        sViewsWithIds.put(com.callalin.delivery.R.id.line_delivery, 16);
        sViewsWithIds.put(com.callalin.delivery.R.id.container_unit, 17);
        sViewsWithIds.put(com.callalin.delivery.R.id.container_unit2, 18);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_unit_title, 19);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_unit_count, 20);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_talk_type, 21);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_talk_type, 22);
        sViewsWithIds.put(com.callalin.delivery.R.id.layout_button_difficulty, 23);
        sViewsWithIds.put(com.callalin.delivery.R.id.icon_difficulty_easy, 24);
        sViewsWithIds.put(com.callalin.delivery.R.id.icon_difficulty_normal, 25);
        sViewsWithIds.put(com.callalin.delivery.R.id.icon_difficulty_hard, 26);
        sViewsWithIds.put(com.callalin.delivery.R.id.container_fragment, 27);
        sViewsWithIds.put(com.callalin.delivery.R.id.lottie_view, 28);
        sViewsWithIds.put(com.callalin.delivery.R.id.message_layout, 29);
        sViewsWithIds.put(com.callalin.delivery.R.id.lottie_scroll, 30);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_delivery_next, 31);
        sViewsWithIds.put(com.callalin.delivery.R.id.container_slider, 32);
        sViewsWithIds.put(com.callalin.delivery.R.id.layout_slider, 33);
        sViewsWithIds.put(com.callalin.delivery.R.id.slider_thumb, 34);
        sViewsWithIds.put(com.callalin.delivery.R.id.bg_slider_thumb, 35);
        sViewsWithIds.put(com.callalin.delivery.R.id.text_slider_thumb, 36);
        sViewsWithIds.put(com.callalin.delivery.R.id.btn_done, 37);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_btn_done, 38);
        sViewsWithIds.put(com.callalin.delivery.R.id.txt_btn_done, 39);
        sViewsWithIds.put(com.callalin.delivery.R.id.img_btn_next, 40);
        sViewsWithIds.put(com.callalin.delivery.R.id.layout_lottie_talk, 41);
        sViewsWithIds.put(com.callalin.delivery.R.id.lottie_talk, 42);
        sViewsWithIds.put(com.callalin.delivery.R.id.lottie_bg, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns the slot array, which the private constructor
     * consumes.
     */
    public ActivityDeliveryOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Splitting construction this way lets the array be computed before the super call, which must
     * come first.
     */
    private ActivityDeliveryOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving one observer slot for layoutBubbleToday. The
        // ternaries wrap slots 2 and 3 in their own bindings and give null when the slot is empty,
        // for example when the view was not found.
        super(bindingComponent, root, 1
            , bindings[2] != null ? lib.page.core.databinding.ContainerBannerBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[35]
            , (com.callalin.delivery.view.DeliveryNextButton) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[3] != null ? com.callalin.delivery.databinding.LayoutRestrictYessiBannerBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[22]
            , (com.callalin.delivery.databinding.BubbleTodayCountBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[33]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // fieldContent and the root are reached by slot rather than by id, and their tags are
        // reset to null after mapping.
        this.fieldContent.setTag(null);
        // Registers layoutBubbleToday as a child so it is tied to this binding's rebind cycle.
        setContainedBinding(this.layoutBubbleToday);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind calls on the same root can find it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child has its own dirty flags, so it must be invalidated separately to be rebound
        // too.
        layoutBubbleToday.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the child is asked outside the lock because
        // it guards its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBubbleToday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and reports true for any id; no variable fields exist here to store a
     * value in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Forwarding the owner keeps the included binding observing the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBubbleToday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, matching the count of 1 passed to the super constructor;
        // any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBubbleToday((com.callalin.delivery.databinding.BubbleTodayCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBubbleToday(com.callalin.delivery.databinding.BubbleTodayCountBinding LayoutBubbleToday, int fieldId) {
        // fieldId 0 is the id for a whole-object change; for example flags 0x2 become 0x3 here,
        // and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags first means a change reported during this pass sets a new bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the child's pending
        // bindings.
        executeBindingsOn(layoutBubbleToday);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBubbleToday
        flag 1 (0x2L): null
    flag mapping end*/
}
