/*
 * Opens the invite screen against a canned campaign answer, then checks what it asked for and what
 * it shows. The title filling in marks the reply as applied. From there the right button opens the
 * rules page in the shared web view. The WeChat share only toasts, because no WeChat client is
 * installed under Robolectric.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: inviting friends shows the campaign, its rules page, and shares through WeChat (not installed here). */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendJob30Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        // Runs before any test builds an activity, so the app picks up this server's address.
        AppServer.start("api");
    }

    @Test
    public void job30InviteShowsCampaignAndShares() throws Exception {
        AppServer server = AppServer.start("api");
        // amount is sent as "10" and shown below with a currency sign added.
        server.answer("/bike/share/activity", "{\"code\":200,\"message\":\"success\",\"data\":{\"name\":\"Invite and ride\","
                + "\"text\":\"Both get a coupon\",\"textNum\":\"3 invited\",\"shareUrl\":\"http://localhost/share\","
                + "\"shareTitle\":\"Ride\",\"shareDesc\":\"Join\",\"ruleUrl\":\"http://localhost/rules\",\"amount\":\"10\"}}");
        // Only the token is set here; the request needs nothing else from AppState.
        AppState.loginStatus = "token-1";
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.invite_discount_title);
        // contentEquals compares the CharSequence directly, so the wait works whatever text type
        // the view holds.
        Replies.until(() -> "Invite and ride".contentEquals(title.getText()));
        // The request names the campaign by the code A005.
        assertEquals("A005", server.requests("/bike/share/activity").get(0).get("activityCode"));
        assertEquals("Invite and ride", title.getText().toString());
        assertEquals("￥10", ((TextView) activity.findViewById(R.id.invite_discount_content)).getText().toString());

        activity.findViewById(R.id.baseRightButton).performClick();
        // The intent is matched by class only; the rules address is not checked.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), rules.getComponent().getClassName());

        activity.findViewById(R.id.share_view_wechat).performClick();
        ShadowLooper.idleMainLooper();
        // The share button does not start anything, so the toast is the only visible result.
        assertEquals("您还未安装微信手机客户端", ShadowToast.getTextOfLatestToast());
    }
}
