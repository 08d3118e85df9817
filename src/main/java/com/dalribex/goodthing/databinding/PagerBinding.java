/*
 * Holds the two views of a paged screen, a top bar and a ViewPager2, as non-null final fields that
 * the subclass sets once.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velnono.base.widget.TopBarLayout;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final TopBarLayout topBarLayout;

    /**
     * Assigned from the viewPager parameter, whose name differs from the field's.
     */
    @NonNull
    public final ViewPager2 mViewPager2;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopBarLayout topBarLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarLayout = topBarLayout;
        this.mViewPager2 = viewPager;
    }
}
