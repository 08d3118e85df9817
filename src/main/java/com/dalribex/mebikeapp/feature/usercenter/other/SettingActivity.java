/*
 * Account settings screen. onCreateContent reads verification and company values from the
 * launching Intent, binds the rows, and shows or hides the company and user-type rows based on
 * those extras and AppState. setViewClick dispatches taps. Cache clearing and logout go through
 * confirmation dialogs. The update check calls the server and may hand off to AppUpdater.
 * Switching user type posts to the server and then flips AppState.currentUserType before returning
 * to the main screen. updateRequest and downloadHelper are the resources onDestroy releases.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.AppFlags;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.area.notify.ServiceAreaLoader;
import com.dalribex.mebikeapp.area.observer.OperateAreaManager;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.AppUpdateResponse;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo;
import com.dalribex.mebikeapp.dialog.DoubleButtonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhoneActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AppUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.n.CacheUtils;
import com.dalribex.mebikeapp.util.download.AppUpdater;
import com.igexin.sdk.PushManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    private TextView cleanCacheView;
    private TextView clauseView;
    private TextView aboutUsView;
    private TextView logoutView;
    private TextView checkUpdateView;
    private TextView versionView;
    private TextView cacheSizeView;

    private TextView authenticationView;
    private TextView authenticationStatusView;

    private TextView myCompanyView;


    private AppUpdater downloadHelper;
    private Disposable updateRequest;
    /**
     * Read from the isCompanyNew extra; 0, which is also the default when the extra is missing,
     * hides the My Company row.
     */
    private int companyNew;
    /**
     * Read from the veriftyStatus extra; only 1, 2 and 5 lead anywhere when the authentication row
     * is tapped.
     */
    private int verifyStatus;

    /**
     * Page opened by the My Company row; null when the extra is absent.
     */
    private String companyIntroUrl;
    private String verifyStatusText;

    private TextView changePhoneButton;
    private ImageView changePhoneLine;
    private ImageView changePhoneArrow;
    private TextView cancellationButton;

    private TextView changeUserTypeButton;
    private TextView changeUserTypeInfo;
    private ImageView changeUserTypeArrow;
    private ImageView changeUserTypeLine;
    private ImageView myCompanyArrow;
    private ImageView myCompanyLine;


    /**
     * Asks the server to switch to the other user type: a currentUserType of 1 sends 0, and any
     * other value sends 1. Local state changes only in setData, so a failed request leaves the
     * current type unchanged.
     */
    private Disposable showGpsSettingsDialog() {
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserType", AppState.currentUserType==1?0:1);
        return ApiRequests.requestDefault(this, "/bike/change/user/type", params, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                ToastUtils.show(SettingActivity.this, errorMsg);
            }

            @Override
            public void setData(BaseResponse responseData) {
                super.setData(responseData);
                onUserTypeChanged();
            }

            @Override
            public void onResult(int result, String errorMsg) {
                // Non-success results are passed to onError with their result code, which shows
                // the message as a toast.
                super.onResult(result, errorMsg);
                onError(result, errorMsg);
            }
        }, BaseResponse.class);
    }

    /**
     * Checks for a newer version. Error code 209 is treated as already up to date and gets its own
     * toast; other errors show the server message.
     */
    private void checkAppVersion() {
        updateRequest = ApiRequests.request(this, "/bike/check/version", null, true, new ResultHolder<AppUpdateResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if(errorCode==209){
                    ToastUtils.show(SettingActivity.this,"app已是最新版本");
                }else {
                    ToastUtils.show(SettingActivity.this, errorMsg);
                }
            }

            @Override
            public void setData(AppUpdateResponse appUpdateResponse) {
                super.setData(appUpdateResponse);
                if (appUpdateResponse.getData() == null) {
                    return;
                }
                // forceType is compared as text, so a forceType of 0 means no update and stops
                // here; any other value starts the updater.
                if ((appUpdateResponse.getData().getForceType() + "").equals("0")){
                    ToastUtils.show(SettingActivity.this,"已经是最新版本");
                    return;
                }

                // The updater is created on first use and reused by later checks; onDestroy
                // cancels this same instance.
                if (downloadHelper == null) {
                    downloadHelper = new AppUpdater();
                }
                // The update title is the app name with the server's version string appended.
                downloadHelper.startUpdate(SettingActivity.this, appUpdateResponse.getData().getForceType(),
                        ResourceUtils.getString(com.qq.e.R.string.app_name) + appUpdateResponse.getData().getVersion(), appUpdateResponse.getData().getVersionTitle(),
                        appUpdateResponse.getData().getVersionInfo(), appUpdateResponse.getData().getDownloadUrl());
            }
        }, AppUpdateResponse.class);
    }

    /**
     * Mirrors the server-side switch locally with the same flip rule as the request (1 becomes 0,
     * anything else becomes 1). It persists the new type, clears the riding flag and reopens the
     * main screen. It must run only after the server accepts the change, or local and server state
     * disagree.
     */
    private void onUserTypeChanged() {
        AppState.isPaused = true;
        AppState.currentUserType = AppState.currentUserType==1?0:1;
        AppPrefs.setCurrentUserType(AppState.currentUserType);
        BikeState.isRiding = false;
        ActivityNavigator.toMain(this);
    }

    /**
     * Confirms cache clearing. The clearing runs in the cancel callback; the confirm callback only
     * dismisses the dialog.
     */
    public void initToolbar(){
        DoubleButtonDialogTwo dialog=DoubleButtonDialogTwo.Companion.show(getSupportFragmentManager(),
                getString(R.string.confirm_clear_cash),
                getString(R.string.button_think_again),
                getString(R.string.button_confirm_text));
        dialog.setConfirmCallback(()->{
            dialog.dismiss();
            return null;
        });
        dialog.setCancelCallback(()->{
            dialog.dismiss();
            CacheUtils.clearAllCache();
            ToastUtils.show(SettingActivity.this, "清除成功");
            try {
                // The size label is recomputed after clearing; if that throws, the trace is
                // printed and the old label stays.
                cacheSizeView.setText(CacheUtils.getTotalCacheSize(App.getInstance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });
    }


    @Override
    protected void onDestroy() {
        // Disposing updateRequest stops a late response from toasting or starting an update on a
        // destroyed activity; any running download is cancelled as well.
        super.onDestroy();
        if (updateRequest != null && !updateRequest.isDisposed()) {
            updateRequest.dispose();
        }
        if (downloadHelper != null) {
            downloadHelper.cancelDownload();
        }
    }

    /**
     * Logout confirmation; the logout steps run in the cancel callback.
     */
    public void showPermissionDeniedDialog() {
        DoubleButtonDialogTwo dialog=DoubleButtonDialogTwo.Companion.show(getSupportFragmentManager(),
                getString(R.string.string_exitapp),
                getString(R.string.button_think_again),
                getString(R.string.button_confirm_text));
        dialog.setCancelCallback(()->{
            dialog.dismiss();
            // Order: the push alias is unbound with the current user id before AppPrefs.logout
            // runs. Then both area singletons are reset, the main screen is opened, logoutFlag is
            // set and UrlConfig is refreshed.
            PushManager.getInstance().unBindAlias(SettingActivity.this, AppState.userId + "", false);
            AppPrefs.logout();
            OperateAreaManager.getInstance(SettingActivity.this).reset();
            ServiceAreaLoader.getInstance(SettingActivity.this).reset();
            ActivityNavigator.toMain(SettingActivity.this);
            AppState.logoutFlag = true;
            UrlConfig.INSTANCE.refresh();
            // The broadcast is sent only when ResourceUtils reports that a main page exists.
            if (ResourceUtils.hasMainPage()) {
                Intent intent = new Intent();
                intent.setAction("PersonalMainPageToFind");
                sendBroadcast(intent);
            }
            return null;
        });

    }

    @Override
    protected void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.cancellationButton:
                Intent intentCancel=new Intent(this,AccountCancellationActivity.class);
                startActivity(intentCancel);
                break;
            case R.id.changePhoneButton:
                Intent intentChangePhone=new Intent(this,ChangePhoneActivity.class);
                startActivity(intentChangePhone);
                break;
            case R.id.tv_setting_clean:
                initToolbar();
                break;
            case R.id.tv_setting_clause:
                ActivityNavigator.toWebPage(this, "法律条款及隐私政策", "http://static.legal-docs.example/h5/privacyPolicy.html");
                break;
            case R.id.tv_setting_aboutus:
                ActivityNavigator.toAboutUs(this);
                break;
            case R.id.tv_setting_checkupdate:
                checkAppVersion();
                break;
            case R.id.tv_setting_logout:
                showPermissionDeniedDialog();
                break;
            case R.id.authentication:
                // initialValue is set to 3 before routing, even when verifyStatus matches no case.
                AppFlags.initialValue = 3;
                // 1 opens verification, 2 shows the verified info and 5 opens verification with
                // type 1; e.g. a missing extra gives 0, and the tap does nothing more.
                switch (verifyStatus) {
                    case 1:
                        ActivityNavigator.toVerify(this);
                        break;
                    case 2:
                        ActivityNavigator.toVerifiedInfo(this);
                        break;
                    case 5:
                        ActivityNavigator.toVerifyWithType(this, 1);
                        break;
                    default:

                        break;
                }
                break;
            case R.id.myCompany:
                ActivityNavigator.toWebPage(this, "我的企业", companyIntroUrl);
                break;
            case R.id.changeUserTypeButton:
                // Text and icon follow the current type: with currentUserType 1 the dialog asks to
                // switch to a company user and shows the company icon, otherwise it asks to switch
                // to a personal user.
                DoubleButtonTipsDialog.Builder builder = new DoubleButtonTipsDialog.Builder(
                        getSupportFragmentManager());
                builder.setContent(AppState.currentUserType == 1
                        ? "确认切换成企业用户吗？"
                        : "确认切换成个人用户吗？");
                builder.setButtonCount(2);
                builder.setIconRes(AppState.currentUserType == 1 ? R.mipmap.change_user_type_company_icon : R.mipmap.change_user_type_personal_icon);
                builder.setCancelText("取消");
                builder.setConfirmText("确认");
                builder.build();
                DoubleButtonTipsDialog doubleButtonTipsDialog = builder.show();
                // The switch request is sent from the listener's onStart callback; no other dialog
                // callback is overridden here.
                doubleButtonTipsDialog.setCallback(new BaseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showGpsSettingsDialog();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Int extras default to 0 when missing; the two string extras come back null.
        companyNew = getIntent().getIntExtra("isCompanyNew", 0);
        verifyStatus = getIntent().getIntExtra("veriftyStatus", 0);
        companyIntroUrl = getIntent().getStringExtra("companyIntroduceUrl");
        verifyStatusText = getIntent().getStringExtra("veriftyStatusText");
        //初始化控件
        cleanCacheView = (TextView) findViewById(R.id.tv_setting_clean);
        clauseView = (TextView) findViewById(R.id.tv_setting_clause);
        aboutUsView = (TextView) findViewById(R.id.tv_setting_aboutus);
        logoutView = (TextView) findViewById(R.id.tv_setting_logout);
        checkUpdateView = (TextView) findViewById(R.id.tv_setting_checkupdate);
        versionView = (TextView) findViewById(R.id.tv_setting_version);
        cacheSizeView = (TextView) findViewById(R.id.tv_setting_cache);
        changePhoneButton= (TextView) findViewById(R.id.changePhoneButton);
        changePhoneLine= (ImageView) findViewById(R.id.changePhoneLine);
        changePhoneArrow= (ImageView) findViewById(R.id.changePhoneArrow);
        cancellationButton= (TextView) findViewById(R.id.cancellationButton);
        //授权
        authenticationView = (TextView) findViewById(R.id.authentication);
        //认证种类
        authenticationStatusView = (TextView) findViewById(R.id.authenticationStatus);
        //我的企业
        myCompanyView = (TextView) findViewById(R.id.myCompany);
        myCompanyArrow=(ImageView) findViewById(R.id.myCompanyArrow);
        myCompanyLine=(ImageView) findViewById(R.id.myCompanyLine);
        changeUserTypeButton=(TextView) findViewById(R.id.changeUserTypeButton);
        changeUserTypeInfo=(TextView) findViewById(R.id.changeUserTypeInfo);
        changeUserTypeArrow=(ImageView) findViewById(R.id.changeUserTypeArrow);
        changeUserTypeLine=(ImageView) findViewById(R.id.changeUserTypeline);


        versionView.setText("v" + AppUtils.getVersionName(this));
        // Reading the cache size may throw; the label then keeps its layout text and the trace is
        // printed.
        try {
            cacheSizeView.setText(CacheUtils.getTotalCacheSize(App.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setClickThrottle(cleanCacheView,1);
        setClickThrottle(clauseView,1);
        setClickThrottle(aboutUsView,1);
        setClickThrottle(logoutView,1);
        setClickThrottle(checkUpdateView,1);
        setClickThrottle(changePhoneButton,1);
        setClickThrottle(changeUserTypeButton,1);
        setClickThrottle(authenticationView,1);
        setClickThrottle(myCompanyView,1);
        setClickThrottle(cancellationButton,1);
        // For userType 2 the change-phone row is hidden and the change-user-type row is shown,
        // labelled with the switch target: a currentUserType of 1 shows 切换成企业用户.
        if(AppState.userType==2){
            changePhoneButton.setVisibility(View.GONE);
            changePhoneLine.setVisibility(View.GONE);
            changePhoneArrow.setVisibility(View.GONE);
            changeUserTypeButton.setVisibility(View.VISIBLE);
            changeUserTypeArrow.setVisibility(View.VISIBLE);
            changeUserTypeLine.setVisibility(View.VISIBLE);
            changeUserTypeInfo.setVisibility(View.VISIBLE);
            changeUserTypeInfo.setText(AppState.currentUserType==1?"切换成企业用户":"切换成个人用户");
        }

        // A companyNew of 0 hides the My Company row together with its arrow and divider.
        if (companyNew == 0) {
            myCompanyView.setVisibility(View.GONE);
            myCompanyArrow.setVisibility(View.GONE);
            myCompanyLine.setVisibility(View.GONE);
        }
        // The status label shows the text passed in by the launching Intent.
        authenticationStatusView.setText(verifyStatusText);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "我的账户";
    }
}
