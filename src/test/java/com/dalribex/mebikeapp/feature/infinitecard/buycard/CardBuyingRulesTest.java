/*
 * Checks how the purchase screen routes the confirm click by the server's vipType and
 * cashDepositStatus, and how the deposit screen offers withdrawal. The open helper answers the
 * card-type endpoint, builds the activity, waits for the amount and clicks confirm. Each test then
 * polls the fragment manager by tag, or reads the started intent, and checks the server's recorded
 * requests to prove which endpoints were called and which were not.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;
import com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit.BuyCashDepositActivity;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.NoBuyInfiniteCardConditionDialog;
import com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who may buy a card: the card type's vipType and deposit state route the buy button; a paid deposit is withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class CardBuyingRulesTest {

    /**
     * Two format slots, filled in order: vipType first, then cashDepositStatus. For example,
     * open(server, 2, 1) yields vipType 2 with cashDepositStatus 1.
     */
    private static final String CARD_TYPES = "{\"code\":200,\"message\":\"success\",\"data\":{\"title\":\"畅行卡\","
            + "\"vipTypeDesc\":\"\",\"unlimitedCardStateDesr\":\"\",\"unlimitedCardState\":0,\"vipType\":%d,"
            + "\"cashDepositStatus\":%d,\"shareReward\":5,\"notices\":[],"
            + "\"unlimitedCardProducts\":[{\"id\":31,\"amount\":\"58\",\"desr\":\"月卡\",\"period\":30,\"cardAmount\":\"58\"}]}}";

    /**
     * Sets the card-type answer before the activity is built, so the screen's first load sees
     * these values; confirm is clicked only after the amount shows "58".
     */
    private static BuyInfiniteCardActivity open(AppServer server, int vipType, int depositStatus) throws Exception {
        server.answer("/bike/unlimitedCard/type/v2", String.format(CARD_TYPES, vipType, depositStatus));
        BuyInfiniteCardActivity screen = Robolectric.buildActivity(BuyInfiniteCardActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.amountTextView);
        CardJobs.runUntil(() -> "58".contentEquals(amount.getText()));
        screen.findViewById(R.id.confirmButton).performClick();
        return screen;
    }

    /** vipType 0: no buy dialog but the no-condition one; vipType 2 with a paid deposit: the deposit goes back first. */
    @Test
    public void buyButtonFollowsVipTypeAndDeposit() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // vipType 0 with no deposit must lead to NoBuyInfiniteCardConditionDialog, under the same
        // "dialog" tag the buy dialog uses.
        BuyInfiniteCardActivity noCondition = open(server, 0, 0);
        CardJobs.runUntil(() -> noCondition.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(noCondition.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NoBuyInfiniteCardConditionDialog);

        // vipType 2 with cashDepositStatus 1 first asks through a "doubleDialog"; confirming it
        // sends the deposit back and then shows the buy dialog.
        BuyInfiniteCardActivity withDeposit = open(server, 2, 1);
        CardJobs.runUntil(() -> withDeposit.getSupportFragmentManager().findFragmentByTag("doubleDialog") != null);
        BaseCompatDialogFragment ask = (BaseCompatDialogFragment) withDeposit.getSupportFragmentManager().findFragmentByTag("doubleDialog");
        ask.getContentView().findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(() -> withDeposit.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BuyInfiniteCardDialog);
        // Exactly one /bike/guarantee/back call and no /bike/pre/pay call: returning the deposit
        // places no card order by itself.
        assertEquals(1, server.requests("/bike/guarantee/back").size());
        assertTrue(server.requests("/bike/pre/pay").isEmpty());
    }

    /** A paid deposit turns the deposit button into "提现", which opens the withdraw screen. */
    @Test
    public void paidDepositIsWithdrawn() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // A payList status of 1 marks the deposit as paid, and the screen shows this by labelling
        // confirm "提现".
        server.answer("/bike/guarantee/query", "{\"code\":200,\"message\":\"success\",\"data\":{\"currentMiCoin\":0,"
                + "\"subMiCoin\":0,\"refundStatus\":0,\"withdrawApplicationId\":\"\",\"guaranteeTitle\":\"押金\","
                + "\"guaranteeMiCoin\":0,\"guaranteeAmount\":99,\"guaranteeDesc\":\"\",\"contentList\":[],"
                + "\"payList\":[{\"status\":1,\"listType\":0,\"title\":\"99\"}]}}");
        BuyCashDepositActivity screen = Robolectric.buildActivity(BuyCashDepositActivity.class).setup().get();
        TextView confirm = screen.findViewById(R.id.confirmButton);
        CardJobs.runUntil(() -> "提现".contentEquals(confirm.getText()));
        confirm.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        CardJobs.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawDepositActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw screen gets guaranteeAmount 99 as the double extra "amount"; the default 0
        // would appear only if the extra were missing.
        assertEquals(99.0, next.getDoubleExtra("amount", 0), 0);
        assertTrue(server.requests("/bike/pre/pay").isEmpty());
    }
}
