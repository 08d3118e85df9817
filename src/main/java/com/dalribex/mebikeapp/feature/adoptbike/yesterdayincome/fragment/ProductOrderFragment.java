/*
 * Displays one adoption order, passed in the "data" argument, and offers two actions: quitting
 * opens QuitAdoptActivity with the order number, and renewing opens RenewalDialog. The fragment is
 * the ProductOrderView of a RenewPresenterImpl. It stores the chosen day count in renewDay before
 * calling presenter.renew. The presenter reads that count and the order number back through
 * getters, then calls refresh, which forwards to the host's listener.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.adoptbike.quitadopt.QuitAdoptActivity;
import com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.dialog.RenewalDialog;

public class ProductOrderFragment extends Fragment implements ProductOrderView, View.OnClickListener {

    private TextView statusTextView;
    private TextView amountTextView;
    private TextView adoptEndDateTextView;
    private TextView quitAdoptButton;
    private TextView againAdoptButton;

    private View rootView;
    private RenewPresenter presenter;
    /**
     * Set by the renewal dialog callback just before presenter.renew; it stays 0 until the first
     * renewal.
     */
    private int renewDay;

    private YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean orderBean;
    private OnRefreshListener refreshListener;

    public static ProductOrderFragment newInstance() {
        return new ProductOrderFragment();
    }

    @Override
    public String getOrderNo() {
        // Returns null when no order argument was supplied.
        return orderBean!=null ? orderBean.getOrderNo() : null;
    }

    @Override
    public void attachView(RenewPresenter presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Views are looked up here rather than in onCreateView, which has already run, so
            // rootView is inflated by now.
            orderBean = (YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean) getArguments().getSerializable("data");
        }
        statusTextView = rootView.findViewById(R.id.statusTextView);
        amountTextView = rootView.findViewById(R.id.amountTextView);
        adoptEndDateTextView = rootView.findViewById(R.id.adoptEndDateTextView);
        quitAdoptButton = rootView.findViewById(R.id.quitAdoptButton);
        againAdoptButton = rootView.findViewById(R.id.againAdoptButton);

        // The presenter's constructor calls attachView on this fragment.
        presenter = new RenewPresenterImpl(getActivity(), this);

        quitAdoptButton.setOnClickListener(this);
        againAdoptButton.setOnClickListener(this);
        if (orderBean != null) {
            String status = "";
            String date = "领养结束，领养金自动退还";
            // Maps status codes 0 to 4 to a label. Only codes 0 and 1 set the suffix text; the
            // others keep the default suffix, and an unknown code leaves the label empty.
            switch (orderBean.getOrderStatus()) {
                case 0:
                    status = "待盈利";
                    date = "正在审核中，等待中签";
                    break;
                case 1:
                    status = "盈利中";
                    date = "领养结束，领养金自动退还";
                    break;
                case 2:
                    status = "盈利结束";
                    break;
                case 3:
                    status = "退还审核中";
                    break;
                case 4:
                    status = "已退还";
                    break;
            }
            statusTextView.setText(status);
            // The end time, or nothing if it is empty, is followed by the status suffix.
            adoptEndDateTextView.setText((!TextUtils.isEmpty(orderBean.getEndTimeStr())? orderBean.getEndTimeStr() : "") + date);
            amountTextView.setText("￥" + orderBean.getOrderAmount());
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onClick(View v) {
        if (v == quitAdoptButton) {
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderBean.getOrderNo());
            intent.setClass(getActivity(), QuitAdoptActivity.class);
            startActivity(intent);
        } else if (v == againAdoptButton) {
            RenewalDialog dialog = new RenewalDialog();
            dialog.show(getChildFragmentManager(), "dialog");
            // The listener is attached after show, which works because the dialog reads it only
            // when the confirm text is clicked.
            dialog.setListener(renewDay->{
                this.renewDay = renewDay;
                presenter.renew();
            });

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its old parent
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated once and cached in rootView, so later onCreateView calls on this instance
            // return the same view tree.
            rootView = inflater.inflate(R.layout.fragment_yesterday_income_product, container, false);
        }
        return rootView;
    }

    @Override
    public void refresh() {
        if (refreshListener != null){
            refreshListener.onRefresh();
        }
    }

    @Override
    public int getRenewDay() {
        return renewDay;
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
