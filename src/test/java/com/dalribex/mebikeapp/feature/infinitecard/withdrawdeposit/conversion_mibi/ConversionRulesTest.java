/*
 * Checks ConversionMoneyActivity's limits and its intentType 2 path. open builds the screen with a
 * balance of 50 at ratio 2. The limit test reads the button state and warning text right after
 * setText, without running the looper. The join test posts through the server and waits for the
 * refusal toast.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Conversion limits, the join programme's coin total and a refused conversion. */
@RunWith(RobolectricTestRunner.class)
public class ConversionRulesTest {

    /**
     * intentType picks the path: 1 posts to /bike/confirm/conversion in ConversionMoneyJob47Test,
     * and 2 posts to /join/conversionCoin/handleMoney here.
     */
    private static ConversionMoneyActivity open(int intentType) {
        Intent intent = new Intent().putExtra("ratio", 2.0).putExtra("amount", 50.0).putExtra("intentType", intentType);
        return Robolectric.buildActivity(ConversionMoneyActivity.class, intent).setup().get();
    }

    /** Zero or more than the balance cannot be sent. */
    @Test
    public void amountMustBeAboveZeroAndWithinTheBalance() {
        ConversionMoneyActivity screen = open(1);
        EditText input = screen.findViewById(R.id.inputMoneyEditText);
        // 60 is over the balance of 50, so confirm is disabled and mostConversionAmount shows
        // "转换金额超限".
        input.setText("60");
        assertFalse(screen.findViewById(R.id.confirmButton).isEnabled());
        assertEquals("转换金额超限", ((TextView) screen.findViewById(R.id.mostConversionAmount)).getText().toString());
        input.setText("0");
        assertFalse(screen.findViewById(R.id.confirmButton).isEnabled());
        // 50, equal to the balance, is accepted: the limit is inclusive.
        input.setText("50");
        assertTrue(screen.findViewById(R.id.confirmButton).isEnabled());
    }

    /** Join earnings send the coins (amount x ratio) to the join endpoint; a refusal is toasted and the screen stays. */
    @Test
    public void joinConversionSendsCoinsAndShowsARefusal() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/join/conversionCoin/handleMoney", "{\"code\":500,\"message\":\"余额不足\",\"data\":null}");
        ConversionMoneyActivity screen = open(2);
        ((EditText) screen.findViewById(R.id.inputMoneyEditText)).setText("10");
        screen.findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, String> sent = server.requests("/join/conversionCoin/handleMoney").get(0);
        // For intentType 2 the typed amount is multiplied by the ratio, so 10 x 2 = 20 coins are
        // sent as conversionCoin.
        assertEquals(20.0, Double.parseDouble(sent.get("conversionCoin")), 0);
        assertTrue(server.requests("/bike/confirm/conversion").isEmpty());
        // A code 500 reply is shown as a toast and keeps the screen open, unlike the success path,
        // which finishes it.
        assertFalse(screen.isFinishing());
    }
}
