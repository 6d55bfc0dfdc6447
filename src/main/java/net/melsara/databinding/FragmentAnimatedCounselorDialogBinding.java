/*
 * Binds the layout fragment_animated_counselor_dialog to an AnimatedCounselorViewModel. Build it
 * with inflate, then pass the model to setViewModel, whose body comes from the concrete class that
 * DataBindingUtil.inflate returns.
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

import net.melsara.R;
import net.melsara.ai.ui.AnimatedCounselorViewModel;

/** Binding for R.layout.fragment_animated_counselor_dialog: the counselor's animation. */
public abstract class FragmentAnimatedCounselorDialogBinding extends ViewDataBinding {
  /**
   * Starts null; nothing in this class assigns it.
   */
  @Nullable
  protected AnimatedCounselorViewModel mViewModel;

  protected FragmentAnimatedCounselorDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AnimatedCounselorViewModel viewModel);

  @NonNull
  public static FragmentAnimatedCounselorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_animated_counselor_dialog, root, attachToRoot);
  }
}
