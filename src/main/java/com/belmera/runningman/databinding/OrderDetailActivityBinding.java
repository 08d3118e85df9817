/*
 * Fills the order detail screen from an OrderDetail and turns taps on four action text views into
 * calls on an OrderActions handler. The setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then copies the order fields into views, derives visibility
 * from the status, and attaches the click listeners. Each listener is a PositionClickListener
 * holding this binding and a numeric id, so every tap comes back to onItemClick, which reads
 * mHandler at the moment of the tap. The bits are 0x1 for a handler change, 0x2 for an order
 * change and 0x4 for a full refresh.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmera.runningman.BR;
import com.belmera.runningman.R;
import com.belmera.runningman.listener.PositionClickListener;

/**
 * Binds the order detail layout and routes the four status text views' clicks through
 * PositionClickListener ids 1 to 4 to the handler: cancel and pay while unpaid (status 0), rate
 * and call the hotline when done (status 3).
 */
public class OrderDetailActivityBinding extends OrderDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22 to 36 of the bindings array. Slots 0 to 21 are not listed here, so
     * mapBindings finds those views through the binding tags placed in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTopBarLayout, 22);
        sViewsWithIds.put(R.id.InCarGo, 23);
        sViewsWithIds.put(R.id.HeadLine, 24);
        sViewsWithIds.put(R.id.ivGetIcon, 25);
        sViewsWithIds.put(R.id.ivFirstRight, 26);
        sViewsWithIds.put(R.id.ivSendIcon, 27);
        sViewsWithIds.put(R.id.ivTwoRight, 28);
        sViewsWithIds.put(R.id.linearLayout, 29);
        sViewsWithIds.put(R.id.ivSwitch, 30);
        sViewsWithIds.put(R.id.clGood, 31);
        sViewsWithIds.put(R.id.tvSendTimeTitle, 32);
        sViewsWithIds.put(R.id.TimeLine, 33);
        sViewsWithIds.put(R.id.tvGoodsTypeTitle, 34);
        sViewsWithIds.put(R.id.tvSendGoodsCodeTitle, 35);
        sViewsWithIds.put(R.id.tvPostMan, 36);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContainerLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.LinearLayout mContentLayout;

    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings runs.
     * The constructor's invalidateAll replaces this value with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * 37 is the size of the bindings array: slots 0 to 36, where 36 is the highest index used
     * above.
     */
    public OrderDetailActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 0x1 bit set here is never tested in executeBindings, so changing the handler rebinds no
     * views. The new handler still takes effect on the next tap, because onItemClick reads
     * mHandler only when a tap arrives.
     */
    public void setHandler(@Nullable com.belmera.runningman.ui.OrderDetailActivity.OrderActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.belmera.runningman.ui.OrderDetailActivity.OrderActions) variable);
        }
        else if (BR.bean == variableId) {
            setOrderInfo((com.belmera.runningman.bean.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Receives the views found by mapBindings. Each argument's index chooses which found view
     * fills the superclass parameter at that position, so the argument order must follow the
     * superclass constructor's parameter order.
     */
    private OrderDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.view.View) bindings[9],
            (android.view.View) bindings[24],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
            (android.view.View) bindings[33],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[31],
            (android.widget.ImageView) bindings[26],
            (android.widget.ImageView) bindings[25],
            (android.widget.ImageView) bindings[27],
            (android.widget.ImageView) bindings[30],
            (android.widget.ImageView) bindings[28],
            (android.widget.LinearLayout) bindings[29],
            (com.velnono.base.widget.TopBarLayout) bindings[22],
            (android.widget.TextView) bindings[18],
            (android.widget.TextView) bindings[20],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[21],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[34],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[36],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[35],
            (android.widget.TextView) bindings[32],
            (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag that mapBindings used to locate each bound view.
        this.dividerTop.setTag(null);
        this.contentLayout.setTag(null);
        // The root view and the views at slots 14, 16 and 17 are held here privately because the
        // superclass exposes no field for them.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mContainerLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[16];
        this.mTitleView.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[17];
        this.mContentLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView20.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.belmera.runningman.listener.PositionClickListener(this, 2);
        mCallback1 = new com.belmera.runningman.listener.PositionClickListener(this, 1);
        mCallback4 = new com.belmera.runningman.listener.PositionClickListener(this, 4);
        mCallback3 = new com.belmera.runningman.listener.PositionClickListener(this, 3);
        // Runs after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }
    public void setOrderInfo(@Nullable com.belmera.runningman.bean.OrderDetail OrderInfo) {
        // Sets bit 0x2, which makes executeBindings refresh every text and visibility from the new
        // order. Passing null counts as a change as well.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during the binding pass
        // therefore sets fresh bits and requests another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderInfoReceiverName = null;
        int orderInfoStatus = 0;
        boolean statusIsComplete = false;
        java.lang.String orderInfoRemark = null;
        java.lang.String orderInfoPickupAddress = null;
        boolean statusIsCanceling = false;
        java.lang.String orderInfoGoodsNo = null;
        java.lang.String orderInfoOrderId = null;
        int statusCancelingViewVISIBLEViewGONE = 0;
        java.lang.String orderInfoDeliveryAddress = null;
        java.lang.String orderInfoGoodsName = null;
        int statusCompleteViewVISIBLEViewGONE = 0;
        boolean statusIsPending = false;
        java.lang.String orderInfoRegion = null;
        java.lang.String orderInfoExtra = null;
        int statusPendingViewVISIBLEViewGONE = 0;
        java.lang.String orderInfoCityAndReceiver = null;
        java.lang.String orderInfoUnit = null;
        java.lang.String orderInfoCity = null;
        // Reads the order once into a local so the whole pass uses one object, even if
        // setOrderInfo runs at the same time.
        com.belmera.runningman.bean.OrderDetail orderInfo = mOrderInfo;

        // The 0x6 mask matches an order change (0x2) or a full refresh (0x4). A handler-only
        // change (0x1) skips all reads.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null order every string stays null and the status stays 0, so the status
                // == 0 checks come out true. Example: before any order is set, textView1 and
                // textView3 are visible, textView2 and textView5 are gone, and contentLayout is
                // gone.
                if (orderInfo != null) {
                    // read orderInfo.receiverName
                    orderInfoReceiverName = orderInfo.getReceiverName();
                    // read orderInfo.remark
                    orderInfoRemark = orderInfo.getRemark();
                    // read orderInfo.pickupAddress
                    orderInfoPickupAddress = orderInfo.getPickupAddress();
                    // read orderInfo.goodsNo
                    orderInfoGoodsNo = orderInfo.getGoodsNo();
                    // read orderInfo.orderId
                    orderInfoOrderId = orderInfo.getOrderId();
                    // read orderInfo.deliveryAddress
                    orderInfoDeliveryAddress = orderInfo.getDeliveryAddress();
                    // read orderInfo.goodsName
                    orderInfoGoodsName = orderInfo.getGoodsName();
                    // read orderInfo.region
                    orderInfoRegion = orderInfo.getRegion();
                    // read orderInfo.extra
                    orderInfoExtra = orderInfo.getExtra();
                    // read orderInfo.cityAndReceiver
                    orderInfoCityAndReceiver = orderInfo.getCityAndReceiver();
                    // read orderInfo.unit
                    orderInfoUnit = orderInfo.getUnit();
                    // read orderInfo.city
                    orderInfoCity = orderInfo.getCity();
                    // read orderInfo.status
                    orderInfoStatus = orderInfo.getStatus();
                }

                    // read orderInfo.status == 0
                    statusIsComplete = (orderInfoStatus) == (0);
                    // read orderInfo.status == 3
                    statusIsCanceling = (orderInfoStatus) == (3);
                    // read orderInfo.status == 1
                    statusIsPending = (orderInfoStatus) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusIsComplete) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusIsCanceling) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusIsPending) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read orderInfo.status == 0 ? View.VISIBLE : View.GONE
                    statusCompleteViewVISIBLEViewGONE = ((statusIsComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read orderInfo.status == 3 ? View.VISIBLE : View.GONE
                    statusCancelingViewVISIBLEViewGONE = ((statusIsCanceling) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read orderInfo.status == 1 ? View.VISIBLE : View.GONE
                    statusPendingViewVISIBLEViewGONE = ((statusIsPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Traced for status 1: contentLayout is visible and textView1, textView2, textView3 and
        // textView5 are gone. For status 3: textView2 and textView5 are visible and contentLayout
        // is gone.
        if ((dirtyFlags & 0x6L) != 0) {
            // dividerTop, textView15 and textView16 all pass the pickup address to
            // applyTextEmptyGoneForView. Only textView16 also shows that address as its text.
            com.belmera.runningman.utils.BindingAdapters.applyTextEmptyGoneForView(this.dividerTop, orderInfoPickupAddress);
            this.contentLayout.setVisibility(statusPendingViewVISIBLEViewGONE);
            // mContainerLayout and mContentLayout get the raw status through project adapters, not
            // one of the three visibility values computed above.
            com.belmera.runningman.utils.BindingAdapters.applyPostManVisibility(this.mContainerLayout, orderInfoStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, orderInfoReceiverName);
            com.belmera.runningman.utils.BindingAdapters.applyBottomVisibility(this.mContentLayout, orderInfoStatus);
            this.textView1.setVisibility(statusCompleteViewVISIBLEViewGONE);
            this.textView2.setVisibility(statusCancelingViewVISIBLEViewGONE);
            this.textView3.setVisibility(statusCompleteViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, orderInfoOrderId);
            this.textView5.setVisibility(statusCancelingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, orderInfoExtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, orderInfoRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, orderInfoGoodsName);
            // textView10 gets its color from the status == 0 check and its text from the remark.
            com.belmera.runningman.utils.BindingAdapters.applyPayTextColor(this.textView10, statusIsComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, orderInfoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, orderInfoUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, orderInfoGoodsNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, orderInfoCity);
            com.belmera.runningman.utils.BindingAdapters.applyTextEmptyGoneForView(this.textView15, orderInfoPickupAddress);
            com.belmera.runningman.utils.BindingAdapters.applyTextEmptyGoneForView(this.textView16, orderInfoPickupAddress);
            // This runs after the adapter call on the same view and uses the same address value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, orderInfoPickupAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, orderInfoDeliveryAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, orderInfoCityAndReceiver);
        }
        // The listeners are attached only on a full refresh (0x4). An order change alone leaves
        // them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // textView1 carries id 1, so a tap cancels the order. It is visible only when the
            // status is 0.
            this.textView1.setOnClickListener(mCallback1);
            // textView2 receives callback 3 and textView3 receives callback 2, so case 2 (textView3)
            // pays and case 3 (textView2) rates the order.
            this.textView2.setOnClickListener(mCallback3);
            this.textView3.setOnClickListener(mCallback2);
            // textView5 carries id 4, so a tap calls the hotline. It shares textView2's status ==
            // 3 visibility.
            this.textView5.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {

        switch(position) {
            case 1: {
                    // Copies the handler into a local so a concurrent setHandler cannot change it
                    // between the null check and the call.
                    com.belmera.runningman.ui.OrderDetailActivity.OrderActions handler = mHandler;
                    boolean handlerJavaLangObjectNull = false;

                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {

                        handler.cancelOrder();
                    }
                break;
            }
            case 2: {
                    com.belmera.runningman.ui.OrderDetailActivity.OrderActions handler = mHandler;
                    boolean handlerJavaLangObjectNull = false;

                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {

                        handler.showAmountDialog();
                    }
                break;
            }
            case 3: {
                    com.belmera.runningman.ui.OrderDetailActivity.OrderActions handler = mHandler;
                    boolean handlerJavaLangObjectNull = false;

                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {

                        handler.evaluate();
                    }
                break;
            }
            case 4: {
                    com.belmera.runningman.ui.OrderDetailActivity.OrderActions handler = mHandler;
                    boolean handlerJavaLangObjectNull = false;

                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {

                        handler.callHotline();
                    }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Declared after the constructor but assigned there, before invalidateAll first reads them in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
