/*
 * Payment-success screen showing the amount, the payment method, a satisfied/dissatisfied choice
 * and an ad carousel. It also has buttons to go home, view trip details or raise a fee question.
 * onCreateContent reads the order number from the intent before creating the presenter, because
 * the presenter loads order data right away and asks this view for getOrderNo. Results come back
 * through the PayFinishView callbacks. A dissatisfied tick opens EvaluationDialog, whose submitted
 * codes are stored for getEvaluateContent before the presenter sends them.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.widget.CarouselViewPager;

import java.util.List;

/**
 * 支付成功页面
 */

public class PayFinishActivity extends BaseActivity implements View.OnClickListener, PayFinishView {

    private TextView allMoneyView;
    private TextView payTypeView;
    private TextView finishButton;
    private TextView tripDetailsButton;//行程详情
    private CheckBox dissatisfiedBox;//不满意
    private CheckBox satisfiedBox;//满意
    private CarouselViewPager viewPager;

    private PayFinishPresenter presenter;
    /**
     * Set only in the evaluation dialog's onSubmit and null until then; the presenter reads it
     * back through getEvaluateContent.
     */
    private String evaluateContent;//评价 填写1，2，3等

    private String orderNo;//订单编号

    @Override
    protected boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Left empty, so the system back key does nothing on this screen; leaving goes through the
     * finish or trip-detail buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finish_pay;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.white_color);
        allMoneyView = findViewById(R.id.allMoneyTextView);
        payTypeView = findViewById(R.id.payTypeTextView);
        tripDetailsButton = findViewById(R.id.tripDetailsButton);
        dissatisfiedBox = findViewById(R.id.dissatisfiedCheckBox);
        satisfiedBox = findViewById(R.id.satisfiedCheckBox);
        viewPager = findViewById(R.id.activityViewPager);
        finishButton = findViewById(R.id.finishButton);
        finishButton.setOnClickListener(this);

        tripDetailsButton.setOnClickListener(this);

        if (getIntent() != null) {
            // Read before the presenter is created below, since loadOrderFinish asks for it at
            // once; it stays null when the extra is absent.
            orderNo = getIntent().getStringExtra("orderNo");
        }

        // The presenter's constructor calls attachView, which already stores it in this field.
        presenter = new PayFinishPresenterImpl(this, this);
        presenter.loadOrderFinish();
        presenter.loadAdvertisements();
        initEvaluateCheckBoxes();
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);

        // The right toolbar button, labelled by getRightButtonText, opens the appeal choice
        // dialog.
        AppealDialog dialog = new AppealDialog();
        dialog.show(getSupportFragmentManager(), "AppealDialog");
        dialog.setListener(new AppealDialog.AppealListener() {
            @Override
            public void onAppeal() {
                ActivityNavigator.openAppeal(PayFinishActivity.this, orderNo);
            }
        });
    }

    @Override
    public String getRightButtonText() {
        return "费用疑问";
    }

    private void initEvaluateCheckBoxes() {

        // The two boxes act as a pair: checking one unchecks the other, though both can end up
        // unchecked.
        dissatisfiedBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                satisfiedBox.setChecked(false);
                // Dissatisfied opens the reason picker; if that dialog closes without a
                // submission, onDismiss unticks this box again.
                showEvaluationDialog();
            }
        });
        satisfiedBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dissatisfiedBox.setChecked(false);
            }
        });
    }

    private void showEvaluationDialog() {
        EvaluationDialog dialog = new EvaluationDialog();
        dialog.show(getSupportFragmentManager(), "evaluationDialog");
        dialog.setListener(new EvaluationDialog.EvaluationListener() {
            @Override
            public void onSubmit(String code) {
                // Stored before submitEvaluation because the presenter pulls it back through
                // getEvaluateContent.
                evaluateContent = code;
                presenter.submitEvaluation();
                // After submission both boxes are disabled, so the evaluation dialog cannot be
                // opened again from here.
                satisfiedBox.setEnabled(false);
                dissatisfiedBox.setEnabled(false);
            }

            @Override
            public void onDismiss() {
                dissatisfiedBox.setChecked(false);
            }
        });
    }

    @Override
    public void attachView(PayFinishPresenter payFinishPresenter) {
        // Called from PayFinishPresenterImpl's constructor, so the field is already set before the
        // assignment in onCreateContent.
        presenter = payFinishPresenter;
        super.setPresenter(payFinishPresenter);
    }

    @Override
    public void showPayType(String payType) {
        payTypeView.setText(payType);
    }

    @Override
    public void showMoney(String money) {
        allMoneyView.setText(String.format(getString(R.string.pay_finish_money_content), money));

        //首次显示引导页面
        if (AppPrefs.isFinishOrderGuideNeeded(this)) {
            AppPrefs.markFinishOrderGuideShown(this);
            FirstOrderFinishEvaluateDialog dialog = new FirstOrderFinishEvaluateDialog();
            dialog.show(getSupportFragmentManager(), "FirstOrderFinishEvaluateDialog");
            dialog.setListener(() -> ActivityNavigator.openAppeal(this, orderNo));
        }
    }

    @Override
    public String getEvaluateContent() {
        return evaluateContent;
    }

    @Override
    public void showAdvertisements(List<AdvertisementData> advertisements) {
        // An empty list leaves the pager without an adapter.
        if (advertisements.size() <= 0) return;
        AdvertisementPagerAdapter pagerAdapter = new AdvertisementPagerAdapter(advertisements, this);
        viewPager.setAdapter(pagerAdapter);

        //控件绑定
        pagerAdapter.setOnItemClickListener(new AdvertisementPagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (advertisements.size() == 0) return;
                // Folds the pager's page position back to a list index: with 4 ads, page 10 gives
                // index 2.
                int index = position % advertisements.size();
                if (advertisements == null) return;
                if (advertisements.size() - 1 < index) return;
                // Ads without a link do nothing when tapped.
                if (TextUtils.isEmpty(advertisements.get(index).getHrefUrl())) return;
                //跳转广告界面
                ActivityNavigator.openAdvertisement(PayFinishActivity.this, advertisements.get(index));
            }
        });
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void onClick(View v) {
        if (v == finishButton) {
            ActivityNavigator.openHomeActivity(this);
        } else if (v == tripDetailsButton) {
            ActivityNavigator.openOrderDetail(this, orderNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            // Called on destroy so the carousel releases its handler.
            viewPager.releaseHandler();
        }
    }
}
