/*
 * Shows the purchase screen for the card and starts its payment. onCreateContent binds the views,
 * creates the presenter and asks it to load the conditions. The presenter answers through
 * showPriceInfo, showConditionDetail or showShareMoney, depending on each entry's type. The open
 * button shows a pay-type dialog and stores the choice in payType. It then asks the presenter to
 * create an order, and the presenter calls back payWithWechat or payWithAlipay. Each onResume
 * calls confirmPayment, which acts only once an order has been created, so the step after payment
 * runs when the user comes back to this screen.
 */
package com.dalribex.mebikeapp.feature.infinitecard.condition;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

/**
 * 购买VIP的条件、
 */
public class BuyConditionActivity extends BaseActivity implements BuyConditionView, PayResultListener {

    // 标题文字图标
    private TextView rechargeTitleTextView;
    //  当前蜜币数
    private TextView curMibiCountTextView;
    // 需要充值的数量
    private TextView needRechargeCountTextView;
    // 去充值按钮
    private TextView rechargeButton;
    /**
     * Assigned in onCreateContent; onResume and the click handler use it without a null check.
     */
    private BuyConditionPresenter presenter;
    /**
     * Holds the choice from the pay-type dialog, and 0 until the user picks one; the presenter
     * reads it through getPayType while building the order.
     */
    private int payType;
    private ImageView backImageView, shareImageView;
    private TextView shareMoneyTextView, priceTextView, introduceTextView, dredgeButton;

    @Override
    public void showShareMoney(String shareMoney){
        shareMoneyTextView.setText(shareMoney);
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void showPriceInfo(BuyConditionResponse.DataBean data) {
        priceTextView.setText(data.getAmount());
        introduceTextView.setText(data.getSecondDecr());
    }

    @Override
    public void showConditionDetail(BuyConditionResponse.DataBean data) {
        // Puts the server's value in bold monospace inside the description. For example, a
        // description "need 30 more" with value "30" splits into "need " and " more" and is shown
        // as "need <b><tt>30</tt></b> more".
        rechargeTitleTextView.setText(data.getAmount());
        // 当前蜜币数
        if(!TextUtils.isEmpty(data.getSecondDecr())){
            if(!TextUtils.isEmpty(data.getOverMibi())){
                // split treats the value as a regular expression and drops trailing empty pieces.
                // So "need 30" splits into one piece only, and a value that occurs twice gives
                // three pieces; both cases fall to the plain-text branch below.
                String[] strings = data.getSecondDecr().split(data.getOverMibi());
                if(strings.length == 2){
                    String html = strings[0]+"<b><tt>"+data.getOverMibi()+"</tt></b>"+strings[1];
                    // Html.fromHtml turns the inserted tags into bold and monospace spans.
                    curMibiCountTextView.setText(Html.fromHtml(html));
                }else{
                    curMibiCountTextView.setText(data.getSecondDecr());
                }
            }else{
                curMibiCountTextView.setText(data.getSecondDecr());
            }
        }else{
            curMibiCountTextView.setText(data.getSecondDecr());
        }
        // The second field shows the raw value, without the surrounding description.
        needRechargeCountTextView.setText(data.getOverMibi());
    }

    @Override
    public void payWithWechat(PayByOtherResponse.DataBean data) {
        // Every argument is copied unchanged from the order response the presenter received.
        WechatPay.pay(this, data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getWxpackage(),
                data.getNoncestr(), data.getTimestamp(), data.getSign());
    }

    @Override
    public void payWithAlipay(PayByOtherResponse.DataBean data) {
        // The activity is passed both to the payer's constructor and to pay, together with the
        // order string from the response.
        new AlipayPayer(this).pay(this, data.getOrderInfo());
    }

    @Override
    public void onSuccess2() {
    }

    @Override
    public void onError(String message) {
        // Presenter errors are only shown as a toast; the screen state is not changed.
        ToastUtils.showLibToast(this, message);
    }

    @Override
    public void setPresenter(BuyConditionPresenter presenter) {
        // The presenter's constructor calls this method, so the presenter reaches the base class's
        // registerPresenter as soon as it is created.
        registerPresenter(presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_condition;
    }

    @Override
    protected int getBackIconResId() {
        return R.mipmap.back_white_icon;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one. The presenter returns at once until
        // an order number exists, so this only matters after the user comes back from a payment
        // app.
        presenter.confirmPayment();
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.backBuyConditionIv: {
                finish();
                break;
            }
            case R.id.dredgeVIPButton:{
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getSupportFragmentManager(),"SelectPayTypeDialog");
                // The choice is stored before createOrder is called, because the presenter reads
                // it back through getPayType while building the request.
                dialog.setCallback(payType -> {
                    this.payType = payType;
                    presenter.createOrder();
                });
                break;
            }
            case R.id.rechargeButton: {
                //打开充值壳
                ActivityNavigator.openRechargeCobin(this);
                break;
            }
            case R.id.shareBuyConditionIv: {
                //打开分享
                ActivityNavigator.openOtherShare(this, 2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.text_first_color);
        StatusBarUtils.setLightStatusBar(this, false);
        backImageView = findViewById(R.id.backBuyConditionIv);
        shareImageView = findViewById(R.id.shareBuyConditionIv);
        shareMoneyTextView = findViewById(R.id.shareMoneyBuyConditionTv);
        priceTextView = findViewById(R.id.priceTextView);
        introduceTextView = findViewById(R.id.dredgeVIPIntroduceTextView);
        dredgeButton = findViewById(R.id.dredgeVIPButton);
        // 标题文字图标
        rechargeTitleTextView = findViewById(R.id.rechargeTitleTextView);
        //  当前蜜币数
        curMibiCountTextView = findViewById(R.id.curMibiCountTextView);
        // 需要充值的数量
        needRechargeCountTextView = findViewById(R.id.needRechargeCountTextView);
        // 去充值按钮
        rechargeButton = findViewById(R.id.rechargeButton);
        // 设置文字变化
        TextViewCompat.setAutoSizeTextTypeWithDefaults(curMibiCountTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // These four views are the ones whose ids are handled in setViewClick.
        setClickThrottle(dredgeButton, 1);
        setClickThrottle(rechargeButton, 1);
        setClickThrottle(backImageView, 1);
        setClickThrottle(shareImageView, 1);
        // Created after the views are bound, because its callbacks write to them. Its constructor
        // registers it through setPresenter.
        presenter = new BuyConditionPresenterImpl(this, this);

        // 调用接口进行网络请求进行展示
        presenter.loadCondition();
    }
}
