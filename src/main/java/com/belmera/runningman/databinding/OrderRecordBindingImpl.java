/*
 * Binds one order record row to an order and an action handler. The constructor maps the layout's
 * 22 views into slots, hands them to the base class, and builds four PositionClickListener
 * callbacks numbered 1 to 4. Setters and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes the bits under the lock, copies the order's fields into the
 * text views, sets visibility from the status, and attaches the click listeners only on a full
 * invalidation. A click lands in onItemClick, which dispatches on the listener's number to
 * whatever handler is set at that moment.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.BR;
import com.belmera.runningman.R;
import com.belmera.runningman.listener.PositionClickListener;

/**
 * Binds one order row: number, amount, addresses, goods and remark from data, and the row's
 * actions to handler: pay and cancel while unpaid (status 0), rate when done (status 3), and the
 * hotline call.
 */
public class OrderRecordBindingImpl extends FragmentOrderRecordBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * No other layouts are included in this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, keyed by id to their slot in the bindings
     * array; slots 12 to 21 come after the root and the eleven bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewDividerTop, 12);
        sViewsWithIds.put(R.id.viewDividerBottom, 13);
        sViewsWithIds.put(R.id.clOrderContainer, 14);
        sViewsWithIds.put(R.id.ivStatusIcon, 15);
        sViewsWithIds.put(R.id.ivArrow, 16);
        sViewsWithIds.put(R.id.ivPhone, 17);
        sViewsWithIds.put(R.id.ivMap, 18);
        sViewsWithIds.put(R.id.tvTime, 19);
        sViewsWithIds.put(R.id.tvStatus, 20);
        sViewsWithIds.put(R.id.tvWeight, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public OrderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: slot 0 is the root, 1 to 11 are the views with expressions, and
        // 12 to 21 are those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must follow the parameter order of the base constructor, or a view lands
        // in the wrong field or fails its cast. The 0 is the count of observed fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds the bound views by their tags; once every view is held in a field, the
        // tags are cleared so the views can carry other tags.
        this.mRootLayout.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPrice.setTag(null);
        this.tvFrom.setTag(null);
        this.tvTo.setTag(null);
        this.tvCargoName.setTag(null);
        this.tvNote.setTag(null);
        this.llActions.setTag(null);
        this.tvAction.setTag(null);
        this.tvFee.setTag(null);
        this.tvDistance.setTag(null);
        this.ivCall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone covers everything, because
                // executeBindings tests the text bits with the mask 0x5 and the listener bit with
                // 0x4, so both branches run on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending until the next pass clears all bits, including the handler
            // bit 0x2 that no branch of executeBindings uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data and handler ids are accepted; any other id leaves the binding untouched
        // and returns false, so callers can tell the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.belmera.runningman.bean.OrderDetail) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.belmera.runningman.ui.fragment.OrderRecordFragment.OrderActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.belmera.runningman.bean.OrderDetail Data) {
        this.mOrderInfo = Data;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebind the texts and visibilities but not the click
            // listeners, which stay from the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Clicks read the handler when they happen, so a new handler needs no rebind.
     */
    public void setHandler(@Nullable com.belmera.runningman.ui.fragment.OrderRecordFragment.OrderActions Handler) {
        this.mFragmentHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls in neither mask of executeBindings, so this only marks the binding
            // pending until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter that runs while the views are
        // being set raises fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOrderId = null;
        java.lang.String dataAmountStr = null;
        java.lang.String dataPickupAddress = null;
        java.lang.String dataDeliveryAddress = null;
        java.lang.String dataGoodsName = null;
        java.lang.String dataRemark = null;
        int dataStatus = 0;
        int dataStatusInt0ViewVISIBLEViewGONE = 0;
        int dataStatusInt3ViewVISIBLEViewGONE = 0;
        com.belmera.runningman.bean.OrderDetail data = mOrderInfo;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null order leaves every string null and the status 0, so the texts are emptied
                // and the row shows the status 0 state.
                if (data != null) {
                    // read data.orderId
                    dataOrderId = data.getOrderId();
                    // read data.amountStr
                    dataAmountStr = data.getAmountStr();
                    // read data.pickupAddress
                    dataPickupAddress = data.getPickupAddress();
                    // read data.deliveryAddress
                    dataDeliveryAddress = data.getDeliveryAddress();
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.status
                    dataStatus = data.getStatus();
                }

                // read data.status == 0 ? View.VISIBLE : View.GONE
                dataStatusInt0ViewVISIBLEViewGONE = (((dataStatus) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.status == 3 ? View.VISIBLE : View.GONE
                dataStatusInt3ViewVISIBLEViewGONE = (((dataStatus) == (3)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, dataOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, dataPickupAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, dataDeliveryAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCargoName, dataGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, dataRemark);
            // The bottom action bar gets the raw status rather than a precomputed visibility.
            com.belmera.runningman.utils.BindingAdapters.applyBottomVisibility(this.llActions, dataStatus);
            // Status 0 shows tvAction and tvFee and hides tvDistance; status 3 does the reverse;
            // any other status, such as 1, hides all three.
            this.tvAction.setVisibility(dataStatusInt0ViewVISIBLEViewGONE);
            this.tvFee.setVisibility(dataStatusInt0ViewVISIBLEViewGONE);
            this.tvDistance.setVisibility(dataStatusInt3ViewVISIBLEViewGONE);
        }
        // Only invalidateAll raises bit 0x4, so the four listeners are attached once and left in
        // place when the data changes later.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAction.setOnClickListener(mCallback1);
            this.tvFee.setOnClickListener(mCallback2);
            this.tvDistance.setOnClickListener(mCallback3);
            this.ivCall.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // handler
        com.belmera.runningman.ui.fragment.OrderRecordFragment.OrderActions handler = mFragmentHandler;
        // With no handler set, clicks on the row's buttons are dropped.
        if (handler == null) {
            return;
        }
        switch(position) {
            case 1: {
                handler.showAmountPicker();
                break;
            }
            case 2: {
                handler.cancelOrder();
                break;
            }
            case 3: {
                handler.openEvaluate();
                break;
            }
            case 4: {
                handler.callHotLine();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
