/*
 * Screen showing yesterday's and cumulative earnings in either rent or mibi terms, plus a pager of
 * product order cards. onCreateContent binds the views, hooks the rent/mibi radio group to
 * updateIncomeView and creates the presenter, and onResume asks the presenter for income details
 * and orders. showIncomeDetails stores the details, fills in the withdrawable amount and invite
 * texts, and picks the rent or mibi view from profitShowType. showProductOrders builds one
 * ProductOrderFragment per order and hands the list to IncomePagerAdapter, which swaps the pages
 * in place.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.adoptbike.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.dialog.AdoptSucceedShareDialog;
import com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment.ProductOrderFragment;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 昨日收入
 **/
public class YesterdayIncomeActivity extends BaseActivity implements YesterdayIncomeView {

    private RadioGroup incomeTypeRadioGroup;

    private RadioButton incomeRadioButton;

    private RadioButton mibiRadioButton;

    private LinearLayout adoptButton;

    private LinearLayout bottomShareButton;

    private TextView bottomShareLabelView;

    private TextView incomeMethodTitleView;

    private TextView yesterdayIncomeView;

    private TextView incomeTotalLabelView;

    private TextView incomeTotalView;

    private TextView shareUpTitleView;

    private TextView shareIncomeView;

    private TextView shareTotalLabelView;

    private TextView shareIncomeTotalView;

    private TextView shareIntroduceView;

    private TextView topShareButton;

    private TextView canWithdrawLabelView;

    private TextView canWithdrawAmountView;

    private TextView withdrawDepositButton;

    private ViewPager productViewPager;

    private YesterdayIncomePresenter2 presenter;

    /**
     * The income view currently shown: 1 for rent or 2 for mibi once updateIncomeView has run.
     * Clicking cumulative income opens statistics type 1 for rent and type 3 otherwise.
     */
    private int incomeType;

    /**
     * String extra compared with AdoptPayActivity.class.toString() to decide whether the share
     * dialog opens on the first details load.
     */
    private String intentType;

    private boolean firstLoad = true;// 首次加载进来弹出dialog

    /**
     * The same list object the pager adapter was built with. renderProductOrders clears and
     * refills it in place, so the adapter sees the new fragments once setFragments is called.
     */
    private List<Fragment> productOrderFragments;

    private IncomePagerAdapter pagerAdapter;

    /**
     * The last details received from the presenter. It is null until the first showIncomeDetails,
     * and until then updateIncomeView does nothing.
     */
    private YesterdayIncomeDetailsResponse.DataBean incomeDetails;

