/*
 * Shows a two-step progress screen for a deposit refund or a withdrawal. onCreateContent reads
 * intentType, orderNo and withdrawApplicationId from the intent, binds the views and then creates
 * the presenter. The presenter reads those values back through the view getters and loads the
 * steps: type 2 loads by order number, any other type by withdrawal id. It then calls
 * showFirstStep and showSucceedStep with the first two items of the returned list. intentType 1
 * and 2 share one colour and icon set, and every other type uses a second set.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptRefundProgressResponse;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.velnono.base.util.ActivityManager2;

public class AdoptRefundResultActivity extends BaseActivity implements WithdrawDepositResultView {

    /**
     * Defaults to 1 when the extra is missing. Besides choosing the request, it selects the icon
     * and colour set (1 or 2 against all others), and the value 5 changes back navigation.
     */
    private int intentType;// 2:退押金进度,其他:提现进度
    private String orderNo;
    private String withdrawApplicationId;
    private TextView firstResultIntroduceView;// 第一步骤的说明
    private TextView startDateView;// 申请时间
    private ImageView firstResultIconView;// 第一步骤的图标
    private ImageView firstLineView;// 从申请提交到审核成功之间的进度线
    private ImageView bottomLineView;// 从审核成功到 到账成功 之间的进度线
    private ImageView succeedIconView; // 第二步骤 的图标
    private TextView succeedIntroduceTextView;// 第二步骤的说明
    private TextView succeedIntroduceView; // 审核成功到 到账成功 之间的进度说明
    private TextView succeedDateView;// 到账成功时间
    private WithdrawDepositResultPresenter presenter;

    @Override
    public String getWithdrawApplicationId() {
        return withdrawApplicationId;
    }

    @Override
    public void showSucceedStep(AdoptRefundProgressResponse.DataBean dataBean) {// 0 未执行,1 成功,2 失败
        // Detail and remark are always applied. Date, line colour, icon and text colour change
        // only for a status above 0, so status 0 keeps the layout's initial look.
        succeedIntroduceView.setText(dataBean.getDetail());
        succeedIntroduceTextView.setText(dataBean.getRemark());
        if (dataBean.getStatus() > 0) {
            succeedDateView.setVisibility(View.VISIBLE);
            ResourceUtils.setText(succeedDateView, dataBean.getTime());
            // For types 1 and 2, status 1 and status 2 get the same highlight. For other types
            // only the text colour tells them apart: status 1 uses the normal text colour and
            // status 2 the FF3939 colour.
            if (intentType == 1 || intentType == 2) {
                bottomLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF5B39));
                succeedIconView.setImageResource(R.mipmap.adopt_withdraw_deposit_progress_2_select);
                succeedIntroduceView.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            } else {
                bottomLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD176));
                succeedIconView.setImageResource(R.mipmap.infinite_withdraw_deposit_progress_2_select);
                if (dataBean.getStatus() == 1) {
                    succeedIntroduceView.setTextColor(ContextCompat.getColor(this, R.color.text_first_color));
                } else if (dataBean.getStatus() == 2) {
                    succeedIntroduceView.setTextColor(ContextCompat.getColor(this, R.color.color_FF3939));
                }
            }
        }
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    @Override
    public void onBackPressed() {
        // For type 5, back returns to UserCenterActivity by finishing the activities above it when
        // it is on the stack, and opens the home screen otherwise. super.onBackPressed still runs
        // afterwards and finishes this screen as usual.
        if (intentType == 5) {
            if (ActivityManager2.getInstance().containsActivity(UserCenterActivity.class.getSimpleName())) {
                ActivityManager2.getInstance().finishAboveActivity(UserCenterActivity.class.getSimpleName());
            } else {
                ActivityNavigator.openHomeActivity(AdoptRefundResultActivity.this);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.title_background_color);
        if (getIntent() != null) {
            intentType = getIntent().getIntExtra("intentType", 1);
            orderNo = getIntent().getStringExtra("orderNo");
            withdrawApplicationId = getIntent().getStringExtra("withdrawApplicationId");
        }
        firstResultIconView = (ImageView) findViewById(R.id.firstResultIcon);
        firstResultIntroduceView = (TextView) findViewById(R.id.firstResultIntroduce);
        startDateView = (TextView) findViewById(R.id.withdrawDepositStartDateTextView);
        firstLineView = (ImageView) findViewById(R.id.firstLine);
        bottomLineView = (ImageView) findViewById(R.id.bottomLine);
        succeedIconView = (ImageView) findViewById(R.id.withdrawDepositSucceedIcon);
        succeedIntroduceTextView = (TextView) findViewById(R.id.withdrawDepositSucceedIntroduceTextView);
        succeedIntroduceView = (TextView) findViewById(R.id.withdrawDepositSucceedIntroduce);
        succeedDateView = (TextView) findViewById(R.id.withdrawDepositSucceedDateTextView);

        // The presenter has to be created after the extras are read and the views are bound. Its
        // constructor attaches itself via attachView, the load call reads the getters at once, and
        // its responses update these views.
        presenter = new WithdrawDepositResultPresenterImpl(this, this);
        if (intentType == 2) {
            presenter.loadRefundProgress();
            // This title replaces the withdraw title from getTitleResId, which stays in place for
            // every other type.
            setTitle(R.string.refund_deposit_result_title);
        } else {
            presenter.loadWithdrawProgress();
            setTitle(R.string.withdraw_deposit_result_title);
        }
    }

    @Override
    public void showFirstStep(AdoptRefundProgressResponse.DataBean dataBean) {
        // Step one is painted as reached whenever data arrives, with no status check. Only the
        // colour set depends on intentType.
        if (intentType == 1 || intentType == 2) {
            firstResultIconView.setImageResource(R.mipmap.adopt_withdraw_deposit_progress_1);
            firstLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            firstResultIntroduceView.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
        } else {
            firstResultIconView.setImageResource(R.mipmap.infinite_withdraw_deposit_progress_1_select);
            firstLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD176));
            firstResultIntroduceView.setTextColor(ContextCompat.getColor(this, R.color.text_first_color));
        }
        firstResultIntroduceView.setText(dataBean.getDetail());
        startDateView.setText(dataBean.getTime());
    }

    @Override
    public void attachView(WithdrawDepositResultPresenter presenter) {
        setPresenter(presenter);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_deposit_result;
    }

    @Override
    protected int getTitleResId() {
        return R.string.withdraw_deposit_result_title;
    }
}
