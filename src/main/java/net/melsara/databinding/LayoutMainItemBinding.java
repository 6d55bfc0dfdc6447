/*
 * Declares the views of one main-screen page and its bindable ScreenItem variable, for a
 * data-binding subclass to drive. inflate hands the layout to the data-binding runtime, which
 * builds the concrete binding. That subclass supplies setItem, while getItem reads back the stored
 * item.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.melsara.R;
import net.melsara.data.ScreenItem;

/**
 * Binding for R.layout.layout_main_item, one page of the main screen. Its variable item is the
 * page shown.
 */
public abstract class LayoutMainItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldContent;

  @NonNull
  public final LinearLayout fieldImage;

  @NonNull
  public final LinearLayout fieldMain;

  @NonNull
  public final ConstraintLayout fieldMother;

  @NonNull
  public final ImageView iconAi;

  @NonNull
  public final ImageView iconNextAi;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView textAi;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final LinearLayout viewCommentary;

  @Bindable
  protected ScreenItem mItem;

  /**
   * fieldMother is passed in like the other views; in the concrete binding it is the root view
   * taken from slot 0.
   */
  protected LayoutMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fieldContent, LinearLayout fieldImage, LinearLayout fieldMain,
      ConstraintLayout fieldMother, ImageView iconAi, ImageView iconNextAi,
      HorizontalScrollView scroll, TextView textAi, TextView textCenter, TextView textSub,
      TextView textTag, LinearLayout viewCommentary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldContent = fieldContent;
    this.fieldImage = fieldImage;
    this.fieldMain = fieldMain;
    this.fieldMother = fieldMother;
    this.iconAi = iconAi;
    this.iconNextAi = iconNextAi;
    this.scroll = scroll;
    this.textAi = textAi;
    this.textCenter = textCenter;
    this.textSub = textSub;
    this.textTag = textTag;
    this.viewCommentary = viewCommentary;
  }

  /**
   * Abstract so the concrete binding can mark the item dirty and schedule a rebind as well as
   * store it.
   */
  public abstract void setItem(@Nullable ScreenItem item);

  @Nullable
  public ScreenItem getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the binding through the default DataBindingComponent; the cast relies
    // on the binding created for layout_main_item extending this class.
    return (LayoutMainItemBinding)inflateInternal(inflater, R.layout.layout_main_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
