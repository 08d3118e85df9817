/*
 * Screen for appealing an order. It loads the selectable reasons through the presenter and
 * collects one chosen reason, optional advice text and photos from an embedded photo fragment. It
 * submits them when the submit button is tapped. The activity acts as AppealView, so at submit
 * time the presenter reads the order number, reason id and text, trimmed advice and photo URLs
 * back through its getters. The reasons list is shared by reference with the adapter.
 * selectedReasonId stays -1 until a reason is tapped, and that value controls both how the submit
 * button looks and whether submitting is allowed.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DialogFragmentUtil;
import com.dalribex.mebikeapp.util.FragmentUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SoftKeyboardResizer;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity implements AppealView {
    private BasePhotoFragment photoFragment;
    private RecyclerView reasonRecyclerView;
    private EditText adviceEditText;
    private TextView adviceCountTextView;
    private TextView submitButton;
    private AppealReasonAdapter reasonAdapter;

    private AppealPresenterImpl presenter;
    private String orderNo;
    private String adviceText = "";
    /**
     * The same list instance is handed to the adapter, so showReasons refills it in place rather
     * than replacing it.
     */
    private List<AppealReasonResponse.DataBean> reasons = new ArrayList<>(8);
    /**
     * -1 means no reason has been chosen yet; the adapter's click callback sets the real id.
     */
    private int selectedReasonId = -1;
    private String reasonText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Only restyles the submit button; it stays clickable either way, and setViewClick enforces
     * the reason check.
     */
    private void initToolbar() {
        if (selectedReasonId == -1) {
            submitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        } else {
            submitButton.setBackgroundResource(R.drawable.a_round_button_selector);
            submitButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
        }
    }

    @Override
    public void showAppealSucceed(String message) {
        AppealSucceedDialog successDialog = new AppealSucceedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        successDialog.setArguments(bundle);
        DialogFragmentUtil.showDialogFragment(this, getSupportFragmentManager(), successDialog);
        successDialog.setOnConfirmListener(new AppealSucceedDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public String getAdvice() {
        return adviceText;
    }

    @Override
    public int getReasonId() {
        return selectedReasonId;
    }

    @Override
    public String getReasonText() {
        return reasonText;
    }

    @Override
    public void showReasons(List<AppealReasonResponse.DataBean> list) {
        // Cleared and refilled in place because the adapter holds this exact list; assigning a new
        // list here would leave the adapter showing the old entries.
        reasons.clear();
        reasons.addAll(list);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPhotoUrls() {
        return photoFragment.getUploadUrls();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 1002 and 1003 are not passed to the base class; all other
        // codes are.
        if (requestCode != 1002 && requestCode != 1003) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == submitButton) {
            if (selectedReasonId == -1) {
                // If the reason list never arrived, this tap also retries loading it, but it still
                // stops here with the prompt to pick a reason.
                if (CollectionUtils.isEmpty(reasons)) {
                    presenter.loadReasons();
                }
                ToastUtils.showLibToast(this, "请先选择申诉理由");
                return;
            } else if (photoFragment.getUploadState() == 0) {
                presenter.submitAppeal();
            } else if (photoFragment.getUploadState() == 1) {
                ToastUtils.showLibToast(this, "图片上传失败，请重新上传");
            } else if (photoFragment.getUploadState() == 3) {
                ToastUtils.showLibToast(this, "图片上传失败，请重新上传");
            }
        }
    }

    @Override
    public void attachView(AppealPresenter presenter) {
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // orderNo stays null if the extra is absent.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        presenter = new AppealPresenterImpl(this, this);

        presenter.loadReasons();
        reasonRecyclerView = (RecyclerView) findViewById(R.id.reasonAppealRv);
        adviceEditText = (EditText) findViewById(R.id.adviceAppealEt);
        adviceCountTextView = (TextView) findViewById(R.id.adviceNumAppealTv);
        submitButton = (TextView) findViewById(R.id.appealOkTv);
        setClickThrottle(submitButton, 1);
        // Reuses a fragment the fragment manager has already restored, for example after the
        // activity is recreated, so a second copy is not added to the same container.
        photoFragment = (BasePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.photosFragment);
        if (photoFragment == null) {
            photoFragment = BasePhotoFragment.Companion.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), photoFragment, R.id.photosFragment);
        }
        reasonAdapter = new AppealReasonAdapter(this, reasons);
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(this);
        reasonRecyclerView.setLayoutManager(linearLayoutManager);

        reasonRecyclerView.setNestedScrollingEnabled(false);
        reasonRecyclerView.setAdapter(reasonAdapter);

        // Records the tapped reason's id and text for the presenter's getters, then refreshes the
        // button style.
        reasonAdapter.setOnItemClickListener((position, reasonId, reason) -> {
            selectedReasonId = reasonId;
            reasonText = reason;
            int count = reasons.size();
            int index = count - 1;
            initToolbar();
        });

        adviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The remaining count is 200 minus the change's start offset and inserted length,
                // clamped at zero; typing one character at offset 10 gives 200 - 10 - 1 = 189.
                int num = 200 - i - i2;
                adviceCountTextView.setText("还可输入" + ((num < 0) ? 0 : num) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The stored advice is trimmed, so getAdvice never carries leading or trailing
                // whitespace.
                adviceText = adviceEditText.getText().toString().trim();
                initToolbar();

            }
        });
        // Applies the initial disabled-looking style, since no reason is selected yet.
        initToolbar();
        SoftKeyboardResizer.attach(this);
    }
}
