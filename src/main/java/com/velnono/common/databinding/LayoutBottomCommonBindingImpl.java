/*
 * Builds the bottom bar binding from an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to collect views into an array, passes the three views found by id
 * up to LayoutBottomCommonBinding and keeps the root ConstraintLayout. mDirtyFlags records whether
 * a rebind is pending. invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it, since there is nothing else for it to evaluate.
 */
package com.velnono.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnono.common.R;

/**
 * 底部通用的View
 */
public class LayoutBottomCommonBindingImpl extends LayoutBottomCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 of the bindings array hold these ids and slot 0 is the root, which is why
        // mapBindings is given a size of 4.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.bottomImageView, 1);
        sViewIds.put(R.id.leftBottomButton, 2);
        sViewIds.put(R.id.rightBottomButton, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public LayoutBottomCommonBindingImpl(
            @Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4
                , sIncludes, sViewIds));
    }
    private LayoutBottomCommonBindingImpl(DataBindingComponent _bindingComponent, View _root
            , Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (ImageView) _bindings[1]
            , (TextView) _bindings[2]
            , (TextView) _bindings[3]
            );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the layout marker tag, which is no longer needed once this binding class has been
        // matched.
        this.rootLayout.setTag(null);


        // Attaches this binding to the root view so it can be found from the view again.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction onward until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
