/*
 * Abstract binding base that only holds one bindable CouponResult.Coupon item, which
 * AddressBinding's setItem assigns and its executeBindings reads; the constructor just forwards to
 * ViewDataBinding.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.bean.CouponResult;

public abstract class AddressBaseBinding extends ViewDataBinding {
  @Bindable
  protected CouponResult.Coupon item;

  protected AddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
