/*
 * Shows the recharge screen: a three-column grid of recharge rules loaded through
 * RechargeCobinPresenter, a coupon row and a pay button that starts WeChat or Alipay payment. The
 * presenter reports back through the RechargeCobinView methods, which update the shared fields
 * amountText, giveCount, couponAmount, couponId, couponSelected and couponCount. Every such change
 * ends in showPermissionDeniedDialog, which redraws the totals from those fields. The last rule in
 * the list is handled as the custom-amount entry, filled in by RechargeOtherDialog and the
 * presenter's loadOtherRecharge. Returning to the screen re-enables paying and asks the presenter
 * to check the last created order.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog;
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜜币充值
 *
 */
public class RechargeCobinActivity extends BaseActivity implements RechargeCobinView, PayResultListener {

    /**
     * Rule list shown by the adapter; its last element is handled as the custom-amount entry, so
     * code that indexes size() - 1 needs at least one rule.
     */
    private List<RechargeCobinResponse.DataBean.MiCoinRuleBean> miCoinRules = new ArrayList<>();

    private RecyclerView rechargeRecycler;
    private RechargeCobinAdapter adapter;
    private TextView cobinCardView;
    private TextView okButton;
    private TextView cobinNumView;
    private TextView couponDescView;

    private TextView yuanNumView;
    private ConstraintLayout couponLayout;
    private TextView recommendBestView;

    /**
     * Index of the rule last chosen in the grid; starts at 0 to match selectFirstRule, which marks
     * the first rule clicked when rules load.
     */
    private int selectedPosition = 0;
    private RechargeOtherDialog otherDialog;
    /**
     * Amount to pay in yuan as text, sent to the server and parsed for the totals; "0" means
     * nothing chosen, which the pay button rejects.
     */
    private String amountText = "0";
    /**
     * Bonus coins of the chosen rule, added to the amount in the displayed coin total.
     */
    private double giveCount = 0D;
    /**
     * Channel picked in SelectPayTypeDialog; RechargeCobinView documents 1 as WeChat and 2 as
     * Alipay.
     */
    private int payType = 1;
    private RechargeCobinPresenter presenter;
    /**
     * Usable coupon count from the last rule load; when it is 0 the coupon fields take no part in
     * the displayed total.
     */
    private int couponCount = 0;

