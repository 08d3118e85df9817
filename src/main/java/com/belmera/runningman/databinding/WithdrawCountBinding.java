/*
 * Binds a layout whose root is a ConstraintLayout holding one QCClearEditText, which is passed to
 * the SearchInputBinding superclass. There are no variables or observable fields, so a binding
 * pass only resets the dirty flag. The public constructor locates the views with mapBindings, and
 * the private one casts and tags them and then calls invalidateAll to schedule the first pass.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.R;
import com.belmera.runningman.map.QCClearEditText;

public class WithdrawCountBinding extends SearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit text takes slot 1, so mapBindings is given a size of 2: the root in slot 0 plus
        // this view.
        sViewsWithIds.put(R.id.et_input_withdraw_count, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so a pass is pending until executeBindings sets it to 0; it is
     * always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;


    public WithdrawCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private WithdrawCountBinding(DataBindingComponent componentBinding, View root, Object[] bindings) {
        super(componentBinding, root, 0

                , (QCClearEditText) bindings[1]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag links the root view to this
        // binding.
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
        // Returns true for any id, even though no variable exists to receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
