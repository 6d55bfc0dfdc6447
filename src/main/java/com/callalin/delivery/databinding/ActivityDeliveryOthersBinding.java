/*
 * Holds typed references to the views of the activity_delivery_others layout so callers can reach
 * them without repeated findViewById lookups. Instances come from the static inflate and bind
 * methods, which pass the layout id to ViewDataBinding and get back a concrete subclass whose
 * constructor fills every field. Three fields are nested bindings of included layouts rather than
 * plain views. The fields are final, so the set of views is fixed once a binding exists; later
 * changes go through the views themselves.
 */
package com.callalin.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.callalin.delivery.R;
import com.callalin.delivery.view.DeliveryNextButton;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityDeliveryOthersBinding extends ViewDataBinding {
  /**
   * Binding of an included banner layout, not a view; widgets inside that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageView bgDelivery;

  /**
   * bgSliderThumb, btnDone, containerSlider, imgBtnDone, imgBtnNext, layoutSlider, sliderThumb,
   * textSliderThumb and txtBtnDone use the same resource ids as fields of BtnDeliveryNextBinding,
   * but these references come from this layout's own view tree and are separate from any
   * BtnDeliveryNextBinding instance.
   */
  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final DeliveryNextButton btnDeliveryNext;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ConstraintLayout btnSetting;

  @NonNull
  public final FrameLayout btnTalkType;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final LinearLayout containerUnit;

  @NonNull
  public final LinearLayout containerUnit2;

  @NonNull
  public final ConstraintLayout fieldContent;

  /**
   * Nested binding for an included layout, built from the view found under field_restrict_mode.
   */
  @NonNull
  public final LayoutRestrictYessiBannerBinding fieldRestrictMode;

  @NonNull
  public final ImageView iconDifficultyEasy;

  @NonNull
  public final ImageView iconDifficultyHard;

  @NonNull
  public final ImageView iconDifficultyNormal;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageButton imgTalkType;

  /**
   * Nested binding of the bubble_today_count include; the subclass observes it as its single local
   * field, so its changes mark this binding dirty.
   */
  @NonNull
  public final BubbleTodayCountBinding layoutBubbleToday;

  @NonNull
  public final RelativeLayout layoutButtonDifficulty;

  @NonNull
  public final ConstraintLayout layoutCategoryTitle;

  @NonNull
  public final ConstraintLayout layoutLottieTalk;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final View lineDelivery;

  @NonNull
  public final ImageView lottieBg;

  @NonNull
  public final LottieAnimationView lottieScroll;

  @NonNull
  public final LottieAnimationView lottieTalk;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textSliderThumb;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtBtnDone;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtUnitCount;

  @NonNull
  public final TextView txtUnitTitle;

  /**
   * Arguments arrive in the same alphabetical order as the fields, so a subclass must pass views
   * in exactly this order or references land in the wrong fields. _localFieldCount tells
   * ViewDataBinding how many observable slots to allocate.
   */
  public ActivityDeliveryOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView, ImageView bgDelivery, ImageButton bgSliderThumb,
      DeliveryNextButton btnDeliveryNext, LinearLayout btnDone, ImageButton btnNext,
      ImageButton btnPrev, ConstraintLayout btnSetting, FrameLayout btnTalkType,
      FragmentContainerView containerFragment, FrameLayout containerSlider,
      LinearLayout containerUnit, LinearLayout containerUnit2, ConstraintLayout fieldContent,
      LayoutRestrictYessiBannerBinding fieldRestrictMode, ImageView iconDifficultyEasy,
      ImageView iconDifficultyHard, ImageView iconDifficultyNormal, ImageView iconPrayDelivery,
      ImageView imgBtnDone, ImageView imgBtnNext, ImageView imgDelivery, ImageButton imgTalkType,
      BubbleTodayCountBinding layoutBubbleToday, RelativeLayout layoutButtonDifficulty,
      ConstraintLayout layoutCategoryTitle, ConstraintLayout layoutLottieTalk,
      SlideLayout layoutSlider, View lineDelivery, ImageView lottieBg,
      LottieAnimationView lottieScroll, LottieAnimationView lottieTalk,
      LottieAnimationView lottieView, LinearLayout messageLayout, FrameLayout sliderThumb,
      TextView textSliderThumb, TextView textTitle, TextView txtBtnDone, TextView txtCategoryTitle,
      TextView txtDeliveryTime, TextView txtSubtitle, TextView txtUnitCount, TextView txtUnitTitle) {
    // ViewDataBinding has to be set up with the component, root and slot count before any field is
    // assigned, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bgDelivery = bgDelivery;
    this.bgSliderThumb = bgSliderThumb;
    this.btnDeliveryNext = btnDeliveryNext;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSetting = btnSetting;
    this.btnTalkType = btnTalkType;
    this.containerFragment = containerFragment;
    this.containerSlider = containerSlider;
    this.containerUnit = containerUnit;
    this.containerUnit2 = containerUnit2;
    this.fieldContent = fieldContent;
    this.fieldRestrictMode = fieldRestrictMode;
    this.iconDifficultyEasy = iconDifficultyEasy;
    this.iconDifficultyHard = iconDifficultyHard;
    this.iconDifficultyNormal = iconDifficultyNormal;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgBtnDone = imgBtnDone;
    this.imgBtnNext = imgBtnNext;
    this.imgDelivery = imgDelivery;
    this.imgTalkType = imgTalkType;
    this.layoutBubbleToday = layoutBubbleToday;
    this.layoutButtonDifficulty = layoutButtonDifficulty;
    this.layoutCategoryTitle = layoutCategoryTitle;
    this.layoutLottieTalk = layoutLottieTalk;
    this.layoutSlider = layoutSlider;
    this.lineDelivery = lineDelivery;
    this.lottieBg = lottieBg;
    this.lottieScroll = lottieScroll;
    this.lottieTalk = lottieTalk;
    this.lottieView = lottieView;
    this.messageLayout = messageLayout;
    this.sliderThumb = sliderThumb;
    this.textSliderThumb = textSliderThumb;
    this.textTitle = textTitle;
    this.txtBtnDone = txtBtnDone;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtSubtitle = txtSubtitle;
    this.txtUnitCount = txtUnitCount;
    this.txtUnitTitle = txtUnitTitle;
  }

  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and layout_ parameters on the root element are not resolved against a parent.
    return ViewDataBinding.<ActivityDeliveryOthersBinding>inflateInternal(inflater, R.layout.activity_delivery_others, null, false, component);
  }

  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated tree is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityDeliveryOthersBinding>inflateInternal(inflater, R.layout.activity_delivery_others, root, attachToRoot, component);
  }

  public static ActivityDeliveryOthersBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_delivery_others; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this layout id and the view, and the result is cast to
    // this type; it is meant for a view whose layout is activity_delivery_others.
    return (ActivityDeliveryOthersBinding)bind(component, view, R.layout.activity_delivery_others);
  }
}
