/*
 * Shows an order's trip figures and payment options, and starts the payment the user picks. On
 * each onResume the presenter reloads the pay details. These fill the text views, build one
 * PayMethodFragment per pay-list item in a ViewPager, and decide whether the WeChat pay-score
 * image is visible. A tab strip appears only when there are two or more items. The pay button
 * reads the selected method from the fragment on the current page and passes it to PaymentHelper.
 * The WeChat image asks the presenter for pay-score parameters, which then launch WeChat. The
 * presenter is created in onCreateContent and attaches itself back through attachView.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.pay.listener.ShareResultListener;
import com.dalribex.pay.wechat.WechatShare;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class PaymentActivity extends BaseActivity implements PaymentView, ShareResultListener {

    private View centerImageView;
    private ImageView wechatPayImageView;
    private TextView allMoneyTextView;
    private TextView carbonTextView;
    private TextView distanceTextView;
    private TextView useTimeTextView;
    private LinearLayout paymentLayout;
    private TextView payButton;
    private MagicIndicator magicIndicator;
    private ViewPager payViewPager;
    private ImageView lineImageView;

    /**
     * Read once from the orderNo intent extra, and null if that extra is absent. It is the order
     * number that the presenter, the helper and the order detail page all receive.
     */
    private String orderNo;

    private PaymentPresenter presenter;
    private PaymentHelper paymentHelper;
    /**
     * One PayMethodFragment per pay-list item, created from the first non-empty list and kept
     * afterwards. The pager adapter and the pay button both index into this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Latest non-empty pay list. The tab strip reads its size and titles from it.
     */
    private List<OrderPayDetailsResponse.DataBean.PayListBean> payList;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }

        setToolbarBackgroundColor(R.color.white_color);

        allMoneyTextView = findViewById(R.id.allMoneyTextView);
        carbonTextView = findViewById(R.id.carbonTextView);
        distanceTextView = findViewById(R.id.distanceTextView);
        useTimeTextView = findViewById(R.id.useTimeTextView);
        paymentLayout = findViewById(R.id.paymentLayout);
        payButton = findViewById(R.id.payButton);
        magicIndicator = findViewById(R.id.tabLayout);
        payViewPager = findViewById(R.id.payMethodViewPager);
        lineImageView = findViewById(R.id.payMethodLine);
        wechatPayImageView = findViewById(R.id.wechatPayImageView);
        centerImageView = findViewById(R.id.centerImageView);

        paymentHelper = new PaymentHelper(this);
        // The presenter's constructor calls attachView, which already assigns presenter. This line
        // stores the same object again.
        presenter = new PaymentPresenterImpl(this, this);

        // setViewClick below handles taps on these two views.
        setClickThrottle(payButton, 1);
        setClickThrottle(wechatPayImageView, 1);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        // Opens the order detail page for this order. The button's label comes from
        // getRightButtonText.
        ActivityNavigator.openOrderDetail(PaymentActivity.this, orderNo);
    }

    @Override
    public String getRightButtonText() {
        return "费用疑问";
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == payButton) {
            // No fragments means the pay list has not arrived or was empty, so there is no method
            // to pay with.
            if (CollectionUtils.isEmpty(fragments)) {
                return;
            }

            // Both values come from the fragment on the visible page, so the method is whatever
            // the user chose in that tab.
            int currentPayMethod = ((PayMethodFragment) fragments.get(payViewPager.getCurrentItem())).getSelectedPayMethod();
            int currentRealPaymentId = ((PayMethodFragment) fragments.get(payViewPager.getCurrentItem())).getRealPaymentId();
            // Methods 1 and 2 share the pre-pay request and differ only in the payMethod value
            // sent. Method 3 uses one coin endpoint, and 5 or 9 use the other with realPaymentId.
            // Any other value does nothing.
            if (currentPayMethod == 1) {
                paymentHelper.setPayMethod(1);
                paymentHelper.requestPayByOrder(orderNo);
            } else if (currentPayMethod == 2) {
                paymentHelper.setPayMethod(2);
                paymentHelper.requestPayByOrder(orderNo);
            } else if (currentPayMethod == 3) {
                paymentHelper.payByMCoin(orderNo);
            } else if (currentPayMethod == 5 || currentPayMethod == 9) {
                paymentHelper.payByMibiCoin(orderNo, currentPayMethod, currentRealPaymentId);
            }
        } else if (view == wechatPayImageView) {
            // The analytics event is logged before the parameter request is made.
            MobclickAgent.onEvent(this, "PaymentWxPayOpen");
            presenter.requestWechatPayParams();
        }
    }


    @Override
    public void showCarbon(double carbon) {
        // Values are shown by string concatenation, so a carbon value of 12.0 appears as "12.0".
        carbonTextView.setText(carbon + "");
    }

    @Override
    public void showAllMoney(double allMoney) {
        // The amount is turned into a string before formatting, so 8.5 is inserted into the
        // resource text as "8.5".
        allMoneyTextView.setText(String.format(getString(R.string.pay_money_content), allMoney + ""));
    }

    @Override
    public void showDistance(double distance) {
        distanceTextView.setText(distance + "");
    }

    @Override
    public void showUseTime(int useTime) {
        useTimeTextView.setText(useTime + "");
    }

    private void initViewPager() {
        RefreshFragmentPagerAdapter fragmentPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        payViewPager.setAdapter(fragmentPagerAdapter);
        // A single payment option hides the tab strip and its underline line. With several options
        // the strip is built, so two options give two tabs.
        if (fragments.size() == 1) {
            magicIndicator.setVisibility(View.GONE);
            lineImageView.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            lineImageView.setVisibility(View.VISIBLE);
            initMagicIndicator();
        }

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the available width rather than scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows payList, which has the same length as fragments when the
                // tabs are first built.
                return payList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PaymentActivity.this, R.color.text_third_color));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PaymentActivity.this, R.color.text_first_color));
                simplePagerTitleView.setText(payList.get(index).getPayTitle());

                // Tapping a title moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener(v -> payViewPager.setCurrentItem(index));

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(PaymentActivity.this, R.color.main_color));
                //设置宽度
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY makes the indicator line a fixed 20dp, converted here to pixels for
                // the device.
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A blank divider separates the titles. Only its width matters, so the ColorDrawable
        // overrides getIntrinsicWidth to return 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(PaymentActivity.this, 15.0);
            }
        });
        // Binding keeps the selected tab and the indicator in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, payViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a payment app. The reload lets the
        // presenter leave the screen if the order is now paid. The pay-score check acts only after
        // a WeChat launch.
        presenter.loadPayDetails();
        presenter.checkPayScoreState();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String errorMessage) {
    }


    @Override
    public void showPayList(List<OrderPayDetailsResponse.DataBean.PayListBean> result) {
        // Null or empty lists are ignored, which keeps any existing tabs.
        if (!CollectionUtils.isEmpty(result)) {
            payList = result;

            // Later lists only refresh the existing fragments. Each fragment receives every item
            // with the same payType, so the last match wins if several share one. Items with a new
            // payType add no tab.
            if (fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    PayMethodFragment f = (PayMethodFragment) fragment;
                    for (OrderPayDetailsResponse.DataBean.PayListBean item : result) {
                        if (item.getPayType() == f.getPayType()) {
                            f.setPayList(item);
                        }
                    }
                }
            } else {
                for (OrderPayDetailsResponse.DataBean.PayListBean item : result) {
                    // First list: one fragment per item, in list order, with the item stored as
                    // the serializable "data" argument.
                    Fragment fragment = PayMethodFragment.FACTORY.newInstance();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    fragment.setArguments(bundle);

                    fragments.add(fragment);
                }

                // The adapter and tab strip are set up once, after every fragment exists.
                initViewPager();
            }


        }
    }

    @Override
    public void showWechatPay(boolean withoutPasswordShowFlag, boolean userOpenFlag, String text, String url) {
        // The pay-score image appears only when the show flag is set and the user has not opened
        // the service. centerImageView is hidden on every branch.
        if (withoutPasswordShowFlag) {
            if (!userOpenFlag) {
                // The local pay-score picture is used as the placeholder for the image loaded from
                // url.
                ImageLoader.load(wechatPayImageView, url, R.mipmap.payment_wx_pay_normal_pic);
                wechatPayImageView.setVisibility(View.VISIBLE);
                centerImageView.setVisibility(View.GONE);
            } else {
                wechatPayImageView.setVisibility(View.GONE);
                centerImageView.setVisibility(View.GONE);
            }
        } else {
            wechatPayImageView.setVisibility(View.GONE);
            centerImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void launchWechatPay(GetWechatPayServiceParams.DataBean bean) {
        // Passes the server's app id, business type, query and ext info to the WeChat SDK. This
        // activity receives the outcome as a ShareResultListener.
        WechatShare.share(bean.getAppId(), this, bean.getBusinessType(), bean.getQuery(), bean.getExtInfo());
    }


    @Override
    public void showDialog(String up, String down) {
        // Shows the up and down texts with the success tips icon and the i_know_button string as
        // the button label.
        LeftRightButtonTipsDialog.show(getSupportFragmentManager(), up, down, 1, R.drawable.icon_tips_succeed, "", getString(R.string.i_know_button));
    }

    @Override
    public void attachView(PaymentPresenter presenter) {
        // Keeps the presenter for the click and resume calls, and also registers it with the base
        // activity.
        this.presenter = presenter;
        setPresenter(presenter);
    }


}
