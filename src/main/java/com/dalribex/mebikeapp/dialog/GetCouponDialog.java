/*
 * Plain Dialog that shows a message, an image chosen by type, and one OK button. The view is built
 * in onCreate, which also makes the dialog non-cancelable, so the OK button is the only user
 * action that closes it. Clicking OK dismisses the dialog and passes type to the
 * OnOkClickListener, which must be set before the user clicks.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class GetCouponDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private TextView confirmView;
    private ImageView iconView;
    private int type;
    private OnOkClickListener listener;
    private String content;
    private Context context;

    public GetCouponDialog(@NonNull Context context, int type, String content) {
        super(context, R.style.waitDialog);
        this.context = context;
        this.type = type;
        this.content = content;
    }

    private void initView() {
        setContentView(ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_informlock_getcoupon, null));

        contentView = (TextView) findViewById(R.id.tv_content_dig_ig);
        confirmView = (TextView) findViewById(R.id.tv_ok_dig_ig);
        iconView = (ImageView) findViewById(R.id.iv_content_dig_ig);

        contentView.setText(content);
        // Type 2 picks one image; every other value, including 0 and negatives, picks the other.
        if (type == 2) {
            iconView.setBackgroundResource(R.mipmap.pic_feadback_free);
        } else {
            iconView.setBackgroundResource(R.mipmap.pic_feadback_coupon);
        }

        confirmView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok_dig_ig:
                dismiss();
                // There is no null check, so an unset listener throws here after the dialog has
                // already been dismissed.
                listener.onOk(type);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks back press and outside touch.
        setCancelable(false);
        initView();

    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        this.listener = listener;
    }

    public interface OnOkClickListener {
        void onOk(int type);
    }
}
