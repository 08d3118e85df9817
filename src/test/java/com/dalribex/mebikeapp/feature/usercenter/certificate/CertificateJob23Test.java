/*
 * Drives the real-name screen through a Robolectric activity and the local API server. open starts
 * CertificateActivity the way the app does. fill types both fields and presses OK. The first test
 * follows a valid submission through the request, AppState and the success page. The second checks
 * that bad input stops before any request and that the other-ID button leads elsewhere.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateIntroduceActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: real-name verification with name and ID card number, ending on the success page. */
@RunWith(RobolectricTestRunner.class)
public class CertificateJob23Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    /**
     * Turns the intent ActivityNavigator queued on the application into a live activity. setup()
     * runs the lifecycle up to resume, so the views can be found.
     */
    private static CertificateActivity open() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openCertificate(app);
        return Robolectric.buildActivity(CertificateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Types name and number and presses OK (one press a second counts). */
    private static void fill(CertificateActivity activity, String name, String id) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etCertificateNewName)).setText(name);
        ((EditText) activity.findViewById(R.id.etCertificateNewIdentityNum)).setText(id);
        // The click goes through the screen's own check before anything is sent, so a rejected
        // field shows up as a toast.
        activity.findViewById(R.id.btCertificateNewOk).performClick();
        ShadowLooper.idleMainLooper();
        // Sleeping past the one-second throttle after each press means the next fill's click is
        // not swallowed.
        Thread.sleep(1100);
    }

    @Test
    public void job23RealNameIsVerified() throws Exception {
        // requests(path) is read as a list of field-name to value maps, with index 0 the first
        // body sent to that path.
        AppServer server = AppServer.start("api");
        // Only this test sets a token. The next test relies on validation stopping the submit
        // before any session matters.
        AppState.loginStatus = "token-1";
        CertificateActivity activity = open();
        fill(activity, "李雷", "110101199001011234");
        // The activity finishing means the reply has been handled, so the recorded request and
        // verifyStatus can be read right away.
        Replies.until(() -> activity.isFinishing());
        Map<String, String> sent = server.requests("/bike/add/real/name").get(0);
        assertEquals("李雷", sent.get("name"));
        assertEquals("110101199001011234", sent.get("idCard"));
        // The test expects verifyStatus to hold 2 after this successful submit.
        assertEquals(2, AppState.verifyStatus);
        // getNextStartedActivity removes the intent from the queue. Building it shows the success
        // page with its real texts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateSuccessActivity.class.getName(), started.getComponent().getClassName());
        CertificateSuccessActivity success = Robolectric.buildActivity(CertificateSuccessActivity.class, started).setup().get();
        assertTrue(AppScreens.texts(success).containsAll(Arrays.asList("认证成功", "继续", "取消")));
    }

    @Test
    public void missingOrMalformedIdentityIsNotSent() throws Exception {
        AppServer server = AppServer.start("api");
        CertificateActivity activity = open();
        // An empty name fails first, even though the number is well formed.
        fill(activity, "", "110101199001011234");
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        // A ten-digit number fails the ID check where the 18-digit one above passed.
        fill(activity, "Li Lei", "1101011990");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Neither rejected press reached the server.
        assertTrue(server.requests("/bike/add/real/name").isEmpty());

        // Other ID types go to their own introduction (job 25 starts here).
        activity.findViewById(R.id.otherCertificateButton).performClick();
        // Only the target class is checked here; job 25's test walks that screen.
        assertEquals(OtherCertificateIntroduceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