    /**
     * True while a coupon counts toward the total; set by onCouponSelected or a coupon returned
     * from the picker, cleared when a new amount is chosen or a recharge succeeds.
     */
    private boolean couponSelected = false;
    private double couponAmount = 0D;
    /**
     * -1 marks no coupon; showPermissionDeniedDialog resets it to -1 when coupons exist but none
     * is selected, and payRecharge sends it.
     */
    private int couponId = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_cobin;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.string_cobin_recharge_title);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void attachView(RechargeCobinUi bodyUi) {

    }

    @Override
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    @Override
    public int getCouponId() {
        return couponId;
    }

    /**
     * Clears the clicked flag on every rule so that only the rule the caller marks next is
     * highlighted; does nothing on an empty list.
     */
    private void initToolbar() {
        if (miCoinRules.size() == 0) {
            return;
        }
        for (int i = 0; i < miCoinRules.size(); i++) {
            miCoinRules.get(i).setClicked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one setViewClick passes to SelectCouponActivity; result 12
        // carries a chosen coupon in the couponAmount and couponId extras, result 13 drops the
        // coupon.
        if (requestCode == 10) {
            if (resultCode == 12) {
                if (data != null) {
                    couponAmount = data.getDoubleExtra("couponAmount", 0D);
                    couponId = data.getIntExtra("couponId", 0);
                    couponSelected = true;
                    showPermissionDeniedDialog();
                    recommendBestView.setVisibility(View.GONE);
                    couponDescView.setHint("");
                    couponDescView.setText("蜜币" + "+" + couponAmount);
                }
            } else if (resultCode == 13) {
                couponSelected = false;
                recommendBestView.setVisibility(View.GONE);
                showPermissionDeniedDialog();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter check the order created by the last payRecharge, if any.
        setOkEnabled(true);
        presenter.queryPayResult();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // onRulesLoaded uses the adapter and text views assigned below, so the rule response must
        // not be delivered before this method returns.
        presenter = new RechargeCobinPresenter(this,this);
        presenter.loadRechargeRules();
        setToolbarBackgroundColor(R.color.title_background_color);
        rechargeRecycler = findViewById(R.id.rechargeCobinRv);
        cobinCardView= findViewById(R.id.cobinCardTv);
        okButton = findViewById(R.id.rechargeCobinOkTv);
        yuanNumView = findViewById(R.id.rechargeYuanNumTv);
        cobinNumView = findViewById(R.id.rechargeCobinNumTv);
        couponLayout = findViewById(R.id.couponConsl);
        couponDescView = findViewById(R.id.couponDescTv);
        recommendBestView = findViewById(R.id.recommendBestTextView);
        setClickThrottle(cobinCardView, 1);
        setClickThrottle(okButton, 1);
        setClickThrottle(couponLayout, 1);
        // Three rules per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rechargeRecycler.setLayoutManager(manager);
        rechargeRecycler.setHasFixedSize(true);
        adapter = new RechargeCobinAdapter(this, miCoinRules, R.layout.item_recharge_baobi);
        rechargeRecycler.setAdapter(adapter);

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Re-runs selection unless the tap is on the already selected preset while a
                // coupon is applied; the custom entry always reopens its dialog. Example: with
                // rule 2 selected and a coupon applied, tapping rule 2 again keeps the coupon,
                // tapping rule 3 selects it and clears the coupon.
                if (selectedPosition != position
                        || position == miCoinRules.size() - 1
                        || !couponSelected) {
                    initToolbar();
                    miCoinRules.get(position).setClicked(true);
                    miCoinRules.get(miCoinRules.size() - 1).setBack(false); // 移除自定义充值的返回样式
                    adapter.notifyDataSetChanged();

                    // Reset before branching: the custom entry shows 0 until the dialog returns an
                    // amount, a preset copies its own pay and give counts.
                    amountText = "0";
                    giveCount = 0D;
                    if (position == miCoinRules.size() - 1) {
                        if (otherDialog == null) {
                            otherDialog = new RechargeOtherDialog(RechargeCobinActivity.this);
                        }
                        otherDialog.show();
                        yuanNumView.setText("0");
                        cobinNumView.setText("0");
                        recommendBestView.setVisibility(View.GONE);
                    } else {
                        amountText = miCoinRules.get(position).getPayCount() + "";
                        giveCount = miCoinRules.get(position).getGiveCount();
                        // 查询可用优惠券
                        presenter.fetchCouponForAmount();
                    }
                    selectedPosition = position;
                    // The new amount starts without a coupon; a coupon later reported through
                    // onCouponSelected sets the flag again.
                    couponSelected = false;
                    showPermissionDeniedDialog();
                }
            }
        });

        // Created here as well, so the amount listener is attached once at start-up even before
        // the custom entry is tapped.
        if (otherDialog == null) {
            otherDialog = new RechargeOtherDialog(RechargeCobinActivity.this);
        }

        // 设置自定义充值金额回调
        otherDialog.setOnRechargeOtherDialogListener(new RechargeOtherDialog.OnRechargeOtherListener() {
            @Override
            public void onAmountEntered(String amount) {
                // Stored before loadOtherRecharge, which reads it back through getAmountText for
                // its request.
                amountText = amount;
                yuanNumView.setText(amountText);
                presenter.loadOtherRecharge();
            }
        });

    }

    @Override
    public String getAmountText() {
        return amountText;
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            // 蜜币卡充值
            case  R.id.cobinCardTv:
                ActivityNavigator.openRechargeCobinCard(this);
                break;
            case R.id.rechargeCobinOkTv:
                // With no rules loaded, the pay button retries the rule request instead of paying.
                if(CollectionUtils.isEmpty(miCoinRules)) {
                    presenter.loadRechargeRules();
                } else {
                    try {
                        // Zero or negative amounts, including the "0" left when the custom dialog
                        // is not filled, stop here with a prompt.
                        if (Double.parseDouble(amountText) <= 0d) {
                            ToastUtils.showLibToast(this, "请选择您要购买的金额");
                            return;
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                    dialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
                    dialog.setCallback(new SelectPayTypeDialog.PayTypeListener() {
                        @Override
                        public void onPay(int type) {
                            payType = type;
                            // Stays disabled until onResume, onError, onSuccess2 or a failed order
                            // request re-enables it, so a second order cannot start meanwhile.
                            setOkEnabled(false);
                            presenter.payRecharge();
                        }
                    });
                }
                break;
            case R.id.couponConsl:
                // The picker receives the current amount, or 0 if it does not parse, together with
                // the current couponId.
                Double amount = 0D;
                try {
                    amount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                recommendBestView.setVisibility(View.GONE);
                // Request code 10 here is the one matched in onActivityResult.
                SelectCouponActivity. launcher.start(
                        this,
                        10,
                        couponId,
                        5,
                        amount,
                        null,
                        -1);
                break;
        }
    }

    @Override
    public void startAlipay(String orderInfo) {
        AlipayPayer alipayer = new AlipayPayer(this);
        alipayer.pay(RechargeCobinActivity.this, orderInfo);
    }

    @Override
    public int getPayType() {
        return payType;
    }

    /**
     * Called by the presenter when the server proposes a coupon; shows the recommend label and
     * counts the coupon in the totals, while a manual pick or a new amount hides the label.
     */
    @Override
    public void onCouponSelected(double amount) {
        recommendBestView.setVisibility(View.VISIBLE);
        couponAmount = amount;
        couponSelected = true;
        showPermissionDeniedDialog();
    }

    /**
     * 充值金额或优惠券改变后刷新显示
     */
    private void showPermissionDeniedDialog() {
        // Three display states: coupons exist and one is selected shows amount + giveCount +
        // couponAmount; coupons exist but none is selected resets couponAmount and couponId and
        // shows the count; no coupons shows amount + giveCount and a hint. Example: amountText
        // "50", giveCount 5, couponAmount 10 gives 65.0 with the coupon and 55.0 without.
        try {
            if (couponCount > 0) {
                if (couponSelected) {
                    yuanNumView.setText(amountText);
                    cobinNumView.setText((giveCount + couponAmount + Double.parseDouble(amountText)) + "");
                    couponDescView.setHint("");
                    couponDescView.setText(getString(R.string.string_cobin) + "+" + couponAmount);
                    couponDescView.setBackgroundResource(R.drawable.radius_white);
                    couponDescView.setTextColor(ContextCompat.getColor(this,R.color.focus_text_color));
                } else {
                    couponAmount = 0D;
                    couponId = -1;
                    yuanNumView.setText(amountText);
                    cobinNumView.setText(Double.parseDouble(amountText) + giveCount + "");
                    couponDescView.setText(couponCount + "\u5F20");
                    couponDescView.setTextColor(ContextCompat.getColor(this,R.color.white));
                    couponDescView.setBackgroundResource(R.drawable.round_e73828);
                    couponDescView.setHint("");
                }
            } else {
                yuanNumView.setText(amountText);
                cobinNumView.setText(Double.parseDouble(amountText) + giveCount + "");
                couponDescView.setText("");
                couponDescView.setBackgroundResource(R.drawable.radius_white);
                couponDescView.setHint("暂无可用");
                this.recommendBestView.setVisibility(View.GONE);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 选择第一个充值规则
     */
    private void selectFirstRule(List<RechargeCobinResponse.DataBean.MiCoinRuleBean> miCoinRules) {
        // Marks index 0 clicked and clears the others; onRulesLoaded applies it to the incoming
        // list before copying it into miCoinRules.
        for (int i = 0; i < miCoinRules.size(); i++) {
            if (i == 0) {
                miCoinRules.get(i).setClicked(true);
                continue;
            }
            miCoinRules.get(i).setClicked(false);
        }
    }

    @Override
    public void startWechatPay(String appid, String partnerid, String prepayid, String wxpackage, String noncestr, String timestamp, String sign) {
        // Fields arrive from the payment response in the order the presenter reads them.
        WechatPay.pay(this, appid, partnerid, prepayid, wxpackage, noncestr, timestamp, sign);
    }

    @Override
    public void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showLibToast(RechargeCobinActivity.this, msg + "");
        setOkEnabled(true);
    }

    /**
     * Ignores a list that CollectionUtils reports empty, keeping the old rules; otherwise refills
     * miCoinRules in place, keeping the list object given to the adapter's constructor, and takes
     * amount and give count from the first rule.
     */
    @Override
    public void onRulesLoaded(List<RechargeCobinResponse.DataBean.MiCoinRuleBean>  rules) {
        if(!CollectionUtils.isEmpty(rules)) {
            // 默认选第一个
            selectFirstRule(rules);
            miCoinRules.clear();
            miCoinRules.addAll(rules);
            adapter.notifyDataSetChanged();
            yuanNumView.setText(rules.get(0).getPayCount() + "");
            amountText = rules.get(0).getPayCount() + "";
            giveCount = rules.get(0).getGiveCount();
            showPermissionDeniedDialog();
        }
    }

    @Override
    public void setCouponCount(String s, String s1, int couponCount) {
        // The count selects which of the three display states showPermissionDeniedDialog uses.
        this.couponCount = couponCount;
        showPermissionDeniedDialog();
    }

    @Override
    public void onSuccess2() {
        setOkEnabled(true);
    }

    @Override
    public void onRechargeSuccess() {
        // Called once a pending order is confirmed; reloading rules re-selects the first rule and
        // refreshes the coupon count.
        ToastUtils.showLibToast(this, ResourceUtils.getString(R.string.string_cobin) + "充值成功");
        couponSelected = false;
        presenter.loadRechargeRules();
    }

    @Override
    public void showOtherRecharge(RechargeOtherCobinResponse.DataBean data) {
        // 更新自定义金额
        miCoinRules.get(miCoinRules.size() - 1).setPayCount(data.getAmount());
        // Writing the server's amount, gift text and give count into the last rule and setting
        // back makes the adapter show the amount instead of the custom-entry label.
        miCoinRules.get(miCoinRules.size() - 1).setPayDesc(data.getGift());
        miCoinRules.get(miCoinRules.size() - 1).setBack(true);
        miCoinRules.get(miCoinRules.size() - 1).setGiveCount(data.getGiveCount());
        amountText = data.getAmount();
        giveCount = data.getGiveCount();
        adapter.notifyDataSetChanged();
        showPermissionDeniedDialog();

    }
}
