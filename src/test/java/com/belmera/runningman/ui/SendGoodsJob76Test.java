/*
 * Fills the sender side of an order the way a user would. The address form, opened from the home's
 * pick-up button, lists saved addresses of type 0. A saved row fills phone, name and house number,
 * and the place is then chosen through ChooseAddressActivity's search, which PoiSearch.addPlace
 * seeds with a single result. The form's ActivityController is kept so the form can be paused and
 * resumed after the chooser finishes, before its address field is checked and the form submits to
 * PlaceOrderActivity.
 */
package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static com.belmera.runningman.RunningManScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.belmera.runningman.R;
import com.dalribex.mebike.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 76: sender address and contact, from a saved address and the place search, on to the order.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsJob76Test {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void job76_senderFromSavedAddressAndPlaceSearchGoesToTheOrder() {
        AppServer server = startServer();
        openRunMain(server).findViewById(R.id.tvFromGet).performClick();
        ActivityController<SendGoodsActivity> controller =
                Robolectric.buildActivity(SendGoodsActivity.class, nextStarted()).setup();
        SendGoodsActivity form = controller.get();
        waitFor(() -> !server.requests("/user/address/getList").isEmpty());
        // Sender addresses are asked for with type "0".
        assertEquals("0", server.requests("/user/address/getList").get(0).get("type"));

        // Submitting with nothing filled fails on the phone, the first field checked.
        withText(form, "确定").performClick();
        assertEquals("请您填写电话", ShadowToast.getTextOfLatestToast());

        RecyclerView saved = form.findViewById(R.id.rvHistoryAddress);
        waitFor(() -> saved.getChildCount() == 1);
        // Tapping the saved row copies its phone, name and house number into the form.
        saved.getChildAt(0).performClick();
        assertEquals("13800000001", text(form.findViewById(R.id.edSendGoodsPhone)));
        assertEquals("王先生", text(form.findViewById(R.id.edSendGoodsName)));
        assertEquals("1号楼101", text(form.findViewById(R.id.edDetailBuildDoorNumber)));

        // The search is given exactly one place, so exactly one result row is expected, showing
        // its second text.
        PoiSearch.addPlace(new PoiItem("p1", new LatLonPoint(31.2400, 121.4900), "外滩", "中山东一路"));
        form.findViewById(R.id.edChooseGoodsAddress).performClick();
        Intent choose = nextStarted();
        // The chooser is started with the home's city name.
        assertEquals("上海市", choose.getStringExtra("cityName"));
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class, choose).setup().get();
        EditText search = chooser.findViewById(R.id.edSearch);
        search.setText("外滩");
        // The keyboard's search action is what fires the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView places = chooser.findViewById(R.id.rvSearchAddress);
        waitFor(() -> places.getChildCount() == 1);
        assertTrue(withText(places, "中山东一路") != null);
        places.getChildAt(0).performClick();
        // Picking a place closes the chooser.
        assertTrue(chooser.isFinishing());

        // Pausing and resuming the form follows the chooser closing, and afterwards the chosen
        // place's name must be in the address field.
        controller.pause().resume();
        assertEquals("外滩", text(form.findViewById(R.id.edChooseGoodsAddress)));
        // With all four fields now set, submitting starts PlaceOrderActivity and closes the form.
        withText(form, "确定").performClick();
        assertEquals(PlaceOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}
