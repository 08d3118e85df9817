/*
 * Abstract base binding for a group of four text views, held as final fields and set once by the
 * subclass constructor after the base ViewDataBinding setup.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the "help me send / help me get" group included in the errand home screen.
 */
public abstract class TextGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFromGet;

  @NonNull
  public final TextView tvHelpMeGet;

  @NonNull
  public final TextView tvHelpMeSend;

  @NonNull
  public final TextView tvPostTo;

  /**
   * The four views are taken in the order fromGet, helpMeGet, helpMeSend, postTo, and the subclass
   * must pass them in that order.
   */
  protected TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFromGet, TextView tvHelpMeGet, TextView tvHelpMeSend, TextView tvPostTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFromGet = tvFromGet;
    this.tvHelpMeGet = tvHelpMeGet;
    this.tvHelpMeSend = tvHelpMeSend;
    this.tvPostTo = tvPostTo;
  }
}
