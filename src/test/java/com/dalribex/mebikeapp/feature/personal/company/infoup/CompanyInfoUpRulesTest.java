/*
 * Taps confirm on an empty enterprise order form, then again with every text field filled in. It
 * checks the refusal toast each time and that the create-order endpoint never received a request.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The enterprise order form (job 64) names the first missing field, in screen order, and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoUpRulesTest extends ExclusiveJobs {

    @Test
    public void missingFieldsAreNamedInOrderAndNothingIsSent() throws Exception {
        AppServer api = AppServer.start("api");
        ExclusiveJobs.logIn();
        // Built with no intent, so no product is passed; only the form's own checks are under
        // test.
        CompanyInfoUpActivity form = Robolectric.buildActivity(CompanyInfoUpActivity.class).setup().get();

        form.findViewById(R.id.confirmButton).performClick();
        // Waits for any toast, since the check may show it after the tap returns.
        ExclusiveJobs.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.inputBackAddressNameEt)).setText("Acme Ltd");
        ((EditText) form.findViewById(R.id.inputBackAddressPhoneEt)).setText("02711111111");
        ((EditText) form.findViewById(R.id.linkNameEt)).setText("Wang");
        ((EditText) form.findViewById(R.id.linkPhoneEt)).setText("13900000000");
        // A pause of just over a second, so the second tap is not refused by the button's
        // one-second gap.
        Thread.sleep(1100);
        form.findViewById(R.id.confirmButton).performClick();
        // Waits for the second toast, so the check reads the new message rather than the first
        // one.
        ExclusiveJobs.runUntil(() -> ShadowToast.shownToastCount() == 2);
        // With all text fields filled in, the next missing field is the delivery address, which
        // only the address picker sets.
        assertEquals("请选择您的送车地址", ShadowToast.getTextOfLatestToast());
        assertTrue(api.requests("/pmall/create/enterprise/order/v1").isEmpty());
    }
}
