/*
 * Checks that the wallet details screen requests page 1 and shows the one scripted entry with its
 * title and amount text. The list is measured and laid out by hand, so a view holder exists for
 * position 0 when it is looked up.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletDetailsJob38Test extends UserCenterJobs {

    /** Job 38: the wallet's transaction details list the first page of entries with their amounts. */
    @Test
    public void job38WalletTransactionDetails() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/search/my/wallet/detail", "{\"code\":200,\"message\":\"success\",\"data\":[{\"title\":\"骑行消费\","
                + "\"amountStr\":\"-1.50\",\"amountColor\":\"#FF5B39\",\"createTime\":\"2026-12-14 05:30\"}]}");
        logIn();
        CobinDetailActivity activity = Robolectric.buildActivity(CobinDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // An item count of 1 shows the reply was applied. The layout that follows creates the row.
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // 1080 by 1920 is a screen-sized area, large enough for the single row.
        list.layout(0, 0, 1080, 1920);

        // Paging starts at 1, sent as the string pageNum.
        assertEquals("1", server.requests("/bike/search/my/wallet/detail").get(0).get("pageNum"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("骑行消费", ((TextView) row.findViewById(R.id.tvWolletDtitle)).getText().toString());
        // amountStr is shown exactly as sent, with its minus sign. amountColor is not checked.
        assertEquals("-1.50", ((TextView) row.findViewById(R.id.tvWolletDamount)).getText().toString());
    }
}
