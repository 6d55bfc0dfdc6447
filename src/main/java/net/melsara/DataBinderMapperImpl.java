package net.melsara;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/layout_main_item_0".equals(tag) ? R.layout.layout_main_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == lib.page.core.BR.item ? "item" : null;
    }
}
