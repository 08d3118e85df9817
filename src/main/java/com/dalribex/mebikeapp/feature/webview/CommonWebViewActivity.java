/*
 * Hosts an H5 page in an X5 WebView and exposes this activity to page scripts as the "JsCallApp"
 * object, so the page can open native screens, replace the stored login, start Alipay or WeChat
 * payments, pick and upload an image and share to WeChat. initData builds the final url from saved
 * preferences or the Intent and appends location, user, platform, token and device query
 * parameters. onCreateContent then binds the views, creates the WebPagePresenter, loads that url
 * and registers the bridge. Payment bridge calls store an order number, a mapped channel and a
 * return page; the presenter reads these through the WebPageView getters. onResume and the
 * pay-success dialog load the return page and set returnedFromPay, after which back navigation
 * leaves the activity instead of walking page history.
 */
package com.dalribex.mebikeapp.feature.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.AppFlags;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.data.response.center.LoginResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog;
import com.dalribex.mebikeapp.dialog.ShareDialog;
import com.dalribex.mebikeapp.dialog.ShareDialog580;
import com.dalribex.mebikeapp.dialog.TakePhotoDialog;
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity;
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.CommonSuccessActivity;
import com.dalribex.mebikeapp.feature.infinitecard.introduce.InfiniteCardIntroduceActivity;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.InputInviteCodeDialog;
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyActivity;
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity;
import com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity;
import com.dalribex.mebikeapp.feature.login.LoginNewActivity;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CarMallSelectActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity;
import com.dalribex.mebikeapp.imageloader.ImageEngineProvider;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AppUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.AppInitializer;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.WeChatShareHelper;
import com.dalribex.mebikeapp.widget.X5WebView;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.listener.ShareResultListener;
import com.dalribex.pay.wechat.WechatPay;
import com.velnono.base.util.ActivityManager2;
import com.velnono.common.location.connect.LocationStub;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.android.prefs.SharedPrefsUtil;

import org.jetbrains.annotations.NotNull;

public class CommonWebViewActivity extends BaseActivity implements PayResultListener, WebPageView {
    /**
     * When this is 1, the toolbar right button reads "分享" and opens the share dialog, unless the
     * url is on the car shop origin, which takes precedence in both getRightButtonText and
     * setRightButtonClickListener.
     */
    private int shareFlag = 0;
    private String pageTitle = "";
    private String shareDesc = "";
    /**
     * Fallback page for when neither preferences nor the Intent supply a url; in that case
     * initData appends no query parameters and leaves originalUrl unset.
     */
    private String url = "http://www.mebike.cc/";
    private X5WebView webView = null;
    private ConstraintLayout webContainer;
    //下次 onResume 时跳过一次刷新
    private boolean skipNextReload = false;
    private boolean showTitle = true;
    private ImageView backgroundImage;
    private ImageView loadingImage;
    /**
     * Pay type chosen in SelectPayTypeDialog during a deposit recharge, returned to the presenter
     * by getPayType; starts at 1 until a choice is made.
     */
    private int payType = 1;
    /**
     * Page to load once an H5-started payment or a wallet visit returns; set by the pay bridges
     * and appWalletByRefresh, then used by onResume and by the pay-success dialog.
     */
    private String payReturnUrl;
    /**
     * Channel code produced by mapPayType and returned to the presenter as getPageType; -1 until a
     * payment bridge call sets it. Channel 0 makes onResume keep payReturnUrl instead of clearing
     * it.
     */
    private int payChannel = -1;
    /**
     * 是否是质保金充值模式 (from H5)
     */
    private boolean depositMode = false;
    /**
     * Company id from appRechargeDepositeCard, returned to the presenter by getCompanyId; empty
     * until that bridge runs.
     */
    private String depositParam = "";
    private WebPagePresenter presenter;
    //true 表示支付返回
    private boolean returnedFromPay = false;
    //H5上传图片的逻辑
    private String pickerParam = "";
    /**
     * Holds at most one picked image. The same list instance is handed out by getImageFiles, so it
     * is cleared and refilled rather than replaced.
     */
    private List<File> selectedFiles = new ArrayList<>();
    //H5 是否需要返回首页，如果需要 就返回首页 否则 就返回H5
    private boolean jumpToMain = false;
    /**
     * The url as it stood before initData appended its query parameters, or a non-http link with
     * the platform marker stripped; used as the share link and passed to the WeChat share helpers.
     */
    private String originalUrl;
    //页面回调最近报告的页面地址，供非主线程的 JS 桥读取
    private volatile String shownPageUrl;
    private LocationStub locationStub;

    /**
     * Runs from onResume while depositMode is set. The first resume after appRechargeDepositeCard
     * only clears skipNextReload; every later resume reloads the page and asks the presenter to
     * query the payment status.
     */
    private void showPermissionDeniedDialog() {
        if (skipNextReload) {
            skipNextReload = false;
            return;
        }
        webView.reload();
        presenter.queryPayStatus();
    }

