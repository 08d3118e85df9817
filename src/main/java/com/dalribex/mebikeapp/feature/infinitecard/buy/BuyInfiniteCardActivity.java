/*
 * Screen for buying an infinite card. It reads the product, count, price and title from the intent
 * extras, fills the header and lets the user pick WeChat (1) or Alipay (2). Confirm calls the
 * presenter's submitOrder, which reads the product id, invite code and pay channel back through
 * this view and then calls payByWechat or payByAli with the server's payment data. Each onResume
 * asks the presenter to check the payment result, which covers the return from the payment app.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

public class BuyInfiniteCardActivity extends BaseActivity implements BuyInfiniteCardView, PayResultListener{

    private TextView titleTextView2;

    private TextView priceTextView;

    private TextView confirmButton;

    private ImageView backgroundImageView;

    private TextView timeLimitTextView;

    private TextView mibiCountTextView;

    private EditText inviteCodeEditText;

    private LinearLayout wechatPayLayout;

    private ImageView wechatSelectImageView;

    private LinearLayout aliPayLayout;

    private ImageView aliSelectImageView;

    private int productId;

    /**
     * Card count from the extras; 1 picks the single-card background, any other value the
     * three-card one.
     */
    private int count;

    /**
     * Shown after the ￥ sign as received, with no formatting.
     */
    private String price;

    private InfiniteCardIntroduceResponse.DataBean.TitileBean titleBean;

    private BuyInfiniteCardPresenter presenter33;

    /**
     * Channel sent with the order: 1 WeChat, 2 Alipay.
     */
    private int payChannel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_infinite_card;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.background_color);
        // getExtras returns null when the intent carries none, so the screen must be started with
        // productId, count, price and titleBean.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt("productId");
        count = bundle.getInt("count");
        price = bundle.getString("price");
        // May be null; refreshHeader then leaves the three title views as laid out.
        titleBean = (InfiniteCardIntroduceResponse.DataBean.TitileBean) bundle.getSerializable("titleBean");

        titleTextView2 = findViewById(R.id.titleTextView);
        priceTextView = findViewById(R.id.priceTextView);
        confirmButton = findViewById(R.id.confirmButton);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        mibiCountTextView = findViewById(R.id.mibiCountTextView);
        timeLimitTextView = findViewById(R.id.timeLimitTextView);
        inviteCodeEditText = findViewById(R.id.inviteCodeEditText);
        wechatPayLayout = findViewById(R.id.wechatPayLayout);
        wechatSelectImageView = findViewById(R.id.wechatSelectImageView);
        aliPayLayout = findViewById(R.id.aliPayLayout);
        aliSelectImageView = findViewById(R.id.aliSelectImageView);

        // Needs the views found above, since it writes straight into them.
        refreshHeader();

        // The presenter's constructor calls attachView on this activity, so the presenter is set
        // before any click.
        presenter33 = new BuyInfiniteCardPresenterImpl(this, this);

        // These three views are the ones setViewClick switches on below.
        setClickThrottle(wechatPayLayout, 0);
        setClickThrottle(aliPayLayout, 0);
        setClickThrottle(confirmButton, 1);

        // 1 = 微信支付
        selectPayChannel(1);
    }

    /**
     * 顶部
     */
    private void refreshHeader() {
        if (titleBean != null) {
            titleTextView2.setText(titleBean.getTitle());
            mibiCountTextView.setText(titleBean.getTitleFirst());
            timeLimitTextView.setText(titleBean.getTitleSecond());
        }

        // Example: count 1 shows infinite_card_one_h; count 3, or 0 from a missing key, shows
        // infinite_card_three.
        backgroundImageView.setBackgroundResource(count == 1 ? R.mipmap.infinite_card_one_h : R.mipmap.infinite_card_three);

        priceTextView.setText("￥" + price);// 价钱
    }

    /**
     * Only 1 and 2 swap the two tick icons.
     */
    private void selectPayChannel(int payChannel) {
        if (payChannel == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon);
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon);
        } else if (payChannel == 2) {
            aliSelectImageView.setImageResource(R.mipmap.selected_icon);
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon);
        }
        // Stored even for other values, which the icons then do not show.
        this.payChannel = payChannel;
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);

        switch (view.getId()) {
            case R.id.wechatPayLayout:
                selectPayChannel(1);
                break;
            case R.id.aliPayLayout:
                selectPayChannel(2);
                break;
            case R.id.confirmButton:
                // The presenter reads the channel, product id and invite code back from this
                // activity when it builds the order.
                presenter33.submitOrder();
                break;
        }
    }

    @Override
    public void attachView(BuyInfiniteCardPresenter presenter) {
        setPresenter(presenter);
    }

    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public String getInviteCode() {
        // Trimmed, so a blank field sends an empty string.
        return inviteCodeEditText.getText().toString().trim();
    }

    @Override
    public void payByWechat(PayByOtherResponse.DataBean dataBean) {
        // Every WeChat payment field comes from the server's order response; none is built here.
        WechatPay.pay(this,
                dataBean.getAppid(),
                dataBean.getPartnerid(),
                dataBean.getPrepayid(),
                dataBean.getWxpackage(),
                dataBean.getNoncestr(),
                dataBean.getTimestamp(),
                dataBean.getSign());
    }

    @Override
    public void payByAli(PayByOtherResponse.DataBean dataBean) {
        // The Alipay SDK gets only the server-built order info string.
        new AlipayPayer(this).pay(this, dataBean.getOrderInfo());
    }

    @Override
    public int getPayChannel() {
        return payChannel;
    }

    @Override
    public void onSuccess2() {

    }

    @Override
    public void onError(String msg) {
        // Presenter errors are shown as a toast.
        ToastUtils.showLibToast(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, first start included; the presenter does nothing until an order
        // number exists.
        presenter33.checkPayResult();
    }
}
