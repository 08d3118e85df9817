/*
 * Creates the comment section binding from its inflated root. Eight view ids map to slots 1 to 8,
 * one tree pass fills a nine-slot array, and each slot is cast to the type the parent expects.
 * There are no variables or observable fields, so the binding state is only a dirty flag.
 * Construction sets the flag, executeBindings clears it, and hasPendingBindings reads it under the
 * same lock.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalribex.goodthing.R;

public class CommentSectionBindingImpl extends CommentSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow this put order, not the parent's field order. Slot 0 is not listed
        // and holds the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.commentCountTextView, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.inputBackground, 4);
        sViewsWithIds.put(R.id.commentButton, 5);
        // The list lands in slot 6 and becomes the recyclerView field.
        sViewsWithIds.put(R.id.mRecyclerView, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.noDataView, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings is true from the start;
     * invalidateAll then sets the flag to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CommentSectionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots cover indexes 0 through 8, and 8 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommentSectionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts are reordered to match the parent's parameters. For example, the second parameter,
        // commentButton, comes from slot 5, and the third, commentCountTextView, comes from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind as the last step, after every field has
        // been assigned.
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
        // Locks on this, as every writer of mDirtyFlags does, so a flag written on another thread
        // is seen here.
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
