/*
 * Builds the paged-screen binding. Two ids map to slots 1 and 2, one tree pass fills a three-slot
 * array, and the views are cast and passed to the parent with the top bar first. The root is a
 * window-inset constraint layout from slot 0. With no variables or observed fields, only a dirty
 * flag is tracked; invalidateAll sets it and executeBindings clears it.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalribex.goodthing.R;

public class PagerBindingImpl extends PagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager takes slot 1 and the top bar takes slot 2, the reverse of the parent's
        // parameter order.
        sViewsWithIds.put(R.id.mViewPager2, 1);
        sViewsWithIds.put(R.id.mTopBarLayout, 2);
    }

    // views
    @NonNull
    private final com.velnono.base.widget.WindowInsetConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PagerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PagerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // bindings[2] goes first because the parent's first parameter is the top bar.
        super(bindingComponent, root, 0
            , (com.velnono.base.widget.TopBarLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (com.velnono.base.widget.WindowInsetConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after both fields and the root tag are set, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
