/*
 * Keeps the top bar view and a bindable LoginActivity.ClickProxy, loginHandler, which the
 * constructor leaves null for TopBarBindingImpl to set.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.belmera.runningman.ui.LoginActivity;

@SuppressWarnings("unchecked")
public abstract class TopBarBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayout mTopBarLayout;

  @Bindable
  protected LoginActivity.ClickProxy loginHandler;

  protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayout mTopBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTopBarLayout = mTopBarLayout;
  }
}
