/*
 * Opens the fault report form through the "more services" screen and fills it the way a user
 * would, using the ReportForms helpers to scan a bike, attach a photo and wait for server calls.
 * setUp answers every endpoint the form uses and opens the page. The first test checks the fields
 * of the report request and the thank-you dialog. The second test walks the form's checks in
 * order: each tap on send yields the next refusal toast. A failed upload is the last refusal, and
 * no report is ever sent.
 */
package com.dalribex.mebikeapp.feature.main.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 18: a fault seen outside a ride is reported from "more services": bike scanned, parts picked, photo added. */
@RunWith(RobolectricTestRunner.class)
public class ReportFaultJob18Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    /**
     * Set by openForm for each test; form is the decor view that the ReportForms helpers search
     * for scan and photo controls.
     */
    private AppServer api;
    private ReportFaultActivity page;
    private View form;

    @Before
    public void openForm() throws Exception {
        api = AppServer.start("api");
        // Three parts with operate codes 3, 7 and 9; the last one is the part whose choice also
        // requires a description.
        api.answer("/bike/search/faults", "{\"code\":200,\"message\":\"success\",\"data\":"
                + "[{\"operate\":\"3\",\"desc\":\"Brake\"},{\"operate\":\"7\",\"desc\":\"Chain\"},"
                + "{\"operate\":\"9\",\"desc\":\"Other\"}]}");
        // Plate check maps plate 100001 to bikeId 1001, the id the report must carry.
        api.answer("/bike/check/plate", "{\"code\":200,\"message\":\"success\",\"data\":{\"plateNo\":\"100001\",\"bikeId\":1001}}");
        api.answer("/bike/upload/image", "{\"code\":200,\"message\":\"success\",\"data\":{\"imagesURL\":\"http://img/1.jpg\"}}");
        api.answer("/bike/report/fault/v3", "{\"code\":200,\"message\":\"Thanks, the fault is reported\",\"data\":null}");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        // Each started intent is taken from a shadow and built into the next activity: the
        // application's shadow gives MoreServiceActivity, whose faultLayout tap gives
        // ReportFaultActivity.
        ActivityNavigator.openMoreService(app);
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.faultLayout).performClick();
        page = Robolectric.buildActivity(ReportFaultActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        form = page.getWindow().getDecorView();
        // Waits for the parts list request so that the list has rows before the first layout.
        ReportForms.waitFor(api, "/bike/search/faults");
        layOut();
    }

    /**
     * Robolectric does not lay out the list by itself, so a forced measure and a layout into 1000
     * by 1000 create the item views that getChildAt returns; the tests call it again before each
     * row tap.
     */
    private RecyclerView layOut() {
        RecyclerView parts = page.findViewById(R.id.failureLocationRecyclerView);
        parts.measure(0, 0);
        parts.layout(0, 0, 1000, 1000);
        return parts;
    }

    @Test
    public void job18_faultIsReportedWithBikePartsAndPhoto() throws Exception {
        ReportForms.scan(page, form, "http://qr/?code=100001");
        ReportForms.waitFor(api, "/bike/check/plate");
        assertEquals("100001", ((TextView) page.findViewById(R.id.plateNoTextView)).getText().toString());
        // Rows 0 and 1 are operate codes 3 and 7, which the request joins as "3,7".
        layOut().getChildAt(0).performClick();
        layOut().getChildAt(1).performClick();
        ((EditText) page.findViewById(R.id.faultIntroduceEditText)).setText("Brake and chain loose");
        ReportForms.pickPhoto(page, form);
        ReportForms.waitFor(api, "/bike/upload/image");

        page.findViewById(R.id.bottomViewOkOnlyTv).performClick();
        ReportForms.waitFor(api, "/bike/report/fault/v3");
        Map<String, String> sent = api.requests("/bike/report/fault/v3").get(0);
        assertEquals("2", sent.get("type"));
        assertEquals("1001", sent.get("bikeId"));
        assertEquals("3,7", sent.get("operateListStr"));
        assertEquals("Brake and chain loose", sent.get("proposal"));
        assertEquals("http://img/1.jpg", sent.get("imagesURL"));
        // The server's message is shown in a dialog, not a toast, so it is read from the latest
        // dialog's content view.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_dig_ig);
        assertEquals("Thanks, the fault is reported", tip.getText().toString());
    }

    /** Sending is refused, with the reason, until a bike, a part, a photo and, for the last part, a description are given. */
    @Test
    public void reportIsRefusedUntilTheFormIsComplete() throws Exception {
        // Upload now answers 500, so once the form is complete the only refusal left is the failed
        // upload.
        api.answer("/bike/upload/image", "{\"code\":500,\"message\":\"Upload failed\",\"data\":null}");
        View ok = page.findViewById(R.id.bottomViewOkOnlyTv);
        // With nothing filled in, the first refusal names the missing bike number.
        ok.performClick();
        assertEquals("请输入车辆编号", ShadowToast.getTextOfLatestToast());
        ReportForms.scan(page, form, "http://qr/?code=100001");
        ReportForms.waitFor(api, "/bike/check/plate");
        // The pause of just over a second between taps keeps the next tap outside the button's
        // one-second gap between accepted taps.
        Thread.sleep(1100);
        ok.performClick();
        assertEquals("请选择损坏位置", ShadowToast.getTextOfLatestToast());
        // Row 2 is operate code 9, the last part, which makes a description required before
        // sending.
        layOut().getChildAt(2).performClick();
        Thread.sleep(1100);
        ok.performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        ReportForms.pickPhoto(page, form);
        ReportForms.waitFor(api, "/bike/upload/image");
        Thread.sleep(1100);
        ok.performClick();
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.faultIntroduceEditText)).setText("Bell missing");
        Thread.sleep(1100);
        ok.performClick();
        // Bike, part, photo and description are all present, so the refusal now comes from the
        // failed upload.
        assertEquals("图片上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        // Runs any pending main-looper work before checking that no report request reached the
        // server.
        ShadowLooper.idleMainLooper();
        assertTrue(api.requests("/bike/report/fault/v3").isEmpty());
    }
}
