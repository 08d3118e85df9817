/*
 * Lets the user report a bike fault: pick a type from a three-column grid, optionally write
 * advice, attach photos through BasePhotoFragment, then submit. TroubleRepairPresenter2 is built
 * with this activity as its view; it is asked to load the types and to submit the report, and the
 * screen shows its results through showTroubleTypes and showFaultDialog. The selected code and
 * operate, together with the needAdvise flag, decide both the commit button's look and whether a
 * submit goes ahead. Choosing the last type in the grid makes advice required. The order number
 * and bike id come from intent extras.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.preference.PrefsHelper;
import com.dalribex.mebikeapp.data.response.TroubleTypeResponse;
import com.dalribex.mebikeapp.dialog.GetCouponDialog;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.FragmentUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SoftKeyboardResizer;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class TroubleRepairActivity extends BaseActivity implements TroubleRepairView, View.OnClickListener {

    private RecyclerView troubleRecyclerView;
    private EditText adviseEditText;
    private TextView adviseCountText;
    private TextView commitButton;

    private TroubleTypeAdapter typeAdapter;

    private List<TroubleTypeResponse.DataBean> troubleTypes = new ArrayList<>();

    /**
     * An empty string means nothing is chosen yet; both selectedCode and selectedOperate must be
     * non-empty before a submit.
     */
    private String selectedCode = "";
    private String selectedOperate = "";
    private String adviseText = "";

    private BasePhotoFragment photoFragment;

    /**
     * True only while the last grid item is the selected one.
     */
    private boolean needAdvise = false;

    private String bikeId;
    private String orderNo;

    /**
     * Holds the TroubleRepairPresenter2 that loads the fault types and submits the report.
     */
    private TroubleRepairPresenter2 backCarDialog;

    /**
     * Only restyles the commit button and never changes its enabled state, which is why onClick
     * repeats the same checks. The button looks active once a type is chosen and, if needAdvise is
     * set, the advice box is not empty.
     */
    private void initToolbar() {
        if (TextUtils.isEmpty(selectedCode) || TextUtils.isEmpty(selectedOperate)) {
            commitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            commitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        } else {
            if (needAdvise) {
                if (TextUtils.isEmpty(adviseEditText.getText().toString())) {
                    commitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    commitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                } else {
                    commitButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    commitButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                }
            } else {
                commitButton.setBackgroundResource(R.drawable.a_round_button_selector);
                commitButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
            }
        }
    }

    @Override public String getSelectedCode() {
        return selectedCode;
    }

    @Override public String getSelectedOperate() {
        return selectedOperate;
    }

    @Override public String getAdvise() {
        return adviseText;
    }

    @Override public String getPhotoUrls() {
        return photoFragment.getUploadUrls();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 1002 are kept from the base class; every other code is passed
        // on.
        if (requestCode != 1002) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit_trouble_repair:
                // Checks run in this order: a type is chosen, then advice if it is required, then
                // the photo upload state.
                if (TextUtils.isEmpty(selectedCode) || TextUtils.isEmpty(selectedOperate)) {
                    ToastUtils.showLibToast(this, "请先选择车辆损坏位置");
                    return;
                }
                if (needAdvise && TextUtils.isEmpty(adviseEditText.getText().toString())) {
                    ToastUtils.showLibToast(this, "其他问题需要填写问题建议哦");
                    return;
                }
                // Upload state 0 submits, states 1 and 3 show an upload-failure toast, and any
                // other state leaves the tap with no effect.
                if (photoFragment.getUploadState() == 0) {
                    backCarDialog.submitReport();
                } else if (photoFragment.getUploadState() == 1) {
                    ToastUtils.showLibToast(this, "图片上传失败，请重新上传");
                } else if (photoFragment.getUploadState() == 3) {
                    ToastUtils.showLibToast(this, "图片上传失败，请重新上传");
                }
                break;
            case R.id.rightButton:
                // Falls back to the fixed number when the servicePhone preference is empty or
                // missing.
                String servicePhone = PrefsHelper.getString2("servicePhone");
                ActivityNavigator.dialPhone(TroubleRepairActivity.this, (TextUtils.isEmpty(servicePhone)) ? "400-000-0000" : servicePhone);
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The same list the adapter holds is refilled rather than replaced, so notifyDataSetChanged
     * makes the adapter see the new items.
     */
    @Override public void showTroubleTypes(List<TroubleTypeResponse.DataBean> types) {
        this.troubleTypes.clear();
        this.troubleTypes.addAll(types);
        typeAdapter.notifyDataSetChanged();
    }

    @Override public String getBikeId() {
        return bikeId;
    }

    @Override public String getOrderNo() {
        return orderNo;
    }

    @Override
    protected String getTitleText() {
        return "故障报修";
    }

    @Override
    public String getRightButtonText() {
        return "联系客服";
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The presenter is created before the views, but it is only asked to load once every view
        // and listener is in place.
        backCarDialog = new TroubleRepairPresenter2(this, this);
        // If the extras are missing, orderNo and bikeId stay null.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            bikeId = getIntent().getStringExtra("bikeId");
        }

        troubleRecyclerView = (RecyclerView) findViewById(R.id.troubleRecyclerView);
        adviseEditText = (EditText) findViewById(R.id.et_advise_trouble_repair);
        adviseCountText = (TextView) findViewById(R.id.tv_textnum_trouble_repair);
        commitButton = (TextView) findViewById(R.id.tv_commit_trouble_repair);
        // Reusing a photo fragment already in the container, for example after the activity is
        // recreated, avoids adding a second one.
        photoFragment = (BasePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.photosFragment);
        if (photoFragment == null) {
            photoFragment = BasePhotoFragment.Companion.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), photoFragment, R.id.photosFragment);
        }

        typeAdapter = new TroubleTypeAdapter(this, troubleTypes);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        troubleRecyclerView.setLayoutManager(layoutManager);
        troubleRecyclerView.setNestedScrollingEnabled(false);
        troubleRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new TroubleTypeAdapter.OnTypeClickListener() {
            @Override public void onTypeSelected(int position, String operate, String code) {
                TroubleRepairActivity.this.selectedOperate = operate;
                TroubleRepairActivity.this.selectedCode = code;
                // Example: with 6 types, tapping position 5 makes advice required, and tapping any
                // other position clears that need.
                if (position == (troubleTypes.size() - 1)) {
                    needAdvise = true;
                } else {
                    needAdvise = false;
                }
                initToolbar();
            }
        });

        // The first call paints the button as inactive, since nothing is selected yet.
        initToolbar();
        commitButton.setOnClickListener(this);
        findViewById(R.id.rightButton).setOnClickListener(this);

        adviseEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 200 minus the start and count of the latest change, never
                // below 0; typing a 10th character at the end gives start 9 and count 1, so 190.
                int result = (200 - start - count);
                adviseCountText.setText("还可输入" + (result < 0 ? 0 : result) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caches the text for getAdvise, then refreshes the button, since needAdvise
                // depends on the text being non-empty.
                adviseText = adviseEditText.getText().toString();
                initToolbar();
            }
        });

        SoftKeyboardResizer.attach(this);
        backCarDialog.loadTroubleTypes();
    }

    @Override
    public void attachView(TroubleRepairPresenter presenter) {

    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_trouble_repair;
    }

    @Override
    public void showFaultDialog(int type, String msg) {
        // Result def 2 opens the home screen; any other value just finishes this screen.
        GetCouponDialog couponDialog = new GetCouponDialog(this, type, msg);
        couponDialog.show();
        couponDialog.setOnOkClickListener(new GetCouponDialog.OnOkClickListener() {
            @Override public void onOk(int def) {
                if (def == 2) {
                    ActivityNavigator.openHomeActivity(TroubleRepairActivity.this);
                } else {
                    finish();
                }
            }
        });
    }
}
