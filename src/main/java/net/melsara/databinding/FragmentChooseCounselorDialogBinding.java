/*
 * Binds fragment_choose_counselor_dialog, whose one referenced child view is recyclerView, to
 * three variables: the list's item decoration, a ChooseCounselorViewModel and a drawable resource
 * ID. inflate builds the object through DataBindingUtil, and the three abstract setters get their
 * bodies from the concrete class it returns. Each variable field starts null.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.melsara.R;
import net.melsara.ai.ui.ChooseCounselorViewModel;

/** Binding for R.layout.fragment_choose_counselor_dialog: the counselors to choose from. */
public abstract class FragmentChooseCounselorDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected RecyclerView.ItemDecoration mRecyclerViewItemDecoration;

  @Nullable
  protected ChooseCounselorViewModel mViewModel;

  /**
   * Boxed, so it can hold null as well as any drawable resource ID.
   */
  @Nullable
  protected Integer mTouchBoxDrawableId;

  protected FragmentChooseCounselorDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, unlike the three variable fields, which the setters can change
    // later.
    this.recyclerView = recyclerView;
  }

  public abstract void setRecyclerViewItemDecoration(@Nullable RecyclerView.ItemDecoration recyclerViewItemDecoration);

  public abstract void setViewModel(@Nullable ChooseCounselorViewModel viewModel);

  public abstract void setTouchBoxDrawableId(@Nullable Integer touchBoxDrawableId);

  @NonNull
  public static FragmentChooseCounselorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_counselor_dialog, root, attachToRoot);
  }
}
