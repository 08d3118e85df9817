/*
 * Constructs the sortable list binding by mapping twelve view ids to slots 1 to 12 and collecting
 * the views into a thirteen-slot array. The views are then cast, reordered and passed to the
 * parent. The root, taken from slot 0, is a window-inset linear layout. The class holds no
 * variables: a dirty flag is set on construction and by invalidateAll, cleared by executeBindings,
 * and reported by hasPendingBindings.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalribex.goodthing.R;

public class ListSortBindingImpl extends ListSortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 follow this order; slot 0 is absent because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopBarLayout, 1);
        // The refresh container lands in slot 2 and becomes the refreshLayout field.
        sViewsWithIds.put(R.id.mRefreshLayout, 2);
        sViewsWithIds.put(R.id.topLine, 3);
        sViewsWithIds.put(R.id.sortLayout, 4);
        sViewsWithIds.put(R.id.comprehensiveSequencingButton, 5);
        sViewsWithIds.put(R.id.releaseTimeButton, 6);
        sViewsWithIds.put(R.id.centerLine, 7);
        sViewsWithIds.put(R.id.menuLayout, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        // The mRecyclerView id fills slot 10, which becomes the mRecyclerView field.
        sViewsWithIds.put(R.id.mRecyclerView, 10);
        sViewsWithIds.put(R.id.noDataLayout, 11);
        sViewsWithIds.put(R.id.noDataIcon, 12);
    }

    // views
    @NonNull
    private final com.velnono.base.widget.WindowInsetLinearLayout rootLayout;

    /**
     * -1L means all bits are set, and any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ListSortBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Thirteen slots: index 0 for the root, plus slots 1 to 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListSortBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Parent order differs from slot order. centerLine comes first from slot 7, then
        // comprehensiveSequencingButton from slot 5, then the list from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.velnono.base.widget.TopBarLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.ImageView) bindings[3]
        );
        // The cast must match the layout's actual root type, or construction fails with a
        // ClassCastException.
        this.rootLayout = (com.velnono.base.widget.WindowInsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is made without holding this
        // binding's monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always false: the tracked-field count passed up is 0, so no observed change can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
