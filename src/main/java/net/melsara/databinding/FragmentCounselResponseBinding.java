/*
 * Exposes the many child views of fragment_counsel_response as final fields and carries four
 * bindable variables. By name, the views fall into groups: numbered image-and-text pairs for
 * affirmations, life quotes and relevant questions; an evaluation area with best, good, so-so and
 * report choices; share, copy and download controls; and a counselor list. The constructor
 * receives every view in one call, and inflate builds the whole object through DataBindingUtil.
 * Only the view model has a public getter.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.melsara.R;
import net.melsara.ai.ui.CounselResponseViewModel;
import net.melsara.ai.util.RegenerateCounselorItemDecoration;

/**
 * Binding for R.layout.fragment_counsel_response, the AI counsel's answer. Its variables are the
 * view model, the icons of the relevant questions and of the refresh button, and the decoration of
 * the counselor list.
 */
public abstract class FragmentCounselResponseBinding extends ViewDataBinding {
  /**
   * Numbered 1 to 3, each image followed by its text; only the first image field is named
   * affirmation1ImageView, while the other two end in Image.
   */
  @NonNull
  public final ImageView affirmation1ImageView;

  @NonNull
  public final TextView affirmation1Text;

  @NonNull
  public final ImageView affirmation2Image;

  @NonNull
  public final TextView affirmation2Text;

  @NonNull
  public final ImageView affirmation3Image;

  @NonNull
  public final TextView affirmation3Text;

  /**
   * These controls are typed as the views they are, ImageView, LinearLayout or ImageButton, so
   * code that casts any of them to Button fails.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnUserOpinion;

  /**
   * A CheckBox whose checked state is read from the view itself, separately from any bindable
   * variable of this class.
   */
  @NonNull
  public final CheckBox checkPrivate;

  /**
   * The numbered ConstraintLayout fields run 3 to 12 and 14 to 16; there is no constraintLayout13.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The only editable text field in this binding.
   */
  @NonNull
  public final EditText editOpinion;

  /**
   * fieldBest, fieldGood, fieldSoso and fieldReport each have a matching img field, and the first
   * three also have a lottie field, so report is the one choice without an animation field.
   */
  @NonNull
  public final ConstraintLayout fieldBest;

  @NonNull
  public final ConstraintLayout fieldBtnLayout;

  @NonNull
  public final LinearLayout fieldContinue;

  @NonNull
  public final ConstraintLayout fieldEvaluate;

  @NonNull
  public final ConstraintLayout fieldEvalutateBtn;

  @NonNull
  public final LinearLayout fieldEvalutateDone;

  @NonNull
  public final CardView fieldEvalutateOpinon;

  @NonNull
  public final ConstraintLayout fieldGood;

  @NonNull
  public final LinearLayout fieldIntroduce;

  @NonNull
  public final ConstraintLayout fieldReport;

  @NonNull
  public final LinearLayout fieldShareDownload;

  @NonNull
  public final ConstraintLayout fieldSoso;

  @NonNull
  public final TextView headerEvaluate;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgBest;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSoso;

  /**
   * Life quotes follow the same numbered image-and-text pattern as the affirmations, from 1 to 3.
   */
  @NonNull
  public final ImageView lifeQuote1Image;

  @NonNull
  public final TextView lifeQuote1Text;

  @NonNull
  public final ImageView lifeQuote2Image;

  @NonNull
  public final TextView lifeQuote2Text;

  @NonNull
  public final ImageView lifeQuote3Image;

  @NonNull
  public final TextView lifeQuote3Text;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Five Lottie views: three match the best, good and so-so choices, and two,
   * lottieLoadingIntroduce and lottieLoadingLife, carry loading names that pair with textIntroduce
   * and textLife.
   */
  @NonNull
  public final LottieAnimationView lottieBest;

  @NonNull
  public final LottieAnimationView lottieGood;

  @NonNull
  public final LottieAnimationView lottieLoadingIntroduce;

  @NonNull
  public final LottieAnimationView lottieLoadingLife;

  @NonNull
  public final LottieAnimationView lottieSoso;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider2;

