package com.callalin.delivery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bubble_today_count layout, the bubble of today's count on the delivery screen. It
 * binds no views of its own.
 */
public abstract class BubbleTodayCountBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected BubbleTodayCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
