/*
 * Concrete binding for activity_setting. Two static tables map an include and the view ids to
 * slots of the 61-entry array that mapBindings fills, and the private constructor casts each slot
 * into a typed field or wraps an included row with that binding's bind. State changes are recorded
 * as bits in mDirtyFlags under synchronized(this): 0x1 when the contained AI counsel feature
 * binding reports a change, 0x2 from invalidateAll and 0x4 from setProfileUrl. executeBindings
 * takes and clears those bits, loads the profile image with Glide when 0x2 or 0x4 is set, and then
 * runs the contained feature binding. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also forward to that contained binding.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.melsara.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 slots, one more than the highest index used, which is 60 for header_app_info.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // The item_ai_counsel_feature layout is included inside the view in slot 6 (fieldAi), and
        // its binding goes into slot 42, which the constructor reads as fieldAiCounselFeature.
        sIncludes.setIncludes(6, 
            new String[] {"item_ai_counsel_feature"},
            new int[] {42},
            new int[] {net.melsara.R.layout.item_ai_counsel_feature});
        // Maps each view id to its slot, covering 14 to 60 except 42; slots 0 to 13 are not listed
        // here because those views are found by their binding tags, which the constructor resets
        // to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 14);
        sViewsWithIds.put(R.id.field_learn_info, 15);
        sViewsWithIds.put(R.id.item_history, 16);
        sViewsWithIds.put(R.id.item_shortcut, 17);
        sViewsWithIds.put(R.id.item_call_alert, 18);
        sViewsWithIds.put(R.id.photo, 19);
        sViewsWithIds.put(R.id.item_ai_counsel, 20);
        sViewsWithIds.put(R.id.delivery, 21);
        sViewsWithIds.put(R.id.item_my_affirmation, 22);
        sViewsWithIds.put(R.id.item_favorite_affirmation, 23);
        sViewsWithIds.put(R.id.item_caution_battery, 24);
        sViewsWithIds.put(R.id.item_share, 25);
        sViewsWithIds.put(R.id.item_feedback, 26);
        sViewsWithIds.put(R.id.item_go_playstore, 27);
        sViewsWithIds.put(R.id.item_copy_current_affirmation, 28);
        sViewsWithIds.put(R.id.item_tutorial, 29);
        sViewsWithIds.put(R.id.item_dismiss_affirmation, 30);
        sViewsWithIds.put(R.id.item_ok_button_next, 31);
        sViewsWithIds.put(R.id.item_noti_color, 32);
        sViewsWithIds.put(R.id.item_theme, 33);
        sViewsWithIds.put(R.id.item_content_size, 34);
        sViewsWithIds.put(R.id.item_content_bold, 35);
        sViewsWithIds.put(R.id.item_switch_screen, 36);
        sViewsWithIds.put(R.id.item_off_app, 37);
        sViewsWithIds.put(R.id.item_off_for_alarm, 38);
        sViewsWithIds.put(R.id.item_ok_button_string, 39);
        sViewsWithIds.put(R.id.item_cover_main, 40);
        sViewsWithIds.put(R.id.item_app_info, 41);
        sViewsWithIds.put(R.id.field_content, 43);
        sViewsWithIds.put(R.id.layout_title, 44);
        sViewsWithIds.put(R.id.btn_close, 45);
        sViewsWithIds.put(R.id.text_title, 46);
        sViewsWithIds.put(R.id.btn_profile, 47);
        sViewsWithIds.put(R.id.scroll, 48);
        sViewsWithIds.put(R.id.text_call_alert, 49);
        sViewsWithIds.put(R.id.field_photo, 50);
        sViewsWithIds.put(R.id.text_photo_header, 51);
        sViewsWithIds.put(R.id.text_ai_counsel, 52);
        sViewsWithIds.put(R.id.field_delivery, 53);
        sViewsWithIds.put(R.id.header_delivery, 54);
        sViewsWithIds.put(R.id.header_my_affirmation, 55);
        sViewsWithIds.put(R.id.header_support, 56);
        sViewsWithIds.put(R.id.line_caution_battery, 57);
        sViewsWithIds.put(R.id.header_general, 58);
        sViewsWithIds.put(R.id.header_lockscreen, 59);
        sViewsWithIds.put(R.id.header_app_info, 60);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root's hierarchy once and fills the 61-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads slots by fixed index.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching local field 0 in onFieldChange. For each
        // included row, an empty slot yields null in that field instead of a call to the row
        // binding's bind.
        super(bindingComponent, root, 1
            , (bindings[14] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((View) bindings[14]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[45]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[47]
            , (bindings[21] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[21]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (net.melsara.databinding.ItemAiCounselFeatureBinding) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[53]
            , (bindings[15] != null) ? net.melsara.databinding.LayoutSettingMyRecordBinding.bind((View) bindings[15]) : null
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (bindings[20] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[20]) : null
            , (bindings[41] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[41]) : null
            , (bindings[18] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[18]) : null
            , (bindings[24] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[24]) : null
            , (bindings[35] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[35]) : null
            , (bindings[34] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[34]) : null
            , (bindings[28] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[28]) : null
            , (bindings[40] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[40]) : null
            , (bindings[30] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[30]) : null
            , (bindings[23] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[23]) : null
            , (bindings[26] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[26]) : null
            , (bindings[27] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[27]) : null
            , (bindings[16] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[16]) : null
            , (bindings[22] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[22]) : null
            , (bindings[32] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[32]) : null
            , (bindings[37] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[37]) : null
            , (bindings[38] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[38]) : null
            , (bindings[31] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[31]) : null
            , (bindings[39] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[39]) : null
            , (bindings[25] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[25]) : null
            , (bindings[17] != null) ? net.melsara.databinding.ItemSettingShortcutBinding.bind((View) bindings[17]) : null
            , (bindings[36] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[36]) : null
            , (bindings[33] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[33]) : null
            , (bindings[29] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[29]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[57]
            , (bindings[19] != null) ? net.melsara.databinding.ItemSettingBinding.bind((View) bindings[19]) : null
            , (android.widget.ScrollView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            );
        // Clears the binding tags mapBindings used to find the tagged views, so they hold no
        // leftover tag values.
        this.bg.setTag(null);
        this.fieldAi.setTag(null);
        this.fieldAiCounsel.setTag(null);
        // Makes the included feature binding route its rebind requests through this binding
        // instead of scheduling its own.
        setContainedBinding(this.fieldAiCounselFeature);
        this.fieldCallAlert.setTag(null);
        this.layoutAd.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it instead of
        // binding again.
        setRootTag(root);
        // Schedules the first bind; the flags become exactly 0x2, which executeBindings treats
        // like a profileUrl change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced; 0x2 alone still passes the
                // 0x6 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The contained binding is invalidated too, because its state is not covered by this
        // binding's flags.
        fieldAiCounselFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that setters use; the contained binding is asked
        // afterwards, outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fieldAiCounselFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Recognises only BR.profileUrl and returns false for any other id, so the caller can tell the
     * variable was ignored; a value that is not a String makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (lib.page.core.BR.profileUrl == variableId) {
            setProfileUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order of steps: store the value, set bit 0x4, notify property observers, then request a
     * rebind. Several calls before the next bind pass leave only the last value in the field, and
     * the one executeBindings run loads that value.
     */
    public void setProfileUrl(@Nullable String ProfileUrl) {
        this.mProfileUrl = ProfileUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(lib.page.core.BR.profileUrl);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included feature binding observes the same lifecycle as this one.
        fieldAiCounselFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the contained feature binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldAiCounselFeature((net.melsara.databinding.ItemAiCounselFeatureBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldAiCounselFeature(net.melsara.databinding.ItemAiCounselFeatureBinding FieldAiCounselFeature, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which lets a rebind be scheduled;
            // other ids return false and set nothing.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String profileUrl = mProfileUrl;
        // A null URL leaves the button's image as it is.
        if ((dirtyFlags & 0x6L) != 0 && profileUrl != null) {
            // Glide.with(view) ties the request to the lifecycle that hosts btnProfile, and
            // into(btnProfile) replaces any earlier request still pending for that view.
            com.bumptech.glide.Glide.with(this.btnProfile).load(profileUrl).into(this.btnProfile);
        }
        // Runs after the profile image step, whether or not any of this binding's bits were set.
        executeBindingsOn(fieldAiCounselFeature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldAiCounselFeature
        flag 1 (0x2L): null
        flag 2 (0x4L): profileUrl
    flag mapping end*/
}