  /**
   * Unlike the other divider fields, materialDivider3 is typed ConstraintLayout, so
   * MaterialDivider methods are not available on it without a different cast.
   */
  @NonNull
  public final ConstraintLayout materialDivider3;

  @NonNull
  public final MaterialDivider materialDivider6;

  @NonNull
  public final MaterialDivider materialDivider7;

  /**
   * The only RecyclerView in this binding, and so the only list the
   * RegenerateCounselorItemDecoration variable could apply to.
   */
  @NonNull
  public final RecyclerView recyclerCounselor;

  @NonNull
  public final ImageView relevantQuestion1Image;

  @NonNull
  public final TextView relevantQuestion1Text;

  @NonNull
  public final ImageView relevantQuestion2Image;

  @NonNull
  public final TextView relevantQuestion2Text;

  @NonNull
  public final ImageView relevantQuestion3Image;

  @NonNull
  public final TextView relevantQuestion3Text;

  /**
   * A NestedScrollView, unlike the plain ScrollView and HorizontalScrollView fields of
   * FragmentMainMagnifyBinding.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textLife;

  @NonNull
  public final TextView textOtherCounselor;

  @NonNull
  public final TextView textQuestion;

  /**
   * The plain textView fields are numbered 2, 4 and 7 to 10; they keep their layout-position
   * names.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtReport;

  /**
   * All four variables are object types and can be null; the two drawable IDs are boxed Integers,
   * so an unset icon is null rather than a resource ID.
   */
  @Bindable
  protected Integer mIcNextDrawableId;

  @Bindable
  protected Integer mIcRefreshDrawableId;

  @Bindable
  protected RegenerateCounselorItemDecoration mItemDecoration;

  /**
   * The one variable with a getter, getViewModel below.
   */
  @Bindable
  protected CounselResponseViewModel mViewModel;

