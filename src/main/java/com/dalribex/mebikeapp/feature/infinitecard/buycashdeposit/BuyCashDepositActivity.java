/*
 * Shows the deposit page: a selectable list of pay items, a list of introduction lines and a
 * bottom panel driven by the selected item. CashDepositPresenterImpl loads the data and calls back
 * setTitle, showCardIntroduce, setCardIntroduces and setPayList. The selected item's status and
 * list type then choose the panel mode and whether the confirm button pays or withdraws. Paying
 * stores the channel picked in a dialog and asks the presenter for an order, which returns through
 * showPayDetail for WeChat or showPayResult for Alipay. Every resume reloads the data and lets the
 * presenter act on a started order.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

import java.util.ArrayList;
import java.util.List;

public class BuyCashDepositActivity extends BaseActivity implements CashDepositView, PayResultListener
{

    private BuyInfiniteCardDialog buyCardDialog = null;
    private PayListAdapter payListAdapter;
    private CardIntroduceAdapter introduceAdapter;
    private List<String> introduceList = new ArrayList<>();
    private List<CashDepositResponse.DataBean.PayListBean> payList = new ArrayList<>();
    /**
     * Set by applyPayItemState to 1 for a pay item and to 2 for a withdraw item; setViewClick
     * treats any value but 1, including the initial 0, as withdraw.
     */
    private int actionType;

    private CashDepositPresenter presenter;
    /**
     * Returned by getPayType, which the presenter reads while creating the order, so it must be
     * set before presenter.onPayFailed runs.
     */
    private int selectedChannel;
    private TextView cardNameTextView, cardIntroduceTextView, confirmButton, amountTextView, unitTextView, rechargeButton, mibiCountTextView;
    private LinearLayout mibiEnoughLayout;
    private RecyclerView cardIntroduceRecyclerView,buyIntroduceRecyclerView;

    @Override
    public int getPayType()
    {
        return selectedChannel;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_buy_cash_deposit;
    }

    @Override
    protected boolean shouldShowToolbar()
    {
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Null only before onCreateContent has built the presenter. Each resume reloads the page.
        // onPaySuccess does nothing unless an earlier order request stored an order number; if one
        // is stored, it may finish this activity.
        if (presenter != null)
        {
            presenter.loadCashDeposit();
            presenter.onPaySuccess();
        }
    }

    @Override
    public void setPresenter(CashDepositPresenter presenter)
    {
        attachPresenter(presenter);
    }

    @Override
    public String getRightButtonText()
    {
        return "明细";
    }

    @Override
    public void setRightButtonClickListener(View v)
    {
        super.setRightButtonClickListener(v);
        //打开明细
        ActivityNavigator.openWithdrawCardDetail(this, 1);
    }

    @Override
    protected void setViewClick(View v)
    {
        super.setViewClick(v);
        switch (v.getId())
        {
            case R.id.confirmButton:
                if (actionType == 1)
                {
                    // The guarantee amount is passed as text, e.g. 99 becomes "99". Of the two
                    // values the callback receives, only the second is kept as the channel.
                    buyCardDialog = BuyInfiniteCardDialog.showBuyDialog(getSupportFragmentManager(), 1, presenter.getGuaranteeAmount() + "", (iPayType, payType) ->
                    {
                        buyCardDialog.dismiss();
                        selectedChannel = payType;
                        // Runs after selectedChannel is set, because the order request reads the
                        // channel through getPayType.
                        presenter.onPayFailed();
                    });

                } else
                {
                    //提现
                    try
                    {
                        // The amount is parsed from amountTextView, which holds the item title.
                        // The last argument is 2 when refundStatus is 0 and 1 otherwise.
                        ActivityNavigator.openWithdrawDeposit(this, Double.parseDouble(amountTextView.getText()
                                .toString()), 1, presenter.getRefundStatus(), presenter.getWithdrawApplicationId(), presenter.getRefundStatus() == 0 ? 2 : 1);
                    } catch (Throwable e)
                    {
                        // Text that does not parse as a number, such as an empty title, falls back
                        // to an amount of 0 with the same other arguments.
                        ActivityNavigator.openWithdrawDeposit(this, 0, 1, presenter.getRefundStatus(), presenter.getWithdrawApplicationId(), presenter.getRefundStatus() == 0 ? 2 : 1);
                    }
                }

                break;
            case R.id.rechargeButton:
                //跳转到米币充值页面
                ActivityNavigator.openRechargeCobin(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        // The presenter constructor calls setPresenter on this view. Views are looked up
        // afterwards, which works because that constructor touches none of them.
        presenter = new CashDepositPresenterImpl(this, this);
        setToolbarBackgroundColor(R.color.white_color);
        cardNameTextView = (TextView) findViewById(R.id.cardName);
        cardIntroduceTextView = (TextView) findViewById(R.id.cardIntroduce);
        confirmButton = (TextView) findViewById(R.id.confirmButton);
        amountTextView = (TextView) findViewById(R.id.amountTextView);
        unitTextView = (TextView) findViewById(R.id.unitTextView);
        rechargeButton = (TextView) findViewById(R.id.rechargeButton);
        mibiEnoughLayout = (LinearLayout) findViewById(R.id.mibiEnoughLayout);
        mibiCountTextView = (TextView) findViewById(R.id.mibiCountTextView);
        cardIntroduceRecyclerView = (RecyclerView) findViewById(R.id.cardIntroduceRecyclerView);
        buyIntroduceRecyclerView = (RecyclerView) findViewById(R.id.buyIntroduceRecyclerView);
        initToolbar();
        setClickThrottle(confirmButton, 1);
        setClickThrottle(rechargeButton, 1);
    }

    private void initToolbar()
    {
        // The adapter is built with the payList object itself, so setPayList refills that object
        // in place instead of reassigning it.
        payListAdapter = new PayListAdapter(this, payList, R.layout.item_buy_infinite_card);
        cardIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardIntroduceRecyclerView.setAdapter(payListAdapter);
        cardIntroduceRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL,
                DensityUtils.dp2px(this, 15.0F), R.color.white_color));
        payListAdapter.setItemClickListener((view, position) ->
        {
            //清除其他条目的选中状态
            for (CashDepositResponse.DataBean.PayListBean payListBean : payList)
            {
                payListBean.setSelect(false);
            }
            payList.get(position)
                    .setSelect(true);
            payListAdapter.notifyDataSetChanged();
            // Keeping the index in the presenter lets the next reload mark the same position
            // again.
            presenter.setSelectedIndex(position);
            applyPayItemState(payList.get(position));
        });

        introduceAdapter = new CardIntroduceAdapter(this, introduceList, R.layout.item_infinite_card_introduce);
        buyIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyIntroduceRecyclerView.setAdapter(introduceAdapter);
        buyIntroduceRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL,
                DensityUtils.dp2px(this, 10.0F), R.color.white_color));
    }

    /**
     * 更新金额界面
     *
     * @param changeType 1:显示金额和按钮  2:显示充值按钮  3:显示米币已够
     */
    private void updatePanelVisibility(int changeType)
    {
        // Each mode shows one group only: the amount, unit and confirm button; the recharge
        // button; or the enough-coins layout. Any other value leaves visibility unchanged.
        switch (changeType)
        {
            case 1:
                confirmButton.setVisibility(View.VISIBLE);
                amountTextView.setVisibility(View.VISIBLE);
                unitTextView.setVisibility(View.VISIBLE);
                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 2:
                confirmButton.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.VISIBLE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 3:
                confirmButton.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setTitle(String title)
    {
        ResourceUtils.setText(cardNameTextView, title);
    }

    @Override
    public void showCardIntroduce(String introduce)
    {
        ResourceUtils.setText(cardIntroduceTextView, introduce);
    }

    @Override
    public void onError(String message)
    {
        ToastUtils.showLibToast(this, message);
    }

    @Override
    public void setCardIntroduces(List<String> cardIntroduces)
    {
        // Refilled in place because introduceAdapter was built with this list object.
        introduceList.clear();
        introduceList.addAll(cardIntroduces);
        introduceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPayList(List<CashDepositResponse.DataBean.PayListBean> payList)
    {
        this.payList.clear();
        this.payList.addAll(payList);
        this.payListAdapter.notifyDataSetChanged();
        // Re-applies the panel for the presenter's stored index after every reload, so the panel
        // follows the selection. With the default index 0, the first item drives it.
        applyPayItemState(this.payList.get(presenter.getSelectedIndex()));
    }

    @Override
    public void showPayDetail(PayByOtherResponse.DataBean payDetail)
    {
        // WeChat channel (id 1 in the presenter): the order fields from the response go straight
        // to the WeChat pay call.
        WechatPay.pay(this, payDetail.getAppid(), payDetail.getPartnerid(), payDetail.getPrepayid(), payDetail.getWxpackage(), payDetail.getNoncestr(), payDetail.getTimestamp(), payDetail.getSign());
    }

    @Override
    public void showPayResult(PayByOtherResponse.DataBean result)
    {
        // Alipay channel (id 2 in the presenter): only the order info string is passed on.
        new AlipayPayer(this).pay(this, result.getOrderInfo());
    }


    /**
     * 根据条目状态和类型不同，进行不同的布局更新
     */
    private void applyPayItemState(CashDepositResponse.DataBean.PayListBean item)
    {
        // Handles four cases. Status 0 with list type 0 shows the amount and a pay button
        // (actionType 1). Status 0 with type 1 shows only the recharge button. Status 1 with type
        // 0 shows the amount and a withdraw button (actionType 2). Status 1 with type 1 shows the
        // coin balance. Other combinations change neither the panel nor actionType.
        if (item.getStatus() == 0)
        {
            if (item.getListType() == 0)
            {
                updatePanelVisibility(1);
                confirmButton.setText("缴纳");
                amountTextView.setText(item.getTitle());
                actionType = 1;
            } else if (item.getListType() == 1)
            {
                updatePanelVisibility(2);
            }
        } else if (item.getStatus() == 1)
        {
            if (item.getListType() == 0)
            {
                updatePanelVisibility(1);
                confirmButton.setText("提现");
                amountTextView.setText(item.getTitle());
                actionType = 2;
            } else if (item.getListType() == 1)
            {
                updatePanelVisibility(3);
                // The balance is a double, so a balance of 12 is shown as "12.0".
                mibiCountTextView.setText(presenter.getCurrentMiCoin() + "");
            }
        }
    }

    @Override
    public void onSuccess2()
    {

    }
}
