/*
 * Shows an OrderItem as two texts: its name in firstText and its code in secondText. setBean
 * stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and
 * executeBindings refreshes both texts when either bit is present. The views are found through
 * layout tags, because no id table is given.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmera.runningman.BR;

public class TextPairImplBinding extends TextPairBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * All bits set, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces this with 0x2 and a binding pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TextPairImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public void setBean(@Nullable com.belmera.runningman.bean.Order.OrderItem Bean) {
        // A null item is accepted, and the next pass then clears both texts.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
                // Assigns rather than ORs. 0x2 alone passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable belongs to this layout. Other ids return false.
        if (BR.bean == variableId) {
            setBean((com.belmera.runningman.bean.Order.OrderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private TextPairImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are crossed: slot 2 becomes firstText and slot 1 becomes secondText. Swapping
        // them would swap which view shows the name and which shows the code.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Links the root to this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a setBean that runs during the pass leaves
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCode = null;
        java.lang.String beanName = null;
        com.belmera.runningman.bean.Order.OrderItem bean = mBean;

        // Example: after setBean(null) the flags are 0x3 before the first pass and 0x1 afterwards.
        // Either way the check passes, both strings stay null, and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.code
                    beanCode = bean.getCode();
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, beanCode);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
