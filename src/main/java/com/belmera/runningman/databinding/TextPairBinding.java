/*
 * Holds two text views and a bindable OrderItem field, mBean, that a subclass displays in them.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView secondText;
  @androidx.databinding.Bindable
  protected com.belmera.runningman.bean.Order.OrderItem mBean;

  /**
   * Stores both text views unchanged. A subclass chooses which found view becomes firstText and
   * which becomes secondText.
   */
  protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.TextView firstText
    , android.widget.TextView secondText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
