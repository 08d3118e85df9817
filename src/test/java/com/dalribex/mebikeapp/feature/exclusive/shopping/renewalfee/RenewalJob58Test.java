/*
 * Robolectric tests of the renewal-package screen for bike 1001. `openRenewal` stubs a package
 * list and the order-creation reply. The package list holds one required ¥199 package with item
 * 31, followed by any extra package JSON a test passes in. It launches the screen with bikeId 1001
 * and pmallOrderId 9 and waits for the total. Each test then taps buy and inspects the recorded
 * create-order request.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 58: the bike's renewal packages come from the server; buying orders the preselected required package. */
@RunWith(RobolectricTestRunner.class)
public class RenewalJob58Test extends ExclusiveJobs {

    @Test
    public void job58_buyRenewalPackage() throws Exception {
        AppServer api = AppServer.start("api");
        RenewalFeeAct screen = openRenewal(api, "");
        // The package request is keyed by the bike id taken from the launch extra.
        assertEquals("1001", api.requests("/pmall/get/renewal/packages/v3").get(0).get("bikeId"));

        // The test selects nothing itself, so the order can only contain what the screen
        // preselected.
        screen.findViewById(R.id.buyBikeBottomViewOkTv).performClick();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/create/renewal/order/v4").isEmpty());
        Map<String, String> order = api.requests("/pmall/create/renewal/order/v4").get(0);
        // Only the required package's item 31 is ordered.
        assertEquals("31", order.get("packageItemIds"));
        assertEquals("1001", order.get("bikeId"));
        // The order is tied to the purchase order id 9 passed in at launch.
        assertEquals("9", order.get("pmallOrderId"));
    }

    /** A package the server sends without items is left out of the order instead of stopping the screen. */
    @Test
    public void packageWithoutItemsIsSkipped() throws Exception {
        AppServer api = AppServer.start("api");
        // The extra package starts with a comma because it is spliced after the first package
        // inside the JSON array. It has null items and is not required.
        RenewalFeeAct screen = openRenewal(api, ",{\"packageName\":\"Extra\",\"required\":0,\"packageItems\":null}");

        screen.findViewById(R.id.buyBikeBottomViewOkTv).performClick();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/create/renewal/order/v4").isEmpty());
        // Still only "31": the item-less package adds nothing, and the screen went on to place the
        // order.
        assertEquals("31", api.requests("/pmall/create/renewal/order/v4").get(0).get("packageItemIds"));
    }

    /**
     * Opens bike 1001's renewal screen; the server answers the required ¥199 package followed by the given further
     * packages. Returns once the total shows.
     */
    private static RenewalFeeAct openRenewal(AppServer api, String morePackages) throws Exception {
        // `morePackages` is inserted just before the closing bracket of the packages array, so an
        // empty string leaves exactly one package.
        api.answer("/pmall/get/renewal/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"bikeId\":1001,"
                + "\"packages\":[{\"packageName\":\"Renewal\",\"required\":1,\"packageItems\":[{\"packageItemId\":31,"
                + "\"currentPrice\":199,\"currentPriceText\":\"¥199\",\"description\":\"1 year\"}]}" + morePackages + "]}}");
        api.answer("/pmall/create/renewal/order/v4", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"R9\",\"orderAmount\":199}}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenewalFeeAct.class)
                .putExtra("state", 0).putExtra("bikeId", 1001).putExtra("pmallOrderId", 9).putExtra("orderNo", "");
        RenewalFeeAct screen = Robolectric.buildActivity(RenewalFeeAct.class, intent).setup().get();
        TextView total = screen.findViewById(R.id.buyBikeBottomViewMoneyTv);
        // The total uses a full-width yen sign and one decimal, "￥199.0", unlike the server's
        // "¥199" text. It is therefore built from the numeric `currentPrice` 199, not copied from
        // `currentPriceText`.
        ExclusiveJobs.runUntil(() -> total.getText().toString().equals("￥199.0"));
        return screen;
    }
}
