/*
 * Calls PlaceOrderRequestViewModel's createOrder and calculatePrice directly, then reads back the
 * parameters the test server lists for the matching path and asserts which keys are present and
 * how numbers are written. setUp starts the server and only then routes initNetWorkInfo through
 * ComponentRouter. JUnit creates a fresh test instance, and with it a fresh view model, for every
 * test method. The sent helper reads only the first request on a path, so each test checks one
 * call per path.
 */
package com.belmera.runningman.reuquestviewmodel;

import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalribex.mebike.server.AppServer;
import com.velnono.common.router.ComponentRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * What the price and the order are asked with (job 77): an order sent at once carries no delivery
 * time, no coupon and no empty remark; the price is always asked with the coupon, 0 for none.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderRequestViewModelTest {

    private AppServer server;
    private final PlaceOrderRequestViewModel viewModel = new PlaceOrderRequestViewModel();

    @Before
    public void setUp() {
        server = startServer();
        // Placed after startServer so the routed init runs with the server already up.
        ComponentRouter.navigateWithoutContext("RunningManComponent", "initNetWorkInfo", null);
    }

    private Map<String, String> sent(String path) {
        // The condition keeps the get(0) below from reading an empty list while the request is
        // still outstanding.
        waitFor(() -> !server.requests(path).isEmpty());
        return server.requests(path).get(0);
    }

    private void order(String deliveryTime, long couponId, String remark) {
        // Everything but deliveryTime, couponId and remark is fixed. The first test expects the 1
        // and 1.9 after deliveryTime to arrive as incubatorsFlag and mile, and the second
        // latitude, 31.24, to arrive as takeAddressLat.
        viewModel.createOrder(0, "上海市", 1, 5, "文件", "5公斤以内", "王先生", "13800000001", "人民广场", "1号楼101",
                31.2304, 121.4737, "李女士", "13900000002", "外滩", "2号门", 31.24, 121.49,
                deliveryTime, 1, 1.9, couponId, remark);
    }

    @Test
    public void orderAtOnceLeavesOutDeliveryTimeCouponAndEmptyRemark() {
        // Coupon 0 and an empty remark are the no-value inputs, and this deliveryTime text is the
        // send-now choice, so none of the three keys may appear.
        order("立即发货", 0, "");
        Map<String, String> order = sent("/order/createOrder");
        assertFalse(order.containsKey("deliveryTime"));
        assertFalse(order.containsKey("couponId"));
        assertFalse(order.containsKey("remark"));
        assertEquals("1", order.get("incubatorsFlag"));
        assertEquals("1.9", order.get("mile"));
        // Numbers are sent in their short form: 31.24 arrives as "31.24", and 1.9 as "1.9".
        assertEquals("31.24", order.get("takeAddressLat"));
    }

    @Test
    public void laterOrderCarriesItsTimeCouponAndRemark() {
        order("2030-01-02 09:05", 7, "轻放");
        Map<String, String> order = sent("/order/createOrder");
        assertEquals("2030-01-02 09:05", order.get("deliveryTime"));
        assertEquals("7", order.get("couponId"));
        assertEquals("轻放", order.get("remark"));
    }

    @Test
    public void priceIsAlwaysAskedWithTheCoupon() {
        // Coupon 0 is passed on purpose: unlike createOrder, the price request still has to carry
        // couponId, as "0". Weight 10 and mile 2.5 must come through unchanged.
        viewModel.calculatePrice(2.5, 10, 0, 0, "", 0);
        Map<String, String> price = sent("/order/calculate/price");
        assertEquals("0", price.get("couponId"));
        assertEquals("10", price.get("goodsWeight"));
        assertEquals("2.5", price.get("mile"));
        assertFalse(price.containsKey("deliveryTime"));
        // The 12.0 checked below comes from the server's price reply, so it can only be read once
        // getPriceResult holds a value.
        waitFor(() -> viewModel.getPriceResult().getValue() != null);
        assertEquals(12.0, viewModel.getPriceResult().getValue().getPrice(), 0.0);
    }
}
