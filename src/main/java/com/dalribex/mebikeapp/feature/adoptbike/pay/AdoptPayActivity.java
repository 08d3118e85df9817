/*
 * Purchase screen for an adoption product. It reads the product type, id, price, title and
 * description from the launch extras, lets the user choose a quantity from 1 to 100 and a pay
 * channel, and shows the running total. Confirm asks the presenter to create the order. The
 * presenter reads the quantity, invite code, product id and pay method back through the view
 * methods, then calls startPay, which hands the returned parameters to the WeChat or Alipay SDK.
 * The presenter is asked to check the order on every resume, so coming back from the payment app
 * lets it complete an order created earlier.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

import java.math.BigDecimal;

public class AdoptPayActivity extends BaseActivity implements PayResultListener, AdoptPayView{

    /**
     * This product type picks the adopt_pay_mibi_title string; every other value gets the money
     * title.
     */
    private static final int ID_PRODUCT_MIBI = 1;

    private TextView rentCommissionTextView;
    private TextView yearEarningsTextView;
    private ImageView addButton;
    private TextView amountTextView;
    private ImageView subtractButton;
    private EditText inviteCodeEditText;
    private LinearLayout wechatPayLayout;
    private ImageView wechatSelectImageView;
    private LinearLayout aliPayLayout;
    private ImageView aliSelectImageView;
    private TextView payAmountTextView;
    private TextView confirmButton;

    private AdoptPayPresenter presenter;

    // 采购类型
    private int productStyle = ID_PRODUCT_MIBI;
    // 采购产品id
    private long productId;

    /**
     * Order quantity, held between 1 and 100 by changeQuantity.
     */
    private int quantity = 1;
    private String title;// 领养产品名称
    private String description;// 领养产品描述
    /**
     * Stays 3999 when the launch has no extras or no price extra.
     */
    private double price = 3999;// 产品价格

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_pay;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // With no extras, productStyle keeps ID_PRODUCT_MIBI, productId stays 0, and title and
        // description stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key yields 0, which selects the money title.
            productStyle = bundle.getInt("productStyle");
            // Read as an int and widened to long; a missing key gives 1.
            productId = bundle.getInt("productId", 1);
            price = bundle.getDouble("price", 3999);
            title = bundle.getString("title");
            description = bundle.getString("desc");
        }

        if (productStyle == ID_PRODUCT_MIBI) {
            setTitle(R.string.adopt_pay_mibi_title);
        } else {
            setTitle(R.string.adopt_pay_money_title);
        }
        setToolbarBackgroundColor(R.color.title_background_color);

        rentCommissionTextView = findViewById(R.id.rentCommissionTextView);
        yearEarningsTextView = findViewById(R.id.yearEarningsTextView);
        addButton = findViewById(R.id.addButton);
        amountTextView = findViewById(R.id.amountTextView);
        subtractButton = findViewById(R.id.subtractButton);
        inviteCodeEditText = findViewById(R.id.inviteCodeEditText);
        wechatPayLayout = findViewById(R.id.wechatPayLayout);
        wechatSelectImageView = findViewById(R.id.wechatSelectImageView);
        aliPayLayout = findViewById(R.id.aliPayLayout);
        aliSelectImageView = findViewById(R.id.aliSelectImageView);
        payAmountTextView = findViewById(R.id.payAmountTextView);
        confirmButton = findViewById(R.id.confirmButton);

        // Taps on these views arrive in setViewClick below.
        setClickThrottle(addButton, 0);
        setClickThrottle(subtractButton, 0);
        setClickThrottle(wechatPayLayout, 0);
        setClickThrottle(aliPayLayout, 0);
        setClickThrottle(confirmButton, 1);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(payAmountTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        amountTextView.setText("1");
        // The starting total casts the price to int and drops any fraction, so 3999.5 shows as
        // ￥3999.
        payAmountTextView.setText("￥" + (int) price);

        // Makes WeChat (1) the default channel and also stores it in payMethod.
        selectPayMethod(1);

        rentCommissionTextView.setText(title);
        yearEarningsTextView.setText(description);

        presenter = new AdoptPayPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show. With no order number yet, completeOrder returns null
        // without making a request.
        presenter.checkOrderStatus();
    }

    /**
     * Pay channel id sent with the order: 1 for WeChat, 2 for Alipay.
     */
    private int payMethod = 1;

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.addButton:
                changeQuantity(true);
                break;
            case R.id.subtractButton:
                changeQuantity(false);
                break;
            case R.id.wechatPayLayout:
                selectPayMethod(1);
                break;
            case R.id.aliPayLayout:
                selectPayMethod(2);
                break;
            case R.id.confirmButton:
                presenter.pay();
                break;
            default:
                break;
        }
    }

    private void changeQuantity(boolean increase) {
        if (increase) {
            // Taps past the limits change nothing, so the total is not recomputed either.
            if (quantity >= 100) {
                return;
            }
            quantity++;
        } else {
            if (quantity <= 1) {
                return;
            }
            quantity--;
        }
        amountTextView.setText(quantity + "");
        // The total is recomputed from quantity and price, so 3 × 3999 shows ￥11997.
        payAmountTextView.setText("￥" + multiplyPrice(quantity, price));
    }

    /**
     * Multiplies BigDecimals built from the decimal strings, so 3 × 19.9 gives 59.7 rather than
     * 59.699999999999996, then truncates toward zero and returns 59.
     */
    public static int multiplyPrice(double amount, double price) {
        BigDecimal a = new BigDecimal(Double.toString(amount));
        BigDecimal b = new BigDecimal(Double.toString(price));
        return (int) (a.multiply(b).doubleValue());
    }

    /**
     * Any value other than 1 shows the Alipay icon as selected, but the value is stored unchanged.
     */
    private void selectPayMethod(int payMethod) {
        if (payMethod == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.adopt_pay_select_icon);
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon);
        } else {
            aliSelectImageView.setImageResource(R.mipmap.adopt_pay_select_icon);
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon);
        }
        this.payMethod = payMethod;
    }

    @Override
    public void onSuccess2() {

    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public String getInviteCode() {
        // Returned as typed, possibly empty; the presenter sends it as adoptUserId.
        return inviteCodeEditText.getText().toString();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showLibToast(this, msg);
    }

    @Override
    public void startPay(PayByOtherResponse.DataBean dataBean) {
        // The channel is taken from the server response, not from payMethod. An id other than 1 or
        // 2 starts no payment.
        if (dataBean.getPayChannelId() == 1) {
            // WeChat takes the prepay fields and signature returned with the order.
            WechatPay.pay(this,
                    dataBean.getAppid(),
                    dataBean.getPartnerid(),
                    dataBean.getPrepayid(),
                    dataBean.getWxpackage(),
                    dataBean.getNoncestr(),
                    dataBean.getTimestamp(),
                    dataBean.getSign());
        } else if (dataBean.getPayChannelId() == 2) {
            AlipayPayer alipayPay = new AlipayPayer(this);
            // Alipay takes the single order string from the response.
            alipayPay.pay(this, dataBean.getOrderInfo());
        }
    }

    @Override
    public int getPayMethod() {
        return payMethod;
    }

    @Override
    public long getProductId() {
        return productId;
    }

    @Override
    public void attachView(AdoptPayPresenter presenter) {
        // Called from the presenter's constructor, so the presenter is registered before
        // onCreateContent returns.
        setPresenter(presenter);
    }
}
