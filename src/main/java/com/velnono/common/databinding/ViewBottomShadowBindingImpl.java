/*
 * Builds the bottom shadow binding, whose whole layout is a single ImageView. With no view ids to
 * look up, mapBindings gets a size of 1 and the root lands in slot 0. The dirty-flag cycle matches
 * the bottom bar binding: construction invalidates and schedules a rebind, and executeBindings
 * only resets the flag to 0.
 */
package com.velnono.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBottomShadowBindingImpl extends ViewBottomShadowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Null because no child views are looked up by id; only the root is kept.
        sViewIds = null;
    }
    // views
    @NonNull
    private final ImageView shadowImageView;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public ViewBottomShadowBindingImpl(
            @Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1
                , sIncludes, sViewIds));
    }
    private ViewBottomShadowBindingImpl(DataBindingComponent _bindingComponent, View _root
            , Object[] _bindings) {
        super(_bindingComponent, _root, 0
            );
        this.shadowImageView = (ImageView) _bindings[0];
        // Removes the layout marker tag that was used to choose this binding class.
        this.shadowImageView.setTag(null);


        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 and become 0 only after executeBindings() runs.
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
            // Every variable id is reported as accepted, and the value is not stored.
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
