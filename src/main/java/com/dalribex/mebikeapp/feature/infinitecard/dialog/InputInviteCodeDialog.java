/*
 * Bottom dialog with a single text field that runs in one of two modes, chosen by the intentType
 * argument. In mode 1, the default, it edits an invite code and hands non-empty text to a
 * BaseListener before closing. In mode 2 the field takes an email of at most 50 characters, and
 * confirm posts orderNo, an optional type and the trimmed address to the send-email endpoint. In
 * mode 2 the dialog closes only when a response reaches setData. The soft keyboard is opened 100
 * ms after the views are set up.
 */
package com.dalribex.mebikeapp.feature.infinitecard.dialog;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InputInviteCodeDialog extends BaseCompatDialogFragment {

    private EditText inviteCodeEditText;
    private ImageView confirmButton;
    private ConstraintLayout contentLayout;
    private BaseListener listener;
    private String inviteCode;
    private String orderNo;
    /**
     * Read from the arguments only in mode 2. A value of 0 leaves the type parameter out of the
     * request.
     */
    private int type = 0;
    /**
     * 1 means invite-code mode and 2 means email mode. It stays 1 when there are no arguments or
     * no intentType key.
     */
    private int intentType = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_input_invite_code;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected void initViews() {

        setDialogAtBottom();

        // Arguments are optional. When they are absent, inviteCode stays null, so the field starts
        // empty and the mode stays 1.
        if (getDialogArguments() != null) {
            inviteCode = getDialogArguments().getString("inviteCode");
            intentType = getDialogArguments().getInt("intentType", 1);
            if (intentType == 2) {
                type = getDialogArguments().getInt("type");
                orderNo = getDialogArguments().getString("orderNo");
            }
        }

        inviteCodeEditText = (EditText) getContentView().findViewById(R.id.inviteCodeEditText);
        confirmButton = (ImageView) getContentView().findViewById(R.id.confirmButton);
        contentLayout = (ConstraintLayout) getContentView().findViewById(R.id.contentLayout);


        // Places the cursor after the prefilled code; for example, a 6-character code puts the
        // selection at index 6.
        if (!TextUtils.isEmpty(inviteCode)) {
            inviteCodeEditText.setText(inviteCode);
            inviteCodeEditText.setSelection(inviteCode.length());
        }

        // Focus is taken here so that the delayed soft-input call below has a focused field to
        // attach to.
        inviteCodeEditText.setFocusableInTouchMode(true);
        inviteCodeEditText.requestFocus();

        if (intentType == 2) {
            inviteCodeEditText.setHint("输入您的邮箱");
            inviteCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            // setFilters replaces any filters the field already had, so 50 characters is the only
            // length limit in email mode.
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            inviteCodeEditText.setFilters(filters);
        }
        //延迟调用打开键盘方法
        new Handler().postDelayed(() -> SystemUtils.showSoftInput2(getActivity(), inviteCodeEditText), 100L);

        confirmButton.setOnClickListener(v -> {
            // Email mode rejects only an empty field. The text is trimmed later, when the request
            // body is built.
            if (intentType == 2) {
                if (TextUtils.isEmpty(inviteCodeEditText.getText().toString())) {
                    ToastUtils.showLibToast(getContext(), "请输入邮箱地址");
                    return;
                }
                sendInviteEmail();
                return;
            }
            // In invite-code mode, a missing listener or empty text means the click does nothing
            // and the dialog stays open.
            if (listener != null && !TextUtils.isEmpty(inviteCodeEditText.getText().toString())) {
                listener.handleText(inviteCodeEditText.getText().toString());
                this.dismiss();
            }
        });

        contentLayout.setOnClickListener(v -> {
            this.dismiss();
        });

    }

    /**
     * Builds the request body and posts it through ApiRequests.requestWithProgress. The dialog
     * closes only in setData, so after an error it stays open for another try.
     */
    private void sendInviteEmail() {

        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        if (type != 0) {
            params.put("type", type);
        }
        params.put("emailAddress", inviteCodeEditText.getText().toString().trim());

        ApiRequests.requestWithProgress(getActivity(), "/join/insert/sendEmail",
                params, new ResultHolder<BaseResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        ToastUtils.showLibToast(InputInviteCodeDialog.this.getContext(), errorMessage);
                    }

                    @Override
                    public void onResult(int resultCode, String result) {
                        super.onResult(resultCode, result);
                        onError(resultCode, result);
                    }

                    @Override
                    public void setData(BaseResponse data) {
                        super.setData(data);
                        // Dismissal happens before the null check, so any response delivered to
                        // setData closes the dialog. The server message is toasted only when data
                        // is non-null.
                        InputInviteCodeDialog.this.dismiss();
                        if (data == null) {
                            return;
                        }
                        ToastUtils.showLibToast(InputInviteCodeDialog.this.getContext(), data.getMessage());
                    }
                }, BaseResponse.class);
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0] ;
    }

    public void setListener(BaseListener listener) {
        this.listener = listener;
    }

}
