/*
 * Holds direct references to the views of the layout_tappx_mrec_full layout: a Tappx banner and
 * two text views under a RelativeLayout root. inflate builds the view tree and passes it to bind,
 * which looks up each child by id once, so callers reach the views through fields rather than
 * repeated lookups.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tappx.sdk.android.TappxBanner;

import lib.page.core.R;

public final class LayoutTappxMrecFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TappxBanner banner;

  @NonNull
  public final TextView adClose;

  @NonNull
  public final TextView progressCloseBtn;

  private LayoutTappxMrecFullBinding(@NonNull RelativeLayout rootView, @NonNull TappxBanner banner,
      @NonNull TextView adClose, @NonNull TextView progressCloseBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.adClose = adClose;
    this.progressCloseBtn = progressCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTappxMrecFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only afterwards, so the root passed to bind is the
    // RelativeLayout itself. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_tappx_mrec_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTappxMrecFullBinding bind(@NonNull View rootView) {
    // Each requireViewById throws if its id is absent under rootView, and the cast fails unless
    // rootView is a RelativeLayout, so a binding never holds a null view.
    return new LayoutTappxMrecFullBinding((RelativeLayout) rootView,
        rootView.requireViewById(R.id.banner), rootView.requireViewById(R.id.ad_close),
        rootView.requireViewById(R.id.progress_close_btn));
  }
}
