/*
 * Shows the refund details of one adoption order and lets the user confirm quitting it. The order
 * number comes from the launching intent. The presenter loads the details as soon as the content
 * is created and pushes them back through showRefundDetails. The confirm button asks the presenter
 * to submit the quit request for the same order number.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.RefundOrderDetailsResponse;

public class QuitAdoptActivity extends BaseActivity implements QuitAdoptView {

    private TextView capitalText;
    private TextView startDateText;
    private TextView incomeText;
    private TextView endDateText;
    private TextView confirmButton;
    /**
     * Read from the "orderNo" intent extra. It stays null when there is no intent or no such
     * extra, and both presenter requests send whatever value it holds.
     */
    private String orderNo;
    private QuitAdoptPresenter presenter;

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == confirmButton) {

            presenter.confirmQuit();

        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if(getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        setToolbarBackgroundColor(R.color.title_background_color);

        capitalText = (TextView) findViewById(R.id.adoptCapitalTextView);
        startDateText = (TextView) findViewById(R.id.adoptStartDateTextView);
        incomeText = (TextView) findViewById(R.id.adoptAccumulatedIncomeTextView);
        endDateText = (TextView) findViewById(R.id.adoptEndDateTextView);
        confirmButton = (TextView) findViewById(R.id.confirmButton);
        setClickThrottle(confirmButton, 1);

        // The presenter constructor calls setPresenter on this view, so the presenter is bound
        // before loadRefundDetails starts the first request.
        presenter = new QuitAdoptPresenterImpl(this, this);
        presenter.loadRefundDetails();
    }

    @Override
    public void showRefundDetails(RefundOrderDetailsResponse.DataBean bean) {
        capitalText.setText("￥" + bean.getOrderAmount());
        startDateText.setText(bean.getBeginTime());
        endDateText.setText(bean.getEndTime());
        // Product id 1 shows profitAmount with one unit suffix; every other id shows profitMiCoin
        // with a different suffix.
        if(bean.getProduct_id() == 1) {
            incomeText.setText(bean.getProfitAmount() + "元");
        }else {
            incomeText.setText(bean.getProfitMiCoin() + "个");
        }
    }

    @Override
    public void setPresenter(QuitAdoptPresenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quit_adopt;
    }

    @Override
    protected int getTitleResId() {
        return R.string.quit_adopt_title;
    }
}
