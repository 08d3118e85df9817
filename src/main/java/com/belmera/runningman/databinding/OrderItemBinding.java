/*
 * Keeps the price and title text views of an order item layout, plus a bindable AddressBean slot,
 * mInfo, which the constructor leaves null for a subclass to set.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class OrderItemBinding extends ViewDataBinding {
  @Bindable
  protected com.belmera.runningman.bean.AddressBean mInfo;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.titleView = titleView;
  }
}
