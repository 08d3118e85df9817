package com.dalribex.mebikeapp.feature.usebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity;
import com.dalribex.mebikeapp.feature.usebike.dialog.PrepareReturnBikeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import androidx.fragment.app.Fragment;

/** Job 13: "return" asks for the fee, confirming ends the ride and the payment page opens. */
@RunWith(RobolectricTestRunner.class)
public class ReturnRideJob13Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job13_returnEndsTheRideAndOpensPayment() throws Exception {
        AppServer api = AppServer.start("api");
        UseBikeActivity ride = RideScreens.startRide(api);
        ride.findViewById(R.id.backCarButton).performClick();
        RideScreens.waitUntil(() -> !api.requests("/bike/pre/return/v2").isEmpty());
        assertEquals("R1001", api.requests("/bike/pre/return/v2").get(0).get("orderNo"));
        Fragment panel = ride.getSupportFragmentManager().findFragmentById(R.id.useBikeFragment);
        PrepareReturnBikeDialog dialog = (PrepareReturnBikeDialog) panel.getChildFragmentManager().findFragmentByTag("preDialog");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.confirmReturnCarButton).performClick();
        RideScreens.waitUntil(() -> !api.requests("/bike/return/v2").isEmpty());
        assertEquals("R1001", api.requests("/bike/return/v2").get(0).get("orderNo"));
        // With no Bluetooth link the box is told to lock over the network, then asked 1.5 s later.
        RideScreens.waitUntil(() -> !api.requests("/bike/send/box/v2").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        RideScreens.waitUntil(() -> api.requests("/bike/send/box/v2").size() > 1);
        assertEquals("B", api.requests("/bike/send/box/v2").get(0).get("operation"));
        assertEquals("Q", api.requests("/bike/send/box/v2").get(1).get("operation"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !PaymentActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("R1001", next.getStringExtra("orderNo"));
    }
}
