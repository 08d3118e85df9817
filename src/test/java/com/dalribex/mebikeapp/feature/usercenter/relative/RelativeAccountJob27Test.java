/*
 * Walks the relative-account flow across three screens against a stubbed server.
 * AddRelativeAccountActivity sends the phone and remark, then the code typed into it;
 * RelativeListActivity lists bound relatives; RelativeDetailActivity unbinds one. Each test starts
 * its own server and logs in before building a screen. Screens are linked by popping the intent
 * the previous screen started and building the next screen from it. Assertions read the request
 * parameters the server recorded, so they check the values the app actually sent, not just what it
 * displayed.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail.RelativeDetailActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: adding a relative's account: phone and remark, the code sent to it, then the relative list. */
@RunWith(RobolectricTestRunner.class)
public class RelativeAccountJob27Test extends UserCenterJobs {

    @Test
    public void job27RelativeIsBoundWithTheCodeSentToThem() throws Exception {
        AppServer server = AppServer.start("api");
        logIn();
        AddRelativeAccountActivity activity = Robolectric.buildActivity(AddRelativeAccountActivity.class).setup().get();

        EditText phone = activity.findViewById(R.id.relativePhoneEt);
        // Eleven digits are typed without spaces.
        phone.setText("13900001234");
        ((EditText) activity.findViewById(R.id.relativeRemarkEt)).setText("Mum");
        // The field shows the number grouped 3-4-4 with spaces, yet the request below must carry
        // the bare digits.
        assertEquals("139 0000 1234", phone.getText().toString());
        activity.findViewById(R.id.relativeAccountOkTv).performClick();
        // Waits for the add request that the OK click sends.
        runUntil(() -> !server.requests("/bike/familyCard/add").isEmpty());
        Map<String, String> add = server.requests("/bike/familyCard/add").get(0);
        assertEquals("13900001234", add.get("mobile"));
        assertEquals("Mum", add.get("remark"));

        ((EditText) activity.findViewById(R.id.etVerCodeInput)).setText("4321");
        runUntil(() -> !server.requests("/bike/familyCard/bound").isEmpty());
        assertEquals("4321", server.requests("/bike/familyCard/bound").get(0).get("code"));
        // After binding, the screen opens the list and finishes itself.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(RelativeListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Job 27, managing: the list shows the relative by remark, and their page unbinds them. */
    @Test
    public void job27RelativeIsUnboundFromTheirPage() throws Exception {
        AppServer server = AppServer.start("api");
        // One bound relative with id 7, whose row must show its remark.
        server.answer("/bike/familyCard/boundList", "{\"code\":200,\"message\":\"success\",\"data\":[{\"id\":7,\"remark\":\"Mum\"}]}");
        logIn();
        RelativeListActivity list = Robolectric.buildActivity(RelativeListActivity.class).setup().get();
        runUntil(() -> !server.requests("/bike/familyCard/boundList").isEmpty());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The row is read without a manual layout; findViewHolderForAdapterPosition returns null
        // if no view holder exists for position 0.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mum", ((TextView) row.findViewById(R.id.relativeNameTv)).getText().toString());
        row.performClick();

        // The detail screen is built from the intent the row click started, so it receives the
        // row's extras.
        RelativeDetailActivity detail = Robolectric.buildActivity(RelativeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits for the info request, so the detail page has loaded before unbinding.
        runUntil(() -> !server.requests("/bike/familyCard/info").isEmpty());
        detail.findViewById(R.id.removeBindTv).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm dialog is taken as the detail's first fragment; any other fragment added
        // before it would break the cast.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().getFragments().get(0);
        confirm.requireView().findViewById(R.id.confirmButton).performClick();
        runUntil(() -> !server.requests("/bike/familyCard/unbound").isEmpty());
        // The unbind request sends 7, the id given in the list reply, as text.
        assertEquals("7", server.requests("/bike/familyCard/unbound").get(0).get("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void emptyPhoneIsNotSent() {
        AppServer server = AppServer.start("api");
        logIn();
        AddRelativeAccountActivity activity = Robolectric.buildActivity(AddRelativeAccountActivity.class).setup().get();
        // Presses OK while the phone field is still empty.
        activity.findViewById(R.id.relativeAccountOkTv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入亲友手机号", ShadowToast.getTextOfLatestToast());
        // The empty phone is refused before any add request is recorded.
        assertTrue(server.requests("/bike/familyCard/add").isEmpty());
    }
}
