/*
 * Gives the coupon screen's top bar, list and confirm button to code as public final fields,
 * filled once by a subclass constructor; it has no layout variables.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.TopBarLayout;

/**
 * Base of the coupon choice screen: the top bar, the coupon list and the confirm button.
 */
public abstract class CouponBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvAffirm;

  /**
   * Receives the views in the order top bar, list, button, already found and cast by the subclass.
   */
  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayout mTopBarLayout, RecyclerView rvCoupon, TextView tvAffirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBarLayout = mTopBarLayout;
    this.rvCoupon = rvCoupon;
    this.tvAffirm = tvAffirm;
  }
}
