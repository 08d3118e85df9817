/*
 * Declares the views of a join-details screen and four bindable strings: hint, price, content and
 * title. Two fields are bindings of included layouts, not plain views. The constructor registers
 * each of them with setContainedBinding, so the subclass can invalidate them, check them, give
 * them a lifecycle owner and rebind them along with this binding. The other views, including two
 * RecyclerViews, are kept as final references for callers to configure directly.
 */
package com.dalribex.join.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.databinding.LayoutBottomCommonBinding;
import com.velnono.common.databinding.ViewBottomShadowBinding;

public abstract class JoinDetailsBinding extends ViewDataBinding {

  /**
   * The subclass writes these four strings to text views. No setter is declared here, so changing
   * them needs the concrete type or setVariable.
   */
  @Bindable
  protected String hint;
  @Bindable
  protected String price;
  @Bindable
  protected String content;
  @Bindable
  protected String title;
  @NonNull
  public final LayoutBottomCommonBinding bottomCommonLayout;
  @NonNull
  public final ViewBottomShadowBinding bottomShadowView;
  @NonNull
  public final RecyclerView detailsRecyclerView;
  @NonNull
  public final View detailsView;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TopBarLayout topBar;
  @NonNull
  public final RecyclerView renewalLimitRecyclerView;
  @NonNull
  public final View renewalView;
  @NonNull
  public final TextView joinDetailsTitle;
  @NonNull
  public final TextView renewalTitle;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView unitText;

  protected JoinDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomCommonBinding bottomCommonLayout, ViewBottomShadowBinding bottomShadowView,
      RecyclerView detailsRecyclerView, View detailsView, TextView hintText, TextView titleText,
      TopBarLayout topBar, RecyclerView renewalLimitRecyclerView, View renewalView,
      TextView joinDetailsTitle, TextView renewalTitle, TextView contentText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommonLayout = bottomCommonLayout;
    // Each included binding is registered with setContainedBinding as soon as its field is
    // assigned, so both are linked to this binding before the subclass constructor runs.
    setContainedBinding(this.bottomCommonLayout);
    this.bottomShadowView = bottomShadowView;
    setContainedBinding(this.bottomShadowView);
    this.detailsRecyclerView = detailsRecyclerView;
    this.detailsView = detailsView;
    this.hintText = hintText;
    this.titleText = titleText;
    this.topBar = topBar;
    this.renewalLimitRecyclerView = renewalLimitRecyclerView;
    this.renewalView = renewalView;
    this.joinDetailsTitle = joinDetailsTitle;
    this.renewalTitle = renewalTitle;
    this.contentText = contentText;
    this.unitText = unitText;
  }

}
