/*
 * Static helpers that turn app actions into screen launches: most methods build an explicit Intent
 * for one Activity, attach extras under the string keys that screen reads, and start it from the
 * given Context. openHomeActivity trims or rebuilds the activity stack through ActivityManager2,
 * and the login and use-bike paths call it first so their screen lands above home. The web-page
 * helpers all funnel into openCommonWebView, which filters URLs, while openByType maps string
 * codes from notices and ads to screens after a login check. oneKeyLogin chains a permission
 * request with the one-key login SDK, sharing the static loadingDialog across its callbacks.
 */
package com.dalribex.mebikeapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.PrefsHelper;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.center.OneKeyResponse;
import com.dalribex.mebikeapp.dialog.WaitDialog;
import com.dalribex.mebikeapp.feature.adoptbike.earningdetail.EarningDetailActivity;
import com.dalribex.mebikeapp.feature.adoptbike.earningstatistics.EarningStatisticsActivity;
import com.dalribex.mebikeapp.feature.adoptbike.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.adoptbike.withdraw.AdoptWithdrawActivity;
import com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit.AdoptRefundResultActivity;
import com.dalribex.mebikeapp.feature.appeal.AppealActivity;
import com.dalribex.mebikeapp.feature.appstart.GuideActivity;
import com.dalribex.mebikeapp.feature.area.riding.RidingAreaActivity;
import com.dalribex.mebikeapp.feature.area.searchparks.SearchParksActivity;
import com.dalribex.mebikeapp.feature.events.EventsActivity;
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebikeapp.feature.infinitecard.buycard.BuyInfiniteCardActivity;
import com.dalribex.mebikeapp.feature.infinitecard.detail.WithdrawCardDetailActivity;
import com.dalribex.mebikeapp.feature.infinitecard.share.OtherShareActivity;
import com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.WithdrawDepositActivity;
import com.dalribex.mebikeapp.feature.join.JoinSuccessActivity;
import com.dalribex.mebikeapp.feature.join.JoinUserInfoActivity;
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity;
import com.dalribex.mebikeapp.feature.login.LoginNewActivity;
import com.dalribex.mebikeapp.feature.login.face.FaceLivenessImpActivity;
import com.dalribex.mebikeapp.feature.login.onekey.OneKeyLogin;
import com.dalribex.mebikeapp.feature.login.onekey.OneKeyUiConfig;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity;
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity;
import com.dalribex.mebikeapp.feature.personal.company.usebike.UseBikeActivity;
import com.dalribex.mebikeapp.feature.personal.main.PersonalMainActivity;
import com.dalribex.mebikeapp.feature.scan.ScanActivity;
import com.dalribex.mebikeapp.feature.scan.usebike.ConfirmUseBike580Activity;
import com.dalribex.mebikeapp.feature.scan.usebike.ConfirmUseBikeNewActivity;
import com.dalribex.mebikeapp.feature.usebike.troublerepair.TroubleRepairActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity;
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity;
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateSuccessActivity;
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateFinishActivity;
import com.dalribex.mebikeapp.feature.usercenter.invitefriends.InviteFriendActivity;
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.AboutUsActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.MoreServiceActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity;
import com.dalribex.mebikeapp.feature.usercenter.stroke.StrokeActivity;
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.CostDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.OrderDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.ReturnCashSuccessActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge.CashPledgeDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge.CashPledgePaymentDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard.RechargeCobinCardActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess.CobinCardSuccessActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.WithdrawalActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness.InfiniteCardBusinessActivity;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.velnono.base.listener.Callback;
import com.velnono.base.util.ActivityManager2;
import com.velnono.base.util.PermissionUtils;
import com.velnono.common.router.ComponentRouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 跳转类
 */
public class ActivityNavigator {
    /**
     * Progress dialog shared by the nested oneKeyLogin callbacks. It is created lazily for the
     * calling activity, and every callback that ends the wait both dismisses it and sets it to
     * null, so the next call builds a fresh dialog bound to the new activity instead of reusing
     * the old one.
     */
    private static WaitDialog loadingDialog;