    //H5 的支付类型转换为支付渠道
    private void mapPayType(int payType) {
        // For example H5 type 16 becomes channel 5, 6 becomes 1, 7 becomes 0 and 5 becomes 8; any
        // other value, say 3, passes through unchanged as channel 3.
        if (payType == 16) {
            this.payChannel = 5;
        } else if (payType == 6) {
            this.payChannel = 1;
        } else if (payType == 7) {
            this.payChannel = 0;
        } else if (payType == 5) {
            this.payChannel = 8;
        } else {
            this.payChannel = payType;
        }
    }

    @SuppressLint("JavascriptInterface")
    private void showGpsSettingsDialog() {
        webView.addJavascriptInterface(this, "JsCallApp");
    }

    @JavascriptInterface
    public void JumpMapMain() {
        if (ActivityManager2.getInstance().containsActivity(MainActivity540.class.getSimpleName())) {
            //如果存在这个 Activity 就进行回退，以此来回到目标 Activity
            ActivityManager2.getInstance().finishAboveActivity(MainActivity540.class.getSimpleName());
        } else {
            //否则就创建这个Activity
            startActivity(new Intent(this, MainActivity540.class));
        }
    }

    @JavascriptInterface
    public void appExclusiveBikeConfig(String productId, String bikeId, String channelId) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                if (TextUtils.equals(productId, "")) {
                    productId = "-1";
                }
                if (TextUtils.equals(bikeId, "")) {
                    bikeId = "-1";
                }
                if (TextUtils.equals(channelId, "")) {
                    channelId = "-1";
                }
                BuyBikeConfigActivity.Companion.start(
                        this,
                        Integer.parseInt(productId),
                        Integer.parseInt(bikeId),
                        Integer.valueOf(Integer.parseInt(channelId))
                );
            } else {
                ActivityNavigator.openLoginNew(this);
            }

        } catch (NumberFormatException error) {
            error.printStackTrace();
            ToastUtils.showLibToast(this, "错误的 productID 或 bikeId ");
        }
    }

    @JavascriptInterface
    public void appExclusiveBikeConfig(String productId, String bikeId) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                if (TextUtils.equals(productId, "")) {
                    productId = "-1";
                }
                if (TextUtils.equals(bikeId, "")) {
                    bikeId = "-1";
                }
                BuyBikeConfigActivity.Companion.start(this, Integer.parseInt(productId), Integer.parseInt(bikeId), Integer.valueOf(0));
            } else {
                ActivityNavigator.openLoginNew(this);
            }

        } catch (NumberFormatException error) {
            error.printStackTrace();
            ToastUtils.showLibToast(this, "错误的 productID 或 bikeId ");
        }
    }

    @JavascriptInterface
    public void appMain() {
        ActivityNavigator.openHomeActivity(this);
    }

    @JavascriptInterface
    public void savePicture(String base64) {
        // SystemUtils.saveBase64Image reports the outcome as a boolean, which only decides which
        // toast is shown.
        if (SystemUtils.saveBase64Image(base64)) {
            ToastUtils.showLibToast(this, "图片保存成功");
        } else {
            ToastUtils.showLibToast(this, "图片保存失败");
        }
    }

    @JavascriptInterface
    public void appLogin() {
        ActivityNavigator.openLoginNew(this);
    }

    @JavascriptInterface
    public void dismissH5Loading() {
        // Bridge calls arrive off the main thread, and the WebView may only be driven from the UI
        // thread, so the page's webApp.loadFun is invoked through loadUrl posted there. The share
        // bridges also call this directly after starting a share.
        runOnUiThread(() -> {
            webView.loadUrl("javascript:webApp.loadFun()");
        });
    }

    @JavascriptInterface
    public void appSetWebTitle(String title) {
        // The toolbar title is a view, so it has to be set on the UI thread, not the bridge
        // thread.
        runOnUiThread(() -> {
            setTitle(title);
        });
    }

    private void setupWebView() {
        // Hides both loading images once progress reaches 100; the catch swallows any failure, for
        // example when onDestroy has already set the image fields to null.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                if (i >= 100) {
                    //加载完成 隐藏加载图
                    try {
                        loadingImage.setVisibility(View.GONE);
                        backgroundImage.setVisibility(View.GONE);
                    } catch (Throwable error) {
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onDestroy sets webView to null, so a page-finished callback arriving after
                // teardown stops here.
                if (webView == null) {
                    return;
                }
                //网页加载完成
                if (!TextUtils.isEmpty(url)) {
                    // Before any payment return and with page history present, the loaded page's
                    // own title is shown; otherwise the title passed in is kept, which is what
                    // stays visible after the pay flow cleared the history.
                    if (!returnedFromPay && webView.canGoBack()) {
                        setTitle(view.getTitle());
                    } else {
                        setTitle(pageTitle);
                    }
                    // Only for a start url on the car shop origin: the right button shows the
                    // "mycard" text on the first page and is blanked once the user has navigated
                    // deeper.
                    if (CommonWebViewActivity.this.url.startsWith(UrlConfig.INSTANCE.getCarShopUrl())) {
                        if (!webView.canGoBack()) {
                            setRightButtonText(getString(R.string.mycard));
                        } else {
                            setRightButtonText("");
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // Recorded when each load starts, before the page's scripts can call the bridge,
                // so appAsyncLoginInfo checks the origin of the page actually being shown rather
                // than the url from initData.
                shownPageUrl = url;
                try {
                    if (loadingImage != null) {
                        loadingImage.setVisibility(View.VISIBLE);
                        backgroundImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel() aborts the load on any certificate error; no page with an SSL error is
                // shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http, https and empty urls itself. Other
                // schemes are either WeChat or Alipay pay links, handed to the system and
                // consumed, or passed to the default handling after the platform marker is
                // stripped into originalUrl.
                if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                    if (!TextUtils.isEmpty(url) && (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://"))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    if (url.contains("&platform=mebikeAppAndroid") || url.contains("&platform=mebikeAppAndroid")) {
                        CommonWebViewActivity.this.originalUrl = url.replace("&platform=mebikeAppAndroid", "")
                                .replace("&platform=mebikeAppAndroid", "");
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        });
        // url was built by initData, which onCreate runs before super.onCreate, so the full
        // parameterised address is loaded here.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /** Whether the page is on one of the app's own origins: the API's as configured, or that of its H5 pages. */
    private static boolean isOwnPage(String pageUrl) {
        // Compares only scheme and authority, and authority includes any port, so an http page on
        // the host of an https base url does not match, nor does the same host on another port;
        // the path is ignored entirely.
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
        for (String own : new String[]{UrlConfig.INSTANCE.getBaseUrl(), UrlConfig.INSTANCE.getCarShopUrl()}) {
            Uri origin = Uri.parse(own);
            if (TextUtils.equals(page.getScheme(), origin.getScheme()) && TextUtils.equals(page.getAuthority(), origin.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the login screen and returns false when nobody is logged in, so callers skip their own
     * navigation in that case.
     */
    private boolean ensureLoggedIn() {
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(this);
            return false;
        }
        return true;
    }

    /**
     * Exposes the mapped payment channel to the presenter under the page-type name it expects.
     */
    @Override
    public int getPageType() {
        return payChannel;
    }

    @NotNull
    @Override
    public String getCompanyId() {
        // Returns the company id from the last deposit recharge request, or "" if none has been
        // made.
        return depositParam;
    }

    @NotNull
    @Override
    public String getSaveImageUrl() {
        // Returns the parameter the page passed to appOpenCameraDialog, which the presenter reads
        // when uploading the picked image.
        return pickerParam;
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void onPayFinished() {
        // Shows the deposit success dialog. Its listener loads the stored return page if there is
        // one, clears it, sets returnedFromPay and clears page history, so back and exitActivity
        // then leave the activity instead of returning to the payment pages.
        CommonTipsDialog.showWithCancelable(this, getSupportFragmentManager(),
                "",
                "缴纳成功\n" +
                        "您可在\"我的钱包\"中查看或退款",
                "我知道了",
                "", R.drawable.icon_tips_succeed, false, new BaseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!TextUtils.isEmpty(payReturnUrl)) {
                            webView.loadUrl(payReturnUrl);
                        }
                        payReturnUrl = "";
                        //去除H5的历史记录
                        returnedFromPay = true;
                        webView.clearHistory();
                    }
                });
    }

    @Override
    protected boolean shouldShowToolbar() {
        // Read by the base activity; comes from the "showTitle" Intent extra or preference,
        // defaulting to true.
        return showTitle;
    }

    /**
     * H5 登录后同步登录信息（只认 App 自己域名的页面）
     */
    @JavascriptInterface
    public void appAsyncLoginInfo(String json) {
        // Ignores the call unless the page that last started loading is on one of the app's own
        // origins, so a page from any other site cannot replace the stored login.
        if (!isOwnPage(shownPageUrl)) {
            return;
        }
        try {
            LoginResponse.DataBean loginData = JsonUtils.fromJson(json, LoginResponse.DataBean.class);
            // The old login is cleared before the new values are copied into AppState and
            // persisted; pendingCount is set in AppState only and has no matching preference write
            // here. Afterwards the login screen is finished, AppFlags.initialValue is set to 1 and
            // a "com.dalribex.dataupdate" broadcast is sent; any parse or field failure is caught
            // and printed, leaving the later steps undone.
            AppPrefs.logout();
            AppState.userId = loginData.getUserId();
            AppState.loginStatus = loginData.getToken();
            AppState.verifyStatus = loginData.getVeriftyStatus();
            AppState.pendingCount = loginData.getNeedRealName();
            AppState.userType = loginData.getAppType();
            AppState.companyLogo = loginData.getCompanyLogo();
            AppState.currentUserType = loginData.getCurrentUserType();
            AppState.mobile = loginData.getPhone();

            AppPrefs.setMobile(AppState.mobile);
            AppPrefs.setLoginStatus(AppState.loginStatus);
            AppPrefs.setCompanyLogo(AppState.companyLogo);
            AppPrefs.setUserId(AppState.userId);
            AppPrefs.setUserType(AppState.userType);
            AppPrefs.setCurrentUserType(AppState.currentUserType);
            AppPrefs.setVerifyStatus(AppState.verifyStatus);
            ActivityManager2.getInstance().finishActivity(LoginNewActivity.class.getSimpleName());
            AppFlags.initialValue = 1;
            Intent intent = new Intent();
            intent.setAction("com.dalribex.dataupdate");
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void appUserPersonalCenter() {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openUserCenter(this);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appCallPhone(String phone) {
        // Passes the page's number straight to ActivityNavigator.dialPhone without checking it.
        ActivityNavigator.dialPhone(this, phone);
    }

    @JavascriptInterface
    public void appFinishSelf() {
        finish();
    }

    /**
     * 行程的入口
     */
    @JavascriptInterface
    public void appOrderList() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openStroke(this);
        }
    }

    @JavascriptInterface
    public void appCertificate() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openCertificate(this);
        }
    }

    @JavascriptInterface
    public void appAddRelativeAccount() {
        if (ResourceUtils.isLoggedIn()) {
            AddRelativeAccountActivity.Companion.start(this);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appRelativeAccountManager() {
        if (ResourceUtils.isLoggedIn()) {
            RelativeListActivity.Companion.start(this);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appTravelDetail(String tripCode) {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openOrderDetail(this, tripCode);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appRechargeCobin() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openRechargeCobin(this);
        }
    }

    /**
     * depositMode stays true until onDestroy, so from now on every onResume goes to
     * showPermissionDeniedDialog instead of presenter.onPaySuccess. skipNextReload makes the first
     * of those resumes do nothing.
     */
    @JavascriptInterface
    public void appRechargeDepositeCard(String companyId) {
        depositMode = true;
        depositParam = companyId;
        SelectPayTypeDialog dialog = new SelectPayTypeDialog();
        dialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
        skipNextReload = true;
        dialog.setCallback(new SelectPayTypeDialog.PayTypeListener() {
            // The chosen type is stored before presenter.onPayFailed is called, so the presenter
            // can read it through getPayType together with the company id from getCompanyId.
            @Override
            public void onPay(int payType) {
                CommonWebViewActivity.this.payType = payType;
                CommonWebViewActivity.this.presenter.onPayFailed();
            }
        });
    }

    @JavascriptInterface
    public void appMyCards(int type) {
        if (ensureLoggedIn()) {
            ActivityNavigator.openMyCards(this, type);
        }
    }

    @JavascriptInterface
    public void appWallet() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openMyWallet(this);
        }
    }

    /**
     * 支付宝支付 (info,orderNo,type,resultUrl)
     */
    @JavascriptInterface
    public void appH5AliPay(String info, String orderNo, int payType, String resultUrl) {
        // The raw type is stored first and then replaced by mapPayType's result, so payChannel
        // ends as the mapped value, for example type 6 becomes channel 1. Alipay reports back to
        // this activity as the PayResultListener.
        this.payChannel = payType;
        this.payReturnUrl = resultUrl;
        this.presenter.setOrderNo(orderNo);
        mapPayType(payType);
        new AlipayPayer(this).pay(this, info);
    }

    /**
     * 微信支付 (appid,partnerid,prepayid,package,noncestr,timestamp,sign,orderNo,type,resultUrl)
     */
    @JavascriptInterface
    public void appH5WechatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timestamp, String sign, String orderNo, int payType, String resultUrl) {
        // Same bookkeeping as the Alipay bridge: order number to the presenter, return page
        // stored, channel mapped, then the WeChat parameters go to WechatPay unchanged.
        this.payChannel = payType;
        this.presenter.setOrderNo(orderNo);
        this.payReturnUrl = resultUrl;
        mapPayType(payType);
        WechatPay.pay(this, appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign);
    }

    @JavascriptInterface
    public void appJoinHome() {
        // The home screen is opened first, so the join income screen starts on top of it and back
        // from there leads home.
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openHomeActivity(this);
            JoinIncomeActivity.start(this);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appJoinEntrance() {
        // This web view is finished, so back from the join screen does not return to the page.
        ActivityNavigator.openJoinPlant(this);
        finish();
    }

    @JavascriptInterface
    public void appJoinInvitationRewards() {
        if (ensureLoggedIn()) {
            JoinInvitationIncomeActivity.Companion.start(this);
        }
    }

    @JavascriptInterface
    public void appJoinInvitationUsers() {
        if (ensureLoggedIn()) {
            JoinInvitationFriendActivity.Companion.start(this);
        }
    }

    @JavascriptInterface
    public void appInviteFriend() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openInviteFriend(this);
        }
    }

    @JavascriptInterface
    public void appInfiniteCardShare() {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openInviteShare(this, 2);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appOpenNewWebView(String url, String title, int shareFlag, String shareDesc, boolean showTitle) {
        // The new web view replaces this one, because this activity finishes right after starting
        // it.
        ActivityNavigator.openCommonWebView(this, url, title, shareFlag, shareDesc, showTitle, false);
        finish();
    }

    @JavascriptInterface
    public void appUpdate() {
        if (ensureLoggedIn()) {
            ActivityNavigator.openSetting(this);
        }
    }

    @Override
    public void exitActivity() {
        if (returnedFromPay) {
            if (jumpToMain) {
                ActivityNavigator.openHomeActivity(this);
            } else {
                finish();
            }
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (jumpToMain) {
                ActivityNavigator.openHomeActivity(this);
            } else {
                finish();
            }
        }
    }

    @Override
    public String getRightButtonText() {
        // The car shop check comes first, so a car shop url shows the "mycard" text even when
        // shareFlag is 1; with neither condition the button text is empty.
        if (!TextUtils.isEmpty(url) && url.startsWith(UrlConfig.INSTANCE.getCarShopUrl())) {
            return getString(R.string.mycard);
        }
        if (shareFlag == 1) {
            return "分享";
        }
        return "";
    }

    /**
     * 信息初始化
     */
    @Override
    protected void initData() {
        // A url saved under the preference key "url" wins over the Intent, and then every other
        // value is read from preferences too. onNewIntent also calls this, so while such a url is
        // saved a new Intent's extras have no effect.
        AppPrefs.syncToAppState();
        //优先使用本地保存的参数，没有时才读取 Intent
        url = SharedPrefsUtil.get(this, "url", "");
        if (TextUtils.isEmpty(url)) {
            // Missing extras come back null or as the given defaults; a null url is caught by the
            // emptiness check below and replaced by the fallback page.
            try {
                url = getIntent().getStringExtra("url");
                pageTitle = getIntent().getStringExtra("title");
                shareDesc = getIntent().getStringExtra("shareDesc");
                shareFlag = getIntent().getIntExtra("shareFlag", 0);
                showTitle = getIntent().getBooleanExtra("showTitle", true);
                jumpToMain = getIntent().getBooleanExtra("isJumpMain", false);
            } catch (Exception error) {
            }
        } else {
            pageTitle = SharedPrefsUtil.get(this, "title", "");
            shareDesc = SharedPrefsUtil.get(this, "shareDesc", "");
            shareFlag = SharedPrefsUtil.get(this, "shareFlag", Integer.valueOf(0)).intValue();
            showTitle = SharedPrefsUtil.get(this, "showTitle", Boolean.valueOf(true)).booleanValue();
            jumpToMain = SharedPrefsUtil.get(this, "isJumpMain", Boolean.valueOf(false)).booleanValue();
        }
        TextUtils.isEmpty(this.pageTitle);
        if (TextUtils.isEmpty(this.url)) {
            this.url = "http://www.mebike.cc/";
        } else {
            // Captured before any parameter is appended, so shares use the address the caller
            // passed in.
            this.originalUrl = this.url;
            LocationConfig locationConfig = AppState.locationConfig;
            // Location is added only when AppState has coordinates and the url does not already
            // carry mobileLatitude=; the first separator depends on whether a query already
            // exists.
            if (locationConfig != null && locationConfig.getLatLng() != null && !url.contains("mobileLatitude=")) {
                if (this.url.contains("?")) {
                    this.url += "&mobileLatitude=" + AppState.locationConfig.getLatLng().latitude + "&mobileLongitude=" + AppState.locationConfig.getLatLng().longitude;
                } else {
                    this.url += "?mobileLatitude=" + AppState.locationConfig.getLatLng().latitude + "&mobileLongitude=" + AppState.locationConfig.getLatLng().longitude;
                }
            }
            // The check is a plain substring search for "userId", so any occurrence of those
            // letters in the url suppresses it; a userId of 0 or below is never appended.
            if (!this.url.contains("userId") && AppState.userId >0){
                this.url += (this.url.contains("?") ? "&" : "?") + "userId=" + AppState.userId;
            }
            // The platform marker is appended unconditionally, so from here on the url always
            // contains "?" and the later steps can append with "&". For a url with no query,
            // userId 42, no location and no login, the end result is
            // url?userId=42&platform=mebikeAppAndroid&appFrom=1&appVersion=<version
            // name>&deviceType=2.
            if (this.url.contains("?")) {
                this.url += "&platform=mebikeAppAndroid";
            } else {
                this.url += "?platform=mebikeAppAndroid";
            }
            // The login token and the H5 token are appended only for the app's own origins and
            // only when a login token exists, so other sites never receive them in the url.
            if (!this.url.contains("token=") && !TextUtils.isEmpty(AppState.loginStatus) && isOwnPage(this.url)) {
                this.url = this.url + "&token=" + AppState.loginStatus + "&tokenH5=" + AppState.h5Token;
            }
            if (!this.url.contains("appFrom=")) {
                this.url = this.url + "&appFrom=1";
            }
            // adCode is added only when AppState has one.
            if (!this.url.contains("adCode=") && !TextUtils.isEmpty(AppState.adcode)) {
                this.url = this.url + "&adCode=" + AppState.adcode;
            }
            if (!this.url.contains("appVersion=")) {
                this.url = this.url + "&appVersion=" + AppUtils.getVersionName(App.getInstance());
            }
            if (!this.url.contains("deviceType=")) {
                this.url = this.url + "&deviceType=2";
            }
        }
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData runs before super.onCreate so showTitle, pageTitle, shareFlag and url are set
        // by the time the base class's onCreate runs, which may query shouldShowToolbar,
        // getTitleText or getRightButtonText.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // When locationStub is set, its execute() runs instead of the WebView teardown. The catch
        // swallows any throwable so super.onDestroy is reached in every case.
        try {
            if (locationStub != null) {
                locationStub.execute();
            } else {
                webView.destroy();
                if (webView != null) {
                    webView.stopLoading();
                    webView.destroy();
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.loadUrl("about:blank");
                    webView.freeMemory();
                    webView.pauseTimers();
                    webView = null;
                }
                // Clearing depositMode here is the only place that ends the deposit resume
                // behaviour.
                depositMode = false;
                if (loadingImage != null) {
                    ResourceUtils.recycleImage(loadingImage);
                    webContainer.removeAllViews();
                    loadingImage = null;
                    backgroundImage = null;
                }
            }
        } catch (Throwable throwable) {
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so initData reads the new extras instead of the ones the activity
        // was created with; the rebuilt url is then loaded into the existing WebView.
        setIntent(intent);
        initData();
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //质保金的回调
        if (depositMode) {
            showPermissionDeniedDialog();
        } else {
            this.presenter.onPaySuccess();
        }
        // The stored return page is loaded on resume. For channel 0, which is H5 pay type 7 after
        // mapping, it is kept, so it loads again on each later resume; for other channels it is
        // cleared after this one load. Either way returnedFromPay is set, which changes back
        // navigation.
        if (!TextUtils.isEmpty(payReturnUrl)) {
            webView.loadUrl(payReturnUrl);
            if (payChannel != 0) {
                payReturnUrl = null;
            }
            returnedFromPay = true;
        }
    }

    @Override
    protected boolean shouldRegisterNetworkReceiver() {
        return false;
    }

    @Override
    @JavascriptInterface
    public void putImageUrlToH5(@NotNull String imageUrl) {
        // The url is placed inside single quotes with a space on each side and is not escaped, so
        // "a.jpg" arrives at webApp.getImgUrl as " a.jpg ".
        runOnUiThread(() -> {
            webView.loadUrl("javascript:webApp.getImgUrl(' " + imageUrl + " ')");
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void setRightButtonClickListener(View view) {
        // Both toolbar actions need a login. On the car shop origin the button opens the default
        // payment screen; otherwise with shareFlag 1 it shares originalUrl, and does nothing when
        // initData fell back to the default page and left originalUrl empty.
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(this);
            return;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith(UrlConfig.INSTANCE.getCarShopUrl())) {
            ActivityNavigator.openPaymentDefault(this);
        } else if (shareFlag == 1) {
            if (TextUtils.isEmpty(originalUrl)) {
                return;
            }
            appShareDialog(originalUrl, pageTitle, shareDesc);
        }
    }

    @JavascriptInterface
    public void appShareDialog(String shareCode, String title, String content) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareData(shareCode, title, content);
        shareDialog.show(getSupportFragmentManager(), "ShareDialog");
    }

    @Override
    @NotNull
    public PayResultListener getPayContext() {
        return this;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // A userId of -1 is treated as AppState not yet filled, so it is reloaded from preferences
        // before the page is built with those values.
        if (AppState.userId == -1) {
            AppPrefs.syncToAppState();
        }
        // Views are bound and the presenter created before setupWebView, since loading starts
        // there and the callbacks touch the loading images and the presenter.
        webView = findViewById(R.id.webView);
        webContainer = findViewById(R.id.llWebview);
        backgroundImage = findViewById(R.id.backgroundImageView);
        loadingImage = findViewById(R.id.loadingImageView);
        ImageLoader.load(loadingImage, R.raw.webview_loading);
        setToolbarBackgroundColor(R.color.title_background_color);
        presenter = new WebPagePresenter(this, this);
        setupWebView();
        showGpsSettingsDialog();
    }

    @JavascriptInterface
    public void appExclusiveMain(int pageIndex) {
        if (ResourceUtils.isLoggedIn()) {
            AboutExclusiveAct.Companion.start(this, pageIndex);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appExclusiveMain() {
        if (ResourceUtils.isLoggedIn()) {
            AboutExclusiveAct.Companion.start(this, 2);
        } else {
            ActivityNavigator.openLoginNew(this);
        }
    }

    @JavascriptInterface
    public void appInfiniteCard() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(this, InfiniteCardIntroduceActivity.class));
        }
    }

    @Override
    public void onSuccess2() {
    }

    @Override
    public void onError(String message) {
        ToastUtils.showLibToast(this, message);
    }

    @Override
    public void attachView(WebPresenter presenter) {
    }

    @JavascriptInterface
    public void experienceCardPaySucceed() {
        CommonSuccessActivity.Companion.start(this, CommonSuccessActivity.Companion.getUseBikeType());
    }

    @JavascriptInterface
    public void appWalletByRefresh(String payResultUrl) {
        if (ensureLoggedIn()) {
            this.payReturnUrl = payResultUrl;
            ActivityNavigator.openMyWallet(this);
        }
    }

    @JavascriptInterface
    public void appJoinContractSendToMail(String orderNo) {
        InputInviteCodeDialog inputInviteCodeDialog = new InputInviteCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("intentType", 2);
        bundle.putString("orderNo", orderNo);
        bundle.putInt("type", 0);
        inputInviteCodeDialog.setArguments(bundle);
        inputInviteCodeDialog.show(getSupportFragmentManager(), "InputInviteCodeDialog");
    }

    @JavascriptInterface
    public void appJoinProtocol(String orderNo, String joinParam) {
        // The form asks for the user's name and phone; the page's order number and join parameters
        // fill neither, so both start empty.
        ActivityNavigator.openJoinUserInfo(this, "", "");
        finish();
    }

    @JavascriptInterface
    public void appJoinProtocolAndPay(String orderNo, String mobile, String IDCard, String realname, String invitationCode) {
        // The page sends no amount, and the pay screen has no field for the invitation code.
        JoinBuyActivity.start(this, realname, IDCard, "", mobile, orderNo);
        finish();
    }

    @JavascriptInterface
    public void jumpMobileLogin() {
        ActivityNavigator.openLoginNew(this);
    }

    @JavascriptInterface
    public void jumpExternalLink(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @JavascriptInterface
    public void jumpPayFinishActivity(String orderNo) {
        ActivityNavigator.openPayFinish(this, orderNo);
    }

    @JavascriptInterface
    public void jumpPersonalSDKShareActivity() {
        // Both this and jumpPublishActivity open the same publish screen through AppInitializer.
        AppInitializer.INSTANCE.openPublishActivity(this);
    }

    @JavascriptInterface
    public void jumpPublishActivity() {
        AppInitializer.INSTANCE.openPublishActivity(this);
    }

    @JavascriptInterface
    public void jumpRechargeDeposit() {
        ActivityNavigator.openRechargeDeposit(this);
    }

    @JavascriptInterface
    public void jumpWithdrawActivity() {
        ActivityNavigator.openWithdraw(this, 0);
    }

    /**
     * 常用车型选择入口
     */
    @JavascriptInterface
    public void appExclusiveSelectProduct(String productId, String bikeId) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                CarMallSelectActivity.startCarMallSelect(this, Integer.valueOf(productId).intValue(), Integer.valueOf(bikeId));
            } else {
                ActivityNavigator.openLoginNew(this);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 合作商常用车型选择
     */
    @JavascriptInterface
    public void appExclusiveSelectProductCorp(String productId, String bikeId) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                CarMallSelectActivity.startCarMallSelect(this, Integer.valueOf(productId).intValue(), Integer.valueOf(3));
            } else {
                ActivityNavigator.openLoginNew(this);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //选择图片后上传，结果回调H5
    @JavascriptInterface
    public void appOpenCameraDialog(String cameraParam) {
        pickerParam = cameraParam;
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(this, false);
        takePhotoDialog.show();
        takePhotoDialog.setListener(new TakePhotoDialog.OnSelectListener() {
            @Override
            public void onAlbum(String value) {
                // Album picking is limited to exactly one image (min and max select 1), with
                // compression on and cropping off.
                PictureSelector.create(CommonWebViewActivity.this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngineProvider.getInstance()).theme(R.style.picture_default_style)
                        .maxSelectNum(1).minSelectNum(1).imageSpanCount(2).selectionMode(2).previewImage(true)
                        .isCamera(false).isZoomAnim(true).compress(true).enableCrop(false).synOrAsy(true)
                        .minimumCompressSize(100).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // Cleared on every result so only the newest pick is uploaded, even when
                        // the dialog is used several times.
                        selectedFiles.clear();
                        if (list != null) {
                            if (list.get(0).isCompressed()) {
                                selectedFiles.add(new File(list.get(0).getCompressPath()));
                            } else {
                                selectedFiles.add(new File(list.get(0).getOriginalPath()));
                            }
                            presenter.uploadImage();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onCamera(String value) {
                PictureSelector.create(CommonWebViewActivity.this).openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngineProvider.getInstance()).compress(true).enableCrop(false)
                        .synOrAsy(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        selectedFiles.clear();
                        if (list != null) {
                            if (list.get(0).isCompressed()) {
                                selectedFiles.add(new File(list.get(0).getCompressPath()));
                            } else {
                                selectedFiles.add(new File(list.get(0).getOriginalPath()));
                            }
                            presenter.uploadImage();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onCancel(String value) {
            }
        });
    }

    @JavascriptInterface
    public void appOpenCameraDialog(String cameraParam, String cameraParam2) {
        pickerParam = cameraParam;
        appOpenCameraDialog(cameraParam);
    }

    //分享链接
    @JavascriptInterface
    public void appShareUrl(int type, String webpageUrl, String thumbBase64, String title, String description, int target, String openPlatCode) {
        Bitmap cover;
        // Flag 0 is Base64.DEFAULT; without a thumbnail the launcher icon becomes the cover.
        if (!TextUtils.isEmpty(thumbBase64)) {
            byte[] bytes = Base64.decode(thumbBase64, 0);
            cover = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            cover = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        // Type 0 shares to a WeChat chat and any other type to the timeline; originalUrl is passed
        // as both the first and the sixth argument.
        if (type == 0) {
            //会话
            WeChatShareHelper.shareWebpage(originalUrl, webpageUrl, title, description
                    , cover, originalUrl, target, openPlatCode, new ShareCallback());
        } else {
            //朋友圈
            WeChatShareHelper.shareWebpageToTimeline(originalUrl, webpageUrl, title, description
                    , cover, originalUrl, target, openPlatCode, new ShareCallback());
        }
    }

    @JavascriptInterface
    public void appShareWxMini(String originalUrl, String miniIdPage, String miniTitle, String title, String imgBase64, String imageUrl, int target, String openPlatCode) {
        // The parameter named originalUrl shadows the field: the page's value goes first, while
        // the third argument is this activity's own originalUrl field.
        WeChatShareHelper.shareMiniProgram(originalUrl, miniIdPage, this.originalUrl,
                miniTitle, title, imgBase64, imageUrl, target, openPlatCode,
                new ShareCallback());
        dismissH5Loading();
    }

    @JavascriptInterface
    public void appSharePicture(int width, String height, int target, String openPlatId) {
        // Hands the share off to WeChatShareHelper, then tells the page to drop its loading
        // indicator through dismissH5Loading.
        WeChatShareHelper.shareImage(originalUrl, width, height, target, openPlatId, new ShareCallback());
        dismissH5Loading();
    }

    @JavascriptInterface
    public void appShareDialog580(String shareTitle, String subTitle, String shareUrl, String shareImg, String type, int out) {
        ShareDialog580 shareDialog580 = new ShareDialog580();
        // This activity's originalUrl is passed along with the page's values; the dialog uses the
        // same fragment tag as the older share dialog.
        shareDialog580.setShareData(shareTitle, subTitle, shareUrl, shareImg, type, out, originalUrl);
        shareDialog580.show(getSupportFragmentManager(), "ShareDialog");
    }

    @Override
    public void showPayDetail(PayByOtherResponse.DataBean dataBean) {
        WechatPay.pay(this,
                dataBean.getAppid(),
                dataBean.getPartnerid(),
                dataBean.getPrepayid(),
                dataBean.getWxpackage(),
                dataBean.getNoncestr(),
                dataBean.getTimestamp(),
                dataBean.getSign());
    }

    @Override
    public void showPayResult(PayByOtherResponse.DataBean dataBean) {
        new AlipayPayer(this).pay(this, dataBean.getOrderInfo());
    }

    @NotNull
    @Override
    public List<File> getImageFiles() {
        return selectedFiles;
    }

    @JavascriptInterface
    public void jumpConfirmUseBikeActivity() {
        // The exclusive flag comes from the bike details held in BikeState, and is 0 when none are
        // loaded.
        BikeDetailsResponse.DataBean bike = BikeState.bikeDetails;
        ActivityNavigator.openConfirmUseBike(this, 1, bike != null ? bike.getExclusiveFlag() : 0);
    }

    @Override
    public String getTitleText() {
        // pageTitle can be null when the Intent had no "title" extra, so null and empty both
        // become "".
        return TextUtils.isEmpty(this.pageTitle) ? "" : this.pageTitle;
    }

    @Override
    public void onBackPressed() {
        // After a payment return, back leaves the activity regardless of page history, opening
        // home first when jumpToMain is set; otherwise back steps through page history before
        // closing.
        if (returnedFromPay) {
            if (jumpToMain) {
                ActivityNavigator.openHomeActivity(this);
                finish();
                return;
            }
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (jumpToMain) {
            ActivityNavigator.openHomeActivity(this);
            finish();
            return;
        }
        finish();
        if (jumpToMain) {
            ActivityNavigator.openHomeActivity(this);
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets only the title and url extras, so initData uses its defaults for the rest: shareFlag 0,
     * showTitle true and jumpToMain false. If a url is saved in preferences, initData uses that
     * instead of these extras.
     */
    public static void start(Context act, String title, String url) {
        Intent intent = new Intent(act, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        act.startActivity(intent);
    }

    /**
     * Share failures show the helper's message only when it is non-empty; success always shows the
     * fixed "分享成功" toast.
     */
    private class ShareCallback implements ShareResultListener {

        @Override
        public void onFailure(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showLibToast(CommonWebViewActivity.this, msg);
            }
        }

        @Override
        public void onSuccess() {
            ToastUtils.showLibToast(CommonWebViewActivity.this, "分享成功");
        }
    }
}