  /**
   * Takes _bindingComponent as Object, where the other bindings of this package take a
   * DataBindingComponent; both forms reach the ViewDataBinding super constructor. The views arrive
   * in field order, and many neighbours share a type, so a swapped argument still compiles and
   * silently stores a view in the wrong field.
   */
  protected FragmentCounselResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView affirmation1ImageView, TextView affirmation1Text, ImageView affirmation2Image,
      TextView affirmation2Text, ImageView affirmation3Image, TextView affirmation3Text,
      ImageView btnBack, ImageView btnClose, LinearLayout btnPrayCopy, LinearLayout
      btnPrayDownload, LinearLayout btnPrayShare, ImageButton btnUserOpinion, CheckBox
      checkPrivate, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout14, ConstraintLayout
      constraintLayout15, ConstraintLayout constraintLayout16, ConstraintLayout
      constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout
      constraintLayout8, ConstraintLayout constraintLayout9, EditText editOpinion,
      ConstraintLayout fieldBest, ConstraintLayout fieldBtnLayout, LinearLayout fieldContinue,
      ConstraintLayout fieldEvaluate, ConstraintLayout fieldEvalutateBtn, LinearLayout
      fieldEvalutateDone, CardView fieldEvalutateOpinon, ConstraintLayout fieldGood,
      LinearLayout fieldIntroduce, ConstraintLayout fieldReport, LinearLayout
      fieldShareDownload, ConstraintLayout fieldSoso, TextView headerEvaluate, ImageView
      imageView6, ImageView imgBest, ImageView imgGood, ImageView imgReport, ImageView imgSoso,
      ImageView lifeQuote1Image, TextView lifeQuote1Text, ImageView lifeQuote2Image, TextView
      lifeQuote2Text, ImageView lifeQuote3Image, TextView lifeQuote3Text, ConstraintLayout
      linearLayout2, LinearLayout linearLayout6, LottieAnimationView lottieBest,
      LottieAnimationView lottieGood, LottieAnimationView lottieLoadingIntroduce,
      LottieAnimationView lottieLoadingLife, LottieAnimationView lottieSoso, MaterialDivider
      materialDivider, MaterialDivider materialDivider2, ConstraintLayout materialDivider3,
      MaterialDivider materialDivider6, MaterialDivider materialDivider7, RecyclerView
      recyclerCounselor, ImageView relevantQuestion1Image, TextView relevantQuestion1Text,
      ImageView relevantQuestion2Image, TextView relevantQuestion2Text, ImageView
      relevantQuestion3Image, TextView relevantQuestion3Text, NestedScrollView scroll, TextView
      textIntroduce, TextView textLife, TextView textOtherCounselor, TextView textQuestion,
      TextView textView10, TextView textView2, TextView textView4, TextView textView7, TextView
      textView8, TextView textView9, TextView txtReport) {
    // The super constructor stores the root and binding state first; every field is final, so each
    // one must be assigned in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.affirmation1ImageView = affirmation1ImageView;
    this.affirmation1Text = affirmation1Text;
    this.affirmation2Image = affirmation2Image;
    this.affirmation2Text = affirmation2Text;
    this.affirmation3Image = affirmation3Image;
    this.affirmation3Text = affirmation3Text;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnUserOpinion = btnUserOpinion;
    this.checkPrivate = checkPrivate;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.editOpinion = editOpinion;
    this.fieldBest = fieldBest;
    this.fieldBtnLayout = fieldBtnLayout;
    this.fieldContinue = fieldContinue;
    this.fieldEvaluate = fieldEvaluate;
    this.fieldEvalutateBtn = fieldEvalutateBtn;
    this.fieldEvalutateDone = fieldEvalutateDone;
    this.fieldEvalutateOpinon = fieldEvalutateOpinon;
    this.fieldGood = fieldGood;
    this.fieldIntroduce = fieldIntroduce;
    this.fieldReport = fieldReport;
    this.fieldShareDownload = fieldShareDownload;
    this.fieldSoso = fieldSoso;
    this.headerEvaluate = headerEvaluate;
    this.imageView6 = imageView6;
    this.imgBest = imgBest;
    this.imgGood = imgGood;
    this.imgReport = imgReport;
    this.imgSoso = imgSoso;
    this.lifeQuote1Image = lifeQuote1Image;
    this.lifeQuote1Text = lifeQuote1Text;
    this.lifeQuote2Image = lifeQuote2Image;
    this.lifeQuote2Text = lifeQuote2Text;
    this.lifeQuote3Image = lifeQuote3Image;
    this.lifeQuote3Text = lifeQuote3Text;
    this.linearLayout2 = linearLayout2;
    this.linearLayout6 = linearLayout6;
    this.lottieBest = lottieBest;
    this.lottieGood = lottieGood;
    this.lottieLoadingIntroduce = lottieLoadingIntroduce;
    this.lottieLoadingLife = lottieLoadingLife;
    this.lottieSoso = lottieSoso;
    this.materialDivider = materialDivider;
    this.materialDivider2 = materialDivider2;
    this.materialDivider3 = materialDivider3;
    this.materialDivider6 = materialDivider6;
    this.materialDivider7 = materialDivider7;
    this.recyclerCounselor = recyclerCounselor;
    this.relevantQuestion1Image = relevantQuestion1Image;
    this.relevantQuestion1Text = relevantQuestion1Text;
    this.relevantQuestion2Image = relevantQuestion2Image;
    this.relevantQuestion2Text = relevantQuestion2Text;
    this.relevantQuestion3Image = relevantQuestion3Image;
    this.relevantQuestion3Text = relevantQuestion3Text;
    this.scroll = scroll;
    this.textIntroduce = textIntroduce;
    this.textLife = textLife;
    this.textOtherCounselor = textOtherCounselor;
    this.textQuestion = textQuestion;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtReport = txtReport;
  }

  /**
   * Abstract like the other three setters; the concrete binding returned by inflate supplies the
   * body.
   */
  public abstract void setIcNextDrawableId(@Nullable Integer icNextDrawableId);

  public abstract void setIcRefreshDrawableId(@Nullable Integer icRefreshDrawableId);

  public abstract void setItemDecoration(@Nullable RegenerateCounselorItemDecoration itemDecoration);

  public abstract void setViewModel(@Nullable CounselResponseViewModel viewModel);

  @Nullable
  public CounselResponseViewModel getViewModel() {
    // Returns the field as it stands, with no fallback, so it is null until a model is stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentCounselResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_counsel_response, root, attachToRoot);
  }
}