    /**
     * Runs one-key login as a chain: phone-state permission, then either a phone-info prefetch and
     * auth page (when the agreed flag is set) or SDK init (when it is not). The activity must be a
     * FragmentActivity because RxPermissions is built from it; any other Activity fails the cast.
     * If the permission is denied, nothing further happens and no dialog is shown.
     */
    public static void oneKeyLogin(Activity activity) {
        // Cleared before the permission prompt, so the session flag is already false even if the
        // user then denies the permission.
        AppState.sessionFlag = false;
        new RxPermissions((FragmentActivity) activity)
                .request(new String[] {
                        "android.permission.READ_PHONE_STATE"
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // Reuses a dialog left over from a call whose callbacks have not yet
                            // finished, and the isShowing check keeps a second show from stacking
                            // on it.
                            if (loadingDialog == null) {
                                loadingDialog = new WaitDialog(activity);
                            }
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            // The agreed flag is set only in the init callback below on result
                            // code 1022, so the first call after launch usually takes the init
                            // branch and a later call takes this prefetch path.
                            if (OneKeyUiConfig.INSTANCE.getAgreed()) {
                                // Only code 1022 from the prefetch moves on to the auth page; any
                                // other code drops the dialog, logs the code and message, toasts
                                // the failure and closes any SDK auth screen.
                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo((code, msg) -> {
                                    if (code == 1022) {
                                        // 设置授权页样式并拉起授权页
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                .setAuthThemeConfig(OneKeyUiConfig.INSTANCE
                                                        .createUiConfig(activity));
                                        // Takes two callbacks: the first reports whether the auth
                                        // page opened and always clears the loading dialog, since
                                        // the page itself now covers the wait; the second reports
                                        // the user's action on that page.
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, (authCode, authMsg) -> {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                                loadingDialog = null;
                                            }
                                            // Any open result other than 1000 is a failure: the
                                            // user is told, the auth page is closed and the code
                                            // plus message are logged.
                                            if (authCode != 1000) {
                                                ToastUtils.showLibToast(activity,
                                                        ResourceUtils.getString(R.string.get_mobile_fail));
                                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                        .finishAuthActivity();
                                                LogUtils.log("onekey",
                                                        "getOpenLoginAuthStatus错误--code:" + authCode + authMsg);
                                            }
                                        }, (loginCode, loginMsg) -> {
                                            // On 1000 the SDK message is parsed as JSON into
                                            // OneKeyResponse and handed to OneKeyLogin, which owns
                                            // the rest of the login. Code 1011 closes the page
                                            // without a toast, and every other code shows the
                                            // one-key failure text before closing.
                                            if (loginCode == 1000) {
                                                // 解析json格式数据
                                                OneKeyResponse response =
                                                        JsonUtils.fromJson(loginMsg, OneKeyResponse.class);
                                                OneKeyLogin.INSTANCE
                                                        .login(activity, response);
                                            } else if (loginCode == 1011) {
                                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                        .finishAuthActivity();
                                            } else {
                                                ToastUtils.showLibToast(activity,
                                                        ResourceUtils.getString(R.string.one_key_fail));
                                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                        .finishAuthActivity();
                                            }
                                        });
                                    } else {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        LogUtils.log("onekey", "getPhoneInfo错误--code:" + code + msg);
                                        ToastUtils.showLibToast(activity,
                                                ResourceUtils.getString(R.string.get_mobile_fail));
                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                .finishAuthActivity();
                                    }
                                });
                            } else {
                                // Initialises the SDK with the application context, not the
                                // activity, so the init does not hold the screen. This branch
                                // never opens the auth page itself; it only sets the agreed flag
                                // on 1022, and the user must start one-key login again.
                                LogUtils.log("onekey", "初始化失败");
                                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                        .init(App.getInstance(),
                                                "SHANYAN_APP_ID",
                                                (code, result) -> {
                                                    // The dialog is released before the result is
                                                    // checked, so it closes on success and failure
                                                    // alike.
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                        loadingDialog = null;
                                                    }
                                                    if (code == 1022) {
                                                        OneKeyUiConfig.INSTANCE
                                                                .setAgreed(true);
                                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                                .finishAuthActivity();
                                                    } else {
                                                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance()
                                                                .finishAuthActivity();
                                                    }
                                                });
                            }
                        }
                    }
                });
    }

    public static void openCobinDetail(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CobinDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens a page with its title bar shown, no share option (flag 0, empty description) and no
     * jump to main on close.
     */
    public static void openWebPage(Context context, String webTitle, String url) {
        openCommonWebView(context, webTitle, url, 0, "", true, false);
    }

    /**
     * The target reads the order id under "orderNo", the same key used by the pay-finish,
     * order-detail, cost-detail and use-bike screens.
     */
    public static void openPayment(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentActivity.class);
        intent.putExtra("orderNo", orderId);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context activity, String phoneNum) {
        // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in, for example
        // "tel:12345"; the number is appended as given, with no trimming or check.
        activity.startActivity(new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 邀请好友
     */
    public static void openInviteFriend(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * The intentType extra lets the deposit screen vary by entry point; openDepositSelectDefault
     * launches the same screen with no extra, so the receiver sees its own default there.
     */
    public static void openDepositSelect(Context context, int intentType) {
        Intent intent = new Intent();
        intent.setClass(context, DepositSelectActivity.class);
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }

    /**
     * Home is resolved first so the stack is cut back to, or rebuilt as, the home screen, and
     * login then opens on top of it. FLAG_ACTIVITY_NEW_TASK lets this be called from a
     * non-Activity context.
     */
    public static void openLoginNew(Context context) {
        openHomeActivity(context);
        Intent intent = new Intent();
        intent.setClass(context, LoginNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes only the status int; the detail screen decides its content from it.
     */
    public static void openWithdrawCardDetail(Context context, int intentStatus) {
        Intent intent = new Intent(context, WithdrawCardDetailActivity.class);
        intent.putExtra("intentStatus", intentStatus);
        context.startActivity(intent);
    }

    /**
     * Shortcut to the cards list with selectLocation 0.
     */
    public static void openPaymentDefault(Context context) {
        openMyCards(context, 0);
    }

    /**
     * app钱包存值
     */
    public static void openRechargeCobin(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeCobinActivity.class);
        context.startActivity(intent);
    }

    /**
     * 充值卡
     */
    public static void openRechargeCobinCard(Context context) {
        // Launches with no extras, unlike openRechargeCobin, which builds the Intent in two steps
        // but is otherwise the same pattern.
        context.startActivity(new Intent(context, RechargeCobinCardActivity.class));
    }

    /**
     * 押金
     */
    public static void openDepositSelectDefault(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DepositSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置界面
     */
    public static void openSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 行程
     */
    public static void openStroke(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StrokeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 首页面
     */
    public static void openHomeActivity(Context context) {
        // Picks the home screen by mode: personal mode uses PersonalMainActivity, otherwise
        // MainActivity540. If that screen is already in ActivityManager2's stack, only the
        // activities above it are finished and it is not started again; if not, every tracked
        // activity is finished and a fresh home is started.
        if (ResourceUtils.isPersonalMode()) {
            String className = PersonalMainActivity.class.getSimpleName();
            if (ActivityManager2.getInstance()
                    .containsActivity(className)) {
                ActivityManager2.getInstance()
                        .finishAboveActivity(className);
            } else {
                ActivityManager2.getInstance()
                        .finishAllActivities();
                // Started from the caller's context after finishAllActivities, so the context must
                // still be able to start activities.
                Intent intent = new Intent(context, PersonalMainActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context such as the application, so the flag is added only in that
                // case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } else {
            if (ActivityManager2.getInstance()
                    .containsActivity(MainActivity540.class.getSimpleName())) {
                ActivityManager2.getInstance()
                        .finishAboveActivity(MainActivity540.class.getSimpleName());
            } else {
                // Same rebuild as the personal branch above, with the other home class.
                ActivityManager2.getInstance()
                        .finishAllActivities();
                Intent intent = new Intent(context, MainActivity540.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * 个人中心界面
     */
    public static void openUserCenter(Context context) {
        // Brings the user center forward by finishing what is above it when it is already open, so
        // repeated calls never stack a second copy; otherwise it starts a new one without touching
        // the stack.
        if (ActivityManager2.getInstance()
                .containsActivity(UserCenterActivity.class.getSimpleName())) {
            ActivityManager2.getInstance()
                    .finishAboveActivity(UserCenterActivity.class.getSimpleName());
        } else {
            context.startActivity(new Intent(context, UserCenterActivity.class));
        }
    }

    public static void openWithdrawal(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WithdrawalActivity.class);
        context.startActivity(intent);
    }

    public static void openMyWallet(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付完成
     */
    public static void openPayFinish(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, PayFinishActivity.class);
        intent.putExtra("orderNo", orderId);
        context.startActivity(intent);
    }

    public static void openGuide(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderId);
        context.startActivity(intent);
    }

    /**
     * Returns silently on a null context; intentType is passed through for the share screen to
     * pick its content.
     */
    public static void openOtherShare(Context context, int intentType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("intentType", intentType);
        intent.setClass(context, OtherShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * 更多服务
     */
    public static void openMoreService(Context context) {
        context.startActivity(new Intent(context, MoreServiceActivity.class));
    }

    /**
     * selectLocation tells the cards screen which entry to preselect; openPaymentDefault and
     * openCardShopping both pass 0.
     */
    public static void openMyCards(Context context, int selectLocation) {
        Intent intent = new Intent();
        intent.setClass(context, MyCardsActivity.class);
        intent.putExtra("selectLocation", selectLocation);
        context.startActivity(intent);
    }

    public static void openJoinPlant(Context context) {
        context.startActivity(new Intent(context, JoinPlantActivity.class));
    }

    /**
     * Started for a result with request code 100, so the chosen park comes back to this activity's
     * onActivityResult under 100; a fragment host would have to route it itself.
     */
    public static void openSearchParks(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchParksActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    public static void openEarningDetail(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, EarningDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openCertificateFinish(Context context, int status) {
        Intent intent = new Intent(context, OtherCertificateFinishActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Delegates with intentType -1 and latitude 0, so no coordinate extras are written and the
     * area screen gets only the operation area id.
     */
    public static void openRidingArea(Context context, int operationAreaId) {
        openRidingAreaAt(context, -1, 0, 0, operationAreaId);
    }

    /**
     * Passes the account holder's name and account to the verification screen under "name" and
     * "account".
     */
    public static void openVerifyAlipay(Context context, String name, String account) {
        Intent intent = new Intent();
        intent.setClass(context, VertificateCodeAlipayActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    /**
     * 跳转首页，使用车辆
     */
    public static void openUseBike(Context context, int bikeid, String orderId) {
        // The Intent is built before openHomeActivity runs but started after it, so the stack is
        // first reset to home and the use-bike screen then opens on top. Swapping the two calls
        // would let the home reset finish the new screen.
        Intent intent = new Intent();
        intent.setClass(context, UseBikeActivity.class);
        intent.putExtra("bikeId", bikeid);
        intent.putExtra("orderNo", orderId);
        openHomeActivity(context);
        context.startActivity(intent);
    }

    public static void openCertificate(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CertificateActivity.class);
        context.startActivity(intent);
    }

    public static void openJoinSuccess(Context context, int status) {
        Intent intent = new Intent(context, JoinSuccessActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    public static void openEvents(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EventsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each extra is added only when non-empty, so a null or "" order number or bike id leaves the
     * key absent rather than storing an empty string.
     */
    public static void openTroubleRepair(Context context, String orderNo, String bikeId) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, TroubleRepairActivity.class);
        if (!TextUtils.isEmpty(orderNo)) {
            intent.putExtra("orderNo", orderNo);
        }
        if (!TextUtils.isEmpty(bikeId)) {
            intent.putExtra("bikeId", bikeId);
        }
        context.startActivity(intent);
    }

    public static void openInfiniteCardDetail(Context context, int unlimitedCardId) {
        Intent intent = new Intent(context, InfiniteCardBusinessActivity.class);
        intent.putExtra("unlimitedCardId", unlimitedCardId);
        context.startActivity(intent);
    }

    /**
     * Opens a page with no title and the title bar hidden; the URL still passes through
     * openCommonWebView's checks.
     */
    public static void openUrl(Context context, String url) {
        openCommonWebView(context, "", url, 0, "", false, false);
    }

    /**
     * The card type name travels under "desc" and the amount as a String under "amount".
     */
    public static void openReturnCashSuccess(Context context, String cashAmount, String cardTypeName) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnCashSuccessActivity.class);
        intent.putExtra("amount", cashAmount);
        intent.putExtra("desc", cardTypeName);
        context.startActivity(intent);
    }

    /**
     * The type argument is stored under "profitType", which is the key the statistics screen
     * reads.
     */
    public static void openEarningStatistics(Context context, int typeAll) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("profitType", typeAll);
        intent.setClass(context, EarningStatisticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The status is stored under "type"; toVerifiedInfo calls this with 2.
     */
    public static void openCertificateSuccess(Context context, int status) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CertificateSuccessActivity.class);
        intent.putExtra("type", status);
        context.startActivity(intent);
    }

    /**
     * Maps a string code to a screen, but only for a logged-in user; a logged-out user is sent to
     * login instead, whatever the code. TextUtils.equals handles null, so a null or unknown code
     * matches no branch and nothing opens.
     */
    public static void openByType(Context context, String httpType) {
        if (!ResourceUtils.isLoggedIn()) {
            openLoginNew(context);
            return;
        }
        if (TextUtils.equals(httpType, "1")) {//邀请好友
            openInviteFriend(context);
        } else if (TextUtils.equals(httpType, "2")) {//余额充值
            openRechargeCobin(context);
        } else if (TextUtils.equals(httpType, "3")) {
            openMyWallet(context);
        } else if (TextUtils.equals(httpType, "4")) {//无限卡购买
            context.startActivity(new Intent(context, BuyInfiniteCardActivity.class));
        } else if (TextUtils.equals(httpType, "5")) {

        } else if (TextUtils.equals(httpType, "6")) {//实名认证
            openCertificate(context);
        } else if (TextUtils.equals(httpType, "7")) {
            // Code "7" starts the exclusive screen through its Kotlin companion with the fixed
            // argument 2.
            AboutExclusiveAct.Companion.start(context, 2);
        } else if (TextUtils.equals(httpType, "8")) {
            // Code "8" navigates by component and activity name through ComponentRouter, which
            // needs no context.
            ComponentRouter.INSTANCE.navigateWithoutContext("GoodthingComponent",
                    "MainActivity",
                    null);
        }
    }

    /**
     * The same id goes under a different key depending on the type: for intentType 2 it is stored
     * as "orderNo", for any other value as "withdrawApplicationId". intentType itself is always
     * added so the result screen can tell which key to read.
     */
    public static void openAdoptRefundResult(Context context, String withdrawApplicationId, int intentType) {
        Intent intent = new Intent(context, AdoptRefundResultActivity.class);
        if (intentType == 2) {
            intent.putExtra("orderNo", withdrawApplicationId);
        } else {
            intent.putExtra("withdrawApplicationId", withdrawApplicationId);
        }
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }


    /**
     * In personal mode, for any intentType except 1, ScanActivity is started directly with request
     * code 49374. Otherwise the zxing IntentIntegrator launches the same ScanActivity as its
     * capture screen with rotation allowed. Either way the caller's onActivityResult receives the
     * scan, and intentType travels as an extra.
     */
    public static void openScan(Activity activity, int intentType) {
        if (ResourceUtils.isPersonalMode() && intentType != 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("intentType", intentType);
            Intent intent = new Intent();
            intent.setClass(activity, ScanActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 49374);
        } else {
            com.google.zxing.integration.android.IntentIntegrator builder = new com.google.zxing.integration.android.IntentIntegrator(activity);
            builder.setOrientationLocked(false);
            builder.setCaptureActivity(ScanActivity.class);
            builder.addExtra("intentType", intentType);
            builder.initiateScan();
        }
    }

    public static void openCashPledgeDetail(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CashPledgeDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fragment form of openScan: forSupportFragment and fragment.startActivityForResult send the
     * result to this fragment's onActivityResult rather than the host activity's. getContext is
     * read at call time, so the fragment must be attached.
     */
    public static void startScan(Fragment fragment, int intentType) {
        if (ResourceUtils.isPersonalMode() && intentType != 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("intentType", intentType);
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), ScanActivity.class);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 49374);
        } else {
            com.google.zxing.integration.android.IntentIntegrator fragmentPermissionUtils = com.google.zxing.integration.android.IntentIntegrator.forSupportFragment(fragment);
            fragmentPermissionUtils.setOrientationLocked(false);
            fragmentPermissionUtils.setCaptureActivity(ScanActivity.class);
            fragmentPermissionUtils.addExtra("intentType", intentType);
            fragmentPermissionUtils.initiateScan();
        }
    }

    /**
     * Carries the caller's bundle nested under "otherData" rather than merged into the extras, so
     * the scan screen reads it back as a single Bundle. The direct branch adds it only when it is
     * non-null.
     */
    public static void openScanWithBundle(Activity activity, int intentType, Bundle bundle) {
        if (ResourceUtils.isPersonalMode() && intentType != 1) {
            Intent intent = new Intent();
            intent.setClass(activity, ScanActivity.class);
            intent.putExtra("intentType", intentType);
            if (bundle != null) {
                intent.putExtra("otherData", bundle);
            }
            activity.startActivityForResult(intent, 49374);
        } else {
            com.google.zxing.integration.android.IntentIntegrator builder = new com.google.zxing.integration.android.IntentIntegrator(activity);
            builder.setOrientationLocked(false);
            builder.setCaptureActivity(ScanActivity.class);
            builder.addExtra("intentType", intentType);
            builder.addExtra("otherData", bundle);
            builder.initiateScan();
        }
    }

    /**
     * A latitude of exactly 0 means no position: with lat 0 neither coordinate is written, even if
     * lon is non-zero, while lat 31.2 and lon 121.5 are both stored. intentType and
     * operationAreaId are always in the bundle.
     */
    public static void openRidingAreaAt(Context context, int intentType, double lat, double lon, int operationAreaId) {
        Intent intent = new Intent();
        intent.setClass(context, RidingAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intentType", intentType);
        bundle.putInt("operationAreaId", operationAreaId);
        if (lat != 0) {
            bundle.putDouble("latitude", lat);
            bundle.putDouble("longitude", lon);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * interFaceFlag 1 selects ConfirmUseBike580Activity with no extras; any other value opens
     * ConfirmUseBikeNewActivity and passes intentType.
     */
    public static void openConfirmUseBike(Context context, int intentType, int interFaceFlag) {
        if (interFaceFlag == 1) {
            context.startActivity(new Intent(context, ConfirmUseBike580Activity.class));
        } else {
            Intent intent = new Intent(context, ConfirmUseBikeNewActivity.class);
            intent.putExtra("intentType", intentType);
            context.startActivity(intent);
        }
    }

    /**
     * Same order as openUseBike, home reset first and the ride screen after, but it targets the
     * usebike package's UseBikeActivity, not the company UseBikeActivity imported at the top.
     */
    public static void openUseBikeOrder(Context context, String orderNo, int bikeId) {
        Intent intent = new Intent();
        intent.setClass(context, com.dalribex.mebikeapp.feature.usebike.UseBikeActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bikeId", bikeId);
        openHomeActivity(context);
        context.startActivity(intent);
    }

    /**
     * 企业设置界面
     */
    public static void openCompanySetting(Context context, int isCompanyNew, String companyIntroduceUrl,
                                          int veriftyStatus, String veriftyStatusText) {
        // Reuses SettingActivity, the same screen openSetting opens, adding the company extras
        // that openSetting leaves out.
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        intent.putExtra("isCompanyNew", isCompanyNew);
        intent.putExtra("companyIntroduceUrl", companyIntroduceUrl);
        intent.putExtra("veriftyStatus", veriftyStatus);
        intent.putExtra("veriftyStatusText", veriftyStatusText);
        context.startActivity(intent);
    }

    public static void toAboutUs(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Title bar shown and no share; isPromotionPage is forwarded and stored as "isJumpMain".
     */
    public static void openWebPageWithTitle(Activity activity, String title, String webUrl, boolean isPromotionPage) {
        openCommonWebView(activity, title, webUrl, 0, "", true, isPromotionPage);
    }

    public static void openWebPageWithShare(Context context, String title, String webUrl, int shareFlag,
                                            String shareDes) {
        openCommonWebView(context, title, webUrl, shareFlag, shareDes, true, false);
    }

    /**
     * Single sink for every web-page helper. It returns quietly on a null context or an empty URL,
     * writes title and share description only when non-empty, and always sets
     * FLAG_ACTIVITY_NEW_TASK so non-Activity contexts can call it.
     */
    public static void openCommonWebView(Context context, String title, String webUrl, int shareFlag, String shareDes,
                                         boolean showTitle, boolean isPromotionPage) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(webUrl)) {
            intent.putExtra("url", webUrl);
        }
        intent.putExtra("shareFlag", shareFlag);
        if (!TextUtils.isEmpty(shareDes)) {
            intent.putExtra("shareDesc", shareDes);
        }
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("isJumpMain", isPromotionPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 只打开 http、www 开头或本地 asset 的链接
        if (webUrl.startsWith("http") || webUrl.startsWith("www") || webUrl.startsWith("file:///android_asset/")) {
            context.startActivity(intent);
        }
    }

    /**
     * The amount travels as a String here, while the withdraw-deposit screens receive it as a
     * double.
     */
    public static void openReturnCash(Context context, String cashAmount, int depositStatus, String depositPictureUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnCashActivity.class);
        intent.putExtra("amount", cashAmount);
        intent.putExtra("depositPictureUrl", depositPictureUrl);
        intent.putExtra("depositStatus", depositStatus);
        context.startActivity(intent);
    }

    /**
     * Asks for the camera permission and opens the face liveness screen only if it is granted; a
     * denial shows a toast telling the user to enable the camera in settings.
     */
    public static void openFaceLiveness(AppCompatActivity context) {
        if (context == null) {
            return;
        }
        new RxPermissions(context)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent();
                            intent.setClass(context, FaceLivenessImpActivity.class);
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showLibToast(context, "人脸认证需要必要权限，请前往设置中心授权开启相机权限");
                        }
                    }
                });
    }

    /**
     * Opens the same CertificateActivity as openCertificate but adds the verification type under
     * "intentType" and the phone number.
     */
    public static void openCertificateWithPhone(Context context, int type, String phone) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("intentType", type);
        intent.putExtra("phone", phone);
        intent.setClass(context, CertificateActivity.class);
        context.startActivity(intent);
    }

    /**
     * isCost travels under the key "isPay".
     */
    public static void openCostDetail(Context context, String orderId, boolean isCost) {
        Intent intent = new Intent();
        intent.setClass(context, CostDetailActivity.class);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("isPay", isCost);
        context.startActivity(intent);
    }

    public static void openAppeal(Context context, String orderNo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AppealActivity.class);
        if (!TextUtils.isEmpty(orderNo)) {
            intent.putExtra("orderNo", orderNo);
        }
        context.startActivity(intent);
    }

    /**
     * Renames the arguments to the pay screen's keys: typeId becomes "productId", typeName
     * "title", categoryName "desc", money "price" and intentType "productStyle".
     */
    public static void openAdoptPay(Context context, int typeId, String typeName, String categoryName, double money,
                                    int intentType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AdoptPayActivity.class);
        intent.putExtra("productId", typeId);
        intent.putExtra("title", typeName);
        intent.putExtra("desc", categoryName);
        intent.putExtra("price", money);
        intent.putExtra("productStyle", intentType);
        context.startActivity(intent);
    }

    public static void openAdoptWithdraw(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AdoptWithdrawActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The dial happens in onStart, once PermissionUtils has dealt with CALL_PHONE; onStop shows
     * the permission tip. The number comes from the "servicePhone" preference, with a fixed
     * fallback when that value is empty or missing.
     */
    public static void callServicePhone(FragmentActivity activity) {
        PermissionUtils.requestPermission(activity, new Callback() {
            @Override
            public void onStart() {//拨打电话
                String servicePhone = PrefsHelper.getString2("servicePhone");
                String phone = TextUtils.isEmpty(servicePhone)
                        ? "400-000-0000"
                        : servicePhone;
                dialPhone(activity, phone);
            }

            @Override
            public void onStop() {
                com.velnono.common.flow.ToastUtils.showToast(activity.getResources()
                        .getString(R.string.permissions_tip_call_phone));
            }
        }, Manifest.permission.CALL_PHONE);
    }

    public static void openCobinCardSuccess(Context context, double cardMoney, String cardNo) {
        Intent intent = new Intent(context, CobinCardSuccessActivity.class);
        intent.putExtra("money", cardMoney);
        intent.putExtra("time", cardNo);
        context.startActivity(intent);
    }

    /**
     * amount and intentStatus are always sent. cashPledgeStatus is sent only when unlimitedStatus
     * is non-negative, so -1 leaves it absent, and withdrawApplicationId only when non-empty.
     */
    public static void openWithdrawDeposit(Context context, double cardMoney, int cashDepositStatus,
                                           int unlimitedStatus, String withdrawApplicationId, int refundGuaranteeStatus) {
        Intent intent = new Intent(context, WithdrawDepositActivity.class);
        intent.putExtra("intentStatus", cashDepositStatus);
        intent.putExtra("amount", cardMoney);
        if (unlimitedStatus >= 0) {
            intent.putExtra("cashPledgeStatus", unlimitedStatus);
        }
        if (unlimitedStatus >= 0) {
            intent.putExtra("refundGuaranteeStatus", refundGuaranteeStatus);
        }
        if (!TextUtils.isEmpty(withdrawApplicationId)) {
            intent.putExtra("withdrawApplicationId", withdrawApplicationId);
        }
        context.startActivity(intent);
    }

    /**
     * Same extras and rules as openWithdrawDeposit, with conversionFlag and conversionRatio always
     * added.
     */
    public static void openWithdrawDepositWithConversion(Context context, double cardMoney, int cashDepositStatus,
                                                         int unlimitedStatus, String withdrawApplicationId, int refundGuaranteeStatus,
                                                         int conversionFlag, double conversionRatio) {
        Intent intent = new Intent(context, WithdrawDepositActivity.class);
        intent.putExtra("intentStatus", cashDepositStatus);
        intent.putExtra("amount", cardMoney);
        intent.putExtra("conversionFlag", conversionFlag);
        intent.putExtra("conversionRatio", conversionRatio);
        if (unlimitedStatus >= 0) {
            intent.putExtra("cashPledgeStatus", unlimitedStatus);
        }
        if (unlimitedStatus >= 0) {
            intent.putExtra("refundGuaranteeStatus", refundGuaranteeStatus);
        }
        if (!TextUtils.isEmpty(withdrawApplicationId)) {
            intent.putExtra("withdrawApplicationId", withdrawApplicationId);
        }
        context.startActivity(intent);
    }

    /**
     * hrefType 1 opens hrefUrl as a shareable web page titled with the notice title, using empty
     * text when the content is null or empty. hrefType 2 treats hrefUrl as a code for openByType,
     * so "2" opens wallet recharge. Any other type opens nothing.
     */
    public static void openNoticeAd(Context context, NoticeResponse.DataBean.NoticeVosBean bean) {
        if (bean == null) return;
        if (bean.getHrefType() == 1) {
            openWebPageWithShare(context,
                    bean.getNoticeTitle(),
                    bean.getHrefUrl(),
                    bean.getShareFlag(),
                    TextUtils.isEmpty(bean.getNoticeContent())
                            ? ""
                            : bean.getNoticeContent());
        } else if (bean.getHrefType() == 2) {
            openByType(context, bean.getHrefUrl());
        }
        // Logged for every non-null bean whatever its hrefType, so a notice that opened nothing,
        // or sent the user to login, is still recorded.
        NoticeLogger.INSTANCE.logNotice(bean.getAdPosition(), bean.getId(), bean.getNoticeName());
    }

    /**
     * Same dispatch and logging as openNoticeAd, for AdvertisementData.
     */
    public static void openAdvertisement(Activity activity, AdvertisementData data) {
        if (data == null) return;
        if (data.getHrefType() == 1) {
            openWebPageWithShare(activity,
                    data.getNoticeTitle(),
                    data.getHrefUrl(),
                    data.getShareFlag(),
                    TextUtils.isEmpty(data.getNoticeContent())
                            ? ""
                            : data.getNoticeContent());
        } else if (data.getHrefType() == 2) {
            openByType(activity, data.getHrefUrl());
        }
        NoticeLogger.INSTANCE.logNotice(data.getAdPosition(), data.getId(), data.getNoticeName());
    }

    public static void openJoinUserInfo(Context context, String userName, String phoneNum) {
        Intent intent = new Intent(context, JoinUserInfoActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("phone", phoneNum);
        context.startActivity(intent);
    }

    public static void openAmapNavi(Context context, LatLng endLatlng) {
        StringBuffer stringBuffer = new StringBuffer().append("amapuri://openFeature?featureName=")
                .append("OnRideNavi")
                .append("&rideType=")
                .append("elebike")
                .append("&sourceApplication=")
                .append("appname")
                .append("&lat=")
                .append(endLatlng.latitude)
                .append("&lon=")
                .append(endLatlng.longitude)
                .append("&dev=")
                .append(0)
                .append("&t=")
                .append(0);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Setting the package limits the VIEW intent to that one map app rather than offering a
        // chooser.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
    /**
     * The two numbers become the destination in the given order, so x 39.9 and y 116.4 give
     * "destination=39.9,116.4". The URI declares bd09ll, so the values are read in that coordinate
     * system.
     */
    public static void openBaiduNavi (Context context,double endLatlng_x,double endLatlng_y){
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("baidumap://map/direction?region=beijing" +
                        "&destination="+endLatlng_x+","+endLatlng_y+
                        "&coord_type=bd09ll" +
                        "&mode=walking"+
                        "&src=andr.baidu.openAPIdemo")
        );
        context.startActivity(intent);
    }


    /**
     * The reason goes under "remarks" and the application time under "depositTime".
     */
    public static void openCashPledgePaymentDetail(Context context, String orderNo, int type, String reason, String applicationTime) {
        Intent intent = new Intent();
        intent.setClass(context, CashPledgePaymentDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        intent.putExtra("remarks", reason);
        intent.putExtra("depositTime", applicationTime);
        context.startActivity(intent);
    }

    public static void toLogin(Context context) {
        openLoginNew(context);
    }

    public static void toMain(Context context) {
        openHomeActivity(context);
    }

    public static void toWebPage(Context context, String webTitle, String url) {
        openWebPage(context, webTitle, url);
    }

    /**
     * 未认证：去实名认证
     */
    public static void toVerify(Context context) {
        openCertificate(context);
    }

    /**
     * 已认证：查看认证结果
     */
    public static void toVerifiedInfo(Context context) {
        openCertificateSuccess(context, 2);
    }

    public static void toVerifyWithType(Context context, int type) {
        // Reads AppState.mobile at call time, so the number passed is whatever the shared state
        // holds right now.
        openCertificateWithPhone(context, type, AppState.mobile);
    }

    public static void openInviteShare(Context context, int intentType) {
        openOtherShare(context, intentType);
    }

    public static void openRechargeDeposit(Context context) {
        openRechargeCobin(context);
    }

    public static void openWithdraw(Context context, int type) {
        openAdoptWithdraw(context, type);
    }

    /**
     * 原生的卡券页
     */
    public static void openCardShopping(Context context) {
        // Opens the cards list with the first entry selected, by way of openPaymentDefault.
        openPaymentDefault(context);
    }
}
