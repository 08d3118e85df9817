/*
 * Binds a layout that shows one CouponGoods on a single TextView: the item's name becomes the
 * text, and its selected flag is passed to BindingAdapters.applyBackground for the same view.
 * setItem stores the item, sets bit 0x1 and asks for a rebind. executeBindings acts when either
 * that bit or the invalidate bit 0x2 is set. The item's own properties are not observed, so a
 * change to its name or selection shows only after setItem or invalidateAll runs again.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.BR;

public class ItemCargoInfoBinding extends ItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.widget.TextView mTitleView;

    private long mDirtyFlags = -1L;

    public ItemCargoInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes and no id-mapped views, so mapBindings fills just two slots: the
        // root and the title TextView, both found by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCargoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is ever registered, so onFieldChange has no change to
        // report.
        super(bindingComponent, root, 0
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        if (BR.item == variableId) {
            setItem((com.belmera.runningman.bean.CouponResult.CouponGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belmera.runningman.bean.CouponResult.CouponGoods item) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // item. notifyPropertyChanged lets observers of this binding hear of the change.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        com.belmera.runningman.bean.CouponResult.CouponGoods item = this.item;
        java.lang.String nameItem = null;

        // 0x3 covers both bits. Example: setItem with goods named "Bolts" and selected true gives
        // flags 0x1, and 0x1 & 0x3 = 1, so applyBackground gets true and the text becomes "Bolts".
        // With a null item, they get false and null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.selected
                    selected = item.isSelected();
                    // read item.name
                    nameItem = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belmera.runningman.utils.BindingAdapters.applyBackground(this.mTitleView, selected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, nameItem);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
