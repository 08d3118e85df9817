/*
 * Opens TroubleRepairActivity through ActivityNavigator for order R1001 and bike 1001. The server
 * answers two faults, F1 and F2. Once the list has rows, the test sends with nothing picked and
 * expects a toast. It then picks the second row, types a note and sends. Exactly one report is
 * expected, with the order, fault code F2 and the note.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 14: a fault met during a ride is picked, described and reported with the ride's order. */
@RunWith(RobolectricTestRunner.class)
public class TroubleRepairJob14Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job14_faultDuringRideIsReported() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/search/faults", "{\"code\":200,\"message\":\"success\",\"data\":"
                + "[{\"operate\":\"Lock\",\"code\":\"F1\",\"desc\":\"\"},{\"operate\":\"Brake\",\"code\":\"F2\",\"desc\":\"\"}]}");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openTroubleRepair(app, "R1001", "1001");
        // The page is built from the intent the navigator started, so its extras are whatever
        // openTroubleRepair put in.
        TroubleRepairActivity page = Robolectric.buildActivity(TroubleRepairActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView types = page.findViewById(R.id.troubleRecyclerView);
        // Layout is done only after the adapter has items. A measure and layout before the faults
        // arrive would create no rows.
        Replies.until(() -> types.getAdapter().getItemCount() != 0);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // Sending with no fault picked is refused.
        page.findViewById(R.id.tv_commit_trouble_repair).performClick();
        assertEquals("请先选择车辆损坏位置", ShadowToast.getTextOfLatestToast());

        // Row 1 is the second fault, F2.
        types.getChildAt(1).performClick();
        ((EditText) page.findViewById(R.id.et_advise_trouble_repair)).setText("Brake is loose");
        page.findViewById(R.id.tv_commit_trouble_repair).performClick();
        Replies.until(() -> !api.requests("/bike/report/fault/v2").isEmpty());
        assertTrue(api.requests("/bike/report/fault/v2").size() == 1);
        Map<String, String> report = api.requests("/bike/report/fault/v2").get(0);
        assertEquals("R1001", report.get("orderNo"));
        assertEquals("F2", report.get("operateCode"));
        // The typed note is sent as the proposal parameter.
        assertEquals("Brake is loose", report.get("proposal"));
    }
}
