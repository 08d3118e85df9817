/*
 * Creates the share sheet binding. Eight ids map to slots 1 to 8, a nine-slot array is filled from
 * the inflated tree, and the views are cast and passed to the parent. Slot 0, the root container,
 * goes to the parent's public root field instead of a private field of this class. A dirty flag,
 * set at construction and cleared by executeBindings, is the only binding state.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalribex.goodthing.R;

public class ShareSheetBindingImpl extends ShareSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // In slot order, each button is followed by its icon and then its label: 3, 4, 5 for one
        // target and 6, 7, 8 for the other.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.wechatFriendButton, 3);
        sViewsWithIds.put(R.id.wechatFriendIcon, 4);
        sViewsWithIds.put(R.id.wechatFriendText, 5);
        sViewsWithIds.put(R.id.wechatFriendCircleButton, 6);
        sViewsWithIds.put(R.id.wechatFriendCircleIcon, 7);
        sViewsWithIds.put(R.id.wechatFriendCircleText, 8);
    }

    private long mDirtyFlags = -1L;

    public ShareSheetBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareSheetBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Parent order puts both buttons first, slot 3 then slot 6. It then places the second
        // target's icon and label (slots 7 and 8) before the first target's (slots 4 and 5).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        // this.root is the parent's ConstraintLayout field. The bare root passed to setRootTag is
        // the View parameter, which shadows that field inside this constructor.
        this.root.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view updates to make, so clearing the flag under the lock is all this does.
        // hasPendingBindings then stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
