/*
 * Shows the fee breakdown for one order and lets the user pay for it or contest it.
 * onCreateContent sets up three vertical lists, reads the order number and paid flag from the
 * intent, then calls showPermissionDeniedDialog, which posts the order number to the cost-detail
 * endpoint. A successful reply reaches showCostDetail, which writes the amount line and fills each
 * list whose part of the data is non-empty. The request's Disposable is kept in a field so
 * onDestroy can cancel a reply still in flight. The toolbar's right button and the appeal button
 * both lead to the appeal screen for the same order number.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity;
import com.dalribex.mebikeapp.feature.pay.succeed.AppealDialog;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.base.util.ActivityManager2;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 费用详情
 */
public class CostDetailActivity extends BaseActivity {

    private TextView amountTv, payTypeTv;
    private RecyclerView recyclerView, recyclerViewTwo, recyclerViewThree;
    private View lineOne, lineTwo, lineThree;

    private Button okBtn;
    private String orderNo;
    /**
     * Read from the "isPay" extra and defaults to false. In showCostDetail it chooses between a
     * paid amount with the pay method and a due amount with the pay button shown.
     */
    private boolean isPaid;    //判断是否已经支付财务支付

    /**
     * Holds the pending cost request so onDestroy can dispose it; stays null when no order number
     * was passed and no request was made.
     */
    private Disposable requestDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cost_detail;
    }

    private TextView appealTv;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public String getRightButtonText() {
        return "不认可费用";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭请求
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public void setRightButtonClickListener(View v) {
        // The right toolbar button does not open the appeal screen itself; it shows AppealDialog,
        // and the dialog's listener opens the appeal screen for orderNo.
        AppealDialog appealDialog = new AppealDialog();
        appealDialog.show(getSupportFragmentManager(), "AppealDialog");
        appealDialog.setListener(() -> ActivityNavigator.openAppeal(this, orderNo));
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.CostDetailOkButton:
                // Opens payment for this order, then asks ActivityManager2 to finish the activity
                // registered under PaymentActivity's simple name.
                ActivityNavigator.openPayment(CostDetailActivity.this, orderNo);
                ActivityManager2.getInstance().finishActivity(PaymentActivity.class.getSimpleName());
                break;
            case R.id.appealButton:
                ActivityNavigator.openAppeal(CostDetailActivity.this, orderNo);
                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        amountTv = findViewById(R.id.CostDetailAmountTv);
        payTypeTv = findViewById(R.id.CostDetailPaytype);
        recyclerView = findViewById(R.id.CostDetailRecyclerView);
        lineOne = findViewById(R.id.CostDetailLineOne);
        recyclerViewTwo = findViewById(R.id.CostDetailRecyclerViewTwo);
        lineTwo = findViewById(R.id.CostDetailLineTwo);
        recyclerViewThree = findViewById(R.id.CostDetailRecyclerViewThree);
        lineThree = findViewById(R.id.CostDetailLineThree);


        okBtn = findViewById(R.id.CostDetailOkButton);
        appealTv = findViewById(R.id.appealButton);
        LinearLayoutManager llManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        LinearLayoutManager llManagerTwo = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        LinearLayoutManager llManagerThree = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setHasFixedSize(true);
        recyclerViewTwo.setLayoutManager(llManagerTwo);
        recyclerViewTwo.setHasFixedSize(true);
        recyclerViewThree.setLayoutManager(llManagerThree);
        recyclerViewThree.setHasFixedSize(true);

        // The extras must be read before showPermissionDeniedDialog below, which returns without
        // any request when orderNo is null or empty.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            isPaid = getIntent().getBooleanExtra("isPay", false);
        }
        // Both buttons are registered through setClickThrottle with argument 1; their ids are
        // handled in setViewClick.
        setClickThrottle(okBtn, 1);
        setClickThrottle(appealTv, 1);
        showPermissionDeniedDialog();

    }


    /**
     * Example: with isPaid true and a total of 12.5, the amount line reads 已支付12.5元 and the pay
     * method is shown; with isPaid false it reads 待支付12.5元 and the OK button becomes visible. Each
     * of the three lists gets an adapter, and its divider is shown only when its part of the
     * response is non-null and non-empty. An absent part leaves both the list and its divider
     * hidden.
     */
    private void showCostDetail(OrderPayDetailsResponse.DataBean data) {
        if (isPaid) {
            amountTv.setText("已支付" + data.getOrderTotalAmount() + "元");
            payTypeTv.setText(data.getPayMethodStr());
        } else {
            amountTv.setText("待支付" + data.getOrderTotalAmount() + "元");
            okBtn.setVisibility(View.VISIBLE);
        }
        if (data.getFirst() != null && data.getFirst().size() > 0) {
            CostDetailItemAdapter adapter = new CostDetailItemAdapter(this, data.getFirst(), R.layout.item_cost_detail);
            recyclerView.setAdapter(adapter);
            lineOne.setVisibility(View.VISIBLE);
        }
        if (data.getSecond() != null && data.getSecond().size() > 0) {
            CostDetailItemAdapter adapter = new CostDetailItemAdapter(this, data.getSecond(), R.layout.item_cost_detail);
            recyclerViewTwo.setAdapter(adapter);
            lineTwo.setVisibility(View.VISIBLE);
        }
        if (data.getThird() != null && data.getThird().size() > 0) {
            CostDetailItemAdapter adapter = new CostDetailItemAdapter(this, data.getThird(), R.layout.item_cost_detail);
            recyclerViewThree.setAdapter(adapter);
            lineThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求费用明细
     */
    private void showPermissionDeniedDialog() {
        //订单号为空则不发送请求
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // isAutoPay is sent as the constant 1 with every request.
        params.put("isAutoPay", 1);

        // requestWithProgress gets this activity, the endpoint path, the params and the
        // ResultHolder. The returned Disposable is stored for onDestroy.
        requestDisposable = ApiRequests.requestWithProgress(this, "/bike/get/cost/detail/new", params,
                new ResultHolder<OrderPayDetailsResponse>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        ToastUtils.showLibToast(CostDetailActivity.this, msg);
                    }

                    @Override
                    public void setData(OrderPayDetailsResponse data) {
                        super.setData(data);
                        // A reply with no data part shows the generic result_error toast instead
                        // of rendering anything.
                        if (data.getData() == null) {
                            ToastUtils.showLibToastRes(CostDetailActivity.this, R.string.result_error);
                        } else {
                            showCostDetail(data.getData());
                        }
                    }

                    @Override
                    public void onResult(int errorCode, String msg) {
                        super.onResult(errorCode, msg);
                        // Routes onResult through the onError override above, so the server
                        // message also appears as a toast.
                        onError(errorCode, msg);
                    }
                }, OrderPayDetailsResponse.class);
    }
}
