/*
 * Drives the card purchase screen from start to finish under Robolectric. The server's card-type
 * reply fills the amount, and confirm opens the payment dialog. Choosing the wechatPayLayout row
 * and confirming there posts one order to /bike/pre/pay, whose form fields are then checked.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BuyInfiniteCardJob44Test {

    /**
     * Card-type reply whose only format slot is vipType; its single product, id 31 priced "58", is
     * the card the order must name.
     */
    private static final String CARD_TYPES = "{\"code\":200,\"message\":\"success\",\"data\":{\"title\":\"畅行卡\","
            + "\"vipTypeDesc\":\"\",\"unlimitedCardStateDesr\":\"\",\"unlimitedCardState\":0,\"vipType\":%d,"
            + "\"cashDepositStatus\":0,\"shareReward\":5,\"notices\":[],"
            + "\"unlimitedCardProducts\":[{\"id\":31,\"amount\":\"58\",\"desr\":\"月卡\",\"period\":30,\"cardAmount\":\"58\"}]}}";

    /** Job 44: a user who may buy picks the card, pays by WeChat, and a card order (payment type 6) goes out. */
    @Test
    public void job44BuyAnUnlimitedCard() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/unlimitedCard/type/v2", String.format(CARD_TYPES, 1));
        BuyInfiniteCardActivity screen = Robolectric.buildActivity(BuyInfiniteCardActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.amountTextView);
        // Seeing "58" in the amount view proves the reply was applied before confirm is clicked.
        CardJobs.runUntil(() -> "58".contentEquals(amount.getText()));
        screen.findViewById(R.id.confirmButton).performClick();
        // The payment dialog may not exist right after the click, so the test polls for the
        // "dialog" tag before casting it.
        CardJobs.runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        BuyInfiniteCardDialog pay = (BuyInfiniteCardDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        pay.getContentView().findViewById(R.id.wechatPayLayout).performClick();
        pay.getContentView().findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(() -> !server.requests("/bike/pre/pay").isEmpty());

        // Only the first recorded request is read: unlimitedCardId 31 comes from the product in
        // CARD_TYPES, and payMethod "1" comes from the wechatPayLayout click.
        Map<String, String> order = server.requests("/bike/pre/pay").get(0);
        assertEquals("6", order.get("paymentType"));
        assertEquals("31", order.get("unlimitedCardId"));
        assertEquals("1", order.get("payMethod"));
    }
}
