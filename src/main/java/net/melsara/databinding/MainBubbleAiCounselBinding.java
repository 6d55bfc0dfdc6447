/*
 * Wraps the root ConstraintLayout of the AI counsel bubble; no child views are looked up by id.
 * inflate creates the layout and passes it to bind, which only checks the root for null and casts
 * it.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.melsara.R;

public final class MainBubbleAiCounselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainBubbleAiCounselBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBubbleAiCounselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBubbleAiCounselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when asked, so bind receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.main_bubble_ai_counsel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBubbleAiCounselBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself: a null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new MainBubbleAiCounselBinding((ConstraintLayout) rootView);
  }
}
