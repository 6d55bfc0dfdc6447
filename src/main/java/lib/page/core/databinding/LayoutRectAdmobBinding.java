/*
 * Wraps the native ad layout, whose root is a NativeAdView, and looks up its icon, primary text,
 * body, media and call-to-action views once, in the constructor. Both inflate and bind lead there,
 * and nativeAdView is the same object as the root.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import lib.page.core.R;

public final class LayoutRectAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primary;

  /**
   * body is null when the inflated layout has no view with R.id.body.
   */
  @Nullable
  public final TextView body;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Button cta;

  private LayoutRectAdmobBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
    this.nativeAdView = rootView;
    // findViewById searches the whole subtree under the root and returns null for an id it doesn't
    // find.
    this.icon = rootView.findViewById(R.id.icon);
    this.primary = rootView.findViewById(R.id.primary);
    this.body = rootView.findViewById(R.id.body);
    this.mediaView = rootView.findViewById(R.id.media_view);
    this.cta = rootView.findViewById(R.id.cta);
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rect_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRectAdmobBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a NativeAdView.
    return new LayoutRectAdmobBinding((NativeAdView) rootView);
  }
}
