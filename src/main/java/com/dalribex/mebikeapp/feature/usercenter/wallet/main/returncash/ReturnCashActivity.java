/*
 * Screen for returning the deposit. It reads the amount, a status picture URL and a deposit status
 * from the intent and shows them. Button presses go to a ReturnCashPresenterImpl, which asks the
 * server how the return works and then calls back into this view to show a warning, confirm or
 * failure dialog. The activity owns the WarningReturnCashDialog: its left button dismisses it and
 * its right button submits through the presenter.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;

public class ReturnCashActivity extends BaseActivity implements ReturnCashView {
    /**
     * Read from the "depositStatus" extra and 0 when absent. A value of 1 hides the status image
     * and 2 shows it, and the presenter reads it through getDepositStatus to choose between
     * dialogs.
     */
    private int depositStatus;

    private TextView amountTextView;
    private TextView returnButton;
    private ImageView statusImageView;

    private WarningReturnCashDialog warningDialog;

    private String amount = "";
    private String pictureUrl;
    private io.reactivex.disposables.Disposable disposable;

    private ReturnCashPresenter presenter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        try {
            amount = getIntent().getStringExtra("amount");
            pictureUrl = getIntent().getStringExtra("depositPictureUrl");
            depositStatus = getIntent().getIntExtra("depositStatus", 0);
        } catch (Exception ignored) {
        }

        // The presenter is built before anything that uses it is wired, since the warning dialog
        // listeners and setViewClick all call into it.
        presenter = new ReturnCashPresenterImpl(this, this);

        amountTextView = findViewById(R.id.tvReturnCashMoney);
        returnButton = findViewById(R.id.btReturnCash);
        statusImageView = findViewById(R.id.statusImageView);

        amountTextView.setText(amount);
        returnButton.setText(String.format(getString(R.string.return_cash_pledge), AppState.depositLabel));

        setClickThrottle(returnButton, 1);


        if (warningDialog == null) {
            warningDialog = new WarningReturnCashDialog();
        }

        warningDialog.setLeftClickListener(() -> {
            dismissWarningDialog();
        });

        warningDialog.setRightClickListener(() -> {
            presenter.submitReturnCash();
        });

        // The picture is loaded only for a non-null URL. The visibility set below does not depend
        // on whether a picture was loaded.
        if (pictureUrl != null) {
            ImageLoader.load(statusImageView, pictureUrl);
        }

        // Status values other than 1 and 2 keep the visibility from the layout.
        if (depositStatus == 1) {
            statusImageView.setVisibility(View.GONE);
        }
        if (depositStatus == 2) {
            statusImageView.setVisibility(View.VISIBLE);
        }

        // Starts the request for the return method. Until it answers, the presenter's stored
        // method stays 0 and a return press takes the warning path.
        presenter.loadReturnMethod();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_cash_530;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return String.format(getString(R.string.cash_pledge_title), AppState.depositLabel);
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        // A press on returnButton goes to the presenter, which chooses between the local dialogs
        // and the server flow.
        if (view == returnButton) {
            presenter.onReturnClick();
        }
    }

    @Override
    public void attachView(ReturnCashPresenter presenter) {

    }

    @Override
    public void showOverOneYearDialog() {
        // Shown by the presenter for result code 186. The title and message say the original-route
        // refund failed because the payment is more than a year old, and onStart opens the manual
        // withdrawal screen.
        LeftRightButtonTipsDialog.Companion.show(getSupportFragmentManager(),
                "原路退款失败",
                "因微信规定，交易超过一年\n无法原路退还，请手动提现",
                2,
                0, "取消", "去手动提现"
        ).setButtonListener(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityNavigator.openWithdrawal(ReturnCashActivity.this);
            }
        });
    }

    @Override
    public void showAccountAbnormalDialog() {
        // Shown for result codes 180 and 177. It uses the same layout as the one-year dialog with
        // a message about an abnormal paying account, and onStart likewise opens withdrawal.
        LeftRightButtonTipsDialog.Companion.show(getSupportFragmentManager(),
                "原路退款失败",
                "您所缴纳押金的账户存在异常\n无法原路退还，请手动提现",
                2,
                0, "取消", "去手动提现"
        ).setButtonListener(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityNavigator.openWithdrawal(ReturnCashActivity.this);
            }
        });
    }

    @Override
    public void showWarningDialog() {
        // Calling show on a fragment that is already added throws IllegalStateException, so
        // repeated requests return early while the dialog is up.
        if (warningDialog == null) return;
        if (warningDialog.isAdded()) return;
        if (warningDialog.isVisible()) return;
        warningDialog.show(getSupportFragmentManager(), "warningReturnCashDialog");
    }

    @Override
    public void showConfirmDialog() {
        // Used when the deposit status is 2. onStart submits the return directly, without the tips
        // dialogs.
        LeftRightButtonTipsDialog.Companion.show(getSupportFragmentManager(),
                "",
                String.format(getString(R.string.confirm_return_cash), AppState.depositLabel),
                2,
                R.mipmap.yellow_tips_icon,
                getString(R.string.button_think_again),
                getString(R.string.button_confirm_text)).setButtonListener(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                presenter.submitReturnCash();
            }
        });
    }

    @Override
    public int getDepositStatus() {
        return depositStatus;
    }

    private void dismissWarningDialog() {
        if (warningDialog == null) return;
        warningDialog.dismiss();
    }

    @Override
    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public String getRightButtonText() {
        return String.format(getString(R.string.cash_pledge_details), AppState.depositLabel);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        ActivityNavigator.openCashPledgeDetail(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
