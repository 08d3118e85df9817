/*
 * Holds direct references to the eight views of the order comment layout: a top bar, a star row
 * holding two rating bars, a suggestion text box, two text labels and a constraint layout. It
 * declares no bindable variables, so a subclass only has to pass these views to the constructor.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;

@SuppressWarnings("unchecked")
public abstract class OrderCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edOrderSuggest;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final RatingBar rbOrder;

  @NonNull
  public final RatingBar rbService;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Views arrive by position in the order of these parameters, not the layout's order.
   * OrderCommentBindingImpl picks each one from its slot; for example, constraintLayout comes from
   * slot 7.
   */
  protected OrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText edOrderSuggest, LinearLayout llStar,
      TopBarLayout mTopBarLayout, RatingBar rbOrder, RatingBar rbService, TextView tvAffirm,
      TextView tvTextNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.edOrderSuggest = edOrderSuggest;
    this.llStar = llStar;
    this.mTopBarLayout = mTopBarLayout;
    this.rbOrder = rbOrder;
    this.rbService = rbService;
    this.tvAffirm = tvAffirm;
    this.tvTextNum = tvTextNum;
  }
}
