/*
 * Robolectric tests of a bike's repair-record list. `openRecords` stubs one record, id 31 with
 * damaged part "Brake". It launches the list for bike 9 and waits until the adapter holds that one
 * row. The first test lays out the list, reads the row, taps it and checks the detail intent. The
 * second switches the stub to a failing reply and calls `onLoadMore` twice, expecting both calls
 * to ask for page 2.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 62: a bike's repair records are listed from the server, and a tap opens the record's detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairListJob62Test extends ExclusiveJobs {

    @Test
    public void job62_repairRecordsOpenDetail() throws Exception {
        AppServer api = AppServer.start("api");
        RepairListActivity screen = openRecords(api);
        RecyclerView list = screen.findViewById(R.id.recyclerview);

        // The records request is keyed by the bike id from the launch extra.
        assertEquals("9", api.requests("/pmall/get/maintains").get(0).get("bikeId"));
        // Forces a measure and layout pass so the RecyclerView creates its row views; otherwise
        // `getChildAt(0)` would have no child to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Brake", ((TextView) list.getChildAt(0).findViewById(R.id.repairListDescTv)).getText().toString());
        list.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so its intent can be
        // inspected.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingRepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped record's id, 31, from the server data.
        assertEquals(31, detail.getIntExtra("pmallMaintainId", 0));
    }

    /** A further page that fails to load is asked for again by the next load-more, not skipped. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        AppServer api = AppServer.start("api");
        RepairListActivity screen = openRecords(api);

        // Replacing the stub's reply makes every later records request fail with code 500.
        api.answer("/pmall/get/maintains", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        screen.onLoadMore(layout);
        // Two requests means the first load plus the failed load-more.
        ExclusiveJobs.runUntil(() -> api.requests("/pmall/get/maintains").size() == 2);
        screen.onLoadMore(layout);
        ExclusiveJobs.runUntil(() -> api.requests("/pmall/get/maintains").size() == 3);
        // Both load-mores ask for page 2: the failure did not advance the page counter, so the
        // retry asks for 2 again, not 3.
        assertEquals("2", api.requests("/pmall/get/maintains").get(1).get("pageNum"));
        assertEquals("2", api.requests("/pmall/get/maintains").get(2).get("pageNum"));
    }

    /** Opens bike 9's repair records, the server answering one record; returns once the row shows. */
    private static RepairListActivity openRecords(AppServer api) throws Exception {
        api.answer("/pmall/get/maintains", "{\"code\":200,\"message\":\"success\",\"data\":[{\"pmallMaintainId\":31,"
                + "\"createTime\":\"2026-12-02\",\"maintainStatusText\":\"Accepted\",\"damagedPart\":\"Brake\",\"maintainStatus\":2}]}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairListActivity.class).putExtra("bikeId", 9);
        RepairListActivity screen = Robolectric.buildActivity(RepairListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        ExclusiveJobs.runUntil(() -> list.getAdapter().getItemCount() == 1);
        return screen;
    }
}
