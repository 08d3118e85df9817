/*
 * Robolectric tests of the balance history screen against an AppServer started for "api", run
 * after CardJobs.logIn. The first test serves an income row with an empty withdrawal id and a
 * change-type 3 row with id W7. It checks that only the second row starts
 * AdoptRefundResultActivity, and that it passes that id. The second test serves one row, then a
 * reply with no data block, and drags the refresh layout up so that page 2 loads. It then checks
 * that the layout still accepts a new refresh.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit.AdoptRefundResultActivity;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Balance history (job 51): of its rows only a withdrawal (change type 3) opens the withdrawal's progress. */
@RunWith(RobolectricTestRunner.class)
public class EarningDetailRulesTest {

    @Test
    public void onlyWithdrawalRowsOpenTheProgress() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/adopt/balance/details", "{\"code\":200,\"message\":\"success\",\"data\":{\"balanceLogList\":["
                + "{\"changeType\":1,\"changeTypeText\":\"收益\",\"changeAmount\":\"+1.5\",\"currentAmount\":31.5,"
                + "\"changeTime\":\"2026-12-12\",\"withdrawApplicationId\":\"\"},"
                + "{\"changeType\":3,\"changeTypeText\":\"提现\",\"changeAmount\":\"-30\",\"currentAmount\":1.5,"
                + "\"changeTime\":\"2026-12-13\",\"withdrawApplicationId\":\"W7\"}]}}");
        EarningDetailActivity history = Robolectric.buildActivity(EarningDetailActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.earningDetailRecyclerView);
        // Two child views mean that both rows of the first page are bound.
        CardJobs.runUntil(() -> list.getChildCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", server.requests("/bike/adopt/balance/details").get(0).get("pageNum"));

        list.getChildAt(0).performClick();
        // The income row starts no screen.
        assertNull(shadowOf(history).getNextStartedActivity());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(AdoptRefundResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W7", next.getStringExtra("withdrawApplicationId"));
    }

    /** Balance history: a further page answered without its data block ends the load-more, so the list can be pulled to refresh again. */
    @Test
    public void furtherPageWithoutDataEndsTheLoadMore() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/adopt/balance/details", "{\"code\":200,\"message\":\"success\",\"data\":{\"balanceLogList\":["
                + "{\"changeType\":1,\"changeTypeText\":\"收益\",\"changeAmount\":\"+1.5\",\"currentAmount\":31.5,"
                + "\"changeTime\":\"2026-12-12\",\"withdrawApplicationId\":\"\"}]}}");
        EarningDetailActivity history = Robolectric.buildActivity(EarningDetailActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.earningDetailRecyclerView);
        CardJobs.runUntil(() -> list.getChildCount() == 1);

        // Later replies carry only the code and message, with no data block.
        server.answer("/bike/adopt/balance/details", "{\"code\":200,\"message\":\"success\"}");
        SmartRefreshLayout layout = history.findViewById(R.id.arningDetailRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 400, a move to 300, then to -500, and
        // up at -500. This 900-pixel upward drag at x 10 pulls past the end of the list to start
        // load-more.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, -500}, {MotionEvent.ACTION_UP, -500}}) {
            layout.onTouchEvent(MotionEvent.obtain(now, now, touch[0], 10, touch[1], 0));
        }
        CardJobs.runUntil(() -> server.requests("/bike/adopt/balance/details").size() == 2);
        // The load-more asks for page 2, the page after the first.
        assertEquals("2", server.requests("/bike/adopt/balance/details").get(1).get("pageNum"));
        // A true result shows that the layout accepted a new refresh after the page with no data.
        assertTrue(layout.autoRefresh());
    }
}
