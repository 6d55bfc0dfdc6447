/*
 * Binds one saved affirmation row: its title, content, subcontent and date texts, an image gallery
 * list, and five action controls. Callers get it from inflate or bind. bind resolves all ten
 * children by id before constructing anything, so a returned binding has every field set. A layout
 * missing any of them throws instead of yielding a partial binding.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.melsara.R;

public final class ItemMyAffirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Delete and more are TextViews, while dismiss, favorite and share are ImageViews; code that
   * restyles these buttons must use the matching view type.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView btnShare;

  /**
   * A nested list; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSubcontent;

  @NonNull
  public final TextView textTitle;

  private ItemMyAffirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete, @NonNull ImageView btnDismiss, @NonNull ImageView btnFavorite, @NonNull TextView btnMore, @NonNull ImageView btnShare, @NonNull RecyclerView recyclerGallery, @NonNull TextView textContent, @NonNull TextView textDate, @NonNull TextView textSubcontent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDismiss = btnDismiss;
    this.btnFavorite = btnFavorite;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.recyclerGallery = recyclerGallery;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textSubcontent = textSubcontent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because addView below does
    // the attaching; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_my_affirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAffirmationBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one exit: each null result breaks out with id still set to the view
    // just sought.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The gallery list is checked after the five buttons and before the texts; reordering these
      // blocks changes which id the error reports when several views are absent.
      id = R.id.recycler_gallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_subcontent;
      TextView textSubcontent = ViewBindings.findChildViewById(rootView, id);
      if (textSubcontent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes item_my_affirmation has a LinearLayout root.
      return new ItemMyAffirmationBinding((LinearLayout) rootView, btnDelete, btnDismiss, btnFavorite, btnMore, btnShare, recyclerGallery, textContent, textDate, textSubcontent, textTitle);
    }
    // Example: with btn_share absent, id holds R.id.btn_share here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
