/*
 * Covers two ways of reaching customer service. From the ride screen, the ServiceDialog's first
 * row is expected to read the service number and dial it. From AppealListActivity, the right-hand
 * button is expected to do nothing but show a toast until CALL_PHONE is granted, then call the
 * hotline. setUp runs before each test: it starts AppServer and resets the saved servicePhone
 * preference, so neither test sees a number saved by the other.
 */
package com.dalribex.mebikeapp.feature.usebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.dialog.ServiceDialog;
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity;
import com.dalribex.mebikeapp.preference.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 21: customer service is reached by phone, at the number the server's constants name, from the ride screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJob21Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    /**
     * Reassigned in setUp before every test.
     */
    private AppServer api;

    @Before
    public void setUp() {
        api = AppServer.start("api");
        PrefsHelper.putString("servicePhone", "");
    }

    @Test
    public void job21_rideScreenCallsTheServiceNumber() throws Exception {
        UseBikeActivity ride = RideScreens.startRide(api);
        // The number is expected from the constants request, so the dialog is opened only after
        // that request was made.
        RideScreens.waitUntil(() -> !api.requests("/bike/search/constant").isEmpty());

        ride.findViewById(R.id.customerServiceButton).performClick();
        ShadowLooper.idleMainLooper();
        ServiceDialog dialog = null;
        // The dialog is shown from a fragment's child manager, so each top-level fragment's
        // children are searched. If nothing matches, dialog stays null.
        for (Fragment page : ride.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof ServiceDialog) {
                    dialog = (ServiceDialog) f;
                }
            }
        }
        RecyclerView rows = dialog.requireView().findViewById(R.id.moreSettingRv);
        // A RecyclerView creates no row views until it is measured and laid out. A 1000 by 1000
        // layout gives the rows room to exist as children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("呼叫 400-100-1000", ((TextView) rows.getChildAt(0).findViewById(R.id.itemMainTv)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent dialer = shadowOf(ride).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:400-100-1000", dialer.getDataString());
    }

    /** The "service phone" button asks for the call permission first, and with no number saved dials the hotline. */
    @Test
    public void servicePhoneNeedsPermissionAndFallsBackToHotline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppealListActivity appeals = Robolectric.buildActivity(AppealListActivity.class).setup().get();
        appeals.findViewById(R.id.baseRightButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请授予拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(appeals).getNextStartedActivity());

        // The permission is granted on the application shadow, so the activity's next check finds
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        appeals.findViewById(R.id.baseRightButton).performClick();
        ShadowLooper.idleMainLooper();
        // No number is saved, so the call goes to the 400-000-0000 hotline.
        assertEquals("tel:400-000-0000", shadowOf(appeals).getNextStartedActivity().getDataString());
    }
}
