/*
 * Opens the interest form the way the app does, through ActivityNavigator.openJoinUserInfo, then
 * builds the activity from the started intent. Confirm posts the name and mobile to
 * /join/create/joinOrder, the form finishes, and JoinSuccessActivity is started.
 */
package com.dalribex.mebikeapp.feature.join;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.nextStarted;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 66: the join entrance's interest form sends the user's name and phone. */
@RunWith(RobolectricTestRunner.class)
public class JoinUserInfoJob66Test {

    @Test
    public void job66_interestFormCreatesTheJoinOrder() {
        AppServer server = loggedIn();
        // The name arrives from the navigator; the phone passed there is overwritten by typing,
        // and the typed one is sent.
        JoinUserInfoActivity form = open("张三");
        ((TextView) form.findViewById(R.id.joinUserinfoPhoneEt)).setText("13900000000");
        form.findViewById(R.id.joinUserinfoOkTv).performClick();
        waitFor(form::isFinishing);

        Map<String, String> sent = server.requests("/join/create/joinOrder").get(0);
        assertEquals("张三", sent.get("name"));
        assertEquals("13900000000", sent.get("mobile"));
        // The intent that opened the form was already consumed in open, so this one must be the
        // success screen.
        Intent success = nextStarted();
        assertEquals(JoinSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The status extra must be 0; -1 is only the default for a missing extra.
        assertEquals(0, success.getIntExtra("status", -1));
    }

    @Test
    public void emptyNameSendsNothing() {
        AppServer server = loggedIn();
        // An empty name is refused with a toast before any request is made.
        open("").findViewById(R.id.joinUserinfoOkTv).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/join/create/joinOrder").isEmpty());
    }

    private static JoinUserInfoActivity open(String name) {
        ActivityNavigator.openJoinUserInfo(RuntimeEnvironment.getApplication(), name, "13800000000");
        return Robolectric.buildActivity(JoinUserInfoActivity.class, nextStarted()).setup().get();
    }
}
