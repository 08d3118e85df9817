/*
 * Holds the views of the order payment layout: two payment rows (llWxPay and llALiPay), each with
 * a selection image, plus a time picker row, a title, a money label, the tvDownOrder label, a
 * bottom line and a constraint layout. There are no bindable variables; OrderPayBindingImpl
 * supplies every view through the constructor.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class OrderPayBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWeiXinSelect;

  @NonNull
  public final LinearLayout llALiPay;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final TextView tvDownOrder;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow this parameter order, not slot order. For example, bottomLine comes first,
   * but OrderPayBindingImpl takes it from slot 7.
   */
  protected OrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ConstraintLayout constraintLayout, ImageView ivAliSelect,
      ImageView ivWeiXinSelect, LinearLayout llALiPay, LinearLayout llTimePicker,
      LinearLayout llWxPay, TextView tvDownOrder, TextView tvOrderMoney, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.constraintLayout = constraintLayout;
    this.ivAliSelect = ivAliSelect;
    this.ivWeiXinSelect = ivWeiXinSelect;
    this.llALiPay = llALiPay;
    this.llTimePicker = llTimePicker;
    this.llWxPay = llWxPay;
    this.tvDownOrder = tvDownOrder;
    this.tvOrderMoney = tvOrderMoney;
    this.tvTitle = tvTitle;
  }
}
