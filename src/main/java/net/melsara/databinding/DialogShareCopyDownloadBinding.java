/*
 * Gives typed access to the six named views of the dialog_share_copy_download layout: three button
 * rows, two containers and a plain view. inflate creates the view tree and delegates to bind. bind
 * looks up each id in order and builds the binding through the private constructor only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.melsara.R;

public final class DialogShareCopyDownloadBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ConstraintLayout fieldBtnLayout;

  @NonNull
  public final ConstraintLayout fieldDialog;

  @NonNull
  public final View view1;

  private DialogShareCopyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout btnShare, @NonNull ConstraintLayout fieldBtnLayout,
      @NonNull ConstraintLayout fieldDialog, @NonNull View view1) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.fieldBtnLayout = fieldBtnLayout;
    this.fieldDialog = fieldDialog;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCopyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCopyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the dialog root itself. The parent is
    // used only for layout params, and the root is added to it explicitly when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_share_copy_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCopyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.field_btn_layout;
      ConstraintLayout fieldBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldBtnLayout == null) {
        break missingId;
      }

      id = R.id.field_dialog;
      ConstraintLayout fieldDialog = ViewBindings.findChildViewById(rootView, id);
      if (fieldDialog == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast fails with a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogShareCopyDownloadBinding((ConstraintLayout) rootView, btnCopy, btnDownload,
          btnShare, fieldBtnLayout, fieldDialog, view1);
    }
    // Example: if btn_share is missing, btn_copy and btn_download were found, id holds
    // R.id.btn_share, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
