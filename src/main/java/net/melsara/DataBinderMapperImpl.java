package net.melsara;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.databinding.DialogBottomSheetPermissionBindingImpl;
import net.melsara.databinding.FragmentCounselResponseBindingImpl;
import net.melsara.databinding.LayoutMainItemBindingImpl;

/**
 * Makes the binding of each data-binding layout of the app from its inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_main_item) {
            return new LayoutMainItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_counsel_response) {
            return new FragmentCounselResponseBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_bottom_sheet_permission) {
            return new DialogBottomSheetPermissionBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_counsel_response_0".equals(tag)) {
            return R.layout.fragment_counsel_response;
        }
        if ("layout/layout_main_item_0".equals(tag)) {
            return R.layout.layout_main_item;
        }
        return "layout/dialog_bottom_sheet_permission_0".equals(tag) ? R.layout.dialog_bottom_sheet_permission : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == lib.page.core.BR.item ? "item" : null;
    }
}
