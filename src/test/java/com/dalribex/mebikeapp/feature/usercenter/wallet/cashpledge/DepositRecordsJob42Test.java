/*
 * Tests CashPledgeDetailActivity, which lists deposit records from a paged server call, opens a
 * record's detail and loads more pages. Both tests stub one record and wait on the adapter's item
 * count rather than on the request list, so they resume only after rows are bound. The second test
 * calls onLoadMore directly with the screen's refresh layout. It swaps the stubbed answer between
 * calls to see which page number the app asks for after a failed load.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DepositRecordsJob42Test extends UserCenterJobs {

    /** Job 42: the deposit records list each payment with a signed amount, and a record opens its detail. */
    @Test
    public void job42DepositRecordsOpenTheirDetail() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/get/depositList", "{\"code\":200,\"message\":\"success\",\"data\":{\"depositList\":[{\"depositTime\":"
                + "\"2026-12-01 10:00:00\",\"remarks\":\"微信支付押金\",\"color\":0,\"title\":\"微信支付押金\",\"depositAmountChange\":99,\"type\":1,\"orderNo\":\"D7\"}]}}");
        UserCenterJobs.logIn();
        CashPledgeDetailActivity activity = Robolectric.buildActivity(CashPledgeDetailActivity.class).setup().get();
        // This id comes from the app module's R class, while the row views use
        // com.dalribex.mebike.R.
        RecyclerView list = activity.findViewById(com.dalribex.mebikeapp.R.id.recyclerview);
        UserCenterJobs.runUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that row 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // 99 is shown as +99.0元: signed, with one decimal and the unit.
        assertEquals("+99.0元", ((TextView) row.findViewById(R.id.tv_cashpledge_amount_change)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashPledgePaymentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D7", next.getStringExtra("orderNo"));
        // The record's type reaches the detail as an int extra; 0 is only the default used when
        // the extra is absent.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /** Job 42: a page of records the server fails to send is the page the next load-more asks for. */
    @Test
    public void failedPageOfRecordsIsAskedForAgain() throws Exception {
        AppServer server = AppServer.start("api");
        // The same single record without remarks or color, used for both the first page and the
        // retried page.
        String page = "{\"code\":200,\"message\":\"success\",\"data\":{\"depositList\":[{\"depositTime\":"
                + "\"2026-12-01 10:00:00\",\"title\":\"微信支付押金\",\"depositAmountChange\":99,\"type\":1,\"orderNo\":\"D7\"}]}}";
        server.answer("/bike/get/depositList", page);
        UserCenterJobs.logIn();
        CashPledgeDetailActivity activity = Robolectric.buildActivity(CashPledgeDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.dalribex.mebikeapp.R.id.recyclerview);
        UserCenterJobs.runUntil(() -> list.getAdapter().getItemCount() == 1);
        SmartRefreshLayout layout = activity.findViewById(com.dalribex.mebikeapp.R.id.refreshLayout);

        // With no answer for the path the server replies 404.
        server.answer("/bike/get/depositList", null);
        // This load-more gets the 404.
        activity.onLoadMore(layout);
        // Waits for the failed request to be recorded; the list still holds one row.
        UserCenterJobs.runUntil(() -> server.requests("/bike/get/depositList").size() == 2);
        server.answer("/bike/get/depositList", page);
        // The second load-more, with the page answer restored.
        activity.onLoadMore(layout);
        // Two rows means the retried page was appended after the first one.
        UserCenterJobs.runUntil(() -> list.getAdapter().getItemCount() == 2);

        List<Map<String, String>> sent = server.requests("/bike/get/depositList");
        // The failed request and the retry both ask for page "2", so the failure did not advance
        // the page number.
        assertEquals("2", sent.get(sent.size() - 2).get("pageNum"));
        assertEquals("2", sent.get(sent.size() - 1).get("pageNum"));
    }
}
