/*
 * Maps each data-binding layout to its binding class, including the delivery and lib.page.core
 * layouts, through the app's R ids. getDataBinder and getLayoutId each cover the same twelve
 * layouts, so a new layout needs a branch in both. Unknown input gives null or 0, and multi-root
 * inflation is never supported. convertBrIdToString names only two binding variables.
 */
package net.melsara;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callalin.delivery.databinding.ActivityDeliveryOthersBindingImpl;
import com.callalin.delivery.databinding.BtnDeliveryNextBindingImpl;
import com.callalin.delivery.databinding.BubbleTodayCountBindingImpl;
import lib.page.core.databinding.ActivityWeatherBindingImpl;
import lib.page.core.databinding.DialogBottomSheetPermissionBindingImpl;
import net.melsara.databinding.ActivitySettingBindingImpl;
import net.melsara.databinding.FragmentAnimatedCounselorDialogBindingImpl;
import net.melsara.databinding.FragmentChooseCounselorDialogBindingImpl;
import net.melsara.databinding.FragmentCounselResponseBindingImpl;
import net.melsara.databinding.FragmentProfileBindingImpl;
import net.melsara.databinding.ItemAiCounselFeatureBindingImpl;
import net.melsara.databinding.LayoutMainItemBindingImpl;

/**
 * Makes the binding of each data-binding layout of the app from its inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The layoutId is compared with each known id in turn. The matching binding is built over the
     * already inflated root view. A layout not listed returns null, so the view gets no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_delivery_others) {
            return new ActivityDeliveryOthersBindingImpl(component, view);
        }
        if (layoutId == R.layout.btn_delivery_next) {
            return new BtnDeliveryNextBindingImpl(component, view);
        }
        if (layoutId == R.layout.bubble_today_count) {
            return new BubbleTodayCountBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_main_item) {
            return new LayoutMainItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_counsel_response) {
            return new FragmentCounselResponseBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_choose_counselor_dialog) {
            return new FragmentChooseCounselorDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_animated_counselor_dialog) {
            return new FragmentAnimatedCounselorDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_profile) {
            return new FragmentProfileBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_bottom_sheet_permission) {
            return new DialogBottomSheetPermissionBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_weather) {
            return new ActivityWeatherBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_setting) {
            return new ActivitySettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_ai_counsel_feature) {
            return new ItemAiCounselFeatureBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Layouts whose inflation yields several root views are not supported: for any id this returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_delivery_others_0".equals(tag)) {
            return R.layout.activity_delivery_others;
        }
        if ("layout/btn_delivery_next_0".equals(tag)) {
            return R.layout.btn_delivery_next;
        }
        if ("layout/bubble_today_count_0".equals(tag)) {
            return R.layout.bubble_today_count;
        }
        if ("layout/fragment_counsel_response_0".equals(tag)) {
            return R.layout.fragment_counsel_response;
        }
        if ("layout/fragment_choose_counselor_dialog_0".equals(tag)) {
            return R.layout.fragment_choose_counselor_dialog;
        }
        if ("layout/fragment_animated_counselor_dialog_0".equals(tag)) {
            return R.layout.fragment_animated_counselor_dialog;
        }
        if ("layout/fragment_profile_0".equals(tag)) {
            return R.layout.fragment_profile;
        }
        if ("layout/layout_main_item_0".equals(tag)) {
            return R.layout.layout_main_item;
        }
        if ("layout/activity_weather_0".equals(tag)) {
            return R.layout.activity_weather;
        }
        if ("layout/activity_setting_0".equals(tag)) {
            return R.layout.activity_setting;
        }
        if ("layout/item_ai_counsel_feature_0".equals(tag)) {
            return R.layout.item_ai_counsel_feature;
        }
        // The last layout is folded into a conditional. Any other tag gives 0, which is never a
        // valid resource id, so it means no known layout.
        return "layout/dialog_bottom_sheet_permission_0".equals(tag) ? R.layout.dialog_bottom_sheet_permission : 0;
    }

    /**
     * Only BR.item and BR.profileUrl have names here, "item" and "profileUrl". The nested
     * conditional tests BR.item first, and every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == lib.page.core.BR.item ? "item" : localId == lib.page.core.BR.profileUrl ? "profileUrl" : null;
    }
}
