package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.start;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static com.belmera.runningman.RunningManScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.belmera.runningman.R;
import com.belmera.runningman.ui.dialog.LoadingDialog;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.velnono.common.flow.Navigator;
import com.velnono.common.map.GDMapView;
import com.velnono.common.router.ComponentRouter;
import com.velnono.common.session.SessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 75: the errand home map, opened through the CC action RunningManComponent/startRunMan.
 */
@RunWith(RobolectricTestRunner.class)
public class RunMainJob75Test {

    @Test
    public void job75_homeShowsCouriersAndOpensTheSenderAddress() {
        AppServer server = startServer();
        SessionState.setUserId(1001);
        SessionState.setToken("t1001");
        RunMainActivity home = openRunMain(server);

        // city, then the user (by the session's user), then the couriers near the position
        assertEquals(1, server.requests("/operate/get/city/ad/code").size());
        assertEquals("1001", server.requests("/user/getUserInfo").get(0).get("xMUserId"));
        assertEquals("t1001", server.requests("/user/getUserInfo").get(0).get("tokenThird"));
        assertEquals("310100", server.requests("/user/near/courier").get(0).get("adCodeRM"));
        assertNotNull(withText(home, "上海市"));
        GDMapView map = home.findViewById(R.id.mapView);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.clShowInfo).getVisibility());
        assertEquals("最快10分钟上门取件", ((TextView) home.findViewById(R.id.tvArriveTitle)).getText().toString());

        home.findViewById(R.id.tvHelpMeGet).performClick();
        assertEquals("去哪里取", ((TextView) home.findViewById(R.id.tvFromGet)).getText().toString());

        home.findViewById(R.id.tvFromGet).performClick();
        Intent send = nextStarted();
        assertEquals(SendGoodsActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(0, send.getIntExtra("fromType", -1));
    }

    /** A failed city request closes the loading dialog it opened, so the home stays usable. */
    @Test
    public void failedCityRequestClosesTheLoadingDialog() {
        AppServer server = startServer();
        server.answer("/operate/get/city/ad/code", "{\"code\":500,\"message\":\"系统繁忙\",\"data\":null}");
        Navigator.INSTANCE.openRunningMan();
        start(RunMainActivity.class, nextStarted());

        Replies.until(() -> !server.requests("/operate/get/city/ad/code").isEmpty());
        int loading = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                loading++;
                assertFalse(dialog.isShowing());
            }
        }
        assertTrue(loading > 0);
    }

    /** The home closed while a map move's couriers request is unanswered: the request goes with it, so its reply, here one that asks for a new login, no longer acts for the gone screen. */
    @Test
    public void lateCouriersReplyNoLongerActsForAClosedHome() {
        AppServer server = startServer();
        Navigator.INSTANCE.openRunningMan();
        ActivityController<RunMainActivity> home = Robolectric.buildActivity(RunMainActivity.class, nextStarted()).setup();
        Replies.until(() -> !server.requests("/user/near/courier").isEmpty());

        server.answer("/user/near/courier", "{\"code\":-3,\"message\":\"请重新登录\",\"data\":null}");
        GDMapView map = home.get().findViewById(R.id.mapView);
        // The stand-in server answers one request at a time under its own lock: holding it keeps the reply back until the home is closed.
        synchronized (server) {
            map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.24, 121.49)));
            shadowOf(Looper.getMainLooper()).idle();
            home.pause().stop().destroy();
        }
        Replies.handled();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The errand login screen, on the errand network, asks for the info of the user the session holds. */
    @Test
    public void loginFetchesTheSessionUser() {
        AppServer server = startServer();
        SessionState.setUserId(1001);
        SessionState.setToken("t1001");
        Context app = RuntimeEnvironment.getApplication();
        ComponentRouter.INSTANCE.navigateWithoutContext("RunningManComponent", "initNetWorkInfo", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> !server.requests("/operate/get/city/ad/code").isEmpty());

        withText(login, app.getString(R.string.rm_login)).performClick();
        waitFor(() -> !server.requests("/user/getUserInfo").isEmpty());
        assertEquals("1001", server.requests("/user/getUserInfo").get(0).get("xMUserId"));
    }
}
