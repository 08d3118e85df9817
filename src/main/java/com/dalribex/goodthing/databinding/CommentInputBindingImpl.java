/*
 * Builds the comment input binding from an inflated root. A static table maps each view id to a
 * slot, and one pass over the view tree fills the slots. The views are then cast and handed to the
 * parent in the parent's argument order. A single dirty flag records whether a rebind is pending:
 * construction sets it, and executeBindings clears it, since there are no expressions to apply.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalribex.goodthing.R;

public class CommentInputBindingImpl extends CommentInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view id to slot index. Slot 0 is not listed here; it holds the root layout that is
        // cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.sendButton, 2);
        sViewsWithIds.put(R.id.commentEditText, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L has all 64 bits set, so the binding already counts as pending before invalidateAll
     * narrows the flag to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CommentInputBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The slot count 4 covers indexes 0 to 3, so it must exceed the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentInputBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, sendButton
        // sits in slot 2 but is passed last, after commentEditText from slot 3. The tracked-field
        // count 0 matches onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view, so the
        // binding can be found from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
        // This layout has no variables, so any id and value are accepted, nothing is stored, and
        // true is reported.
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
