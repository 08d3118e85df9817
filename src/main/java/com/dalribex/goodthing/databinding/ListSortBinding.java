/*
 * Gives typed access to the twelve views of a sortable list screen. These are a top bar, a tab
 * indicator, two sort buttons with dividers, a pull-to-refresh container around the list, and an
 * empty-state group. The fields are final and are set once by the subclass from views already
 * found in the layout. Two of them, menuLayout and sortLayout, are typed only as View, so callers
 * get just the base View methods on them unless they cast.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.widget.TopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ListSortBinding extends ViewDataBinding {

    @NonNull
    public final ImageView centerLine;

    @NonNull
    public final TextView comprehensiveSequencingButton;

    /**
     * Set from the recyclerView parameter; the field keeps the m prefix of its layout id.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Comes from the view with id mRefreshLayout, even though this field has no m prefix.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Set from the topBarLayout parameter, whose view carries the id mTopBarLayout.
     */
    @NonNull
    public final TopBarLayout mTopBarLayout;

    @NonNull
    public final View menuLayout;

    @NonNull
    public final ImageView noDataIcon;

    @NonNull
    public final ConstraintLayout noDataLayout;

    @NonNull
    public final TextView releaseTimeButton;

    @NonNull
    public final View sortLayout;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ImageView topLine;

    protected ListSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView centerLine, TextView comprehensiveSequencingButton, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, TopBarLayout topBarLayout, View menuLayout
        , ImageView noDataIcon, ConstraintLayout noDataLayout, TextView releaseTimeButton
        , View sortLayout, MagicIndicator tabLayout, ImageView topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLine = centerLine;
        this.comprehensiveSequencingButton = comprehensiveSequencingButton;
        this.mRecyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.mTopBarLayout = topBarLayout;
        this.menuLayout = menuLayout;
        this.noDataIcon = noDataIcon;
        this.noDataLayout = noDataLayout;
        this.releaseTimeButton = releaseTimeButton;
        this.sortLayout = sortLayout;
        this.tabLayout = tabLayout;
        this.topLine = topLine;
    }
}
