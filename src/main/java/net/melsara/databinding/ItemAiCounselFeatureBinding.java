/*
 * Stores the two text views of an AI counsel entry for a data-binding subclass, which finds them
 * in the inflated layout and passes them in.
 */
package net.melsara.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of item_ai_counsel_feature, the settings' AI counsel entries; fields are fixed at construction. */
public abstract class ItemAiCounselFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionHistory;

  /**
   * The views arrive already looked up; the constructor only assigns them and checks neither for
   * null.
   */
  protected ItemAiCounselFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView question, TextView questionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.questionHistory = questionHistory;
  }
}
