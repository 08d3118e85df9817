/*
 * Binds a found place row: setSearchAddress stores the ContactBean and marks the binding dirty,
 * and executeBindings copies its title and snippet into the two text views. The root and both text
 * views are found by their tags into a three-slot array, since no view in the row has an id entry.
 * The bean is not observed, so showing another place needs another setSearchAddress.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.BR;

public class ItemTextPairBindingImpl extends ItemTextPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mAddressView;

    public ItemTextPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root in 0, title in 1, address in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mAddressView = (android.widget.TextView) bindings[2];
        this.mAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests the mask 0x3, which covers
                // both this bit and the 0x1 set by setSearchAddress.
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
        // Accepts only BR.searchAddress; any other id returns false, so a caller can tell the
        // value was not used.
        if (BR.searchAddress == variableId) {
            setSearchAddress((com.belmera.runningman.bean.ContactBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchAddress(@Nullable com.belmera.runningman.bean.ContactBean SearchAddress) {
        this.mSearchAddress = SearchAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that searchAddress changed, then schedules the rebind
        // that writes the texts.
        notifyPropertyChanged(BR.searchAddress);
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
        java.lang.String searchAddressTitle = null;
        java.lang.String searchAddressSnippet = null;
        com.belmera.runningman.bean.ContactBean searchAddress = mSearchAddress;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean both strings stay null, so the row's texts are cleared rather than
                // left over from an earlier place.
                if (searchAddress != null) {
                    // read searchAddress.title
                    searchAddressTitle = searchAddress.getTitle();
                    // read searchAddress.snippet
                    searchAddressSnippet = searchAddress.getSnippet();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // E.g. a bean with title "A" and snippet "B" puts A in the title view and B in the
            // address view; the adapter skips a view whose text is already equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, searchAddressTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressView, searchAddressSnippet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchAddress
        flag 1 (0x2L): null
    flag mapping end*/
}
