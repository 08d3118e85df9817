/*
 * Shows one address entry by copying the name, phone and address of an AddressBean into three text
 * views. setInfo stores the bean, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2,
 * and executeBindings refreshes all three texts when either bit is present.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmera.runningman.BR;

public class OrderInfoBinding extends OrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All four views are found through the binding tags
     * in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;

    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll
     * replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public OrderInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three text views at 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public void setInfo(@Nullable com.belmera.runningman.bean.AddressBean Info) {
        // A null bean is accepted, and the next pass then clears all three texts.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 check, so a full refresh
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the info variable belongs to this layout. Any other id returns false without
        // changing anything.
        if (BR.info == variableId) {
            setInfo((com.belmera.runningman.bean.AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 becomes titleView and slot 2 becomes priceView in the superclass. Slot 3 is kept here
     * as mTitleView.
     */
    private OrderInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        // Links the root to this binding so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a setInfo during the pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        java.lang.String infoPhone = null;
        java.lang.String infoAddress = null;
        com.belmera.runningman.bean.AddressBean info = mInfo;

        // Example: with info set to null, the three strings stay null and each view is given null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.name
                    infoName = info.getName();
                    // read info.phone
                    infoPhone = info.getPhone();
                    // read info.address
                    infoAddress = info.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts do not follow the field names: the name goes to mTitleView, the phone to
            // titleView and the address to priceView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, infoAddress);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
