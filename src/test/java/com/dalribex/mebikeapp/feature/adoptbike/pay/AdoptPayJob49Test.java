/*
 * Opens AdoptPayActivity with a plan's style, product id, price and texts. The test taps add
 * twice, checks the count and the total shown, then confirms and waits for the order request. The
 * order must carry the count, the intent's product id and pay method 1.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdoptPayJob49Test {

    /** Job 49: three bikes of the chosen plan are totalled (3 x 19.9 shows 59) and ordered by WeChat. */
    @Test
    public void job49AdoptBikesAndPay() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        Intent plan = new Intent().putExtra("productStyle", 0).putExtra("productId", 5).putExtra("price", 19.9)
                .putExtra("title", "小蜜蜂").putExtra("desc", "年收益");
        AdoptPayActivity screen = Robolectric.buildActivity(AdoptPayActivity.class, plan).setup().get();
        // Two taps from the starting count of one give 3.
        screen.findViewById(R.id.addButton).performClick();
        screen.findViewById(R.id.addButton).performClick();
        assertEquals("3", ((TextView) screen.findViewById(R.id.amountTextView)).getText().toString());
        // 3 x 19.9 is about 59.7, yet ￥59 is shown, so the displayed total keeps only the whole
        // part.
        assertEquals("￥59", ((TextView) screen.findViewById(R.id.payAmountTextView)).getText().toString());
        screen.findViewById(R.id.confirmButton).performClick();
        // runUntil keeps the looper going until the server has recorded the order request.
        CardJobs.runUntil(() -> !server.requests("/bike/adopt/order/pay").isEmpty());

        Map<String, String> order = server.requests("/bike/adopt/order/pay").get(0);
        assertEquals("3", order.get("orderNumber"));
        assertEquals("5", order.get("productId"));
        assertEquals("1", order.get("payMethod"));
    }
}
