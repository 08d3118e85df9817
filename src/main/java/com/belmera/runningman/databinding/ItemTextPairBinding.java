/*
 * Declares the row's one layout variable, a ContactBean kept in mSearchAddress for the subclass to
 * set and bind; it has no view fields.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.bean.ContactBean;

/**
 * Base of a found place row: its name over its address.
 */
public abstract class ItemTextPairBinding extends ViewDataBinding {
  @Bindable
  protected ContactBean mSearchAddress;

  protected ItemTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
