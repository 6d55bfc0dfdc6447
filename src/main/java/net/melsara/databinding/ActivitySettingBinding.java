/*
 * Holds typed references to the views of the activity_setting layout that have an id or a binding
 * slot, plus one bindable profile URL string, and offers static factories that either inflate that
 * layout or bind an already inflated view. Each overload without a component argument fetches
 * DataBindingUtil's default component and delegates to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_setting. The class is abstract,
 * so the object returned is always a subclass, and that subclass hands every view to the
 * constructor below. Included rows appear as their own binding types rather than as raw views.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.page.core.databinding.ContainerBannerBinding;

import net.melsara.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Binding of the included banner layout; layoutAd is a separate LinearLayout, not the root of
   * this binding.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CircleImageView btnProfile;

  /**
   * Like the item* fields of the same type, this is the binding of one included settings row
   * rather than the row's view, so its inner views are reached through it.
   */
  @NonNull
  public final ItemSettingBinding delivery;

  @NonNull
  public final LinearLayout fieldAi;

  @NonNull
  public final CardView fieldAiCounsel;

  /**
   * Included feature layout that the subclass also registers as a contained binding, so that its
   * changes, pending bindings and lifecycle owner are handled together with this binding.
   */
  @NonNull
  public final ItemAiCounselFeatureBinding fieldAiCounselFeature;

  @NonNull
  public final CardView fieldCallAlert;

  @NonNull
  public final ConstraintLayout fieldContent;

  @NonNull
  public final LinearLayout fieldDelivery;

  /**
   * Included record section, exposed through its own binding type.
   */
  @NonNull
  public final LayoutSettingMyRecordBinding fieldLearnInfo;

  @NonNull
  public final LinearLayout fieldPhoto;

  @NonNull
  public final TextView headerAppInfo;

  @NonNull
  public final TextView headerDelivery;

  @NonNull
  public final TextView headerGeneral;

  @NonNull
  public final TextView headerLockscreen;

  @NonNull
  public final TextView headerMyAffirmation;

  @NonNull
  public final TextView headerSupport;

  @NonNull
  public final ItemSettingBinding itemAiCounsel;

  @NonNull
  public final ItemSettingBinding itemAppInfo;

  @NonNull
  public final ItemSettingBinding itemCallAlert;

  @NonNull
  public final ItemSettingBinding itemCautionBattery;

  @NonNull
  public final ItemSettingBinding itemContentBold;

  @NonNull
  public final ItemSettingBinding itemContentSize;

  @NonNull
  public final ItemSettingBinding itemCopyCurrentAffirmation;

  @NonNull
  public final ItemSettingBinding itemCoverMain;

  @NonNull
  public final ItemSettingBinding itemDismissAffirmation;

  @NonNull
  public final ItemSettingBinding itemFavoriteAffirmation;

  @NonNull
  public final ItemSettingBinding itemFeedback;

  @NonNull
  public final ItemSettingBinding itemGoPlaystore;

  @NonNull
  public final ItemSettingBinding itemHistory;

  @NonNull
  public final ItemSettingBinding itemMyAffirmation;

  @NonNull
  public final ItemSettingBinding itemNotiColor;

  @NonNull
  public final ItemSettingBinding itemOffApp;

  @NonNull
  public final ItemSettingBinding itemOffForAlarm;

  @NonNull
  public final ItemSettingBinding itemOkButtonNext;

  @NonNull
  public final ItemSettingBinding itemOkButtonString;

  @NonNull
  public final ItemSettingBinding itemShare;

  /**
   * The one row that uses the shortcut row layout instead of ItemSettingBinding.
   */
  @NonNull
  public final ItemSettingShortcutBinding itemShortcut;

  @NonNull
  public final ItemSettingBinding itemSwitchScreen;

  @NonNull
  public final ItemSettingBinding itemTheme;

  @NonNull
  public final ItemSettingBinding itemTutorial;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Plain View reference with no widget-specific type.
   */
  @NonNull
  public final View lineCautionBattery;

  @NonNull
  public final ItemSettingBinding photo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textAiCounsel;

  @NonNull
  public final TextView textCallAlert;

  @NonNull
  public final TextView textPhotoHeader;

  @NonNull
  public final TextView textTitle;

  /** The photo of the user's AI counsel profile, shown on btnProfile. */
  @Bindable
  protected String mProfileUrl;

  /**
   * Arguments arrive in the same order as the fields are declared; _localFieldCount tells the base
   * class how many observed objects it tracks, and the subclass passes 1, for
   * fieldAiCounselFeature.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adLayout, ConstraintLayout bg, ImageView btnClose,
      CircleImageView btnProfile, ItemSettingBinding delivery, LinearLayout fieldAi,
      CardView fieldAiCounsel, ItemAiCounselFeatureBinding fieldAiCounselFeature,
      CardView fieldCallAlert, ConstraintLayout fieldContent, LinearLayout fieldDelivery,
      LayoutSettingMyRecordBinding fieldLearnInfo, LinearLayout fieldPhoto, TextView headerAppInfo,
      TextView headerDelivery, TextView headerGeneral, TextView headerLockscreen,
      TextView headerMyAffirmation, TextView headerSupport, ItemSettingBinding itemAiCounsel,
      ItemSettingBinding itemAppInfo, ItemSettingBinding itemCallAlert,
      ItemSettingBinding itemCautionBattery, ItemSettingBinding itemContentBold,
      ItemSettingBinding itemContentSize, ItemSettingBinding itemCopyCurrentAffirmation,
      ItemSettingBinding itemCoverMain, ItemSettingBinding itemDismissAffirmation,
      ItemSettingBinding itemFavoriteAffirmation, ItemSettingBinding itemFeedback,
      ItemSettingBinding itemGoPlaystore, ItemSettingBinding itemHistory,
      ItemSettingBinding itemMyAffirmation, ItemSettingBinding itemNotiColor,
      ItemSettingBinding itemOffApp, ItemSettingBinding itemOffForAlarm,
      ItemSettingBinding itemOkButtonNext, ItemSettingBinding itemOkButtonString,
      ItemSettingBinding itemShare, ItemSettingShortcutBinding itemShortcut,
      ItemSettingBinding itemSwitchScreen, ItemSettingBinding itemTheme,
      ItemSettingBinding itemTutorial, LinearLayout layoutAd, ConstraintLayout layoutTitle,
      View lineCautionBattery, ItemSettingBinding photo, ScrollView scroll,
      TextView textAiCounsel, TextView textCallAlert, TextView textPhotoHeader,
      TextView textTitle) {
    // The base class receives the root view and component before any field is set; the assignments
    // below store the constructor arguments unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bg = bg;
    this.btnClose = btnClose;
    this.btnProfile = btnProfile;
    this.delivery = delivery;
    this.fieldAi = fieldAi;
    this.fieldAiCounsel = fieldAiCounsel;
    this.fieldAiCounselFeature = fieldAiCounselFeature;
    this.fieldCallAlert = fieldCallAlert;
    this.fieldContent = fieldContent;
    this.fieldDelivery = fieldDelivery;
    this.fieldLearnInfo = fieldLearnInfo;
    this.fieldPhoto = fieldPhoto;
    this.headerAppInfo = headerAppInfo;
    this.headerDelivery = headerDelivery;
    this.headerGeneral = headerGeneral;
    this.headerLockscreen = headerLockscreen;
    this.headerMyAffirmation = headerMyAffirmation;
    this.headerSupport = headerSupport;
    this.itemAiCounsel = itemAiCounsel;
    this.itemAppInfo = itemAppInfo;
    this.itemCallAlert = itemCallAlert;
    this.itemCautionBattery = itemCautionBattery;
    this.itemContentBold = itemContentBold;
    this.itemContentSize = itemContentSize;
    this.itemCopyCurrentAffirmation = itemCopyCurrentAffirmation;
    this.itemCoverMain = itemCoverMain;
    this.itemDismissAffirmation = itemDismissAffirmation;
    this.itemFavoriteAffirmation = itemFavoriteAffirmation;
    this.itemFeedback = itemFeedback;
    this.itemGoPlaystore = itemGoPlaystore;
    this.itemHistory = itemHistory;
    this.itemMyAffirmation = itemMyAffirmation;
    this.itemNotiColor = itemNotiColor;
    this.itemOffApp = itemOffApp;
    this.itemOffForAlarm = itemOffForAlarm;
    this.itemOkButtonNext = itemOkButtonNext;
    this.itemOkButtonString = itemOkButtonString;
    this.itemShare = itemShare;
    this.itemShortcut = itemShortcut;
    this.itemSwitchScreen = itemSwitchScreen;
    this.itemTheme = itemTheme;
    this.itemTutorial = itemTutorial;
    this.layoutAd = layoutAd;
    this.layoutTitle = layoutTitle;
    this.lineCautionBattery = lineCautionBattery;
    this.photo = photo;
    this.scroll = scroll;
    this.textAiCounsel = textAiCounsel;
    this.textCallAlert = textCallAlert;
    this.textPhotoHeader = textPhotoHeader;
    this.textTitle = textTitle;
  }

  /**
   * The subclass stores the value in mProfileUrl, marks it dirty and requests a rebind, so the
   * image on btnProfile changes only at the next executeBindings, not inside this call.
   */
  public abstract void setProfileUrl(@Nullable String profileUrl);

  /**
   * Returns the last value given to setProfileUrl, or null before any call; reading it does not
   * trigger a rebind.
   */
  @Nullable
  public String getProfileUrl() {
    return mProfileUrl;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated activity_setting layout, since the layout id
   * passed on is fixed.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter lets a caller supply a binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the generic result ActivitySettingBinding without an
    // unchecked cast here.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
