/*
 * Binds the confirm view's click to a RemarkActivity.ClickHandler. A single PositionClickListener,
 * built in the constructor with this binding as its callback and position 1, is attached during
 * executeBindings; onItemClick, the callback method handed to that listener, forwards to the
 * handler's onConfirmClick when one is set. setCallback only stores the handler and marks bit 0x1,
 * since mCallback is read at click time.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.belmera.runningman.BR;
import com.belmera.runningman.R;
import com.belmera.runningman.listener.PositionClickListener;
import com.belmera.runningman.ui.RemarkActivity;

public class RemarkBinding extends RemarkBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id into slots 2 to 5; slot 0 is the root and slot 1 the tagged
     * confirm view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTopBarLayout, 2);
        sViewsWithIds.put(R.id.edGoodsTypeRemark, 3);
        sViewsWithIds.put(R.id.tvTextNum, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mClickListener;

    public RemarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (TopBarLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new PositionClickListener(this, 1);
        // The listener exists before this first rebind request, so the pass it schedules can
        // attach it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so the listener is attached again
                // only after invalidateAll, not after setCallback.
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
        // Only BR.clickHandler is accepted; other ids return false.
        if (BR.clickHandler == variableId) {
            setCallback((RemarkActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable RemarkActivity.ClickHandler Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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

        // Bit 0x1 from setCallback is cleared here without touching the view, since the same
        // listener object serves any handler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmView.setOnClickListener(mClickListener);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // mCallback is read once; a null handler makes the click do nothing, and the position and
        // view arguments are not used.
        com.belmera.runningman.ui.RemarkActivity.ClickHandler Callback = mCallback;



        callbackJavaLangObjectNull = (Callback) != (null);
        if (callbackJavaLangObjectNull) {

            Callback.onConfirmClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
