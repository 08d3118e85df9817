/*
 * Follows a share from a web page to the toast its screen shows. A package named com.tencent.mm is
 * registered, a URL is opened through ActivityNavigator, and the started CommonWebViewActivity is
 * set up. The object it registered under the JavaScript name JsCallApp is then called as the page
 * would. Each response goes to a new WXEntryActivity, and after the main looper runs, the latest
 * toast shows what reached the web screen.
 */
package com.dalribex.mebike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 73: a web page shares to WeChat, and WeChat's answer, delivered to WXEntryActivity, reaches
 * the page's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackJob73Test {

    @Test
    public void job73_weChatAnswerToAPageShareReachesTheWebScreen() {
        // Registered with the shadow package manager so lookups for that package succeed;
        // ShareComponentJob74Test shows the install prompt the share gives without it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityNavigator.openUrl(RuntimeEnvironment.getApplication(), "https://h5.example/invite");
        // openUrl only requests an activity; Robolectric does not start it, so the intent is taken
        // from the shadow application and built on the next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The JavaScript interface object is the activity itself, so the cast gives direct access
        // to the method the page calls.
        CommonWebViewActivity page = (CommonWebViewActivity) shadowOf((WebView) web.findViewById(R.id.webView))
                .getJavascriptInterface("JsCallApp");

        // The two shares differ in their first argument, 0 and then 1, and both report through the
        // same toast.
        page.appShareUrl(0, "https://h5.example/invite", "", "邀请好友", "骑行", 0, "");
        assertEquals("分享成功", answer(BaseResp.ErrCode.ERR_OK));
        page.appShareUrl(1, "https://h5.example/invite", "", "邀请好友", "骑行", 0, "");
        assertEquals("用户取消", answer(BaseResp.ErrCode.ERR_USER_CANCEL));
    }

    /** WeChat starts its entry screen with the answer; the entry screen closes. */
    private static String answer(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // Idling runs what the entry posted to the main looper, so the toast exists before it is
        // read. String.valueOf keeps the comparison between Strings even when no toast was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
