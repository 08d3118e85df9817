/*
 * Holds typed references to the twenty-one views of an order layout, plus two @Bindable variables,
 * an OrderActions handler and an OrderDetail, for a subclass to bind. Each view field is public,
 * final and assigned once by the constructor, so the set of views is fixed for the binding's life.
 * The two variables are protected, start null, and are left for subclasses or this package to set
 * and read during binding.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderRecordBindingBase extends ViewDataBinding {

    @NonNull
    public final View viewDividerTop;

    @NonNull
    public final View viewDividerBottom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderContainer;

    @NonNull
    public final android.widget.ImageView ivStatusIcon;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivPhone;

    @NonNull
    public final android.widget.ImageView ivMap;

    @NonNull
    public final android.widget.ImageView ivCall;

    @NonNull
    public final android.widget.LinearLayout llActions;

    @NonNull
    public final android.widget.TextView tvOrderNo;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvFrom;

    @NonNull
    public final android.widget.TextView tvTo;

    @NonNull
    public final android.widget.TextView tvCargoName;

    @NonNull
    public final android.widget.TextView tvWeight;

    @NonNull
    public final android.widget.TextView tvFee;

    @NonNull
    public final android.widget.TextView tvNote;

    @NonNull
    public final android.widget.TextView tvDistance;

    @NonNull
    public final android.widget.TextView tvAction;
    @Bindable
    protected com.belmera.runningman.ui.fragment.OrderRecordFragment.OrderActions mFragmentHandler;
    @Bindable
    protected com.belmera.runningman.bean.OrderDetail mOrderInfo;
    /**
     * Arguments are positional. Runs of ImageViews and thirteen TextViews share types, so a
     * swapped argument compiles and binds the wrong view. _localFieldCount sizes the
     * observed-field slots that ViewDataBinding allocates before any field here is assigned.
     */
    protected FragmentOrderRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View viewDividerTop
        , View viewDividerBottom
        , androidx.constraintlayout.widget.ConstraintLayout clOrderContainer
        , android.widget.ImageView ivStatusIcon
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivPhone
        , android.widget.ImageView ivMap
        , android.widget.ImageView ivCall
        , android.widget.LinearLayout llActions
        , android.widget.TextView tvOrderNo
        , android.widget.TextView tvTime
        , android.widget.TextView tvStatus
        , android.widget.TextView tvPrice
        , android.widget.TextView tvFrom
        , android.widget.TextView tvTo
        , android.widget.TextView tvCargoName
        , android.widget.TextView tvWeight
        , android.widget.TextView tvFee
        , android.widget.TextView tvNote
        , android.widget.TextView tvDistance
        , android.widget.TextView tvAction
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDividerTop = viewDividerTop;
        this.viewDividerBottom = viewDividerBottom;
        this.clOrderContainer = clOrderContainer;
        this.ivStatusIcon = ivStatusIcon;
        this.ivArrow = ivArrow;
        this.ivPhone = ivPhone;
        this.ivMap = ivMap;
        this.ivCall = ivCall;
        this.llActions = llActions;
        this.tvOrderNo = tvOrderNo;
        this.tvTime = tvTime;
        this.tvStatus = tvStatus;
        this.tvPrice = tvPrice;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.tvCargoName = tvCargoName;
        this.tvWeight = tvWeight;
        this.tvFee = tvFee;
        this.tvNote = tvNote;
        this.tvDistance = tvDistance;
        this.tvAction = tvAction;
    }
}