    /**
     * The values go in as fragment arguments through setArguments, so they survive the dialog
     * fragment being recreated.
     */
    private void showShareDialog(int shareReward, int shareIncomeBonus) {
        AdoptSucceedShareDialog shareDialog = new AdoptSucceedShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("shareReward", shareReward);
        bundle.putInt("shareIncomeBonus", shareIncomeBonus);
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "AdoptSucceedShareDialog");
    }

    private void ignoreClickThrottle() {
        // 忽略这个界面所有的控件防抖时间
        setClickThrottle(incomeTotalLabelView, 1);
        setClickThrottle(incomeTotalView, 1);
        setClickThrottle(shareTotalLabelView, 1);
        setClickThrottle(shareIncomeTotalView, 1);
        setClickThrottle(topShareButton, 1);
        setClickThrottle(withdrawDepositButton, 1);
        setClickThrottle(adoptButton, 1);
        setClickThrottle(bottomShareButton, 1);
        setClickThrottle(canWithdrawLabelView, 1);
        setClickThrottle(canWithdrawAmountView, 1);
    }

    // showType: 1 租金收益, 2 米币收益, 3 两者都有(按当前选中项显示)
    private void updateIncomeView(int showType) {
        // Radio clicks can arrive before any details have loaded. Returning here keeps the views
        // at their defaults until showIncomeDetails runs.
        if (incomeDetails == null) {
            return;
        }
        shareIntroduceView.setVisibility(View.VISIBLE);
        topShareButton.setVisibility(View.VISIBLE);
        // Invite rows are shown only when inviteCount is above zero, and their texts are set
        // further down under the same condition. Rows that are hidden keep whatever text they had
        // before.
        int shareVisibility = incomeDetails.getInviteCount() > 0.0 ? View.VISIBLE : View.GONE;
        shareUpTitleView.setVisibility(shareVisibility);
        shareIncomeView.setVisibility(shareVisibility);
        shareTotalLabelView.setVisibility(shareVisibility);
        shareIncomeTotalView.setVisibility(shareVisibility);
        // Type 3 means both kinds exist, so the current radio selection decides. A checked mibi
        // button gives 2; anything else, including no selection, gives 1.
        if (showType == 3) {
            if (incomeTypeRadioGroup.getCheckedRadioButtonId() == R.id.mibiRadioButton) {
                showType = 2;
            } else {
                showType = 1;
            }
        }
        incomeType = showType;

        if (showType == 1) {
            // check fires the group listener only when the selection changes. That nested call
            // repeats this update with the same type, and its own check is then a no-op, so the
            // recursion stops after one level.
            incomeTypeRadioGroup.check(R.id.incomeRadioButton);
            incomeMethodTitleView.setText(R.string.yesterday_income_rent_label);

            yesterdayIncomeView.setText(ResourceUtils.formatAmount(incomeDetails.getYesterdayTotalAmount()));
            incomeTotalView.setText(ResourceUtils.formatAmount(incomeDetails.getTotalAmount()));

            // 邀请购车有收益才显示邀请奖励
            if (incomeDetails.getInviteCount() > 0.0) {
                shareUpTitleView.setText(R.string.yesterday_income_share_up_rent_label);
                shareIncomeView.setText("+" + ResourceUtils.formatAmount(incomeDetails.getYesterdayShareTotalAmount()));
                shareIncomeTotalView.setText(ResourceUtils.formatAmount(incomeDetails.getShareTotalAmount()));
            }
        } else if (showType == 2) {
            incomeTypeRadioGroup.check(R.id.mibiRadioButton);
            incomeMethodTitleView.setText(R.string.yesterday_income_mibi_label);

            yesterdayIncomeView.setText(ResourceUtils.formatAmount(incomeDetails.getYesterdayMiTotalAmount()));
            incomeTotalView.setText(ResourceUtils.formatAmount(incomeDetails.getMiTotalAmount()));

            if (incomeDetails.getInviteCount() > 0.0) {
                shareUpTitleView.setText(R.string.yesterday_income_share_up_mibi_label);
                shareIncomeView.setText("+" + ResourceUtils.formatAmount(incomeDetails.getYesterdayMiShareTotalAmount()));
                shareIncomeTotalView.setText(ResourceUtils.formatAmount(incomeDetails.getMiShareTotalAmount()));
            }
        }
    }

    private void renderProductOrders(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataList) {
        // Created once and then reused, since the adapter keeps a reference to this exact list.
        if (productOrderFragments == null) {
            productOrderFragments = new ArrayList<>();
        }
        // If an earlier non-empty set differs in size from the new data, another order load is
        // requested with refresh false before rebuilding. For example, 3 cards before and 2 now
        // triggers it, while 0 cards before never does.
        if (productOrderFragments.size() > 0 && productOrderFragments.size() != dataList.size()) {
            presenter.loadOrders(false);
        }
        productOrderFragments.clear();
        for (int index = 0, size = dataList.size(); index < size; index++) {
            ProductOrderFragment fragment = ProductOrderFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dataList.get(index));
            fragment.setArguments(bundle);
            productOrderFragments.add(fragment);

            // Each card's refresh callback asks the presenter to load orders with refresh true.
            fragment.setRefreshListener(() -> {
                presenter.loadOrders(true);
            });
        }
        // The first render creates the adapter, starts at page 0 and keeps up to 4 offscreen pages
        // on each side. Later renders only hand over the list, and the adapter swaps each fragment
        // as its page is instantiated again.
        if (pagerAdapter == null) {
            pagerAdapter = new IncomePagerAdapter(getSupportFragmentManager(), productOrderFragments);
            productViewPager.setAdapter(pagerAdapter);
            productViewPager.setCurrentItem(0);
            productViewPager.setOffscreenPageLimit(4);
        } else {
            pagerAdapter.setFragments(productOrderFragments);
        }
    }

    @Override
    public void showProductOrders(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataList) {
        renderProductOrders(dataList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created in onCreateContent, and the null check skips the loads if it
        // does not exist yet. Both loads repeat on every resume, so the figures refresh after
        // coming back from the withdraw, share or detail screens.
        if (presenter != null) {
            presenter.loadIncomeDetails();// 刷新昨日收益
            presenter.loadOrders(false);// 刷新产品订单
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {

            case R.id.incomeTotalTextView:
            case R.id.incomeTotalLabelTextView: {// 累计收益
                if (incomeType == 1) {
                    ActivityNavigator.openEarningStatistics(YesterdayIncomeActivity.this, 1);
                } else {
                    ActivityNavigator.openEarningStatistics(YesterdayIncomeActivity.this, 3);
                }
            }
            break;
            case R.id.shareIncomeTotalTextView:
            case R.id.shareTotalLabelTextView: {// 邀请收益累计
                if (incomeType == 1) {

                } else {

                }
            }
            break;
            case R.id.topShareButton:
            case R.id.bottomShareButton:// 分享邀请
                ActivityNavigator.openOtherShare(YesterdayIncomeActivity.this, 1);
                break;
            case R.id.withdrawDepositButton: {// 领现金
                ActivityNavigator.openAdoptWithdraw((Context) YesterdayIncomeActivity.this, 1);
            }
            break;
            case R.id.canWithdrawLabel:
            case R.id.canWithdrawDepositAmountTextView: {// 明细
                ActivityNavigator.openEarningDetail(YesterdayIncomeActivity.this);
            }
            break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkFont(YesterdayIncomeActivity.this, false);
        setToolbarBackgroundColor(R.color.adopt_button_start_color);
        if (getIntent() != null) {
            intentType = getIntent().getStringExtra("intentType");
        }
        incomeTypeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        incomeRadioButton = (RadioButton) findViewById(R.id.incomeRadioButton);
        mibiRadioButton = (RadioButton) findViewById(R.id.mibiRadioButton);
        adoptButton = (LinearLayout) findViewById(R.id.adoptButton);
        bottomShareButton = (LinearLayout) findViewById(R.id.bottomShareButton);
        bottomShareLabelView = (TextView) findViewById(R.id.bottomShareLabelTextView);
        incomeMethodTitleView = (TextView) findViewById(R.id.incomeMethodTitleTextView);
        yesterdayIncomeView = (TextView) findViewById(R.id.yesterdayIncomeTextView);
        incomeTotalLabelView = (TextView) findViewById(R.id.incomeTotalLabelTextView);
        incomeTotalView = (TextView) findViewById(R.id.incomeTotalTextView);
        shareUpTitleView = (TextView) findViewById(R.id.shareUpTitleTextView);
        shareIncomeView = (TextView) findViewById(R.id.shareIncomeTextView);
        shareTotalLabelView = (TextView) findViewById(R.id.shareTotalLabelTextView);
        shareIncomeTotalView = (TextView) findViewById(R.id.shareIncomeTotalTextView);
        shareIntroduceView = (TextView) findViewById(R.id.shareIntroduceTextView);
        topShareButton = (TextView) findViewById(R.id.topShareButton);
        canWithdrawAmountView = (TextView) findViewById(R.id.canWithdrawDepositAmountTextView);
        withdrawDepositButton = (TextView) findViewById(R.id.withdrawDepositButton);
        canWithdrawLabelView = (TextView) findViewById(R.id.canWithdrawLabel);
        productViewPager = (ViewPager) findViewById(R.id.productViewPager);

        // The checked button gets the FF5B39 colour and the other turns white, then the income
        // block redraws for the chosen type. This also runs when updateIncomeView calls check with
        // a different id.
        incomeTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.incomeRadioButton) {
                incomeRadioButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
                mibiRadioButton.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                updateIncomeView(1);
            } else if (checkedId == R.id.mibiRadioButton) {
                incomeRadioButton.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                mibiRadioButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
                updateIncomeView(2);
            }
        });
        // 底部邀请按钮默认值
        bottomShareLabelView.setText(String.format(getString(R.string.yesterday_income_bottom_share_label), "--"));
        // Created last, after every view is bound and the radio listener is in place.
        presenter = new YesterdayIncomePresenter2(this, this);
        ignoreClickThrottle();
    }

    @Override
    public void showIncomeDetails(YesterdayIncomeDetailsResponse.DataBean dataBean) {
        incomeDetails = dataBean;
        // The radio group is shown only for type 3 and never hidden here, so types 1 and 2 rely on
        // its layout visibility.
        if (dataBean.getProfitShowType() == 3) {
            incomeTypeRadioGroup.setVisibility(View.VISIBLE);
        }
        // 可提现奖励
        canWithdrawAmountView.setText("￥" + ResourceUtils.formatAmount(incomeDetails.getAmount()));
        // 顶部邀请信息
        shareIntroduceView.setText(String.format(getString(R.string.yesterday_income_top_share_info), "" + (int) incomeDetails.getShareReward()));
        // 底部邀请按钮
        bottomShareLabelView.setText(String.format(getString(R.string.yesterday_income_bottom_share_label), "" + (int) incomeDetails.getShareReward()));
        // A profitShowType other than 1, 2 or 3 skips updateIncomeView and leaves the income texts
        // as they were.
        if (dataBean.getProfitShowType() == 2) {
            updateIncomeView(2);
        } else if (dataBean.getProfitShowType() == 1) {
            updateIncomeView(1);
        } else if (dataBean.getProfitShowType() == 3) {
            updateIncomeView(3);
        }
        // The share dialog shows only on the first details load of a screen opened with that class
        // string. firstLoad is cleared after every call, so the reloads in onResume never show it
        // again.
        if (TextUtils.equals(intentType, AdoptPayActivity.class.toString()) && firstLoad) {
            showShareDialog((int) dataBean.getShareReward(), (int) dataBean.getShareIncomeBonus());
        }
        firstLoad = false;
    }

    @Override
    public void attachView(YesterdayIncomePresenter presenter) {
        setPresenter(presenter);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yesterday_income;
    }

    @Override
    protected int getBackIconResId() {
        return R.mipmap.back_white_icon;
    }

    @Override
    protected int getTitleColorResId() {
        return R.color.white_color;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yesterday_income_title;
    }
}
