/*
 * Opens the feedback-and-report page from "more services" and drives its two tabs. The feedback
 * tab is used first on open, and the illegal-parking tab is reached by switching the ViewPager.
 * tab() finds each tab's view through the activity's fragment manager, and illegalTab() switches
 * pages and scans a bike. Both send paths post to the same reportFeedback endpoint with different
 * field values. A successful send finishes the page and starts TeasingSuccessActivity, as
 * assertThanked checks.
 */
package com.dalribex.mebikeapp.feature.main.teasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.main.teasing.feedback.FeedbackFragment;
import com.dalribex.mebikeapp.feature.main.teasing.illegal.ReportIllegalFragment;
import com.dalribex.mebikeapp.feature.usercenter.other.MoreServiceActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.widget.take_photo.ReportForms;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 19: from "more services", illegal parking is reported (or feedback sent) and the thanks screen follows. */
@RunWith(RobolectricTestRunner.class)
public class TeasingJob19Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    /**
     * Set by openTeasing for each test and shared by the helpers.
     */
    private AppServer api;
    private TeasingActivity page;

    @Before
    public void openTeasing() {
        api = AppServer.start("api");
        // Two types, ids 4 and 6; row 0 sends illegalTypeId 4, and row 1 is the last type, which
        // needs a description.
        api.answer("/bike/get/illegalTypes", "{\"code\":200,\"message\":\"success\",\"data\":"
                + "[{\"illegalId\":4,\"illegalDesc\":\"Parked on the road\"},{\"illegalId\":6,\"illegalDesc\":\"Other\"}]}");
        api.answer("/bike/check/plate", "{\"code\":200,\"message\":\"success\",\"data\":{\"plateNo\":\"100001\",\"bikeId\":1001}}");
        api.answer("/bike/upload/image", "{\"code\":200,\"message\":\"success\",\"data\":{\"imagesURL\":\"http://img/2.jpg\"}}");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openMoreService(app);
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.teasingLayout).performClick();
        page = Robolectric.buildActivity(TeasingActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }

    /**
     * Only fragments that the manager currently holds are found; if none matches the class, the
     * test fails with an AssertionError naming the type.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the illegal-parking tab, waits for its types and scans bike 100001 there. */
    private View illegalTab() throws Exception {
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Runs the page switch on the main looper before waiting for the types request that the
        // tab makes.
        ShadowLooper.idleMainLooper();
        ReportForms.waitFor(api, "/bike/get/illegalTypes");
        View form = tab(ReportIllegalFragment.class);
        ReportForms.scan(page, form, "http://qr/?code=100001");
        ReportForms.waitFor(api, "/bike/check/plate");
        return form;
    }

    /**
     * The same forced measure and layout as in the fault test, so the list's rows exist for
     * getChildAt.
     */
    private static RecyclerView types(View form) {
        RecyclerView types = form.findViewById(R.id.illegalRecyclerView);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        return types;
    }

    /**
     * getNextStartedActivity consumes the intent, so this check can run only once per page.
     */
    private void assertThanked() {
        assertTrue(page.isFinishing());
        assertEquals(TeasingSuccessActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job19_illegalParkingIsReported() throws Exception {
        View form = illegalTab();
        assertEquals("100001", ((TextView) form.findViewById(R.id.plateNoTextView)).getText().toString());
        types(form).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.inputIllegalEditText)).setText("  Blocks the crossing  ");
        ReportForms.pickPhoto(page, form);
        ReportForms.waitFor(api, "/bike/upload/image");
        form.findViewById(R.id.bottomViewOkOnlyTv).performClick();
        ReportForms.waitFor(api, "/bike/reportFeedback");

        Map<String, String> sent = api.requests("/bike/reportFeedback").get(0);
        // The illegal report sends bikeFeedbackType "2", while plain feedback sends "1".
        assertEquals("2", sent.get("bikeFeedbackType"));
        assertEquals("1001", sent.get("bikeId"));
        assertEquals("4", sent.get("illegalTypeId"));
        assertEquals("http://img/2.jpg", sent.get("imagesURL"));
        assertEquals("Blocks the crossing", sent.get("proposal"));
        assertThanked();
    }

    /** Feedback can be sent only once something is written; it names no bike and no type. */
    @Test
    public void feedbackIsSentOnceWritten() throws Exception {
        View form = tab(FeedbackFragment.class);
        View ok = form.findViewById(R.id.bottomViewOkOnlyTv);
        // The button follows the text field: it is disabled while the field is empty and enabled
        // as soon as text is set, with no tap needed.
        assertFalse(ok.isEnabled());
        ((EditText) form.findViewById(R.id.inputEditText)).setText("The app is great");
        assertTrue(ok.isEnabled());
        ok.performClick();
        ReportForms.waitFor(api, "/bike/reportFeedback");

        Map<String, String> sent = api.requests("/bike/reportFeedback").get(0);
        assertEquals("1", sent.get("bikeFeedbackType"));
        // No bike is scanned and no type is picked, so bikeId is sent as "0" and illegalTypeId as
        // an empty string.
        assertEquals("0", sent.get("bikeId"));
        assertEquals("", sent.get("illegalTypeId"));
        assertEquals("The app is great", sent.get("proposal"));
        assertThanked();
    }

    /** An illegal-parking report needs a type, a photo, and a description when the last type ("other") is picked. */
    @Test
    public void illegalReportIsRefusedUntilComplete() throws Exception {
        // illegalTab has already scanned a bike, so the first refusal names the missing type.
        View form = illegalTab();
        View ok = form.findViewById(R.id.bottomViewOkOnlyTv);
        ok.performClick();
        assertEquals("请选择违规类型", ShadowToast.getTextOfLatestToast());
        // Row 1 is type 6, the last type, so a description becomes required.
        types(form).getChildAt(1).performClick();
        Thread.sleep(1100);
        ok.performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        ReportForms.pickPhoto(page, form);
        ReportForms.waitFor(api, "/bike/upload/image");
        Thread.sleep(1100);
        ok.performClick();
        // The upload succeeded here, so the remaining refusal is the missing description.
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(api.requests("/bike/reportFeedback").isEmpty());
    }
}
