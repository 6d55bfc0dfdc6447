/*
 * Gives typed access to the views of the activity_theme layout. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which finds every required view by id in a fixed order, wraps the ad_view subtree in its own
 * ContainerBannerBinding, and hands all results to the private constructor. If any required id is
 * absent, no binding object is created and a NullPointerException names the missing resource.
 * Every field is final and assigned once, so a binding always reflects the view tree it was built
 * from.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.databinding.ContainerBannerBinding;

import net.melsara.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityThemeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot, which returns it already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding over the ad_view subtree, so the banner's own views are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageView bgPallette;

  @NonNull
  public final CardView btnFontSize;

  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final ImageView checkPallet;

  @NonNull
  public final CheckBox checkTheme0;

  @NonNull
  public final CheckBox checkTheme1;

  @NonNull
  public final ConstraintLayout fieldColorTheme;

  @NonNull
  public final ConstraintLayout fieldContent;

  @NonNull
  public final ConstraintLayout fieldFontSize;

  @NonNull
  public final ConstraintLayout fieldPallet;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgFontNext;

  @NonNull
  public final ImageView imgPalletOval;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rcThemeCard;

  @NonNull
  public final TextView textBgTitle;

  @NonNull
  public final ImageButton textClose;

  @NonNull
  public final TextView textColorTheme;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textFontSize;

  /**
   * Only stores references; bind does all lookups and null checks before calling it, and that is
   * what makes the NonNull annotations hold.
   */
  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ContainerBannerBinding adView,
      @NonNull ImageView bgPallette, @NonNull CardView btnFontSize, @NonNull LinearLayout buttonDone,
      @NonNull ImageView checkPallet, @NonNull CheckBox checkTheme0, @NonNull CheckBox checkTheme1,
      @NonNull ConstraintLayout fieldColorTheme, @NonNull ConstraintLayout fieldContent,
      @NonNull ConstraintLayout fieldFontSize, @NonNull ConstraintLayout fieldPallet,
      @NonNull ImageView imgDone, @NonNull ImageView imgFontNext, @NonNull ImageView imgPalletOval,
      @NonNull View line, @NonNull View line2, @NonNull RecyclerView rcThemeCard,
      @NonNull TextView textBgTitle, @NonNull ImageButton textClose, @NonNull TextView textColorTheme,
      @NonNull TextView textDone, @NonNull TextView textFontSize) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgPallette = bgPallette;
    this.btnFontSize = btnFontSize;
    this.buttonDone = buttonDone;
    this.checkPallet = checkPallet;
    this.checkTheme0 = checkTheme0;
    this.checkTheme1 = checkTheme1;
    this.fieldColorTheme = fieldColorTheme;
    this.fieldContent = fieldContent;
    this.fieldFontSize = fieldFontSize;
    this.fieldPallet = fieldPallet;
    this.imgDone = imgDone;
    this.imgFontNext = imgFontNext;
    this.imgPalletOval = imgPalletOval;
    this.line = line;
    this.line2 = line2;
    this.rcThemeCard = rcThemeCard;
    this.textBgTitle = textBgTitle;
    this.textClose = textClose;
    this.textColorTheme = textColorTheme;
    this.textDone = textDone;
    this.textFontSize = textFontSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params and
    // the inflater returns the layout root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block in which each step records the id before searching, so any break leaves id
    // holding exactly the view that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.ad_view;
      // Searches the descendants of rootView for the id; a null result means the layout lacks that
      // view.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The banner container is bound as a whole, so its children are looked up inside that
      // subtree by ContainerBannerBinding.bind.
      ContainerBannerBinding binding_adView = ContainerBannerBinding.bind(adView);

      id = R.id.bg_pallette;
      ImageView bgPallette = ViewBindings.findChildViewById(rootView, id);
      if (bgPallette == null) {
        break missingId;
      }

      id = R.id.btn_font_size;
      CardView btnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = R.id.button_done;
      LinearLayout buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.check_pallet;
      ImageView checkPallet = ViewBindings.findChildViewById(rootView, id);
      if (checkPallet == null) {
        break missingId;
      }

      id = R.id.check_theme_0;
      CheckBox checkTheme0 = ViewBindings.findChildViewById(rootView, id);
      if (checkTheme0 == null) {
        break missingId;
      }

      id = R.id.check_theme_1;
      CheckBox checkTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (checkTheme1 == null) {
        break missingId;
      }

      id = R.id.field_color_theme;
      ConstraintLayout fieldColorTheme = ViewBindings.findChildViewById(rootView, id);
      if (fieldColorTheme == null) {
        break missingId;
      }

      id = R.id.field_content;
      ConstraintLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.field_font_size;
      ConstraintLayout fieldFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fieldFontSize == null) {
        break missingId;
      }

      id = R.id.field_pallet;
      ConstraintLayout fieldPallet = ViewBindings.findChildViewById(rootView, id);
      if (fieldPallet == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_font_next;
      ImageView imgFontNext = ViewBindings.findChildViewById(rootView, id);
      if (imgFontNext == null) {
        break missingId;
      }

      id = R.id.img_pallet_oval;
      ImageView imgPalletOval = ViewBindings.findChildViewById(rootView, id);
      if (imgPalletOval == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rc_theme_card;
      RecyclerView rcThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (rcThemeCard == null) {
        break missingId;
      }

      id = R.id.text_bg_title;
      TextView textBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBgTitle == null) {
        break missingId;
      }

      id = R.id.text_close;
      ImageButton textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_color_theme;
      TextView textColorTheme = ViewBindings.findChildViewById(rootView, id);
      if (textColorTheme == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_font_size;
      TextView textFontSize = ViewBindings.findChildViewById(rootView, id);
      if (textFontSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException.
      return new ActivityThemeBinding((ConstraintLayout) rootView, binding_adView, bgPallette,
          btnFontSize, buttonDone, checkPallet, checkTheme0, checkTheme1, fieldColorTheme,
          fieldContent, fieldFontSize, fieldPallet, imgDone, imgFontNext, imgPalletOval, line,
          line2, rcThemeCard, textBgTitle, textClose, textColorTheme, textDone, textFontSize);
    }
    // Converts the recorded id to its full resource name for the message. Example: if text_close
    // is absent, the first eighteen lookups have passed, id holds R.id.text_close, and the
    // exception text is Missing required view with ID: followed by that name in
    // package:id/text_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
