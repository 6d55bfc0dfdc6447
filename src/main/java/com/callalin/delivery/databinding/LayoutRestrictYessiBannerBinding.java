/*
 * Binds the restrict banner layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the close button and the description by id, then either builds the
 * holder or throws, naming the first id it could not find. getRoot returns the ConstraintLayout
 * the holder was built on.
 */
package com.callalin.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.delivery.R;

public final class LayoutRestrictYessiBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView textDesc;

  private LayoutRestrictYessiBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestrictYessiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestrictYessiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root rather than the parent, so
    // bind gets the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_restrict_yessi_banner, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestrictYessiBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it could not find. For example,
    // a missing text_desc leaves id at R.id.text_desc for the message.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutRestrictYessiBannerBinding((ConstraintLayout) rootView, btnClose, textDesc);
    }
    // getResourceName gives the package-qualified name of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
