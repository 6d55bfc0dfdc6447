/*
 * Holds direct, typed references to the views of the activity_category layout so that callers look
 * each one up by id only once. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or calls bind on a view tree that is already inflated. bind finds
 * every required child in a fixed order and stops with an exception at the first one that is
 * absent, so any instance that exists has all of its fields filled. The banner container is not
 * stored as a plain view: it is wrapped in its own ContainerBannerBinding. After bind succeeds,
 * the private constructor only stores the views that bind found.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import lib.page.core.databinding.ContainerBannerBinding;

import net.melsara.R;

/**
 * Every public field is final and non-null and is set exactly once by the constructor. Holding an
 * instance therefore keeps the whole inflated view tree reachable for as long as the instance is
 * held.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be that class, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. bind builds it from the child with id ad_view by calling
   * ContainerBannerBinding.bind, so the banner's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView assistanceBody;

  @NonNull
  public final TextView assistanceTop;

  @NonNull
  public final ImageButton btnAssistanceClose;

  @NonNull
  public final ImageButton btnDropDown;

  @NonNull
  public final ImageButton btnMoveTop;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSearchBack;

  @NonNull
  public final ImageButton btnSearchClear;

  /**
   * Typed as LinearLayout rather than as a button class, as are btnViewType and buttonDone, so
   * only View methods such as click listeners and visibility are available on them here.
   */
  @NonNull
  public final LinearLayout btnViewOrder;

  @NonNull
  public final LinearLayout btnViewType;

  @NonNull
  public final TextView bubbleAffirmation;

  @NonNull
  public final TextView bubbleQuote;

  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final CheckBox checkAffirmation;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final CheckBox checkMylist;

  @NonNull
  public final CheckBox checkQuote;

  /**
   * The three chips are stored as separate fields even though groupChip holds a ChipGroup; the
   * code here does not show how they relate to it.
   */
  @NonNull
  public final Chip chipAffirmation;

  @NonNull
  public final Chip chipMylist;

  @NonNull
  public final Chip chipQuote;

  @NonNull
  public final EditText editTop;

  @NonNull
  public final ConstraintLayout fieldAffirmation;

  @NonNull
  public final LinearLayout fieldAll;

  @NonNull
  public final CardView fieldAssistance;

  @NonNull
  public final CardView fieldAssistanceTop;

  @NonNull
  public final ConstraintLayout fieldBottom;

  @NonNull
  public final ConstraintLayout fieldCategory;

  @NonNull
  public final CollapsingToolbarLayout fieldCollapse;

  @NonNull
  public final ConstraintLayout fieldContent;

  @NonNull
  public final CoordinatorLayout fieldCoordinator;

  @NonNull
  public final ConstraintLayout fieldEmpty;

  @NonNull
  public final ConstraintLayout fieldMylist;

  @NonNull
  public final LinearLayout fieldQuote;

  @NonNull
  public final ConstraintLayout fieldQuoteAll;

  @NonNull
  public final ConstraintLayout fieldRecommend;

  @NonNull
  public final ConstraintLayout fieldSearch;

  @NonNull
  public final ConstraintLayout fieldSub;

  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ChipGroup groupChip;

  /**
   * The field name matches the layout id horizontal_scorll exactly, because the field names are
   * derived from the ids. Renaming the field alone would break the link to the id used in bind.
   */
  @NonNull
  public final HorizontalScrollView horizontalScorll;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgViewOrder;

  @NonNull
  public final ImageView imgViewType;

  @NonNull
  public final View lineMylist;

  @NonNull
  public final View lineQuote;

  /**
   * Matches the id line_searach. Like the other line fields, it is typed only as View, so it
   * offers no methods beyond those of View.
   */
  @NonNull
  public final View lineSearach;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recyclerAffirmation;

  /**
   * The mixed-case id recycler_myList turns into this camel-case name, which differs in case from
   * the fields chipMylist and checkMylist.
   */
  @NonNull
  public final RecyclerView recyclerMyList;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textAll;

  /**
   * Despite the text prefix in its name, this field is an ImageButton, both here and in the lookup
   * in bind, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ImageButton textClose;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textRecommend;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleAffirmation;

  @NonNull
  public final TextView textTitleMylist;

  @NonNull
  public final TextView textTitleQuote;

  @NonNull
  public final TextView textViewOrder;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * The parameters are positional and many of them share a type, so a call that swaps two TextView
   * arguments would still compile and would quietly cross-wire the fields. Adding a view means
   * keeping the field, this parameter list, the assignment and the call in bind in the same order.
   */
  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBannerBinding adView, @NonNull AppBarLayout appbar,
      @NonNull TextView assistanceBody, @NonNull TextView assistanceTop,
      @NonNull ImageButton btnAssistanceClose, @NonNull ImageButton btnDropDown,
      @NonNull ImageButton btnMoveTop, @NonNull ImageButton btnSearch,
      @NonNull ImageButton btnSearchBack, @NonNull ImageButton btnSearchClear,
      @NonNull LinearLayout btnViewOrder, @NonNull LinearLayout btnViewType,
      @NonNull TextView bubbleAffirmation, @NonNull TextView bubbleQuote,
      @NonNull LinearLayout buttonDone, @NonNull CheckBox checkAffirmation,
      @NonNull CheckBox checkAll, @NonNull CheckBox checkMylist, @NonNull CheckBox checkQuote,
      @NonNull Chip chipAffirmation, @NonNull Chip chipMylist, @NonNull Chip chipQuote,
      @NonNull EditText editTop, @NonNull ConstraintLayout fieldAffirmation,
      @NonNull LinearLayout fieldAll, @NonNull CardView fieldAssistance,
      @NonNull CardView fieldAssistanceTop, @NonNull ConstraintLayout fieldBottom,
      @NonNull ConstraintLayout fieldCategory, @NonNull CollapsingToolbarLayout fieldCollapse,
      @NonNull ConstraintLayout fieldContent, @NonNull CoordinatorLayout fieldCoordinator,
      @NonNull ConstraintLayout fieldEmpty, @NonNull ConstraintLayout fieldMylist,
      @NonNull LinearLayout fieldQuote, @NonNull ConstraintLayout fieldQuoteAll,
      @NonNull ConstraintLayout fieldRecommend, @NonNull ConstraintLayout fieldSearch,
      @NonNull ConstraintLayout fieldSub, @NonNull ConstraintLayout fieldTop,
      @NonNull ChipGroup groupChip, @NonNull HorizontalScrollView horizontalScorll,
      @NonNull ImageView imgDone, @NonNull ImageView imgViewOrder, @NonNull ImageView imgViewType,
      @NonNull View lineMylist, @NonNull View lineQuote, @NonNull View lineSearach,
      @NonNull View lineTop, @NonNull RecyclerView recyclerAffirmation,
      @NonNull RecyclerView recyclerMyList, @NonNull RecyclerView recyclerRecommend,
      @NonNull NestedScrollView scrollView, @NonNull TextView textAll,
      @NonNull ImageButton textClose, @NonNull TextView textDone, @NonNull TextView textRecommend,
      @NonNull TextView textTitle, @NonNull TextView textTitleAffirmation,
      @NonNull TextView textTitleMylist, @NonNull TextView textTitleQuote,
      @NonNull TextView textViewOrder) {
    // Plain field stores with no checks. The non-null guarantee comes entirely from the null tests
    // in bind that run before this constructor.
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.assistanceBody = assistanceBody;
    this.assistanceTop = assistanceTop;
    this.btnAssistanceClose = btnAssistanceClose;
    this.btnDropDown = btnDropDown;
    this.btnMoveTop = btnMoveTop;
    this.btnSearch = btnSearch;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClear = btnSearchClear;
    this.btnViewOrder = btnViewOrder;
    this.btnViewType = btnViewType;
    this.bubbleAffirmation = bubbleAffirmation;
    this.bubbleQuote = bubbleQuote;
    this.buttonDone = buttonDone;
    this.checkAffirmation = checkAffirmation;
    this.checkAll = checkAll;
    this.checkMylist = checkMylist;
    this.checkQuote = checkQuote;
    this.chipAffirmation = chipAffirmation;
    this.chipMylist = chipMylist;
    this.chipQuote = chipQuote;
    this.editTop = editTop;
    this.fieldAffirmation = fieldAffirmation;
    this.fieldAll = fieldAll;
    this.fieldAssistance = fieldAssistance;
    this.fieldAssistanceTop = fieldAssistanceTop;
    this.fieldBottom = fieldBottom;
    this.fieldCategory = fieldCategory;
    this.fieldCollapse = fieldCollapse;
    this.fieldContent = fieldContent;
    this.fieldCoordinator = fieldCoordinator;
    this.fieldEmpty = fieldEmpty;
    this.fieldMylist = fieldMylist;
    this.fieldQuote = fieldQuote;
    this.fieldQuoteAll = fieldQuoteAll;
    this.fieldRecommend = fieldRecommend;
    this.fieldSearch = fieldSearch;
    this.fieldSub = fieldSub;
    this.fieldTop = fieldTop;
    this.groupChip = groupChip;
    this.horizontalScorll = horizontalScorll;
    this.imgDone = imgDone;
    this.imgViewOrder = imgViewOrder;
    this.imgViewType = imgViewType;
    this.lineMylist = lineMylist;
    this.lineQuote = lineQuote;
    this.lineSearach = lineSearach;
    this.lineTop = lineTop;
    this.recyclerAffirmation = recyclerAffirmation;
    this.recyclerMyList = recyclerMyList;
    this.recyclerRecommend = recyclerRecommend;
    this.scrollView = scrollView;
    this.textAll = textAll;
    this.textClose = textClose;
    this.textDone = textDone;
    this.textRecommend = textRecommend;
    this.textTitle = textTitle;
    this.textTitleAffirmation = textTitleAffirmation;
    this.textTitleMylist = textTitleMylist;
    this.textTitleQuote = textTitleQuote;
    this.textViewOrder = textViewOrder;
  }

  /**
   * Narrows the View return type declared by the ViewBinding interface to ConstraintLayout, so
   * callers get the root with its concrete type and need no cast. It returns the same object on
   * every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. As LayoutInflater normally behaves, the root's
   * layout_ attributes are then not turned into LayoutParams for a parent, so the caller decides
   * where the returned root goes.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false. With a null parent and true, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked to attach. With attachToRoot
    // set to true, LayoutInflater returns the parent instead of the inflated layout, and bind
    // needs the layout root itself. Passing the parent still lets the root's layout_ attributes
    // resolve into the parent's LayoutParams.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // The attach is done by hand after inflating, so root stays the layout's own top view and bind
    // gets what it needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child or wrong root class makes bind throw here, after the view has already been
    // added to the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, for example one a caller created itself, and builds the
   * binding from it. Each id is looked up under rootView and checked for null, in the order the
   * fields are declared. It returns only when every lookup succeeds; otherwise it throws a
   * NullPointerException that names the resource of the first id that was not found.
   */
  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error below.
    int id;
    // Every lookup writes its id into the id variable before it searches. That way, when a break
    // leaves the block, id still holds the id that failed, and the error after the block can name
    // it.
    missingId: {
      id = R.id.ad_view;
      // The found view is wrapped, not stored as it is, so the banner's inner views are checked
      // here as well. If ContainerBannerBinding.bind finds one of them missing, its own exception
      // comes out of this call before any of the lookups below run.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      ContainerBannerBinding binding_adView = ContainerBannerBinding.bind(adView);

      id = R.id.appbar;
      // findChildViewById returns whatever type the variable asks for. A view that exists under
      // this id but has a different class fails at this assignment with a ClassCastException, not
      // with the missing-view error below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.assistance_body;
      TextView assistanceBody = ViewBindings.findChildViewById(rootView, id);
      if (assistanceBody == null) {
        break missingId;
      }

      id = R.id.assistance_top;
      TextView assistanceTop = ViewBindings.findChildViewById(rootView, id);
      if (assistanceTop == null) {
        break missingId;
      }

      id = R.id.btn_assistance_close;
      ImageButton btnAssistanceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistanceClose == null) {
        break missingId;
      }

      id = R.id.btn_drop_down;
      ImageButton btnDropDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropDown == null) {
        break missingId;
      }

      id = R.id.btn_move_top;
      ImageButton btnMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveTop == null) {
        break missingId;
      }

      // Order decides which id gets reported. For example, if both btn_search and text_done are
      // absent, the break happens here first, so the message names btn_search and text_done is
      // never searched for.
      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_back;
      ImageButton btnSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBack == null) {
        break missingId;
      }

      id = R.id.btn_search_clear;
      ImageButton btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.btn_view_order;
      LinearLayout btnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder == null) {
        break missingId;
      }

      id = R.id.btn_view_type;
      LinearLayout btnViewType = ViewBindings.findChildViewById(rootView, id);
      if (btnViewType == null) {
        break missingId;
      }

      id = R.id.bubble_affirmation;
      TextView bubbleAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAffirmation == null) {
        break missingId;
      }

      id = R.id.bubble_quote;
      TextView bubbleQuote = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuote == null) {
        break missingId;
      }

      id = R.id.button_done;
      LinearLayout buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.check_affirmation;
      CheckBox checkAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (checkAffirmation == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_mylist;
      CheckBox checkMylist = ViewBindings.findChildViewById(rootView, id);
      if (checkMylist == null) {
        break missingId;
      }

      id = R.id.check_quote;
      CheckBox checkQuote = ViewBindings.findChildViewById(rootView, id);
      if (checkQuote == null) {
        break missingId;
      }

      id = R.id.chip_affirmation;
      Chip chipAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (chipAffirmation == null) {
        break missingId;
      }

      id = R.id.chip_mylist;
      Chip chipMylist = ViewBindings.findChildViewById(rootView, id);
      if (chipMylist == null) {
        break missingId;
      }

      id = R.id.chip_quote;
      Chip chipQuote = ViewBindings.findChildViewById(rootView, id);
      if (chipQuote == null) {
        break missingId;
      }

      id = R.id.edit_top;
      EditText editTop = ViewBindings.findChildViewById(rootView, id);
      if (editTop == null) {
        break missingId;
      }

      id = R.id.field_affirmation;
      ConstraintLayout fieldAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (fieldAffirmation == null) {
        break missingId;
      }

      id = R.id.field_all;
      LinearLayout fieldAll = ViewBindings.findChildViewById(rootView, id);
      if (fieldAll == null) {
        break missingId;
      }

      id = R.id.field_assistance;
      CardView fieldAssistance = ViewBindings.findChildViewById(rootView, id);
      if (fieldAssistance == null) {
        break missingId;
      }

      id = R.id.field_assistance_top;
      CardView fieldAssistanceTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldAssistanceTop == null) {
        break missingId;
      }

      id = R.id.field_bottom;
      ConstraintLayout fieldBottom = ViewBindings.findChildViewById(rootView, id);
      if (fieldBottom == null) {
        break missingId;
      }

      id = R.id.field_category;
      ConstraintLayout fieldCategory = ViewBindings.findChildViewById(rootView, id);
      if (fieldCategory == null) {
        break missingId;
      }

      id = R.id.field_collapse;
      CollapsingToolbarLayout fieldCollapse = ViewBindings.findChildViewById(rootView, id);
      if (fieldCollapse == null) {
        break missingId;
      }

      id = R.id.field_content;
      ConstraintLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.field_coordinator;
      CoordinatorLayout fieldCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (fieldCoordinator == null) {
        break missingId;
      }

      id = R.id.field_empty;
      ConstraintLayout fieldEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmpty == null) {
        break missingId;
      }

      id = R.id.field_mylist;
      ConstraintLayout fieldMylist = ViewBindings.findChildViewById(rootView, id);
      if (fieldMylist == null) {
        break missingId;
      }

      id = R.id.field_quote;
      LinearLayout fieldQuote = ViewBindings.findChildViewById(rootView, id);
      if (fieldQuote == null) {
        break missingId;
      }

      id = R.id.field_quote_all;
      ConstraintLayout fieldQuoteAll = ViewBindings.findChildViewById(rootView, id);
      if (fieldQuoteAll == null) {
        break missingId;
      }

      id = R.id.field_recommend;
      ConstraintLayout fieldRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecommend == null) {
        break missingId;
      }

      id = R.id.field_search;
      ConstraintLayout fieldSearch = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_sub;
      ConstraintLayout fieldSub = ViewBindings.findChildViewById(rootView, id);
      if (fieldSub == null) {
        break missingId;
      }

      id = R.id.field_top;
      ConstraintLayout fieldTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldTop == null) {
        break missingId;
      }

      id = R.id.group_chip;
      ChipGroup groupChip = ViewBindings.findChildViewById(rootView, id);
      if (groupChip == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled in the layout resource. Correcting the spelling
      // here without also changing the layout would make this lookup return null and end bind.
      id = R.id.horizontal_scorll;
      HorizontalScrollView horizontalScorll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScorll == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_view_order;
      ImageView imgViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgViewOrder == null) {
        break missingId;
      }

      id = R.id.img_view_type;
      ImageView imgViewType = ViewBindings.findChildViewById(rootView, id);
      if (imgViewType == null) {
        break missingId;
      }

      id = R.id.line_mylist;
      View lineMylist = ViewBindings.findChildViewById(rootView, id);
      if (lineMylist == null) {
        break missingId;
      }

      id = R.id.line_quote;
      View lineQuote = ViewBindings.findChildViewById(rootView, id);
      if (lineQuote == null) {
        break missingId;
      }

      id = R.id.line_searach;
      View lineSearach = ViewBindings.findChildViewById(rootView, id);
      if (lineSearach == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler_affirmation;
      RecyclerView recyclerAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAffirmation == null) {
        break missingId;
      }

      // The id keeps its mixed case as written in the layout, and R.id constants are
      // case-sensitive, so it must match that spelling exactly.
      id = R.id.recycler_myList;
      RecyclerView recyclerMyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyList == null) {
        break missingId;
      }

      id = R.id.recycler_recommend;
      RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_close;
      // The lookup asks for an ImageButton, so the view under text_close must be an ImageButton or
      // a subclass of it; a plain TextView there would fail the cast.
      ImageButton textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_recommend;
      TextView textRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textRecommend == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_affirmation;
      TextView textTitleAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAffirmation == null) {
        break missingId;
      }

      id = R.id.text_title_mylist;
      TextView textTitleMylist = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMylist == null) {
        break missingId;
      }

      id = R.id.text_title_quote;
      TextView textTitleQuote = ViewBindings.findChildViewById(rootView, id);
      if (textTitleQuote == null) {
        break missingId;
      }

      // The last required lookup. Getting past this check means all the earlier ones succeeded,
      // which is the only way to reach the constructor call.
      id = R.id.text_view_order;
      TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all the children were found, so a
      // root of the wrong class is noticed last. binding_adView is passed instead of the raw
      // ad_view view, and the arguments must follow the constructor's parameter order exactly.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, binding_adView, appbar,
          assistanceBody, assistanceTop, btnAssistanceClose, btnDropDown, btnMoveTop, btnSearch,
          btnSearchBack, btnSearchClear, btnViewOrder, btnViewType, bubbleAffirmation, bubbleQuote,
          buttonDone, checkAffirmation, checkAll, checkMylist, checkQuote, chipAffirmation,
          chipMylist, chipQuote, editTop, fieldAffirmation, fieldAll, fieldAssistance,
          fieldAssistanceTop, fieldBottom, fieldCategory, fieldCollapse, fieldContent,
          fieldCoordinator, fieldEmpty, fieldMylist, fieldQuote, fieldQuoteAll, fieldRecommend,
          fieldSearch, fieldSub, fieldTop, groupChip, horizontalScorll, imgDone, imgViewOrder,
          imgViewType, lineMylist, lineQuote, lineSearach, lineTop, recyclerAffirmation,
          recyclerMyList, recyclerRecommend, scrollView, textAll, textClose, textDone,
          textRecommend, textTitle, textTitleAffirmation, textTitleMylist, textTitleQuote,
          textViewOrder);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:type/entry, so a missing text_done would be reported with a name ending in
    // id/text_done. An id the resources don't know would itself throw Resources.NotFoundException
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never get a partly filled
    // binding. The error message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
