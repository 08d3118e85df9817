/*
 * Declares an icon row's ImageView and its bindable icon resource id and label text, which a
 * binding subclass writes into the views.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectIconItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected int iconRes;

  @Bindable
  protected String label;

  protected SelectIconItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }
}
