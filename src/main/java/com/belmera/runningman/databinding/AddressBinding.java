/*
 * Binds one CouponResult.Coupon to a two-view layout: the item's desc becomes the title text, and
 * its checked flag drives the title's background through BindingAdapters.applyBackground. setItem
 * and invalidateAll each mark a bit in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits under the lock and pushes the values to the view. No observable
 * fields are registered, so changes made inside an item that is already set reach the view only
 * after setItem or invalidateAll is called again.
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

import com.belmera.runningman.BR;
import com.belmera.runningman.bean.CouponResult;

public class AddressBinding extends AddressBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;

    public AddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root layout and index 1 the title view; with no id
        // table, only tagged views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets bit 0x2, which lies inside the 0x3 mask checked by executeBindings, so the next pass
     * refreshes the view even if no item was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.coupon is accepted; any other id returns false, and a value that is not a
        // CouponResult.Coupon fails the cast.
        if (BR.coupon == variableId) {
            setItem((CouponResult.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CouponResult.Coupon Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemDesc = null;
        boolean ItemChecked = false;
        com.belmera.runningman.bean.CouponResult.Coupon Item = this.item;

        // Mask 0x3 covers 0x1 (setItem) and 0x2 (invalidateAll); with a null item, desc stays null
        // and checked stays false, so the text is cleared and applyBackground gets false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.desc
                    ItemDesc = Item.getDesc();
                    // read item.checked
                    ItemChecked = Item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belmera.runningman.utils.BindingAdapters.applyBackground(this.mTitleView, ItemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, ItemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
