/*
 * Shows the infinite card purchase screen: a selectable product list, notice lines, price, share
 * reward and deposit button, all filled in by the presenter after loadCardInfo. The activity owns
 * the lists that both adapters read, and keeps the chosen productId, payType and password for the
 * presenter to read back through the view getters. Confirm may open the buy dialog, whose callback
 * stores payType and password before asking the presenter to place the order. The presenter then
 * calls showPayDetail or showPayResult to launch WeChat Pay or Alipay. Each onResume reloads card
 * info and lets the presenter follow up any order it placed.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.infinite.BuyInfiniteCardInfoResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialog;
import com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit.BuyCashDepositActivity;
import com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit.CardIntroduceAdapter;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.NoBuyInfiniteCardConditionDialog;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

import java.util.ArrayList;
import java.util.List;

public class BuyInfiniteCardActivity extends BaseActivity implements View.OnClickListener, PayResultListener, InfiniteCardBuyView {
    private TextView cashDepositButton;
    private TextView confirmButton;
    private TextView amountTextView;
    private RecyclerView cardRecyclerView;
    private RecyclerView introduceRecyclerView;
    private ImageView shareButton;
    private TextView shareMoneyTextView;
    /**
     * Backing list for introduceAdapter; setNotices refills it in place so the adapter sees the
     * new lines without being replaced.
     */
    private List<String> notices = new ArrayList<>();
    private CardIntroduceAdapter introduceAdapter;
    private InfiniteCardBuyPresenter presenter;
    private BuyInfiniteCardDialog buyDialog;
    /**
     * Set from the buy dialog callback and returned by both getPayType and getPayType2.
     */
    private int payType;
    /**
     * Backing list for productAdapter, refilled in place by setProducts; each item's select flag
     * decides its border in the adapter.
     */
    private List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> products = new ArrayList<>();
    private InfiniteCardProductAdapter productAdapter;
    /**
     * Id of the chosen product, set on item click and on each setProducts; the presenter reads it
     * through getProductId when placing the order.
     */
    private int productId;
    /**
     * Entered in the buy dialog; stays null until the dialog has confirmed once.
     */
    private String password;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The presenter constructor calls attachPresenter on this view, so setPresenter runs here,
        // before any views are looked up.
        presenter = new InfiniteCardBuyPresenterImpl(this, this);
        setToolbarBackgroundColor(R.color.main_color);
        cashDepositButton = findViewById(R.id.cashDepositButton);
        confirmButton = findViewById(R.id.confirmButton);
        amountTextView = findViewById(R.id.amountTextView);
        cardRecyclerView = findViewById(R.id.cardIntroduceRecyclerView);
        introduceRecyclerView = findViewById(R.id.buyIntroduceRecyclerView);
        shareButton = findViewById(R.id.shareButton);
        shareMoneyTextView = findViewById(R.id.shareMoneyTextView);
        // All three buttons stay disabled until loaded data arrives: setBuyButtonState,
        // setShareMoney and setCashDepositText are what enable them.
        confirmButton.setEnabled(false);
        shareButton.setEnabled(false);
        cashDepositButton.setEnabled(false);
        // Must follow the findViewById calls, because it configures cardRecyclerView and
        // introduceRecyclerView.
        initToolbar();
        cashDepositButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Configures both recycler views with layout managers, adapters and divider spacing, plus the
     * product click handling; it does not touch the toolbar.
     */
    private void initToolbar() {
        productAdapter = new InfiniteCardProductAdapter(this, products,
                R.layout.item_buy_infinite_card);
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardRecyclerView.setAdapter(productAdapter);
        cardRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                DensityUtils.dp2px(this, 15.0F), R.color.white_color));
        // Single selection: clears every flag, marks the tapped item and redraws. The index goes
        // to the presenter so a later loadCardInfo marks the same product, and productId and the
        // price label follow the tap. Tapping the second product sets selectedIndex to 1 and
        // productId to that product's id.
        productAdapter.setItemClickListener((view, position) -> {
            for (BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean products1 : products) {
                products1.setSelect(false);
            }
            products.get(position).setSelect(true);
            productAdapter.notifyDataSetChanged();
            presenter.setSelectedIndex(position);
            amountTextView.setText("" + products.get(position).getAmount());
            productId = products.get(position).getId();
        });
        introduceAdapter = new CardIntroduceAdapter(this, notices,
                R.layout.item_infinite_card_introduce);
        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        introduceRecyclerView.setAdapter(introduceAdapter);
        introduceRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                DensityUtils.dp2px(this, 10.0F), R.color.white_color));
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_infinite_card_new;
    }

    /**
     * Called by the presenter when the order's pay channel id is 2; hands the order info string
     * from the response to the Alipay payer.
     */
    @Override
    public void showPayResult(PayByOtherResponse.DataBean payListResponse) {
        AlipayPayer payer = new AlipayPayer(this);
        payer.pay(this, payListResponse.getOrderInfo());
    }

    /**
     * Called by the presenter when the pay channel id is 1; forwards the signed WeChat fields from
     * the response unchanged.
     */
    @Override
    public void showPayDetail(PayByOtherResponse.DataBean payDetailResponse) {
        WechatPay.pay(this, payDetailResponse.getAppid(), payDetailResponse.getPartnerid(),
                payDetailResponse.getPrepayid(), payDetailResponse.getWxpackage(), payDetailResponse.getNoncestr(),
                payDetailResponse.getTimestamp(), payDetailResponse.getSign());
    }

    /**
     * Does nothing until products have loaded. The amount comes from the presenter's selected
     * index, matching the price label. On confirm, the dialog's pay type and password are stored
     * before presenter.onPayFailed, which starts the order request and reads them back through
     * getPayType2 and getPassword, so this order matters.
     */
    @Override
    public void showBuyDialog() {
        if (CollectionUtils.isEmpty(products)) {
            return;
        }
        buyDialog = BuyInfiniteCardDialog.showBuyDialog(getSupportFragmentManager(), 2,
                "" + products.get(presenter.getSelectedIndex()).getAmount(), (password1, payType1) -> {
                    buyDialog.dismiss();
                    this.payType = payType1;
                    this.password = password1;
                    presenter.onPayFailed();
                });
    }

    @Override
    public int getProductId() {
        return productId;
    }

    /**
     * A state of 1 disables confirm; any other value, such as 0 or 2, enables it. The text is set
     * in every case.
     */
    @Override
    public void setBuyButtonState(int state, String text) {
        confirmButton.setText(text);
        if (state == 1) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showLibToast(this, message);
    }

    @Override
    public String getRightButtonText() {
        return "我的卡券";
    }

    @Override
    public void setRightButtonClickListener(View rightButton) {
        super.setRightButtonClickListener(rightButton);
        ActivityNavigator.openPaymentDefault(this);
    }

    /**
     * Enabling share here keeps it off until card info has loaded at least once.
     */
    @Override
    public void setShareMoney(String money) {
        shareMoneyTextView.setText("￥" + money);
        shareButton.setEnabled(true);
    }

    /**
     * The presenter calls this only with a non-empty list, so old notices remain when a reload
     * brings none.
     */
    @Override
    public void setNotices(List<String> notices) {
        this.notices.clear();
        this.notices.addAll(notices);
        introduceAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPayType2() {
        return payType;
    }

    /**
     * Called by the presenter only with a non-empty list. Re-reads productId and the price label
     * from the presenter's selected index so they match the item marked selected, for example
     * index 0 on the first load.
     */
    @Override
    public void setProducts(List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> products) {
        this.products.clear();
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();
        this.productId = this.products.get(presenter.getSelectedIndex()).getId();
        amountTextView.setText("" + this.products.get(this.presenter.getSelectedIndex()).getAmount());
    }

    /**
     * Enables the deposit button once its label is known from loaded data.
     */
    @Override
    public void setCashDepositText(String text) {
        cashDepositButton.setText(text);
        cashDepositButton.setEnabled(true);
    }

    /**
     * Confirm branches on values cached by the last loadCardInfo: vipType 0 shows the condition
     * dialog; vipType 2 with cashDepositStatus 1 asks for confirmation and then calls
     * refundDeposit, which reopens the buy dialog on success; every other pair, for example
     * vipType 2 with status 0, opens the buy dialog directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashDepositButton:
                startActivity(new Intent(this, BuyCashDepositActivity.class));
                break;
            case R.id.confirmButton:
                if (presenter.getVipType() == 0) {
                    new NoBuyInfiniteCardConditionDialog().show(getSupportFragmentManager(), "dialog");
                } else if (presenter.getVipType() == 2 && presenter.getCashDepositStatus() == 1) {
                    DoubleButtonDialog.show3(getSupportFragmentManager(), R.string.wollet_vip_pledge_reject,
                            new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.refundDeposit();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    showBuyDialog();
                }
                break;
            case R.id.shareButton:
                ActivityNavigator.openOtherShare(this, 2);
                break;
        }
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void attachPresenter(InfiniteCardBuyPresenter presenter) {
        setPresenter(presenter);
    }

    /**
     * Runs on each return to the screen, such as coming back from a payment app: reloads card info
     * with progress and lets onPaySuccess act on any order number kept from the last order. The
     * null check skips both calls if the presenter has not been created yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadCardInfo(true);
            presenter.onPaySuccess();
        }
    }

    @Override
    public void onSuccess2() {

    }
}
