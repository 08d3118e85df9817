/*
 * Holds typed references to the views of a layout built on two constraint guidelines: three text
 * views, two image views and a divider. It also carries a bindable CouponBean field, mGoodsBean,
 * for a subclass to fill. The single constructor only stores what it is given.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GuidelineInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvSubtitle;
  @NonNull
  public final android.widget.TextView tvValue;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;
  @NonNull
  public final android.widget.ImageView ivIcon;
  @NonNull
  public final android.widget.ImageView ivArrow;
  @NonNull
  public final android.view.View divider;
  @androidx.databinding.Bindable
  protected com.belmera.runningman.bean.CouponBean mGoodsBean;

  /**
   * Each view argument is stored unchanged in the public final field of the same name.
   * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected GuidelineInfoBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.TextView tvTitle
    , android.widget.TextView tvSubtitle
    , android.widget.TextView tvValue
    , androidx.constraintlayout.widget.Guideline guidelineStart
    , androidx.constraintlayout.widget.Guideline guidelineEnd
    , android.widget.ImageView ivIcon
    , android.widget.ImageView ivArrow
    , android.view.View divider
    ) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.divider = divider;
  }
}
