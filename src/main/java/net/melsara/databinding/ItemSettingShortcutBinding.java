/*
 * Binds a settings banner row that repeats the plain setting row's toggle, icon, summary and title
 * and adds a second image, short_icon. bind resolves all five children under the LinearLayout root
 * in field order. It returns the binding or throws naming the first id not found. There is no
 * inflate, so the caller supplies the row view.
 */
package net.melsara.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.melsara.R;

/** Binding of item_setting_shortcut, the settings screen's banner row. */
public final class ItemSettingShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkItemSettingToggle;

  @NonNull
  public final ImageView imageItemSettingIcon;

  /**
   * The only view this row has beyond the plain setting row; a layout without short_icon fails
   * bind here, even though it would satisfy ItemSettingBinding.
   */
  @NonNull
  public final ImageView shortIcon;

  @NonNull
  public final TextView textItemSettingSummary;

  @NonNull
  public final TextView textItemSettingTitle;

  private ItemSettingShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkItemSettingToggle, @NonNull ImageView imageItemSettingIcon,
      @NonNull ImageView shortIcon, @NonNull TextView textItemSettingSummary,
      @NonNull TextView textItemSettingTitle) {
    this.rootView = rootView;
    this.checkItemSettingToggle = checkItemSettingToggle;
    this.imageItemSettingIcon = imageItemSettingIcon;
    this.shortIcon = shortIcon;
    this.textItemSettingSummary = textItemSettingSummary;
    this.textItemSettingTitle = textItemSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A view that passes this bind also passes ItemSettingBinding.bind, since every id that binding
   * needs is checked here too.
   */
  @NonNull
  public static ItemSettingShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_item_setting_toggle;
      CheckBox checkItemSettingToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkItemSettingToggle == null) {
        break missingId;
      }
      id = R.id.image_item_setting_icon;
      ImageView imageItemSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageItemSettingIcon == null) {
        break missingId;
      }
      // Checked third, between the icon and the summary, so a row missing both short_icon and the
      // summary reports short_icon.
      id = R.id.short_icon;
      ImageView shortIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortIcon == null) {
        break missingId;
      }
      id = R.id.text_item_setting_summary;
      TextView textItemSettingSummary = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingSummary == null) {
        break missingId;
      }
      id = R.id.text_item_setting_title;
      TextView textItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingTitle == null) {
        break missingId;
      }
      // All five children are non-null here, because every null lookup breaks out above.
      return new ItemSettingShortcutBinding((LinearLayout) rootView, checkItemSettingToggle,
          imageItemSettingIcon, shortIcon, textItemSettingSummary, textItemSettingTitle);
    }
    // Reached only after a lookup returned null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
