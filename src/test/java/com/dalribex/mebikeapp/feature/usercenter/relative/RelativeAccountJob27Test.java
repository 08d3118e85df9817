package com.dalribex.mebikeapp.feature.usercenter.relative;

import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity;

import org.junit.BeforeClass;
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
public class RelativeAccountJob27Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    private static void waitFor(AppServer server, String path) throws InterruptedException {
        for (int i = 0; i < 50 && server.requests(path).isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job27RelativeIsBoundWithTheCodeSentToThem() throws Exception {
        AppServer server = AppServer.start("api");
        AppState.loginStatus = "token-1";
        AddRelativeAccountActivity activity = Robolectric.buildActivity(AddRelativeAccountActivity.class).setup().get();

        EditText phone = activity.findViewById(R.id.relativePhoneEt);
        phone.setText("13900001234");
        ((EditText) activity.findViewById(R.id.relativeRemarkEt)).setText("Mum");
        assertEquals("139 0000 1234", phone.getText().toString());
        activity.findViewById(R.id.relativeAccountOkTv).performClick();
        waitFor(server, "/bike/familyCard/add");
        Map<String, String> add = server.requests("/bike/familyCard/add").get(0);
        assertEquals("13900001234", add.get("mobile"));
        assertEquals("Mum", add.get("remark"));

        ((EditText) activity.findViewById(R.id.etVerCodeInput)).setText("4321");
        waitFor(server, "/bike/familyCard/bound");
        assertEquals("4321", server.requests("/bike/familyCard/bound").get(0).get("code"));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(RelativeListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPhoneIsNotSent() {
        AppServer server = AppServer.start("api");
        AddRelativeAccountActivity activity = Robolectric.buildActivity(AddRelativeAccountActivity.class).setup().get();
        activity.findViewById(R.id.relativeAccountOkTv).performClick();
        assertEquals("请输入亲友手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/bike/familyCard/add").isEmpty());
    }
}
