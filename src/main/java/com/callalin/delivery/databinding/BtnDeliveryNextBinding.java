/*
 * Holds typed references to the eleven views of the btn_delivery_next layout, a slider, a done
 * button with image and text, a next image, a Lottie view and one more image. The static inflate
 * and bind methods pass the layout id to ViewDataBinding and return the concrete subclass, whose
 * constructor assigns each final field once. Unlike the activity binding, none of these fields are
 * nested bindings.
 */
package com.callalin.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callalin.delivery.R;

import lib.page.core.ui.slidetounlock.SlideLayout;

/**
 * Subclasses must supply all eleven views through the constructor, since there is no other way to
 * set these final fields.
 */
@SuppressWarnings("unchecked")
public abstract class BtnDeliveryNextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final LottieAnimationView lottieBtnCheck;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final ImageView startAi;

  @NonNull
  public final TextView textSliderThumb;

  @NonNull
  public final TextView txtBtnDone;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass views in exactly
   * that order.
   */
  public BtnDeliveryNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bgSliderThumb, LinearLayout btnDone, FrameLayout containerSlider,
      ImageView imgBtnDone, ImageView imgBtnNext, SlideLayout layoutSlider,
      LottieAnimationView lottieBtnCheck, FrameLayout sliderThumb, ImageView startAi,
      TextView textSliderThumb, TextView txtBtnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSliderThumb = bgSliderThumb;
    this.btnDone = btnDone;
    this.containerSlider = containerSlider;
    this.imgBtnDone = imgBtnDone;
    this.imgBtnNext = imgBtnNext;
    this.layoutSlider = layoutSlider;
    this.lottieBtnCheck = lottieBtnCheck;
    this.sliderThumb = sliderThumb;
    this.startAi = startAi;
    this.textSliderThumb = textSliderThumb;
    this.txtBtnDone = txtBtnDone;
  }

  @NonNull
  public static BtnDeliveryNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BtnDeliveryNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so layout_ parameters on the root element are not
    // applied.
    return ViewDataBinding.<BtnDeliveryNextBinding>inflateInternal(inflater, R.layout.btn_delivery_next, null, false, component);
  }

  @NonNull
  public static BtnDeliveryNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BtnDeliveryNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and with false root only supplies
    // layout parameters.
    return ViewDataBinding.<BtnDeliveryNextBinding>inflateInternal(inflater, R.layout.btn_delivery_next, root, attachToRoot, component);
  }

  public static BtnDeliveryNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnDeliveryNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this layout id and the view, and the result is cast;
    // the view should come from btn_delivery_next.
    return (BtnDeliveryNextBinding)bind(component, view, R.layout.btn_delivery_next);
  }
}
