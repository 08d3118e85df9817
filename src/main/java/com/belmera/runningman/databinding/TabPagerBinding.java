/*
 * Holds the three views of a tabbed page layout: a TopBarLayout, a TabLayout and a ViewPager. It
 * has no bindable variables.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.velnono.base.widget.TopBarLayout mTopBarLayout;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The topBar argument is stored in the field named mTopBarLayout. The other two arguments keep
   * their own names.
   */
  protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
    , com.velnono.base.widget.TopBarLayout topBar
    , com.google.android.material.tabs.TabLayout tabLayout
    , androidx.viewpager.widget.ViewPager viewPager
    ) {
    super(bindingComponent, root, localFieldCount);
    this.mTopBarLayout = topBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
