/*
 * Connects the Kotlin or Java screen code to the views of the activity_main layout, holding one
 * typed reference per required view ID plus the layout's root. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated tree to bind. bind looks up
 * every required ID in a fixed order beneath the root and wraps three included sub-layouts in
 * their own binding classes. The object is built only after every lookup succeeds. The first
 * absent view stops the search and raises an exception naming that view's ID.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.callalin.delivery.databinding.LayoutRestrictYessiBannerBinding;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;

import net.melsara.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, so a new
 * instance is needed to point at a different view tree. No field is ever null, because bind
 * refuses to construct the object unless each view was found.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * Binding for an included sub-layout rather than a raw view: bind finds the ad_view node and
   * hands it to ContainerBannerBinding.bind, so the children of ad_view are reached through this
   * object's own fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final View animSlideBg;

  @NonNull
  public final LottieAnimationView animSlideTutorial;

  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final ImageView btnCategory;

  @NonNull
  public final ImageView btnDelivery;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnTheme;

  /**
   * Nested binding built from the bubble_ai view in the same way as adView, so its inner views are
   * reached through MainBubbleAiCounselBinding rather than directly.
   */
  @NonNull
  public final MainBubbleAiCounselBinding bubbleAi;

  @NonNull
  public final ConstraintLayout bubbleQuote;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout fieldCover;

  @NonNull
  public final LinearLayout fieldDate;

  @NonNull
  public final LinearLayout fieldEmpty;

  @NonNull
  public final ConstraintLayout fieldOriginal;

  /**
   * Third nested binding, built by LayoutRestrictYessiBannerBinding.bind from the
   * field_restrict_mode view; this class does not touch its inner views.
   */
  @NonNull
  public final LayoutRestrictYessiBannerBinding fieldRestrictMode;

  @NonNull
  public final ConstraintLayout fieldShareExtra;

  @NonNull
  public final ConstraintLayout fieldSlide;

  @NonNull
  public final LinearLayout fieldToday;

  /**
   * ConstraintLayout Group helper; changing visibility on a Group applies to each view it
   * references, so toggling groupCover or groupShare affects several views at once.
   */
  @NonNull
  public final Group groupCover;

  @NonNull
  public final Group groupShare;

  /**
   * Guidelines are constraint anchors that draw nothing; they are kept here so their positions can
   * be adjusted at run time.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageGooglePlay;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LottieAnimationView lottieBookmark;

  @NonNull
  public final LottieAnimationView lottieSlide;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final LinearLayout rtlBubbleField;

  @NonNull
  public final SlideLayout slider;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView startAi;

  @NonNull
  public final TextView textAmpm;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView textSliderThumb;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that instances only come from bind, which guarantees that each argument is non-null
   * and of the declared type. Arguments follow the same order as the field declarations and the
   * lookups in bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull ContainerBannerBinding adView,
      @NonNull View animSlideBg, @NonNull LottieAnimationView animSlideTutorial,
      @NonNull ImageButton bgSliderThumb, @NonNull ImageView btnCategory,
      @NonNull ImageView btnDelivery, @NonNull ImageView btnDismiss, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSetting, @NonNull ImageView btnShare,
      @NonNull ImageView btnTheme, @NonNull MainBubbleAiCounselBinding bubbleAi,
      @NonNull ConstraintLayout bubbleQuote, @NonNull FragmentContainerView container,
      @NonNull ConstraintLayout fieldCover, @NonNull LinearLayout fieldDate,
      @NonNull LinearLayout fieldEmpty, @NonNull ConstraintLayout fieldOriginal,
      @NonNull LayoutRestrictYessiBannerBinding fieldRestrictMode,
      @NonNull ConstraintLayout fieldShareExtra, @NonNull ConstraintLayout fieldSlide,
      @NonNull LinearLayout fieldToday, @NonNull Group groupCover, @NonNull Group groupShare,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull ImageView image, @NonNull ImageView imageGooglePlay, @NonNull ImageView imageView10,
      @NonNull ImageView imgBottom, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutClock, @NonNull LinearLayout linearLayout4,
      @NonNull LottieAnimationView lottieBookmark, @NonNull LottieAnimationView lottieSlide,
      @NonNull ContentLoadingProgressBar progressLoading, @NonNull LinearLayout rtlBubbleField,
      @NonNull SlideLayout slider, @NonNull FrameLayout sliderThumb, @NonNull Space space,
      @NonNull ImageView startAi, @NonNull TextView textAmpm, @NonNull TextView textAppName,
      @NonNull TextClock textClock, @NonNull TextView textCurrent, @NonNull TextView textDate,
      @NonNull TextView textEmpty, @NonNull TextView textQuote, @NonNull TextView textSliderThumb,
      @NonNull TextView textToday, @NonNull ViewPager2 viewpager) {
    // Plain field assignments; no view is changed, listened to or copied here.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.animSlideBg = animSlideBg;
    this.animSlideTutorial = animSlideTutorial;
    this.bgSliderThumb = bgSliderThumb;
    this.btnCategory = btnCategory;
    this.btnDelivery = btnDelivery;
    this.btnDismiss = btnDismiss;
    this.btnFavorite = btnFavorite;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnTheme = btnTheme;
    this.bubbleAi = bubbleAi;
    this.bubbleQuote = bubbleQuote;
    this.container = container;
    this.fieldCover = fieldCover;
    this.fieldDate = fieldDate;
    this.fieldEmpty = fieldEmpty;
    this.fieldOriginal = fieldOriginal;
    this.fieldRestrictMode = fieldRestrictMode;
    this.fieldShareExtra = fieldShareExtra;
    this.fieldSlide = fieldSlide;
    this.fieldToday = fieldToday;
    this.groupCover = groupCover;
    this.groupShare = groupShare;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.image = image;
    this.imageGooglePlay = imageGooglePlay;
    this.imageView10 = imageView10;
    this.imgBottom = imgBottom;
    this.layoutBottom = layoutBottom;
    this.layoutClock = layoutClock;
    this.linearLayout4 = linearLayout4;
    this.lottieBookmark = lottieBookmark;
    this.lottieSlide = lottieSlide;
    this.progressLoading = progressLoading;
    this.rtlBubbleField = rtlBubbleField;
    this.slider = slider;
    this.sliderThumb = sliderThumb;
    this.space = space;
    this.startAi = startAi;
    this.textAmpm = textAmpm;
    this.textAppName = textAppName;
    this.textClock = textClock;
    this.textCurrent = textCurrent;
    this.textDate = textDate;
    this.textEmpty = textEmpty;
    this.textQuote = textQuote;
    this.textSliderThumb = textSliderThumb;
    this.textToday = textToday;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies ViewBinding by returning the root, which callers typically pass to setContentView or
   * return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: equivalent to inflate(inflater, null, false), so the
   * returned root is detached and layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main and binds it in one step. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment, so that the
    // inflater returns the layout's own root rather than the parent. parent is still passed so the
    // root's layout params are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attachment is done manually after inflation. With attachToParent true and parent null, this
    // line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates every lookup to bind, so a layout that lacks a required ID fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and returns a populated binding. It throws
   * NullPointerException naming the first ID that cannot be found. rootView itself must be a
   * ConstraintLayout, or the cast at construction time throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still contains the ID that failed,
    // which the error message below relies on.
    int id;
    // Labeled block used as a single exit for failures: each lookup that returns null does break
    // missingId, which skips the constructor call and jumps straight to the throw after the block.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the descendants of rootView; its result is cast to the declared
      // local type, so a view with this ID but of another class fails with ClassCastException
      // rather than returning null.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // Looked up as a plain View because only its ID is needed here; the typed access comes from
      // the nested binding built next.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks, so a missing view inside the
      // included layout throws from there before the remaining lookups in this method run.
      ContainerBannerBinding binding_adView = ContainerBannerBinding.bind(adView);

      id = R.id.anim_slide_bg;
      View animSlideBg = ViewBindings.findChildViewById(rootView, id);
      if (animSlideBg == null) {
        break missingId;
      }

      id = R.id.anim_slide_tutorial;
      LottieAnimationView animSlideTutorial = ViewBindings.findChildViewById(rootView, id);
      if (animSlideTutorial == null) {
        break missingId;
      }

      id = R.id.bg_slider_thumb;
      ImageButton bgSliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (bgSliderThumb == null) {
        break missingId;
      }

      id = R.id.btn_category;
      ImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_delivery;
      ImageView btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      ImageView btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.bubble_ai;
      View bubbleAi = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAi == null) {
        break missingId;
      }
      // Same pattern as adView: the bubble_ai node must exist first, then
      // MainBubbleAiCounselBinding validates and wraps its children.
      MainBubbleAiCounselBinding binding_bubbleAi = MainBubbleAiCounselBinding.bind(bubbleAi);

      id = R.id.bubble_quote;
      ConstraintLayout bubbleQuote = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuote == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.field_cover;
      ConstraintLayout fieldCover = ViewBindings.findChildViewById(rootView, id);
      if (fieldCover == null) {
        break missingId;
      }

      id = R.id.field_date;
      LinearLayout fieldDate = ViewBindings.findChildViewById(rootView, id);
      if (fieldDate == null) {
        break missingId;
      }

      id = R.id.field_empty;
      LinearLayout fieldEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmpty == null) {
        break missingId;
      }

      id = R.id.field_original;
      ConstraintLayout fieldOriginal = ViewBindings.findChildViewById(rootView, id);
      if (fieldOriginal == null) {
        break missingId;
      }

      id = R.id.field_restrict_mode;
      View fieldRestrictMode = ViewBindings.findChildViewById(rootView, id);
      if (fieldRestrictMode == null) {
        break missingId;
      }
      // Last of the three nested bindings; any failure inside it also ends this method before
      // field_share_extra is checked.
      LayoutRestrictYessiBannerBinding binding_fieldRestrictMode = LayoutRestrictYessiBannerBinding.bind(fieldRestrictMode);

      id = R.id.field_share_extra;
      ConstraintLayout fieldShareExtra = ViewBindings.findChildViewById(rootView, id);
      if (fieldShareExtra == null) {
        break missingId;
      }

      id = R.id.field_slide;
      ConstraintLayout fieldSlide = ViewBindings.findChildViewById(rootView, id);
      if (fieldSlide == null) {
        break missingId;
      }

      id = R.id.field_today;
      LinearLayout fieldToday = ViewBindings.findChildViewById(rootView, id);
      if (fieldToday == null) {
        break missingId;
      }

      // Groups and guidelines are real child views of a ConstraintLayout, so they are found by ID
      // like any other view and count as required.
      id = R.id.group_cover;
      Group groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields; only the first missing ID is ever
      // reported, so a layout missing both image and viewpager reports image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_google_play;
      ImageView imageGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (imageGooglePlay == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_clock;
      LinearLayout layoutClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lottie_bookmark;
      LottieAnimationView lottieBookmark = ViewBindings.findChildViewById(rootView, id);
      if (lottieBookmark == null) {
        break missingId;
      }

      id = R.id.lottie_slide;
      LottieAnimationView lottieSlide = ViewBindings.findChildViewById(rootView, id);
      if (lottieSlide == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rtl_bubble_field;
      LinearLayout rtlBubbleField = ViewBindings.findChildViewById(rootView, id);
      if (rtlBubbleField == null) {
        break missingId;
      }

      id = R.id.slider;
      SlideLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_thumb;
      FrameLayout sliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (sliderThumb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start_ai;
      ImageView startAi = ViewBindings.findChildViewById(rootView, id);
      if (startAi == null) {
        break missingId;
      }

      id = R.id.text_ampm;
      TextView textAmpm = ViewBindings.findChildViewById(rootView, id);
      if (textAmpm == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_current;
      TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_quote;
      TextView textQuote = ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.text_slider_thumb;
      TextView textSliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (textSliderThumb == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all required IDs resolved, including the
      // three nested bindings.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The only success path. The unchecked cast assumes the layout's root is a ConstraintLayout.
      // Argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, adLayout, binding_adView,
          animSlideBg, animSlideTutorial, bgSliderThumb, btnCategory, btnDelivery, btnDismiss,
          btnFavorite, btnSearch, btnSetting, btnShare, btnTheme, binding_bubbleAi, bubbleQuote,
          container, fieldCover, fieldDate, fieldEmpty, fieldOriginal, binding_fieldRestrictMode,
          fieldShareExtra, fieldSlide, fieldToday, groupCover, groupShare, horizontalGuideline1,
          horizontalGuideline2, image, imageGooglePlay, imageView10, imgBottom, layoutBottom,
          layoutClock, linearLayout4, lottieBookmark, lottieSlide, progressLoading, rtlBubbleField,
          slider, sliderThumb, space, startAi, textAmpm, textAppName, textClock, textCurrent,
          textDate, textEmpty, textQuote, textSliderThumb, textToday, viewpager);
    }
    // Reached only through a break. id still holds the failing ID, which is turned into its full
    // resource name. For example, if btn_share were absent, lookups through btn_setting would
    // succeed, id would be R.id.btn_share, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
