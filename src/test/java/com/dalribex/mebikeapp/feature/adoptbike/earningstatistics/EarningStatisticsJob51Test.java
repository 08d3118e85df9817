/*
 * Opens EarningStatisticsActivity for profit type 1 against a day-profit answer and checks how its
 * fields are shown. The invite count appears as sent, the profit add gains a percent sign, the
 * total gets a currency sign and two decimals, and there is one list row per daily entry. The
 * profitType extra must also go out as the request's profitType field.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarningStatisticsJob51Test {

    /** Job 51: the earnings statistics of a profit type show the totals, the invite cards and the daily list. */
    @Test
    public void job51EarningStatistics() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/user/day/profit", "{\"code\":200,\"message\":\"success\",\"data\":{\"totalAmount\":12.5,"
                + "\"shareTotalAmount\":0,\"miTotalAmount\":0,\"miShareTotalAmount\":0,\"shareRewardTotal\":2,"
                + "\"inviteCount\":\"3\",\"profitAdd\":\"8\",\"userDayProfitEntities\":[{\"profitTimeStr\":\"2026-12-13\","
                + "\"profitAmount\":1.5,\"shareProfitAmount\":0,\"profitMiCoin\":0,\"shareProfitMiCoin\":0}]}}");
        EarningStatisticsActivity screen = Robolectric.buildActivity(EarningStatisticsActivity.class,
                new Intent().putExtra("profitType", 1)).setup().get();
        TextView invites = screen.findViewById(R.id.adoptCardViewDescOneTv);
        // Waiting on the invite text means the reply has been bound, so the other fields are read
        // at once afterwards.
        CardJobs.runUntil(() -> "3".contentEquals(invites.getText()));

        assertEquals("8%", ((TextView) screen.findViewById(R.id.adoptCardViewDescTwoTv)).getText().toString());
        // totalAmount 12.5 from the reply is shown with two decimals as ￥12.50.
        assertEquals("￥12.50", ((TextView) screen.findViewById(R.id.earningStatisticsTitleTv)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.earningStatisticsRv)).getAdapter().getItemCount());
        // The extra 1 passed in the intent reaches the request as the string "1".
        assertEquals("1", server.requests("/bike/user/day/profit").get(0).get("profitType"));
    }
}
