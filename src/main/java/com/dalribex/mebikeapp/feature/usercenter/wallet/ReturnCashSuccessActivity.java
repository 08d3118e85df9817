/*
 * Result screen shown after a deposit return. It fills an amount and a description from the
 * launching intent's "amount" and "desc" extras, titles the toolbar with the app name, and closes
 * itself when the OK button is pressed.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class ReturnCashSuccessActivity extends BaseActivity {

    private TextView okButton;

    private String amount = "";
    private String desc = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_returncash_succeed;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        // Either extra may be absent, and getStringExtra then yields null. The isEmpty checks
        // below treat that like an empty string and leave the layout's own text in place.
        try {
            desc = getIntent().getStringExtra("desc");
            amount = getIntent().getStringExtra("amount");
        } catch (Exception ignored) {
        }

        TextView moneyTextView = findViewById(R.id.tvReturnCashSucceedMoney);
        TextView descTextView = findViewById(R.id.tvDescReturnCashSuccess);

        okButton = (TextView) findViewById(R.id.btReturnCashSucceedOk);

        if (TextUtils.isEmpty(amount) == false) {
            moneyTextView.setText(amount + "");
        }

        if (TextUtils.isEmpty(desc) == false) {
            descTextView.setText(desc);
        }

        // OK is registered for throttled clicks, and setViewClick finishes the activity when the
        // clicked view is okButton.
        setClickThrottle(okButton, 1);

    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(com.qq.e.R.string.app_name);
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == okButton) {
            finish();
        }
    }

}
