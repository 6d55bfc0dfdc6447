/*
 * Builds the concrete binding for activity_weather. A static table maps each view id to a slot
 * index, and the public constructor has the base class fill a 33-slot array from the root's
 * hierarchy. The private constructor then casts each slot into the matching field. The layout
 * declares no variables or observed fields, so the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings has nothing to apply beyond clearing that flag.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callalin.delivery.databinding.LayoutRestrictYessiBannerBinding;

import lib.page.core.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot table read by mapBindings. Slots 1 to 32 come from here and slot 0 is the root,
   * which is why the array has 33 entries. For example, R.id.area_name maps to 8, and the
   * constructor casts bindings[8] to TextView for areaName.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no include table, ad_view and field_restrict_mode are found by id like plain views in
    // slots 1 and 2, then wrapped in the constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_view, 1);
    sViewsWithIds.put(R.id.field_restrict_mode, 2);
    sViewsWithIds.put(R.id.field_content, 3);
    sViewsWithIds.put(R.id.image_weather_delivery, 4);
    sViewsWithIds.put(R.id.title_weather, 5);
    sViewsWithIds.put(R.id.btn_weather_refresh, 6);
    sViewsWithIds.put(R.id.location_icon, 7);
    sViewsWithIds.put(R.id.area_name, 8);
    sViewsWithIds.put(R.id.drop_icon, 9);
    sViewsWithIds.put(R.id.btn_weather_delivery, 10);
    sViewsWithIds.put(R.id.text_weather_delivery, 11);
    sViewsWithIds.put(R.id.icon_weather_delivery, 12);
    sViewsWithIds.put(R.id.container_weather, 13);
    sViewsWithIds.put(R.id.bottom_gradient, 14);
    sViewsWithIds.put(R.id.layout_bottom, 15);
    sViewsWithIds.put(R.id.btn_pray_skip, 16);
    sViewsWithIds.put(R.id.btn_pray_check, 17);
    sViewsWithIds.put(R.id.txt_btn_check, 18);
    sViewsWithIds.put(R.id.img_btn_check, 19);
    sViewsWithIds.put(R.id.btn_permission_check, 20);
    sViewsWithIds.put(R.id.txt_permission_check, 21);
    sViewsWithIds.put(R.id.img_permission_check, 22);
    sViewsWithIds.put(R.id.done_tooltip, 23);
    sViewsWithIds.put(R.id.text_done_tooltip, 24);
    sViewsWithIds.put(R.id.img_done_tooltip, 25);
    sViewsWithIds.put(R.id.done_lottie, 26);
    sViewsWithIds.put(R.id.refresh_guide_layout, 27);
    sViewsWithIds.put(R.id.refresh_animation, 28);
    sViewsWithIds.put(R.id.setting_guide_pointer, 29);
    sViewsWithIds.put(R.id.setting_guide1, 30);
    sViewsWithIds.put(R.id.location_guide1, 31);
    sViewsWithIds.put(R.id.location_guide_pointer, 32);
  }

  public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 must be one more than the highest slot in sViewsWithIds, so a new id needs both a table
    // entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered. Slots 1 and 2 are wrapped
    // by their binding classes' bind methods only when present and become null otherwise. Every
    // other slot is cast straight to its field type, in the base constructor's parameter order.
    super(bindingComponent, root, 0
        , bindings[1] != null ? ContainerBannerBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , bindings[2] != null ? LayoutRestrictYessiBannerBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[31]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[28]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        );
    this.fieldRoot.setTag(null);
    // setRootTag records this binding on the root view so it can later be looked up from that
    // view.
    setRootTag(root);
    // Marks the binding dirty so that a first executeBindings is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding sets, and hasPendingBindings only tests for nonzero, so
      // assigning rather than OR-ing loses nothing.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones start value before
      // invalidateAll first runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the value is not stored, and true is returned for every
    // variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no change ever triggers a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    // Clears the flag under the same lock as invalidateAll. A concurrent invalidate either lands
    // first and is cleared here, or lands after and stays pending.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
