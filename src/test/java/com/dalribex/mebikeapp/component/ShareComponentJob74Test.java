/*
 * Calls the WXShare action of ShareComponent through the CC component bus with a web page's way,
 * url, title and description. No com.tencent.mm package is registered in this environment, and the
 * test expects the install prompt as a toast.
 */
package com.dalribex.mebikeapp.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.billy.cc.core.component.CC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 74: a web page shared to WeChat through the component call ShareComponent/WXShare. */
@RunWith(RobolectricTestRunner.class)
public class ShareComponentJob74Test {

    @Test
    public void job74_shareWithoutWeChatTellsTheUserToInstallIt() {
        CC.obtainBuilder("ShareComponent").setActionName("WXShare")
                .addParam("way", "WEIXIN")
                .addParam("url", "http://www.mebike.cc/")
                .addParam("title", "mebike")
                .addParam("description", "ride")
                .build().call();
        // Runs what the call posted to the main looper, so a toast shown from there exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信手机客户端", ShadowToast.getTextOfLatestToast());
    }
}
