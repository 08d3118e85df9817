/*
 * Fills GoodsSelectBinding and wires the title click. The two lists and the confirm button come
 * from slots 2 to 4 of a five-slot array, and the first rebind after construction or invalidateAll
 * sets mCallback1 on the title. onItemClick reads mViewModel only when the title is clicked, so
 * setting a new dialog needs no new listener, and a click while no dialog is set does nothing.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.R;

/**
 * The title (slot 1, found by its tag) closes the dialog through viewModel.dismissDialog().
 */
public class GoodsSelectBindingImpl extends GoodsSelectBinding implements com.belmera.runningman.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the title, so these ids start at 2; e.g. R.id.tvAffirm
        // fills bindings[4].
        sViewsWithIds.put(R.id.rvGoodsType, 2);
        sViewsWithIds.put(R.id.rvGoodsWeight, 3);
        sViewsWithIds.put(R.id.tvAffirm, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GoodsSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belmera.runningman.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is the one executeBindings acts on, so a full
                // refresh attaches the title's listener again.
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
        // Only BR.viewModel is accepted; any other id returns false, and a value under it that is
        // not a GoodsInfoDialog throws ClassCastException.
        if (com.belmera.runningman.BR.viewModel == variableId) {
            setViewModel((com.belmera.runningman.ui.dialog.GoodsInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belmera.runningman.ui.dialog.GoodsInfoDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings never tests, so the listener stays as it is and
            // only the stored dialog changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belmera.runningman.BR.viewModel);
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
            // Read and cleared together under the lock, so flags set while binding runs wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // E.g. after setViewModel alone the flags are 0x1, this test fails and the title keeps its
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mTitleView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // viewModel
        com.belmera.runningman.ui.dialog.GoodsInfoDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The position and the view are ignored; the dialog is read at click time, so the latest
        // setViewModel wins.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismissDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
