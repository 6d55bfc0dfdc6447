/*
 * Holds the fourteen child views of fragment_main_magnify, whose root is a ConstraintLayout, so
 * callers can use them as plain fields. Either inflate the layout with inflate, which passes the
 * new root on to bind, or call bind on a root that already exists. bind finds each view by ID in a
 * fixed order and throws if one is absent, so a built binding has every field non-null.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.melsara.R;

public final class FragmentMainMagnifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fieldImage;

  @NonNull
  public final LinearLayout fieldMain;

  @NonNull
  public final LinearLayout fieldShareExtra;

  @NonNull
  public final ImageView iconAi;

  @NonNull
  public final ImageView iconNextAi;

  @NonNull
  public final LottieAnimationView lottieAi;

  /**
   * Two scroll views with similar names: scroll scrolls horizontally and scrollView vertically, so
   * they cannot stand in for each other.
   */
  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textAi;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final LinearLayout viewCommentary;

  private FragmentMainMagnifyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fieldImage, @NonNull LinearLayout fieldMain, @NonNull LinearLayout fieldShareExtra, @NonNull ImageView iconAi, @NonNull ImageView iconNextAi, @NonNull LottieAnimationView lottieAi, @NonNull HorizontalScrollView scroll, @NonNull ScrollView scrollView, @NonNull TextView textAi, @NonNull TextView textAppName, @NonNull TextView textCenter, @NonNull TextView textSub, @NonNull TextView textTag, @NonNull LinearLayout viewCommentary) {
    this.rootView = rootView;
    this.fieldImage = fieldImage;
    this.fieldMain = fieldMain;
    this.fieldShareExtra = fieldShareExtra;
    this.iconAi = iconAi;
    this.iconNextAi = iconNextAi;
    this.lottieAi = lottieAi;
    this.scroll = scroll;
    this.scrollView = scrollView;
    this.textAi = textAi;
    this.textAppName = textAppName;
    this.textCenter = textCenter;
    this.textSub = textSub;
    this.textTag = textTag;
    this.viewCommentary = viewCommentary;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMagnifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflater has no parent from which to
    // build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMagnifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view itself when asked, so bind runs on the layout's own
    // root and not on parent.
    View root = inflater.inflate(R.layout.fragment_main_magnify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMagnifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id holding the ID that was not found, and
    // getResourceName turns it into the readable name in the message. For example, if text_sub is
    // missing, the eleven earlier lookups succeed, id becomes R.id.text_sub, and the exception
    // names that resource.
    missingId: {
      id = R.id.field_image;
      LinearLayout fieldImage = ViewBindings.findChildViewById(rootView, id);
      if (fieldImage == null) {
        break missingId;
      }

      id = R.id.field_main;
      LinearLayout fieldMain = ViewBindings.findChildViewById(rootView, id);
      if (fieldMain == null) {
        break missingId;
      }

      id = R.id.field_share_extra;
      LinearLayout fieldShareExtra = ViewBindings.findChildViewById(rootView, id);
      if (fieldShareExtra == null) {
        break missingId;
      }

      id = R.id.icon_ai;
      ImageView iconAi = ViewBindings.findChildViewById(rootView, id);
      if (iconAi == null) {
        break missingId;
      }

      id = R.id.icon_next_ai;
      ImageView iconNextAi = ViewBindings.findChildViewById(rootView, id);
      if (iconNextAi == null) {
        break missingId;
      }

      id = R.id.lottie_ai;
      LottieAnimationView lottieAi = ViewBindings.findChildViewById(rootView, id);
      if (lottieAi == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_ai;
      TextView textAi = ViewBindings.findChildViewById(rootView, id);
      if (textAi == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.view_commentary;
      LinearLayout viewCommentary = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentary == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child is found.
      return new FragmentMainMagnifyBinding((ConstraintLayout) rootView, fieldImage, fieldMain, fieldShareExtra, iconAi, iconNextAi, lottieAi, scroll, scrollView, textAi, textAppName, textCenter, textSub, textTag, viewCommentary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException, so inflate and bind declare no exception, and
    // callers who need to handle a missing view must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
