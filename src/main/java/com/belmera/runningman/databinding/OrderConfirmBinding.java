/*
 * Binds seven text views to two view models: an OrderViewModel supplies receiver name, remark, end
 * city, end detail and receiver address as ObservableFields, and a TextViewModel supplies primary
 * and secondary text. Each source owns a bit of mDirtyFlags: 0x1 to 0x40 for the seven fields,
 * 0x80 and 0x100 for the two setters, 0x200 for invalidateAll. Setters and onFieldChange set bits
 * and request a rebind; executeBindings then reads only fields whose bits are set, re-registers
 * them so their later changes come back through onFieldChange, and writes the matching views. Null
 * remark, primary or secondary text is replaced by a string resource.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnono.base.widget.TopBarLayout;
import com.belmera.runningman.BR;
import com.belmera.runningman.R;
import com.belmera.runningman.viewmodel.OrderViewModel;
import com.belmera.runningman.viewmodel.TextViewModel;

public class OrderConfirmBinding extends OrderDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * 30-entry bindings array; slots 8 to 29 all come from here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTopBarLayout, 8);
        sViewsWithIds.put(R.id.ivShadow, 9);
        sViewsWithIds.put(R.id.InCarGo, 10);
        sViewsWithIds.put(R.id.ivGetIcon, 11);
        sViewsWithIds.put(R.id.tvGetDefaultTitle, 12);
        sViewsWithIds.put(R.id.ivFirstRight, 13);
        sViewsWithIds.put(R.id.ivSendIcon, 14);
        sViewsWithIds.put(R.id.tvSendDefaultTitle, 15);
        sViewsWithIds.put(R.id.ivTwoRight, 16);
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.ivSwitch, 18);
        sViewsWithIds.put(R.id.llGoodsInfo, 19);
        sViewsWithIds.put(R.id.llSendGoods, 20);
        sViewsWithIds.put(R.id.llCoupons, 21);
        sViewsWithIds.put(R.id.tvCoupon, 22);
        sViewsWithIds.put(R.id.llOrder, 23);
        sViewsWithIds.put(R.id.llIncubator, 24);
        sViewsWithIds.put(R.id.ivIncubator, 25);
        sViewsWithIds.put(R.id.constraintLayout, 26);
        sViewsWithIds.put(R.id.tvOrderMoney, 27);
        sViewsWithIds.put(R.id.tvPriceDetail, 28);
        sViewsWithIds.put(R.id.tvDownOrder, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mGoodsInfoView;
    @NonNull
    private final TextView mSendGoodsView;

    public OrderConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 is the root, 1 to 7 are tagged views that receive bound values, and 8 to 29
        // are the id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private OrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange; each cast picks the bindings slot for the matching superclass parameter.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (TopBarLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once mapping has used them, before setRootTag links
        // the root view to this binding.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGoodsInfoView = (android.widget.TextView) bindings[5];
        this.mGoodsInfoView.setTag(null);
        this.mSendGoodsView = (android.widget.TextView) bindings[6];
        this.mSendGoodsView.setTag(null);
        this.tvGoodsType.setTag(null);
        this.tvSendGoodsCode.setTag(null);
        this.tvPostMan.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings (0x2f6, 0x309 and all their
                // sub-masks), so the next pass re-reads and re-registers all seven fields and
                // rewrites all seven views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits from field changes not yet bound; only
     * executeBindings clears them.
     */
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
        // BR.viewModel takes an OrderViewModel and BR.model a TextViewModel; other ids return
        // false, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setOrderViewModel((com.belmera.runningman.viewmodel.OrderViewModel) variable);
        }
        else if (BR.model == variableId) {
            setCouponViewModel((com.belmera.runningman.viewmodel.TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order model and sets 0x80, which every order mask (0x282, 0x284, 0x290, 0x2a0,
     * 0x2c0) contains but the coupon masks do not. Example: only this setter called, dirtyFlags =
     * 0x80, so the five order fields are re-read and tvGoodsType, tvSendGoodsCode, tvPostMan,
     * tvPhone and tvRemark are rewritten, while mGoodsInfoView and mSendGoodsView are left alone.
     */
    public void setOrderViewModel(@Nullable OrderViewModel OrderViewModel) {
        this.mOrderInfo = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the TextViewModel and sets 0x100, which is only in the 0x301 and 0x308 masks, so just
     * mGoodsInfoView and mSendGoodsView are refreshed.
     */
    public void setCouponViewModel(@Nullable TextViewModel CouponViewModel) {
        this.mGoodsInfo = CouponViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration in executeBindings;
        // returning true makes the library request a rebind for the bit just set.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTotalText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSendText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the TextViewModel primary text; bit 0x1 refreshes mGoodsInfoView.
     */
    private boolean onChangeCouponName(androidx.databinding.ObservableField<java.lang.String> CouponName, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks the field dirty; other ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered to OrderViewModel's receiverName, so a change sets 0x2 and
     * refreshes tvGoodsType only.
     */
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is the OrderViewModel remark; 0x4 refreshes tvPostMan, including its
     * placeholder and text color.
     */
    private boolean onChangeTotalText(androidx.databinding.ObservableField<java.lang.String> TotalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is the TextViewModel secondary text; 0x8 refreshes mSendGoodsView.
     */
    private boolean onChangeRemarkText(androidx.databinding.ObservableField<java.lang.String> RemarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is the OrderViewModel end city; 0x10 refreshes tvPhone.
     */
    private boolean onChangeSendText(androidx.databinding.ObservableField<java.lang.String> SendText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is the OrderViewModel end detail; 0x20 refreshes tvRemark.
     */
    private boolean onChangePriceText(androidx.databinding.ObservableField<java.lang.String> PriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is the OrderViewModel receiver address; 0x40 refreshes tvSendGoodsCode.
     */
    private boolean onChangeExtraText(androidx.databinding.ObservableField<java.lang.String> ExtraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving while views are written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderViewModelReceiverName = null;
        java.lang.String orderViewModelEndCity = null;
        java.lang.String orderViewModelEndDetail = null;
        java.lang.String orderViewModelReceiverAddress = null;
        java.lang.String RemarkTextGet = null;
        boolean SendTextEmptyJavaLangStringNull = false;
        boolean RemarkTextEmptyJavaLangStringNull = false;
        androidx.databinding.ObservableField<java.lang.String> ReceiverName = null;
        androidx.databinding.ObservableField<java.lang.String> SendText = null;
        androidx.databinding.ObservableField<java.lang.String> Remark = null;
        // Both models are read once into locals, so each pass works from one consistent pair of
        // references.
        com.belmera.runningman.viewmodel.OrderViewModel orderViewModel = mOrderInfo;
        com.belmera.runningman.viewmodel.TextViewModel couponViewModel = mGoodsInfo;
        java.lang.String SendTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> CouponName = null;
        androidx.databinding.ObservableField<java.lang.String> endCity = null;
        boolean CouponNameEmptyJavaLangStringNull = false;
        androidx.databinding.ObservableField<java.lang.String> endDetail = null;
        java.lang.String CouponNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> receiverAddress = null;

        // 0x2f6 is the union of the five order masks below; each sub-mask pairs 0x200 and 0x80
        // with one field bit, so a single field change reads only that field.
        if ((dirtyFlags & 0x2f6L) != 0) {



                // Example: receiverName set to a new value, onChangeGoodsName sets 0x2, dirtyFlags
                // 0x2 matches 0x282 only, so receiverName is read and tvGoodsType alone is
                // rewritten.
                if ((dirtyFlags & 0x282L) != 0) {

                        if (orderViewModel != null) {
                            // read orderViewModel.receiverName

                            ReceiverName = orderViewModel.getReceiverName();
                        }
                        // Registration runs even when the model or field is null; passing null
                        // drops any listener left on the previous field, so an old model's fields
                        // stop triggering rebinds.
                        updateRegistration(1, ReceiverName);


                        if (ReceiverName != null) {
                            // read orderViewModel.receiverName.get()

                            orderViewModelReceiverName = ReceiverName.get();
                        }
                }
                // Remark is read into slot 2; its null test below decides between the stored text
                // and a placeholder.
                if ((dirtyFlags & 0x284L) != 0) {

                        if (orderViewModel != null) {
                            // read orderViewModel.remark

                            Remark = orderViewModel.getRemark();
                        }
                        updateRegistration(2, Remark);


                        if (Remark != null) {
                            // read orderViewModel.remark.get()

                            RemarkTextGet = Remark.get();
                        }


                        // read orderViewModel.remark.get() == null
                        RemarkTextEmptyJavaLangStringNull = (RemarkTextGet)==(null);
                    // These bits are set only in the local copy and record which way the null test
                    // went; the later ternary and applyTextColor use the boolean itself.
                    if((dirtyFlags & 0x284L) != 0) {
                        if(RemarkTextEmptyJavaLangStringNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // End city goes into slot 4 and feeds tvPhone.
                if ((dirtyFlags & 0x290L) != 0) {

                        if (orderViewModel != null) {
                            // read orderViewModel.endCity

                            endCity = orderViewModel.getEndCity();
                        }
                        updateRegistration(4, endCity);


                        if (endCity != null) {
                            // read orderViewModel.endCity.get()

                            orderViewModelEndCity = endCity.get();
                        }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (orderViewModel != null) {
                            // read orderViewModel.endDetail

                            endDetail = orderViewModel.getEndDetail();
                        }
                        updateRegistration(5, endDetail);


                        if (endDetail != null) {
                            // read orderViewModel.endDetail.get()

                            orderViewModelEndDetail = endDetail.get();
                        }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {

                        if (orderViewModel != null) {
                            // read orderViewModel.receiverAddress

                            receiverAddress = orderViewModel.getReceiverAddress();
                        }
                        updateRegistration(6, receiverAddress);


                        if (receiverAddress != null) {
                            // read orderViewModel.receiverAddress.get()

                            orderViewModelReceiverAddress = receiverAddress.get();
                        }
                }
        }
        // 0x309 is the union of the coupon-text masks 0x301 and 0x308, each combining 0x200 and
        // 0x100 with one field bit.
        if ((dirtyFlags & 0x309L) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {

                        if (couponViewModel != null) {
                            // read model.primaryText

                            CouponName = couponViewModel.getPrimaryText();
                        }
                        // Slot 0 follows the primary-text field of the current TextViewModel; a
                        // null model or field leaves CouponNameGet null, which selects the
                        // placeholder below.
                        updateRegistration(0, CouponName);


                        if (CouponName != null) {
                            // read model.primaryText.get()

                            CouponNameGet = CouponName.get();
                        }


                        // read model.primaryText.get() == null
                        CouponNameEmptyJavaLangStringNull = (CouponNameGet)==(null);
                    // As above, these local bits only record the outcome of the primary-text null
                    // test.
                    if((dirtyFlags & 0x301L) != 0) {
                        if(CouponNameEmptyJavaLangStringNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                // 0x308 pairs 0x8 (secondary-text change) with 0x100 and 0x200.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (couponViewModel != null) {
                            // read model.secondaryText

                            SendText = couponViewModel.getSecondaryText();
                        }
                        // Slot 3 follows the secondary text; re-registering replaces the listener
                        // from any earlier TextViewModel.
                        updateRegistration(3, SendText);


                        if (SendText != null) {
                            // read model.secondaryText.get()

                            SendTextGet = SendText.get();
                        }


                        // read model.secondaryText.get() == null
                        SendTextEmptyJavaLangStringNull = (SendTextGet)==(null);
                    if((dirtyFlags & 0x308L) != 0) {
                        if(SendTextEmptyJavaLangStringNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }

        // Only null counts as missing: an empty string is shown as empty and gets the non-null
        // text color. The placeholder is loaded from the view's resources, so it follows the
        // current locale.
        if ((dirtyFlags & 0x301L) != 0) {

                // read model.primaryText.get() == null ? @string/please_choose_goods_info : model.primaryText.get()
                CouponNameGet = ((CouponNameEmptyJavaLangStringNull) ? (mGoodsInfoView.getResources().getString(R.string.please_choose_goods_info)) : (CouponNameGet));
        }
        // Same rule for the remark: null shows R.string.write_remark_content in tvPostMan, and
        // applyTextColor receives true.
        if ((dirtyFlags & 0x284L) != 0) {

                // read orderViewModel.remark.get() == null ? @string/write_remark_content : orderViewModel.remark.get()
                RemarkTextGet = ((RemarkTextEmptyJavaLangStringNull) ? (tvPostMan.getResources().getString(R.string.write_remark_content)) : (RemarkTextGet));
        }

        // A null secondary text shows R.string.right_now_send_goods in mSendGoodsView.
        if ((dirtyFlags & 0x308L) != 0) {

                // read model.secondaryText.get() == null ? @string/right_now_send_goods : model.secondaryText.get()
                SendTextGet = ((SendTextEmptyJavaLangStringNull) ? (mSendGoodsView.getResources().getString(R.string.right_now_send_goods)) : (SendTextGet));
        }
        // The color flag and the text come from the same null test, so placeholder and color
        // change together.
        if ((dirtyFlags & 0x301L) != 0) {

            com.belmera.runningman.utils.BindingAdapters.applyTextColor(this.mGoodsInfoView, CouponNameEmptyJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsInfoView, CouponNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.belmera.runningman.utils.BindingAdapters.applyTextColor(this.mSendGoodsView, SendTextEmptyJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSendGoodsView, SendTextGet);
        }
        // The five order views get the raw values; null clears the text, with no placeholder.
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsType, orderViewModelReceiverName);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendGoodsCode, orderViewModelReceiverAddress);
        }
        // tvPostMan shows the remark text or its placeholder, colored by the same null flag.
        if ((dirtyFlags & 0x284L) != 0) {

            com.belmera.runningman.utils.BindingAdapters.applyTextColor(this.tvPostMan, RemarkTextEmptyJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostMan, RemarkTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, orderViewModelEndCity);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, orderViewModelEndDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
