/*
 * Abstract binding base that keeps final references to a layout's views, among them an included
 * TextGroupBinding, a GDMapView, a TopBarLayout, three ImageViews and three TextViews, plus a
 * bindable FormViewModel for a subclass; the constructor stores each view once and attaches the
 * included binding.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;
import com.belmera.runningman.viewmodel.FormViewModel;

public abstract class MapBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextGroupBinding includedTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * Filled from the constructor's topBar argument.
   */
  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Bindable holder for a subclass setter; this class never reads it.
   */
  @Bindable
  protected FormViewModel viewModel;

  protected MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextGroupBinding includedTitle, ConstraintLayout rootLayout, ImageView ivFirst,
      ImageView ivSecond, ImageView ivThird, TopBarLayout topBar, GDMapView mapView,
      TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitle = includedTitle;
    // Links the included binding to this one, so the included layout's rebind requests are routed
    // through this binding.
    setContainedBinding(this.includedTitle);
    this.rootLayout = rootLayout;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.mTopBarLayout = topBar;
    this.mapView = mapView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
