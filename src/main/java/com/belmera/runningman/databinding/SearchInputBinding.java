/*
 * Abstract base binding for a layout with a single QCClearEditText input, held as a final field
 * that the subclass sets from the views it maps.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.map.QCClearEditText;

/**
 * Base of the single input layout.
 */
public abstract class SearchInputBinding extends ViewDataBinding {
  @NonNull
  public final QCClearEditText etInputWithdrawCount;

  /**
   * Stores the one input view after the base setup.
   */
  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QCClearEditText etInputWithdrawCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputWithdrawCount = etInputWithdrawCount;
  }
}
