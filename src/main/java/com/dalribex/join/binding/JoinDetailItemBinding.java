/*
 * Holds the two text views of one detail row and the JoinDetail item it shows; the subclass reads
 * the item's name and value into nameText and valueText.
 */
package com.dalribex.join.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.data.beans.JoinDetail;

public abstract class JoinDetailItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView nameText;
  @Bindable
  protected JoinDetail joinDetail;

  protected JoinDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.nameText = nameText;
  }

}
