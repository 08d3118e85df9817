/*
 * Binds a layout whose root is a ConstraintLayout holding four TextViews, and passes those views
 * to the TextGroupBinding superclass. No variables or observable fields are bound, so a binding
 * pass only clears the dirty flag. The public constructor finds the views through mapBindings. The
 * private constructor casts them into place, tags the root and schedules the first pass through
 * invalidateAll. Every read and write of mDirtyFlags is guarded by synchronized(this).
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.R;

public class HelpMeSendBinding extends TextGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is given a size of 5: four ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHelpMeSend, 1);
        sViewsWithIds.put(R.id.tvHelpMeGet, 2);
        sViewsWithIds.put(R.id.tvFromGet, 3);
        sViewsWithIds.put(R.id.tvPostTo, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before any pass;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;


    public HelpMeSendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private HelpMeSendBinding(DataBindingComponent componentBinding, View root, Object[] bindings) {
        // The superclass receives slot 3 first, then slots 2, 1 and 4, so reordering these
        // arguments changes which TextView lands in which superclass parameter.
        super(componentBinding, root, 0

                , (TextView) bindings[3]

                , (TextView) bindings[2]

                , (TextView) bindings[1]

                , (TextView) bindings[4]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
