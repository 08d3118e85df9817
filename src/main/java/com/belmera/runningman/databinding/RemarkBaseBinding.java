/*
 * Abstract binding base that holds the root layout, an EditText, a top bar and two TextViews, plus
 * a bindable RemarkActivity.ClickHandler that RemarkBinding reads when its confirm view is
 * clicked.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.belmera.runningman.ui.RemarkActivity;

public abstract class RemarkBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView textNumView;

  /**
   * Read at click time rather than bound to a view, so replacing it takes effect on the next click
   * without a rebind.
   */
  @Bindable
  protected RemarkActivity.ClickHandler mCallback;

  protected RemarkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText remarkEdit, TopBarLayout topBar, TextView confirmView,
      TextView textNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.remarkEdit = remarkEdit;
    this.mTopBarLayout = topBar;
    this.confirmView = confirmView;
    this.textNumView = textNumView;
  }
}
