package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.IdentifyVerificationActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: changing the phone number: new number, the code sent to it, then the identity check the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneJob26Test extends UserCenterJobs {

    @Test
    public void job26NewNumberIsVerifiedThenIdentityChecked() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/modify/mobile", "{\"code\":200,\"message\":\"success\",\"data\":\"2\"}");
        logIn();
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.phoneEditText)).setText("13900002222");
        activity.findViewById(R.id.confirmButton).performClick();
        runUntil(() -> server.requests("/bike/modify/mobile").size() == 1);
        ((EditText) activity.findViewById(R.id.etVerCodeInput)).setText("5678");
        runUntil(() -> server.requests("/bike/modify/mobile").size() == 2);

        List<Map<String, String>> sent = server.requests("/bike/modify/mobile");
        assertEquals("13800000000", sent.get(0).get("oldMobile"));
        assertEquals("13900002222", sent.get(0).get("newMobile"));
        assertEquals("5678", sent.get(1).get("code"));
        Intent identify = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyVerificationActivity.class.getName(), identify.getComponent().getClassName());
        assertEquals("13900002222", identify.getStringExtra("phone"));
    }
}
