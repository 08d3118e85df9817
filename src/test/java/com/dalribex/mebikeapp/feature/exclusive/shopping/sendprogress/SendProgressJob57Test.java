/*
 * A Robolectric test of the delivery-progress screen for order P200. The stub answers two steps: a
 * lit "Paid" step and an unlit "On the way" step with a courier name. The test waits for two rows
 * and checks the order number sent. It then lays out the list and reads the second row's title and
 * name.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 57: an order's delivery progress is asked for by its number and shown as a timeline. */
@RunWith(RobolectricTestRunner.class)
public class SendProgressJob57Test extends ExclusiveJobs {

    @Test
    public void job57_orderProgressShowsTimeline() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/order/process/list/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"cancelOrderFlag\":0,"
                + "\"processes\":[{\"key1\":\"Paid\",\"isLightup\":1},{\"key1\":\"On the way\",\"key2\":\"Courier Li\",\"isLightup\":0}]}}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendProgressActivity.class)
                .putExtra("state", 0).putExtra("orderNo", "P200").putExtra("goPage", 0);
        SendProgressActivity screen = Robolectric.buildActivity(SendProgressActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.progressRecyclerview);
        // The steps come from an asynchronous reply, so the test waits until both rows are in the
        // adapter.
        ExclusiveJobs.runUntil(() -> list.getAdapter().getItemCount() == 2);

        // The progress request is keyed by the order number from the launch extra.
        assertEquals("P200", api.requests("/pmall/order/process/list/v3").get(0).get("orderNo"));
        // Forces a layout pass so row views exist for `getChildAt`.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Each step's `key1` is shown as its title and `key2` as its name.
        assertEquals("On the way", ((TextView) list.getChildAt(1).findViewById(R.id.sendProgressTitleTv)).getText().toString());
        assertEquals("Courier Li", ((TextView) list.getChildAt(1).findViewById(R.id.sendProgressNameTv)).getText().toString());
    }
}
