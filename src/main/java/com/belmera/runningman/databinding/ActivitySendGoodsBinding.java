/*
 * Binds a form layout whose only wiring is two clicks routed into a handler object. edContactName
 * and tvPhoneHint each get a PositionClickListener built with this binding and the number 1 or 2.
 * onItemClick, switching on those same numbers, calls chooseAddress or submit on the current
 * ClickProxy. No data values are bound into views. The listeners are attached only on a
 * full-invalidation pass, and the handler is looked up at click time rather than during binding.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.BR;
import com.belmera.runningman.R;

public class ActivitySendGoodsBinding extends ActivitySendGoodsBindingBase implements com.belmera.runningman.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTopBarLayout, 3);
        sViewsWithIds.put(R.id.ivShadow, 4);
        sViewsWithIds.put(R.id.clAddressArea, 5);
        sViewsWithIds.put(R.id.clPersonPhone, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.ivContacts, 8);
        sViewsWithIds.put(R.id.edSendGoodsPhone, 9);
        sViewsWithIds.put(R.id.clContacts, 10);
        sViewsWithIds.put(R.id.tvContacts, 11);
        sViewsWithIds.put(R.id.tvWoman, 12);
        sViewsWithIds.put(R.id.tvMan, 13);
        sViewsWithIds.put(R.id.edSendGoodsName, 14);
        sViewsWithIds.put(R.id.clAddress, 15);
        sViewsWithIds.put(R.id.tvAddress, 16);
        sViewsWithIds.put(R.id.ivRightArrow, 17);
        sViewsWithIds.put(R.id.clDoorNumber, 18);
        sViewsWithIds.put(R.id.tvDoorNumber, 19);
        sViewsWithIds.put(R.id.edDetailBuildDoorNumber, 20);
        sViewsWithIds.put(R.id.llAffirm, 21);
        sViewsWithIds.put(R.id.tvCacheTitle, 22);
        sViewsWithIds.put(R.id.rvHistoryAddress, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * Listener numbered 2. executeBindings attaches it to tvPhoneHint, and onItemClick turns it
     * into submit().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackSelect;
    /**
     * Listener numbered 1. executeBindings attaches it to edContactName, and onItemClick turns it
     * into chooseAddress().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackContacts;

    private long mDirtyFlags = -1L;

    public ActivitySendGoodsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes, and the array has 24 slots. The root sits at 0, and edContactName
        // and tvPhoneHint sit at 1 and 2, found by binding tags rather than ids. The 21 id-mapped
        // views fill slots 3 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySendGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Five ConstraintLayouts, four edit texts and nine TextViews
        // share types, so a swapped index compiles and stores the wrong view. The 0 means no
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (com.velnono.base.widget.TopBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Root, edContactName and tvPhoneHint carried binding tags so mapBindings could find them;
        // the tags are cleared once the views are held in fields.
        this.edContactName.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvPhoneHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSelect = new com.belmera.runningman.listener.PositionClickListener(this, 2);
        mCallbackContacts = new com.belmera.runningman.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR.viewModel and BR.clickHandler both return true; any other id returns false. A wrong
        // object type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.belmera.runningman.viewmodel.OrderViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.belmera.runningman.ui.SendGoodsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.belmera.runningman.ui.SendGoodsActivity.ClickProxy ClickHandler) {
        // onItemClick reads this field directly on the next click, so a new handler takes effect
        // without a binding pass. The pass that 0x2 triggers changes no view.
        this.mHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.belmera.runningman.viewmodel.OrderViewModel ViewModel) {
        // this layout binds no viewModel expressions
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

        // Only the 0x4 invalidate bit re-attaches the listeners. Because the handler is looked up
        // per click, later setClickHandler calls need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.edContactName.setOnClickListener(mCallbackContacts);
            this.tvPhoneHint.setOnClickListener(mCallbackSelect);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View param2) {
        // position is the number a listener was built with: 1 for mCallbackContacts, 2 for
        // mCallbackSelect. Any other value does nothing.
        switch(position) {
            case 1: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // The handler is read once into a local, so the null check and the call use the
                // same reference even if setClickHandler runs in between. With no handler set, the
                // click is ignored.
                com.belmera.runningman.ui.SendGoodsActivity.ClickProxy mHandler = this.mHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.chooseAddress();
                }
                break;
            }
            case 2: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                com.belmera.runningman.ui.SendGoodsActivity.ClickProxy mHandler = this.mHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
