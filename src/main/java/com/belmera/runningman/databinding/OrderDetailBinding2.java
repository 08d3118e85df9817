/*
 * Holds typed references to the views of an order detail layout: two constraint containers, seven
 * image views, six linear-layout rows, a TopBarLayout and eleven text views, several of them
 * paired with a matching title view. It also declares two bindable fields, an OrderViewModel and a
 * TextViewModel, for a subclass to set and bind. The constructor stores each view in a public
 * final field and passes the counting argument to ViewDataBinding. It holds no binding logic or
 * dirty-flag state.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class OrderDetailBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * These fields are final and marked non-null. A subclass must therefore pass every view to the
   * constructor, and they cannot be replaced later.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
  @NonNull
  public final android.widget.ImageView ivFirstRight;
  @NonNull
  public final android.widget.ImageView ivGetIcon;
  @NonNull
  public final android.widget.ImageView ivSendIcon;
  @NonNull
  public final android.widget.ImageView ivSwitch;
  @NonNull
  public final android.widget.ImageView ivTwoRight;
  @NonNull
  public final android.widget.ImageView ivLeft;
  @NonNull
  public final android.widget.ImageView ivRight;
  /**
   * The six rows are independent LinearLayout fields, not a collection, so code reaches each row
   * by its name.
   */
  @NonNull
  public final android.widget.LinearLayout rowFirst;
  @NonNull
  public final android.widget.LinearLayout rowSecond;
  @NonNull
  public final android.widget.LinearLayout rowThird;
  @NonNull
  public final android.widget.LinearLayout rowFourth;
  @NonNull
  public final android.widget.LinearLayout rowFifth;
  @NonNull
  public final android.widget.LinearLayout rowSixth;
  /**
   * The top bar is the project's own TopBarLayout widget, not a framework view.
   */
  @NonNull
  public final com.velnono.base.widget.TopBarLayout topBar;
  @NonNull
  public final android.widget.TextView tvSendTime;
  @NonNull
  public final android.widget.TextView tvSendTimeTitle;
  @NonNull
  public final android.widget.TextView tvGoodsType;
  @NonNull
  public final android.widget.TextView tvGoodsTypeTitle;
  @NonNull
  public final android.widget.TextView tvSendGoodsCode;
  @NonNull
  public final android.widget.TextView tvSendGoodsCodeTitle;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvPostMan;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvAddress;
  @NonNull
  public final android.widget.TextView tvRemark;
  /**
   * Holds the current order model. It is protected and bindable, so only a subclass sets it and
   * reports the change.
   */
  @androidx.databinding.Bindable
  protected com.belmera.runningman.viewmodel.OrderViewModel mOrderInfo;
  /**
   * A second bindable model, of type TextViewModel, stored beside the order model. This class does
   * not read it.
   */
  @androidx.databinding.Bindable
  protected com.belmera.runningman.viewmodel.TextViewModel mGoodsInfo;

  /**
   * Parameters follow the order of the field declarations. A subclass that passes found views by
   * position must keep that order, or views of the same type end up in the wrong fields without
   * any error.
   */
  protected OrderDetailBinding2(Object bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout containerLayout
    , androidx.constraintlayout.widget.ConstraintLayout headerLayout
    , android.widget.ImageView ivFirstRight
    , android.widget.ImageView ivGetIcon
    , android.widget.ImageView ivSendIcon
    , android.widget.ImageView ivSwitch
    , android.widget.ImageView ivTwoRight
    , android.widget.ImageView ivLeft
    , android.widget.ImageView ivRight
    , android.widget.LinearLayout rowFirst
    , android.widget.LinearLayout rowSecond
    , android.widget.LinearLayout rowThird
    , android.widget.LinearLayout rowFourth
    , android.widget.LinearLayout rowFifth
    , android.widget.LinearLayout rowSixth
    , com.velnono.base.widget.TopBarLayout topBar
    , android.widget.TextView tvSendTime
    , android.widget.TextView tvSendTimeTitle
    , android.widget.TextView tvGoodsType
    , android.widget.TextView tvGoodsTypeTitle
    , android.widget.TextView tvSendGoodsCode
    , android.widget.TextView tvSendGoodsCodeTitle
    , android.widget.TextView tvStatus
    , android.widget.TextView tvPostMan
    , android.widget.TextView tvPhone
    , android.widget.TextView tvAddress
    , android.widget.TextView tvRemark
    ) {
    // localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.ivFirstRight = ivFirstRight;
    this.ivGetIcon = ivGetIcon;
    this.ivSendIcon = ivSendIcon;
    this.ivSwitch = ivSwitch;
    this.ivTwoRight = ivTwoRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.topBar = topBar;
    this.tvSendTime = tvSendTime;
    this.tvSendTimeTitle = tvSendTimeTitle;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsTypeTitle = tvGoodsTypeTitle;
    this.tvSendGoodsCode = tvSendGoodsCode;
    this.tvSendGoodsCodeTitle = tvSendGoodsCodeTitle;
    this.tvStatus = tvStatus;
    this.tvPostMan = tvPostMan;
    this.tvPhone = tvPhone;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }
}
