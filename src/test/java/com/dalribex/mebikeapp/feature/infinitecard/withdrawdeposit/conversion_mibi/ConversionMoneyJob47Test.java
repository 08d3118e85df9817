/*
 * Converts a typed Mibi amount through ConversionMoneyActivity with intentType 1. openConversion
 * logs in and passes the ratio, amount and intentType extras. The amount is typed into
 * inputMoneyEditText, and confirm posts /bike/confirm/conversion, after which the activity
 * finishes.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConversionMoneyJob47Test {

    /** Job 47: the typed Mibi amount is sent for conversion, and the screen closes with "转换成功". */
    @Test
    public void job47ConvertMibiToMoney() throws Exception {
        AppServer server = AppServer.start("api");
        ConversionMoneyActivity screen = openConversion();
        ((EditText) screen.findViewById(R.id.inputMoneyEditText)).setText("10");
        screen.findViewById(R.id.confirmButton).performClick();
        // isFinishing turning true shows the success reply was handled, so the toast is read only
        // after it.
        CardJobs.runUntil(screen::isFinishing);

        Map<String, String> sent = server.requests("/bike/confirm/conversion").get(0);
        // The amount is compared as a number, so "10" and "10.0" both pass; with intentType 1 the
        // typed amount is sent unchanged, not multiplied by ratio 2.
        assertEquals(10.0, Double.parseDouble(sent.get("conversionAmount")), 0);
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }

    /** An amount typed over the whole selected one replaces it, and that is sent. */
    @Test
    public void amountTypedOverTheSelectedOneReplacesIt() throws Exception {
        AppServer server = AppServer.start("api");
        ConversionMoneyActivity screen = openConversion();
        EditText amount = screen.findViewById(R.id.inputMoneyEditText);
        amount.setText("2.5");
        // Replacing characters 0 to 3 of "2.5" acts like typing over a full selection; the field
        // must end up holding exactly "1.5".
        amount.getText().replace(0, 3, "1.5");
        assertEquals("1.5", amount.getText().toString());
        screen.findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(screen::isFinishing);
        assertEquals(1.5, Double.parseDouble(server.requests("/bike/confirm/conversion").get(0).get("conversionAmount")), 0);
    }

    /** Opens the conversion screen, logged in, for 50 Mibi at a ratio of 2. */
    private static ConversionMoneyActivity openConversion() {
        CardJobs.logIn();
        // Balance 50 at ratio 2; ConversionRulesTest shows that amounts over 50 are refused.
        Intent intent = new Intent().putExtra("ratio", 2.0).putExtra("amount", 50.0).putExtra("intentType", 1);
        ConversionMoneyActivity screen = Robolectric.buildActivity(ConversionMoneyActivity.class, intent).setup().get();
        return screen;
    }
}
