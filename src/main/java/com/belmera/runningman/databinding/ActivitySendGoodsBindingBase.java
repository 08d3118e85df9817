/*
 * Holds typed references to every view that ActivitySendGoodsBinding locates, plus the click
 * handler it dispatches to. Each view is a public final field set once by the constructor. The
 * subclass does all binding and listener wiring. This class only stores what it is passed and
 * hands the root and local-field count on to ViewDataBinding.
 */
package com.belmera.runningman.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendGoodsBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAddress;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAddressArea;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContacts;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDoorNumber;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPersonPhone;

    /**
     * Clicks here go through the listener numbered 1, which the subclass turns into a
     * chooseAddress call on mHandler.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edContactName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edDetailBuildDoorNumber;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edSendGoodsName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edSendGoodsPhone;

    @NonNull
    public final android.widget.ImageView ivContacts;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final android.widget.ImageView ivShadow;

    @NonNull
    public final android.widget.LinearLayout llAffirm;

    @NonNull
    public final com.velnono.base.widget.TopBarLayout mTopBarLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistoryAddress;

    @NonNull
    public final android.widget.TextView tvAddress;

    /**
     * Clicks here go through the listener numbered 2, which ends in a submit call on mHandler.
     */
    @NonNull
    public final android.widget.TextView tvPhoneHint;

    @NonNull
    public final android.widget.TextView tvCacheTitle;

    @NonNull
    public final android.widget.TextView tvContacts;

    @NonNull
    public final android.widget.TextView tvDoorNumber;

    @NonNull
    public final android.widget.TextView tvMan;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.widget.TextView tvWoman;
    /**
     * Written by setClickHandler and read on each click by onItemClick. It may be null, in which
     * case clicks do nothing. Being protected, only subclasses and this package can set it.
     */
    @Bindable
    protected com.belmera.runningman.ui.SendGoodsActivity.ClickProxy mHandler;
    protected ActivitySendGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAddress
        , androidx.constraintlayout.widget.ConstraintLayout clAddressArea
        , androidx.constraintlayout.widget.ConstraintLayout clContacts
        , androidx.constraintlayout.widget.ConstraintLayout clDoorNumber
        , androidx.constraintlayout.widget.ConstraintLayout clPersonPhone
        , androidx.appcompat.widget.AppCompatEditText edContactName
        , androidx.appcompat.widget.AppCompatEditText edDetailBuildDoorNumber
        , androidx.appcompat.widget.AppCompatEditText edSendGoodsName
        , androidx.appcompat.widget.AppCompatEditText edSendGoodsPhone
        , android.widget.ImageView ivContacts
        , android.widget.ImageView ivRightArrow
        , android.widget.ImageView ivShadow
        , android.widget.LinearLayout llAffirm
        , com.velnono.base.widget.TopBarLayout mTopBarLayout
        , androidx.recyclerview.widget.RecyclerView rvHistoryAddress
        , android.widget.TextView tvAddress
        , android.widget.TextView tvPhoneHint
        , android.widget.TextView tvCacheTitle
        , android.widget.TextView tvContacts
        , android.widget.TextView tvDoorNumber
        , android.widget.TextView tvMan
        , android.widget.TextView tvPhone
        , android.widget.TextView tvWoman
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddress = clAddress;
        this.clAddressArea = clAddressArea;
        this.clContacts = clContacts;
        this.clDoorNumber = clDoorNumber;
        this.clPersonPhone = clPersonPhone;
        this.edContactName = edContactName;
        this.edDetailBuildDoorNumber = edDetailBuildDoorNumber;
        this.edSendGoodsName = edSendGoodsName;
        this.edSendGoodsPhone = edSendGoodsPhone;
        this.ivContacts = ivContacts;
        this.ivRightArrow = ivRightArrow;
        this.ivShadow = ivShadow;
        this.llAffirm = llAffirm;
        this.mTopBarLayout = mTopBarLayout;
        this.rvHistoryAddress = rvHistoryAddress;
        this.tvAddress = tvAddress;
        this.tvPhoneHint = tvPhoneHint;
        this.tvCacheTitle = tvCacheTitle;
        this.tvContacts = tvContacts;
        this.tvDoorNumber = tvDoorNumber;
        this.tvMan = tvMan;
        this.tvPhone = tvPhone;
        this.tvWoman = tvWoman;
    }
}
