/*
 * Static helpers: layout inflaters, soft-keyboard control, resource lookups through the App
 * singleton, dp/sp-to-pixel conversion, quiet closing and text formatting. It also derives user
 * and mode flags from the AppState, BikeState and ActivityManager2 globals. Many methods are
 * aliases of one underlying check, so changing isCompanyUser or isPersonalVersion changes every
 * flag built on it at once.
 */
package com.dalribex.mebikeapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.velnono.base.util.ActivityManager2;

import java.io.Closeable;
import java.io.IOException;

/**
 * 资源工具类
 *
 */
public class ResourceUtils {

    public static LayoutInflater getLayoutInflater(Context context){
        // Returns null instead of throwing when no context is given.
        return context != null ? (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
    }
    public static LayoutInflater getAppInflater(){
        // Uses the App singleton rather than a caller's context, and returns null if that instance
        // is not set.
        Context context=App.getInstance();
        return context != null ? (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
    }

    /**
     * 企业用户：账号可切换（userType 2）且当前为企业身份（currentUserType 0）；
     * 其他组合都为 false。
     */
    public static boolean isCompanyUser() {
        if(AppState.userType==2&&AppState.currentUserType==0){
           return true;
        }
        return false;
    }
    //判断是不是已经登录
    public static boolean isLoggedIn() {
        // Any non-empty loginStatus counts as logged in; its content is not inspected.
        if (!TextUtils.isEmpty(AppState.loginStatus)) {
            return true;
        }
        return false;
    }

    public static boolean isEnabledFlag() {

            return AppState.isFirstLaunch;

    }

    /**
     * 显示软键盘
     *
     * @param context 上下文
     * @param view 焦点View
     */
    public static void showSoftInput(Context context, View view) {
        if (view == null)
            return;
       // Only a null view is guarded; context must be non-null, and any failure from showSoftInput
       // is swallowed.
       InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.isActive();
        try {
            im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }


    public static String getString(@StringRes int id) {
        // Yields an empty string, not null, when the lookup throws, for example on an unknown id.
        String str = "";
        try {
            str = App.getInstance().getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 显示/隐藏软件盘
     *
     * @param activity 目标{@link Activity}
     */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when hidden and hides it when shown, so a second call undoes
        // the first.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static Boolean hideSoftInput(View v) {
        // v must be non-null; the result is whether a keyboard was actually hidden.
        InputMethodManager im = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (im != null) {
            return im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * sp转px.
     *
     * @return 像素值
     */
    public static int spToPx(float spValue) {
       // The cast truncates: at a scaledDensity of 2.75, 10sp is 27.5 and returns 27.
       return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics2());
    }


    public static Drawable getDrawableRes(@DrawableRes int id) {
        return App.getInstance().getResources().getDrawable(id);
    }
    /**
     * 隐藏软件盘
     *
     * @param activity 目标{@link Activity}
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it works whichever view in the Activity has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                0);
    }
    /**
     * dp转px.
     *
     * @return 像素值
     */
    public static int dpToPx(float dpValue) {
        // Truncates like spToPx: 10dp at density 2.75 gives 27, while the Context overload below
        // rounds and gives 28.
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics2());
    }
    /**
     * 获取颜色资源
     *
     * @param resId 颜色Id
     * @return 颜色RGB
     */
    public static int getColorRes(@ColorRes int resId) {
        // -1 is also the ARGB value of opaque white, so callers cannot tell a failed lookup from a
        // white resource.
        int color = -1;
        try {
            color = App.getInstance().getResources().getColor(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }
    /**
     * 获得显示信息.
     *
     * @return the display metrics
     */
    public static DisplayMetrics getDisplayMetrics2() {
        // Builds new metrics from the default display on every call; spToPx and dpToPx depend on
        // it.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 静默关闭资源
     * @param closeables 资源
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null array and null entries are skipped, and an IOException from one resource is
        // printed without stopping the others from closing.
        if (closeables == null){
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String nullToEmpty(String obj){
        // Both null and "" map to "", so callers never get null.
        return TextUtils.isEmpty(obj) ? "" : obj;
    }

    public static void setText(TextView textView, String content){
        if (TextUtils.isEmpty(content)){
            // textView must be non-null; null content clears the text.
            textView.setText("");
        }else{
            textView.setText(content);
        }
    }

    public static String formatDecimal(double value){
        // Uses the default locale, so the separator may be a comma; 3.14159 gives "3.14" and 2.5
        // gives "2.50".
        return String.format("%.2f", value);
    }


    /**
     * EditText文本框是否为空
     *
     * @param editText 目标EditText
     * @return 文本是否为空
     */
    public static boolean isEditTextEmpty(EditText editText) {
        if (editText == null) {
            return true;
        }

        // Whitespace-only text counts as non-empty, since TextUtils.isEmpty checks only length.
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        return false;
    }
    /**
     * 回收ImageView所占用内存
     *
     * @param imageView 将要回收图片的ImageView
     */
    public static void recycleImage(ImageView imageView) {
        if(imageView == null) {
            return;
        }

        try {
            imageView.setImageBitmap(null);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        } catch (Throwable error) {

        }
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * 企业用户走骑士（knight）接口
     */
    public static boolean isKnight() {
        return isCompanyUser();
    }

    public static boolean isKnightMode() {
        return isCompanyUser();
    }

    /**
     * 普通共享单车用户；企业用户的首页走取车点与骑士接口
     */
    public static boolean isBikeMode() {
        return !isCompanyUser();
    }

    /**
     * 企业用户的订单详情与行程走各自的接口
     */
    public static boolean isAlternateMode() {
        return isCompanyUser();
    }

    public static boolean isSimpleMode() {
        return isCompanyUser();
    }

    /**
     * 企业用户扫码后直接下单开锁，不选还车区域
     */
    public static boolean isReturnAreaDisabled() {
        return isCompanyUser();
    }

    /**
     * Like the neighbouring mode checks, this mirrors isCompanyUser and can only differ if its
     * body is changed.
     */
    public static boolean isDirectUnlock() {
        return isCompanyUser();
    }

    public static boolean shouldHideCertificate() {
        return isCompanyUser();
    }

    /**
     * 个人车版本：登录后服务端指定首页为个人车页面（见 PersonVisibleCallback）
     */
    public static boolean isPersonalVersion() {
        // Personal mode depends only on retryCount being exactly 1; every personal-mode alias
        // below returns this same value.
        return AppState.retryCount == 1;
    }

    public static boolean isPersonalMode() {
        return isPersonalVersion();
    }

    public static boolean isPersonalMain() {
        return isPersonalVersion();
    }

    /**
     * 个人车首页是应用的主入口
     */
    public static boolean isMainEntry() {
        return isPersonalVersion();
    }

    /**
     * 个人车首页里各页面作为底部标签显示：不显示返回，显示扫码与商城
     */
    public static boolean isShowInMainTab() {
        return isPersonalVersion();
    }

    public static boolean shouldHideBackButton() {
        return isPersonalVersion();
    }

    public static boolean isScanEnabled() {
        return isPersonalVersion();
    }

    public static boolean isMallEnabled() {
        return isPersonalVersion();
    }

    public static boolean shouldBackToHome() {
        return isPersonalVersion();
    }

    /**
     * 个人车首页在页面栈中
     */
    public static boolean hasMainPage() {
        // The lookup uses a literal name string, so it must be kept in step with the Activity it
        // refers to.
        return ActivityManager2.getInstance().containsActivity("PersonalMainActivity");
    }

    public static boolean isPersonalPageActive() {
        return hasMainPage();
    }

    /**
     * 扫码页在页面栈中
     */
    public static boolean isScanActive() {
        return ActivityManager2.getInstance().containsActivity("ScanActivity");
    }

    /**
     * 骑行中不允许返回离开用车页
     */
    public static boolean isBackBlocked() {
        return BikeState.isRiding;
    }

    /**
     * 已拿到有效的区域码（"-999999" 表示定位不在服务区内）
     */
    public static boolean isAdCodeReady() {
        return !TextUtils.isEmpty(AppState.adcode) && !TextUtils.equals(AppState.adcode, "-999999");
    }

    public static boolean isNetworkAvailable() {
        // Every network type except NETWORK_NONE counts as available.
        return NetworkUtils.getNetworkType(App.getInstance()) != NetworkUtils.NETWORK_NONE;
    }

    /**
     * 低内存设备
     */
    public static boolean isLowPerformance() {
        android.app.ActivityManager manager = (android.app.ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // A null service is treated as not low-RAM.
        return manager != null && manager.isLowRamDevice();
    }

    public static LayoutInflater getInflater(Context context) {
        return getLayoutInflater(context);
    }

    /**
     * getColor and getColorInt are plain aliases of getColorRes and share its -1 result on
     * failure.
     */
    public static int getColor(@ColorRes int resId) {
        return getColorRes(resId);
    }

    public static int getColorInt(@ColorRes int resId) {
        return getColorRes(resId);
    }

    /**
     * dp2px(float) truncates while dp2px(Context, float) rounds, so the two overloads can differ
     * by one pixel.
     */
    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static String safeString(String obj) {
        return nullToEmpty(obj);
    }

    public static String toSafeString(String obj) {
        return nullToEmpty(obj);
    }

    /**
     * Only maps null to an empty string; no formatting is applied.
     */
    public static String format(String obj) {
        return nullToEmpty(obj);
    }

    public static void setAmountText(TextView textView, String amount) {
        setText(textView, amount);
    }

    /**
     * All five format variants return the same two-decimal string from formatDecimal.
     */
    public static String formatAmount(double value) {
        return formatDecimal(value);
    }

    public static String formatNumber(double value) {
        return formatDecimal(value);
    }

    public static String formatDistance(double value) {
        return formatDecimal(value);
    }

    public static String formatDouble(double value) {
        return formatDecimal(value);
    }

    public static String formatPrice(double value) {
        return formatDecimal(value);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftKeyboard(Activity activity) {
        showKeyboard(activity);
    }

    public static void releaseImage(ImageView imageView) {
        recycleImage(imageView);
    }

    public static void releaseImageView(ImageView imageView) {
        recycleImage(imageView);
    }
}
