/*
 * Looks up the today and total count text views inside a LinearLayout record panel. Only bind is
 * provided, so the caller passes in a view it already has. bind returns the binding or throws
 * naming the id it did not find.
 */
package net.melsara.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.melsara.R;

/** Binding of layout_setting_my_record, the settings screen's learn counts. */
public final class LayoutSettingMyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the view; whoever owns the binding writes the counts into it.
   */
  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textTotal;

  private LayoutSettingMyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView textToday,
      @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.textToday = textToday;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingMyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text_today is checked before text_total, so with both absent the message names text_today.
      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }
      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new LayoutSettingMyRecordBinding((LinearLayout) rootView, textToday, textTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
