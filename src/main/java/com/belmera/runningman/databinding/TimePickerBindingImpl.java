/*
 * Makes the time picker binding concrete and wires one click. The title view gets a
 * PositionClickListener built with this binding, and onItemClick calls dismissDialog on the
 * current TimePickerDialog if one is set. setVariable routes BR.handler to setTimeSelector, which
 * stores the dialog and raises bit 0x1. invalidateAll raises bit 0x2, and only 0x2 makes
 * executeBindings attach the listener, so dialog changes need no rebind of the view.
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
public class TimePickerBindingImpl extends TimePickerBinding implements com.belmera.runningman.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here: tvTitle has no id in this table, so mapBindings finds it
        // through its binding tag.
        sViewsWithIds.put(R.id.llTimePicker, 2);
        sViewsWithIds.put(R.id.wheelViewDay, 3);
        sViewsWithIds.put(R.id.wheelViewHour, 4);
        sViewsWithIds.put(R.id.wheelViewMinute, 5);
        sViewsWithIds.put(R.id.viewShadow, 6);
        sViewsWithIds.put(R.id.tvAffirm, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7: the root, tvTitle and the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.belmera.runningman.wheel.WheelPicker) bindings[3]
            , (com.belmera.runningman.wheel.WheelPicker) bindings[4]
            , (com.belmera.runningman.wheel.WheelPicker) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag tvTitle carried for mapping, just as the root's tag is cleared.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belmera.runningman.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, overwriting any pending 0x1. Example: right after construction
                // the flags are 0x2, so the first pass attaches the listener.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A value that is not a TimePickerDialog throws ClassCastException in this cast. Any other
        // id returns false.
        if (com.belmera.runningman.BR.handler == variableId) {
            setTimeSelector((com.belmera.runningman.ui.dialog.TimePickerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeSelector(@Nullable com.belmera.runningman.ui.dialog.TimePickerDialog TimeSelector) {
        this.timeSelector = TimeSelector;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers that BR.handler changed, then requests a
        // rebind. That pass clears 0x1 but attaches nothing, because executeBindings only tests
        // 0x2.
        notifyPropertyChanged(com.belmera.runningman.BR.handler);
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
            // Copies and resets the flags under the lock, so bits raised during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvTitle.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timeSelector
        com.belmera.runningman.ui.dialog.TimePickerDialog mTimeSelector = this.timeSelector;
        // timeSelector != null
        boolean mTimeSelectorJavaLangObjectNull = false;



        // Tests the local copy, so the dialog that was checked is the one dismissed. With no
        // dialog set, the click does nothing; the position argument is not used.
        mTimeSelectorJavaLangObjectNull = (mTimeSelector) != (null);
        if (mTimeSelectorJavaLangObjectNull) {
            mTimeSelector.dismissDialog();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeSelector
        flag 1 (0x2L): null
    flag mapping end*/
}
