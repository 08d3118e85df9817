/*
 * Abstract base of the place search binding: it holds the search input, the top bar and the result
 * list as final fields, filled once by the subclass constructor from the views it maps.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.TopBarLayout;

/**
 * Base of the place search screen: the top bar, the search input and the found places.
 */
public abstract class SearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  @NonNull
  public final RecyclerView rvSearchAddress;

  /**
   * Passes the binding component, root and observed field count to ViewDataBinding before storing
   * the three views.
   */
  protected SearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch, TopBarLayout mTopBarLayout, RecyclerView rvSearchAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.mTopBarLayout = mTopBarLayout;
    this.rvSearchAddress = rvSearchAddress;
  }
}
