/*
 * Follows the phone-number change across two screens, all through the one /bike/modify/mobile
 * path. On ChangePhoneActivity the first request sends the old and new numbers, and typing the
 * code sends a second one. The reply then starts IdentifyVerificationActivity with the new number.
 * There, the ID card sends a third request that, on success, stores the new number in AppPrefs.
 * The second test starts the check screen alone and shows a 409 reply keeping the old number.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.IdentifyVerificationActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.preference.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: changing the phone number: new number, the code sent to it, then the identity check the server asks for, which changes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneJob26Test extends UserCenterJobs {

    @Test
    public void job26NewNumberIsVerifiedThenIdentityChecked() throws Exception {
        AppServer server = AppServer.start("api");
        // This one answer serves all three requests to the path; the data "2" is what leads on to
        // the identity check.
        server.answer("/bike/modify/mobile", "{\"code\":200,\"message\":\"success\",\"data\":\"2\"}");
        logIn();
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.phoneEditText)).setText("13900002222");
        activity.findViewById(R.id.confirmButton).performClick();
        // The first request carries oldMobile, taken from the logged-in mobile that logIn set.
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

        // The intent from the change screen is reused, so the check screen gets the new number
        // from its phone extra.
        IdentifyVerificationActivity check = Robolectric.buildActivity(IdentifyVerificationActivity.class, identify).setup().get();
        ((EditText) check.findViewById(R.id.idCardEditText)).setText("110101199001011234");
        // Advancing the looper clock stands in for the Thread.sleep used in other jobs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the button takes a click a second after the last
        check.findViewById(R.id.confirmButton).performClick();
        runUntil(() -> server.requests("/bike/modify/mobile").size() == 3);
        Map<String, String> identity = server.requests("/bike/modify/mobile").get(2);
        // The third request is marked as step "3" and carries the ID card.
        assertEquals("3", identity.get("step"));
        assertEquals("110101199001011234", identity.get("idCard"));
        // The stored mobile switches to the new number only after this third step.
        assertEquals("13900002222", AppPrefs.getMobile());
    }

    /** A wrong ID number (code 409) is told as a failed check, and the number stays as it was. */
    @Test
    public void wrongIdNumberKeepsTheOldNumber() throws Exception {
        AppServer server = AppServer.start("api");
        // Every request to the path gets code 409 in this test.
        server.answer("/bike/modify/mobile", "{\"code\":409,\"message\":\"wrong\",\"data\":null}");
        logIn();
        // The old number is stored explicitly, so the final check compares against a known value.
        AppPrefs.setMobile("13800000000");
        // A hand-built intent carries only the phone extra, skipping the earlier steps entirely.
        Intent identify = new Intent().putExtra("phone", "13900002222");
        IdentifyVerificationActivity check = Robolectric.buildActivity(IdentifyVerificationActivity.class, identify).setup().get();
        ((EditText) check.findViewById(R.id.idCardEditText)).setText("110101199001011235");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        check.findViewById(R.id.confirmButton).performClick();
        runUntil(() -> !server.requests("/bike/modify/mobile").isEmpty());

        // The failure is shown as a fragment tagged "fail", and its title is read from that
        // fragment's view.
        Fragment fail = check.getSupportFragmentManager().findFragmentByTag("fail");
        assertEquals("验证失败", ((TextView) fail.requireView().findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("13800000000", AppPrefs.getMobile());
    }
}
