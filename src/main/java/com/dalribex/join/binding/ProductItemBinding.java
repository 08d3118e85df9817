/*
 * Holds the single text view of a product row and the Product it shows; the subclass sets the
 * view's text from the year name and its background from the selection state.
 */
package com.dalribex.join.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.data.beans.Product;

public abstract class ProductItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView yearView;
  @Bindable
  protected Product product;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView yearView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearView = yearView;
  }

}
