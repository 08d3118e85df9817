/*
 * Gives code typed access to the cost dialog's views through public final fields, set once by a
 * subclass constructor; it declares no layout variables.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the cost detail dialog: the fee lines, the total and the two buttons.
 */
public abstract class CostDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCostDetail;

  @NonNull
  public final TextView tvDownOrder;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvPriceDetail;

  /**
   * The views arrive already looked up and cast, in the order rvCostDetail, tvDownOrder,
   * tvOrderMoney, tvPriceDetail, which differs from their slot numbers.
   */
  protected CostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCostDetail, TextView tvDownOrder, TextView tvOrderMoney,
      TextView tvPriceDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCostDetail = rvCostDetail;
    this.tvDownOrder = tvDownOrder;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPriceDetail = tvPriceDetail;
  }
}
