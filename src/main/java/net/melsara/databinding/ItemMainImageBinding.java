/*
 * Binds a main image item: a FrameLayout holding a pinch button, the image, a Lottie loading
 * animation and a count label. bind checks the four children in a fixed order. It returns a
 * binding that keeps them with the root, or throws for the first one absent. The inflate overloads
 * create the view tree and route it through bind.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.melsara.R;

public final class ItemMainImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPinch;

  @NonNull
  public final ImageView img;

  /**
   * This view comes from the Lottie library; the binding holds it but neither starts nor stops any
   * animation.
   */
  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView textCount;

  private ItemMainImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPinch, @NonNull ImageView img, @NonNull LottieAnimationView loadingLottie, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.btnPinch = btnPinch;
    this.img = img;
    this.loadingLottie = loadingLottie;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching follows separately when requested.
    View root = inflater.inflate(R.layout.item_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If several views are absent, the exception names the first
    // missing one of btn_pinch, img, loading_lottie and text_count.
    missingId: {
      id = R.id.btn_pinch;
      ImageView btnPinch = ViewBindings.findChildViewById(rootView, id);
      if (btnPinch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Each reference passed here was checked non-null above, which matches the @NonNull fields.
      return new ItemMainImageBinding((FrameLayout) rootView, btnPinch, img, loadingLottie, textCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
