/*
 * Exposes the permission bottom sheet's views as final fields. The constructor sets them once, and
 * DialogBottomSheetPermissionBindingImpl calls it with the views found in the layout. Callers
 * reach it through inflate, which inflates the layout with the default data binding component and
 * casts the result to this type.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.R;

/**
 * Binding for R.layout.dialog_bottom_sheet_permission, the permission sheet. It has no variables.
 */
public abstract class DialogBottomSheetPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout fieldBtnOk;

  @NonNull
  public final LinearLayout fieldPermission;

  @NonNull
  public final ImageView imgCharacter;

  @NonNull
  public final LottieAnimationView lottieCharacter;

  @NonNull
  public final LottieAnimationView lottieYessi;

  @NonNull
  public final TextView textCharacterMsg;

  @NonNull
  public final TextView textTitle;

  /**
   * _localFieldCount is the number of observable fields that the subclass watches;
   * DialogBottomSheetPermissionBindingImpl passes 0.
   */
  protected DialogBottomSheetPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLater, TextView btnOk, FrameLayout fieldBtnOk,
      LinearLayout fieldPermission, ImageView imgCharacter, LottieAnimationView lottieCharacter,
      LottieAnimationView lottieYessi, TextView textCharacterMsg, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnOk = btnOk;
    this.fieldBtnOk = fieldBtnOk;
    this.fieldPermission = fieldPermission;
    this.imgCharacter = imgCharacter;
    this.lottieCharacter = lottieCharacter;
    this.lottieYessi = lottieYessi;
    this.textCharacterMsg = textCharacterMsg;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogBottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. The cast relies on data binding creating
    // DialogBottomSheetPermissionBindingImpl for this layout id.
    return (DialogBottomSheetPermissionBinding)inflateInternal(inflater, R.layout.dialog_bottom_sheet_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
