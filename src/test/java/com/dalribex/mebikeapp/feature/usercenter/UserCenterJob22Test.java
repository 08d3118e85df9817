/*
 * Opens UserCenterActivity and checks what it shows. The profile answer is the default one from
 * stubs/server/api.json, with the nickname and credit score changed and everything else sent as it
 * stands. The test waits for the name to bind, then checks the score and the mobile number the app
 * stores in AppState. Last, it checks that the header arrow starts SettingActivity.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the user centre shows the profile the server sends, and its header opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJob22Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job22UserCentreShowsProfileAndOpensSettings() throws Exception {
        AppServer server = AppServer.start("api");
        // The default answer is read from the file, relative to the working directory. Changing
        // only two fields keeps the rest of the profile as the app normally receives it.
        JSONObject center = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/api.json").toPath()), "UTF-8"))
                .getJSONObject("answers").getJSONObject("/bike/personal/center");
        center.getJSONObject("data").put("nickName", "Rider 7");
        center.getJSONObject("data").put("userCreditScore", 88);
        server.answer("/bike/personal/center", center.toJSONString());
        AppState.loginStatus = "token-1";
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.nameUserCenterTv);
        // Waits until the changed nickname is bound, which proves the profile answer was applied.
        Replies.until(() -> "Rider 7".contentEquals(name.getText()));
        assertEquals("Rider 7", name.getText().toString());
        // The int score 88 must show as the text "88".
        assertEquals("88", ((TextView) activity.findViewById(R.id.creditPointsTextView)).getText().toString());
        // The test never sets the mobile number; it is in the part of the file's answer that is
        // sent unchanged.
        assertEquals("13800001001", AppState.mobile);

        activity.findViewById(R.id.nextUserCenterIv).performClick();
        // One idle lets the click's work run before the started screen is read.
        ShadowLooper.idleMainLooper();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
