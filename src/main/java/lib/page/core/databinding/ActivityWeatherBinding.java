/*
 * Gives typed, final references to the views of the activity_weather layout so callers reach them
 * without looking them up by id. Callers get an instance through the static bind or inflate
 * methods. Each short overload supplies DataBindingUtil's default component and delegates to the
 * deprecated overload that takes a component. That overload hands R.layout.activity_weather to the
 * ViewDataBinding base class and casts what it returns. The constructor is the only place the
 * fields are set, so a subclass must pass views in exactly its parameter order.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.callalin.delivery.databinding.LayoutRestrictYessiBannerBinding;

import lib.page.core.R;

/**
 * Abstract: the static methods return whatever object the base class builds for
 * R.layout.activity_weather, cast to this type, so a concrete subclass for that layout must exist
 * for any of them to succeed.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  /**
   * Holds the object returned by ContainerBannerBinding.bind for the banner part of the layout
   * rather than a view, so the views inside it are reached through that object.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ConstraintLayout btnPermissionCheck;

  @NonNull
  public final ConstraintLayout btnPrayCheck;

  @NonNull
  public final AppCompatButton btnPraySkip;

  @NonNull
  public final ConstraintLayout btnWeatherDelivery;

  @NonNull
  public final LinearLayout btnWeatherRefresh;

  @NonNull
  public final FragmentContainerView containerWeather;

  @NonNull
  public final LottieAnimationView doneLottie;

  @NonNull
  public final ConstraintLayout doneTooltip;

  @NonNull
  public final ImageView dropIcon;

  @NonNull
  public final ConstraintLayout fieldContent;

  /**
   * Like adView, this is a nested binding object rather than a view, so the views inside it are
   * reached through it.
   */
  @NonNull
  public final LayoutRestrictYessiBannerBinding fieldRestrictMode;

  /**
   * The layout's root view, filled from slot 0 of the mapped array rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout fieldRoot;

  @NonNull
  public final ImageView iconWeatherDelivery;

  @NonNull
  public final ImageView imageWeatherDelivery;

  @NonNull
  public final ImageView imgBtnCheck;

  @NonNull
  public final ImageView imgDoneTooltip;

  @NonNull
  public final ImageView imgPermissionCheck;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView locationGuide1;

  @NonNull
  public final ImageView locationGuidePointer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LottieAnimationView refreshAnimation;

  @NonNull
  public final RelativeLayout refreshGuideLayout;

  @NonNull
  public final TextView settingGuide1;

  @NonNull
  public final ImageView settingGuidePointer;

  @NonNull
  public final TextView textDoneTooltip;

  @NonNull
  public final TextView textWeatherDelivery;

  @NonNull
  public final TextView titleWeather;

  @NonNull
  public final TextView txtBtnCheck;

  @NonNull
  public final TextView txtPermissionCheck;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. Each view
   * argument is stored unchanged, so a subclass must pass them in this exact order. Swapping two
   * arguments of the same type, such as two TextViews, would still compile and would bind the
   * wrong view.
   */
  public ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView, TextView areaName, View bottomGradient,
      ConstraintLayout btnPermissionCheck, ConstraintLayout btnPrayCheck,
      AppCompatButton btnPraySkip, ConstraintLayout btnWeatherDelivery,
      LinearLayout btnWeatherRefresh, FragmentContainerView containerWeather,
      LottieAnimationView doneLottie, ConstraintLayout doneTooltip, ImageView dropIcon,
      ConstraintLayout fieldContent, LayoutRestrictYessiBannerBinding fieldRestrictMode,
      ConstraintLayout fieldRoot, ImageView iconWeatherDelivery, ImageView imageWeatherDelivery,
      ImageView imgBtnCheck, ImageView imgDoneTooltip, ImageView imgPermissionCheck,
      LinearLayout layoutBottom, TextView locationGuide1, ImageView locationGuidePointer,
      ImageView locationIcon, LottieAnimationView refreshAnimation,
      RelativeLayout refreshGuideLayout, TextView settingGuide1, ImageView settingGuidePointer,
      TextView textDoneTooltip, TextView textWeatherDelivery, TextView titleWeather,
      TextView txtBtnCheck, TextView txtPermissionCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.areaName = areaName;
    this.bottomGradient = bottomGradient;
    this.btnPermissionCheck = btnPermissionCheck;
    this.btnPrayCheck = btnPrayCheck;
    this.btnPraySkip = btnPraySkip;
    this.btnWeatherDelivery = btnWeatherDelivery;
    this.btnWeatherRefresh = btnWeatherRefresh;
    this.containerWeather = containerWeather;
    this.doneLottie = doneLottie;
    this.doneTooltip = doneTooltip;
    this.dropIcon = dropIcon;
    this.fieldContent = fieldContent;
    this.fieldRestrictMode = fieldRestrictMode;
    this.fieldRoot = fieldRoot;
    this.iconWeatherDelivery = iconWeatherDelivery;
    this.imageWeatherDelivery = imageWeatherDelivery;
    this.imgBtnCheck = imgBtnCheck;
    this.imgDoneTooltip = imgDoneTooltip;
    this.imgPermissionCheck = imgPermissionCheck;
    this.layoutBottom = layoutBottom;
    this.locationGuide1 = locationGuide1;
    this.locationGuidePointer = locationGuidePointer;
    this.locationIcon = locationIcon;
    this.refreshAnimation = refreshAnimation;
    this.refreshGuideLayout = refreshGuideLayout;
    this.settingGuide1 = settingGuide1;
    this.settingGuidePointer = settingGuidePointer;
    this.textDoneTooltip = textDoneTooltip;
    this.textWeatherDelivery = textWeatherDelivery;
    this.titleWeather = titleWeather;
    this.txtBtnCheck = txtBtnCheck;
    this.txtPermissionCheck = txtPermissionCheck;
  }

  /**
   * Binds an existing view hierarchy using DataBindingUtil's default component by delegating to
   * the two-argument overload.
   */
  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater's contract, root supplies layout parameters, and only when
   * attachToRoot is true is the inflated hierarchy also added to root.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base class produced an ActivityWeatherBinding for this layout id; any
   * other type would fail here with ClassCastException.
   */
  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }

  /**
   * Each inflate overload ends either here or in the two-argument component overload, and both
   * pass the same layout id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeatherBinding)inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false, so nothing is
   * attached and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWeatherBinding)inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }
}
