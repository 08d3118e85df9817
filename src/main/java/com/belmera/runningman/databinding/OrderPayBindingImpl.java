/*
 * Makes the order payment binding concrete. Ten view ids map to slots 1 to 10, mapBindings fills
 * an eleven-entry array with the root in slot 0, and the private constructor casts each slot into
 * the matching OrderPayBinding field. The layout has no variables, so binding reduces to setting
 * and clearing a single dirty bit.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.R;

@SuppressWarnings("unchecked")
public class OrderPayBindingImpl extends OrderPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from tvTitle at 1 to tvDownOrder at 10, and the casts in the private
        // constructor read these same numbers.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llTimePicker, 2);
        sViewsWithIds.put(R.id.llWxPay, 3);
        sViewsWithIds.put(R.id.ivWeiXinSelect, 4);
        sViewsWithIds.put(R.id.llALiPay, 5);
        sViewsWithIds.put(R.id.ivAliSelect, 6);
        sViewsWithIds.put(R.id.bottomLine, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.tvOrderMoney, 9);
        sViewsWithIds.put(R.id.tvDownOrder, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root in slot 0 plus ten id slots. Adding an id means raising this count as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow OrderPayBinding's parameter order: the first argument, bottomLine, is
        // slot 7, and the last, tvTitle, is slot 1. A wrong slot throws ClassCastException only
        // where the view types differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind pass, since no expressions are applied.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
