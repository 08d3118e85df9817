package com.dalribex.mebikeapp.feature.usebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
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
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

/** Job 13: "return" asks for the fee, confirming ends the ride, the box is locked over the network and the payment page opens. */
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
        // The fee dialog counts 10 s down on the real clock, then closes as if "continue riding" were pressed:
        // it is confirmed as soon as it shows.
        PrepareReturnBikeDialog fee = showFeeDialog(ride);
        assertNotNull(fee);
        fee.getDialog().findViewById(R.id.confirmReturnCarButton).performClick();
        assertEquals("R1001", api.requests("/bike/pre/return/v2").get(0).get("orderNo"));
        RideScreens.waitUntil(() -> !api.requests("/bike/return/v2").isEmpty());
        assertEquals("R1001", api.requests("/bike/return/v2").get(0).get("orderNo"));
        // With no Bluetooth link the box is told to lock over the network, and asked 1.5 s later on the main
        // looper's clock, which runs on while waiting.
        RideScreens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return api.requests("/bike/send/box/v2").size() > 1;
        });
        List<Map<String, String>> box = api.requests("/bike/send/box/v2");
        assertEquals("B", box.get(0).get("operation"));
        assertEquals("Q", box.get(1).get("operation"));
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        RideScreens.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && PaymentActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertNotNull(next[0]);
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("R1001", next[0].getStringExtra("orderNo"));
    }

    /** The fee dialog's countdown ends while the app is in the background: the dialog closes as "continue riding". */
    @Test
    public void feeCountdownEndingInBackgroundClosesTheDialog() throws Exception {
        AppServer api = AppServer.start("api");
        UseBikeActivity ride = RideScreens.startRide(api);
        FragmentManager panel = showFeeDialog(ride).getParentFragmentManager();
        Instrumentation home = InstrumentationRegistry.getInstrumentation();
        home.callActivityOnPause(ride);
        home.callActivityOnStop(ride);
        RideScreens.runUntil(() -> panel.findFragmentByTag("preDialog") == null);
        assertNull(panel.findFragmentByTag("preDialog"));
    }

    /** Taps "return" and waits until the fee dialog shows; null if it never does. */
    private static PrepareReturnBikeDialog showFeeDialog(UseBikeActivity ride) throws Exception {
        FragmentManager panel = ride.getSupportFragmentManager().findFragmentById(R.id.useBikeFragment).getChildFragmentManager();
        ride.findViewById(R.id.backCarButton).performClick();
        PrepareReturnBikeDialog[] fee = new PrepareReturnBikeDialog[1];
        RideScreens.runUntil(() -> (fee[0] = (PrepareReturnBikeDialog) panel.findFragmentByTag("preDialog")) != null
                && fee[0].getDialog() != null && fee[0].getDialog().isShowing());
        return fee[0];
    }
}
