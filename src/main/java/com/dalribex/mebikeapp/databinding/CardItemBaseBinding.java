/*
 * Declares the view references and the bindable title and subtitle strings of a card layout for
 * AndroidX Data Binding; a subclass passes the four views to this constructor and later writes the
 * two strings into the text views.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardBudget;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardView11;

  @NonNull
  public final ImageView iv2;

  /**
   * Protected so that the binding subclass can read both strings when it rebinds.
   */
  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardBudget, CardView cardView, TextView cardView11, ImageView iv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBudget = cardBudget;
    this.cardView = cardView;
    this.cardView11 = cardView11;
    this.iv2 = iv2;
  }
}
