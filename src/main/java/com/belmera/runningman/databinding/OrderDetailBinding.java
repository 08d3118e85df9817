/*
 * Declares the fields of the order detail layout: header, content and footer constraint layouts, a
 * top bar, three divider views, five image views, one linear layout and twenty text views. It also
 * declares two bindable variables, an OrderDetailActivity.OrderActions handler and an OrderDetail
 * value. The constructor stores views only; the two variables start as null, and only this class
 * or a subclass can assign them.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.belmera.runningman.ui.OrderDetailActivity;

@SuppressWarnings("unchecked")
public abstract class OrderDetailBinding extends ViewDataBinding {
  /**
   * Not a constructor parameter. Being protected, it is left null until a subclass assigns it.
   */
  @Bindable
  protected OrderDetailActivity.OrderActions mHandler;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View statusDivider;

  /**
   * Also starts null; like mHandler, it is not passed to the constructor.
   */
  @Bindable
  protected com.belmera.runningman.bean.OrderDetail mOrderInfo;

  /**
   * Every view is passed by position, and most share the type TextView, so swapped arguments still
   * compile. The text views run in string order: textView1, then textView10 to textView19, then
   * textView2, textView20, and textView3 to textView9. statusDivider sits fourth, between
   * footerLayout and contentLayout.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, ConstraintLayout footerLayout, View statusDivider,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      LinearLayout linearLayout, TopBarLayout topBarLayout, TextView textView1, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, TextView textView2, TextView textView20, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout = linearLayout;
    // The parameter is named topBarLayout but fills the public field mTopBarLayout.
    this.mTopBarLayout = topBarLayout;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    // statusDivider is assigned last even though it is the fourth parameter; the order of these
    // final assignments has no effect.
    this.statusDivider = statusDivider;
  }
}
