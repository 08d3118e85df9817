/*
 * Robolectric tests of the emergency-rescue flow. The flow runs from the address picker to the fee
 * screen, which calls `/pmall/emergency/apply`. From there the description screen handles the pay
 * dialog, the prepay call and the status check on return. The rescue record tabs close the flow.
 * Each next screen is built by `open` from the intent the previous one started, so extras carry
 * through as in the app. `setUp` starts a fresh stub server and logs in before every test, and
 * `listRequests` reads that shared server. The other tests check rules on their own: the
 * description must not be empty, each tab's button has its own action, and a failed page is asked
 * for again.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity;
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity;
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListFragment;
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 62, emergency rescue: pick the rescue address, see the fee, describe the breakdown, pay, and follow the records. */
@RunWith(RobolectricTestRunner.class)
public class RescueJob62Test extends ExclusiveJobs {

    /**
     * Reset by `setUp` for each test; `listRequests` counts calls recorded on it.
     */
    private AppServer api;

    @Before
    public void setUp() throws Exception {
        api = AppServer.start("api");
        ExclusiveJobs.logIn();
    }

    @Test
    public void job62_rescueIsAppliedPaidAndListedAsPending() throws Exception {
        // The POI search is cleared and then given a single place, so the address list has exactly
        // one row to tap.
        PoiSearch.clearPlaces();
        PoiSearch.addPlace(new PoiItem("p1", new LatLonPoint(30.501, 114.301), "Riverside", "Riverside Road 8"));
        api.answer("/pmall/emergency/apply", "{\"code\":200,\"message\":\"success\",\"data\":{\"bikeImageUrl\":\"\","
                + "\"rescueDistanceText\":\"2.1km\",\"rescueFee\":\"30\",\"rescueFeeText\":\"30元\"}}");
        // Bike 9 and sub-order S5 are the values the apply request must echo.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectBackAddressActivity.class)
                .putExtra("type", 1).putExtra("bikeId", 9).putExtra("pmallOrderMainId", 5).putExtra("pmallSubOrderNo", "S5");
        SelectBackAddressActivity map = Robolectric.buildActivity(SelectBackAddressActivity.class, start).setup().get();
        RecyclerView pois = map.findViewById(R.id.poiInfoRecyclerView);
        ExclusiveJobs.runUntil(() -> pois.getAdapter().getItemCount() == 1);
        // Tapping the place chooses it as the rescue address and starts the fee screen.
        firstRow(pois).performClick();

        EmergencyRescueActivity rescue = open(map, EmergencyRescueActivity.class);
        TextView fee = rescue.findViewById(R.id.rescueBikeContentPriceTv);
        // The fee label shows the server's `rescueFeeText` unchanged.
        ExclusiveJobs.runUntil(() -> "30元".contentEquals(fee.getText()));
        Map<String, String> apply = api.requests("/pmall/emergency/apply").get(0);
        assertEquals("9", apply.get("bikeId"));
        assertEquals("S5", apply.get("pmallSubOrderNo"));
        // The rescue latitude is that of the tapped place, 30.501.
        assertEquals("30.501", apply.get("rescueLatitude"));
        rescue.findViewById(R.id.confirmButton).performClick();

        // A controller is kept for the description screen so its pause and resume can be driven
        // after payment.
        ActivityController<RescueDescribeActivity> describing = Robolectric.buildActivity(RescueDescribeActivity.class,
                shadowOf(rescue).getNextStartedActivity()).setup();
        RescueDescribeActivity describe = describing.get();
        ((TextView) describe.findViewById(R.id.rescueDescribeEt)).setText("Chain broke");
        // The prepay and status replies are stubbed before confirming, because confirm and the
        // later resume call them at once.
        api.answer("/pmall/emergency/createPrePay", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"R77\","
                + "\"orderInfo\":\"order=R77\",\"payChannelId\":2}}");
        api.answer("/bike/check/order/status/base", "{\"code\":200,\"message\":\"success\",\"data\":null}");
        PayTask.setNextResult("9000");
        describe.findViewById(R.id.confirmButton).performClick();
        // With a description filled in, confirm shows the pay dialog under the tag "dialog".
        ExclusiveJobs.runUntil(() -> describe.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment pay = (DialogFragment) describe.getSupportFragmentManager().findFragmentByTag("dialog");
        pay.getView().findViewById(R.id.aliPayLayout).performClick();
        pay.getView().findViewById(R.id.confirmButton).performClick();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/emergency/createPrePay").isEmpty());
        Map<String, String> order = api.requests("/pmall/emergency/createPrePay").get(0);
        assertEquals("Chain broke", order.get("description"));
        // The address reaches the prepay request from the chosen place's snippet, carried along
        // through the screens' extras.
        assertEquals("Riverside Road 8", order.get("rescueAddress"));
        assertEquals("2", order.get("payMethod"));

        describing.pause().resume(); // back from the Alipay cashier
        // The status check runs on resume and uses order number R77 from the prepay reply; its
        // result brings up "tipsDialog".
        ExclusiveJobs.runUntil(() -> describe.getSupportFragmentManager().findFragmentByTag("tipsDialog") != null);
        assertEquals("R77", api.requests("/bike/check/order/status/base").get(0).get("orderNo"));
        // The list is stubbed before confirming the tips, because that confirm leads to the
        // records screen, which loads at once.
        api.answer("/pmall/emergency/list", "{\"code\":200,\"message\":\"success\",\"data\":[{\"pmallEmergencyId\":41,"
                + "\"statusText\":\"Waiting\",\"contentText\":\"Chain broke\",\"operatorMobile\":\"13900000000\"}]}");
        ((DialogFragment) describe.getSupportFragmentManager().findFragmentByTag("tipsDialog")).getView()
                .findViewById(R.id.confirmButton).performClick();

        RepairListActivity records = open(describe, RepairListActivity.class);
        // Fragment 0 is the pending tab, which asks for emergencyStatus "1".
        RecyclerView pending = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        ExclusiveJobs.runUntil(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals("1", api.requests("/pmall/emergency/list").get(0).get("emergencyStatus"));
        assertEquals("9", api.requests("/pmall/emergency/list").get(0).get("bikeId"));
        assertEquals("Waiting", ((TextView) firstRow(pending).findViewById(R.id.itemTitleTv)).getText().toString());
    }

    /** Rule: no description, no rescue order; the user is told to write one first. */
    @Test
    public void job62_rescueNeedsADescription() throws Exception {
        // These extras stand in for what the fee screen would pass on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RescueDescribeActivity.class)
                .putExtra("address", "Riverside Road 8").putExtra("pmallSubOrderNo", "S5").putExtra("allAmount", "30");
        RescueDescribeActivity describe = Robolectric.buildActivity(RescueDescribeActivity.class, intent).setup().get();
        describe.findViewById(R.id.confirmButton).performClick();
        // Idles the main looper so the toast posted by the click has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先填写救援描述", ShadowToast.getTextOfLatestToast());
        assertNull(describe.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Without a description, neither the pay dialog nor the prepay request happens.
        assertTrue(api.requests("/pmall/emergency/createPrePay").isEmpty());
    }

    /** Rule of the record tabs: a pending rescue may be cancelled (after a confirm), an accepted one calls its repairer. */
    @Test
    public void job62_pendingRescueCancelsAcceptedOneCallsRepairer() throws Exception {
        // One pending record, id 41, whose operator mobile is the number the accepted tab later
        // dials.
        api.answer("/pmall/emergency/list", "{\"code\":200,\"message\":\"success\",\"data\":[{\"pmallEmergencyId\":41,"
                + "\"statusText\":\"Waiting\",\"contentText\":\"Chain broke\",\"operatorMobile\":\"13900000000\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairListActivity.class).putExtra("goPage", 1).putExtra("bikeId", 9);
        RepairListActivity records = Robolectric.buildActivity(RepairListActivity.class, intent).setup().get();
        Fragment pendingTab = records.getSupportFragmentManager().getFragments().get(0);
        RecyclerView pending = pendingTab.getView().findViewById(R.id.recyclerview);
        ExclusiveJobs.runUntil(() -> pending.getAdapter().getItemCount() == 1);
        // The first row's bottom button asks for confirmation first, in a child dialog of the tab.
        tapButton(pending);
        DialogFragment ask = (DialogFragment) pendingTab.getChildFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog");
        ask.getView().findViewById(R.id.cancelButton).performClick(); // the "确认" button
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/emergency/cancel").isEmpty());
        assertEquals("41", api.requests("/pmall/emergency/cancel").get(0).get("pmallEmergencyId"));
        // Two status-1 requests: the first load plus the reload after the cancel succeeds.
        assertEquals(2, listRequests("1")); // the pending tab reloads

        ((ViewPager) records.findViewById(R.id.fragmentViewPager)).setCurrentItem(1);
        Fragment acceptedTab = records.getSupportFragmentManager().getFragments().get(1);
        RecyclerView accepted = acceptedTab.getView().findViewById(R.id.recyclerview);
        ExclusiveJobs.runUntil(() -> accepted.getAdapter().getItemCount() == 1);
        assertEquals(1, listRequests("2"));
        tapButton(accepted);
        // On the accepted tab the same button dials the record's operator mobile rather than
        // cancelling.
        Intent dial = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
    }

    /** Rule of the record tabs: a next page that fails is asked for again by the next load-more. */
    @Test
    public void job62_failedNextPageIsAskedForAgain() throws Exception {
        // Builds twenty rows with ids 1 to 20, adding a comma before every row but the first so
        // the JSON array stays valid.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"pmallEmergencyId\":").append(i).append(",\"statusText\":\"Waiting\"}");
        }
        api.answer("/pmall/emergency/list", "{\"code\":200,\"message\":\"success\",\"data\":[" + rows + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairListActivity.class).putExtra("goPage", 1).putExtra("bikeId", 9);
        RepairListActivity records = Robolectric.buildActivity(RepairListActivity.class, intent).setup().get();
        RepairListFragment pendingTab = (RepairListFragment) records.getSupportFragmentManager().getFragments().get(0);
        RecyclerView pending = pendingTab.getView().findViewById(R.id.recyclerview);
        // All twenty rows must be shown before load-more is tried.
        ExclusiveJobs.runUntil(() -> pending.getAdapter().getItemCount() == 20);
        SmartRefreshLayout layout = pendingTab.getView().findViewById(R.id.refreshLayout);
        api.answer("/pmall/emergency/list", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        pendingTab.onLoadMore(layout);
        // Two status-1 requests means the first page plus the failed load-more.
        ExclusiveJobs.runUntil(() -> listRequests("1") == 2);
        pendingTab.onLoadMore(layout);
        ExclusiveJobs.runUntil(() -> listRequests("1") == 3);

        // Both load-mores ask for page 2, so a failed page is not skipped.
        assertEquals("2", api.requests("/pmall/emergency/list").get(1).get("pageNum"));
        assertEquals("2", api.requests("/pmall/emergency/list").get(2).get("pageNum"));
    }

    /**
     * Counts recorded list calls made for one tab, matched by their `emergencyStatus` parameter.
     */
    private long listRequests(String status) {
        return api.requests("/pmall/emergency/list").stream().filter(r -> status.equals(r.get("emergencyStatus"))).count();
    }

    /**
     * Idles after the click so a dialog or intent posted by the tap exists before the caller looks
     * for it.
     */
    private static void tapButton(RecyclerView list) {
        firstRow(list).findViewById(R.id.itemBottomButtonTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces a layout into 1000 by 2000 so rows are bound; returns the first row, or null if the
     * list created none.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /**
     * Takes the next intent the `from` screen started and fails unless it targets `screen`. It
     * then builds that screen from the same intent, so all extras arrive as in the app.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
