/*
 * Exercises the card introduction pager, where each card in the /bike/unlimitedCard/type reply
 * becomes one page. The price view follows the selected page, and confirm starts the purchase
 * screen for that card. The started intent is replayed into a fresh BuyInfiniteCardActivity, so
 * the two screens are linked only through the intent's extras.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;
import com.dalribex.mebikeapp.feature.infinitecard.buy.BuyInfiniteCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InfiniteCardIntroduceJob45Test {

    /**
     * Builds one card entry; price goes into contentTitle.contentFirstTwo, which the pager's price
     * view shows, so card(32, 158) shows "158".
     */
    private static String card(int id, int price) {
        return "{\"cardCount\":1,\"id\":" + id + ",\"shareReward\":5,\"contentTitle\":{\"contentFirstOne\":\"有效期\","
                + "\"contentFirstTwo\":" + price + ",\"contentFirstThree\":\"天\"},\"titile\":{\"title\":\"畅行卡\","
                + "\"titleFirst\":\"\",\"titleSecond\":\"\"},\"content\":[\"不限次骑行\"]}";
    }

    /** Job 45: the second card of the pager is bought by Alipay from the purchase screen it opens. */
    @Test
    public void job45BuyFromTheCardPager() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/unlimitedCard/type", "{\"code\":200,\"message\":\"success\",\"data\":["
                + card(31, 58) + "," + card(32, 158) + "]}");
        InfiniteCardIntroduceActivity pager = Robolectric.buildActivity(InfiniteCardIntroduceActivity.class).setup().get();
        TextView price = pager.findViewById(R.id.priceTextView);
        // The first page must show "58" before the page is switched; otherwise the switch could
        // run before the reply is applied.
        CardJobs.runUntil(() -> "58".contentEquals(price.getText()));
        ((ViewPager) pager.findViewById(R.id.infiniteViewPager)).setCurrentItem(1);
        // Moving to page 1 must update the same price view to "158" before confirm, so the click
        // acts on card 32.
        CardJobs.runUntil(() -> "158".contentEquals(price.getText()));
        pager.findViewById(R.id.confirmButton).performClick();

        // This is read straight after the click with no wait, so the purchase screen must be
        // started synchronously by the click.
        Intent next = shadowOf(pager).getNextStartedActivity();
        assertEquals(BuyInfiniteCardActivity.class.getName(), next.getComponent().getClassName());
        // The purchase screen is built from that intent, so the card id reaches it only as an
        // extra; the aliPayLayout click then yields payMethod "2".
        BuyInfiniteCardActivity buy = Robolectric.buildActivity(BuyInfiniteCardActivity.class, next).setup().get();
        buy.findViewById(R.id.aliPayLayout).performClick();
        buy.findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(() -> !server.requests("/bike/pre/pay").isEmpty());

        Map<String, String> order = server.requests("/bike/pre/pay").get(0);
        assertEquals("6", order.get("paymentType"));
        assertEquals("32", order.get("unlimitedCardId"));
        assertEquals("2", order.get("payMethod"));
    }

    /** A card the server sends with no content title still opens its purchase screen. */
    @Test
    public void cardWithoutContentTitleOpensPurchase() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // A contentTitle of null covers a card that has no validity line.
        server.answer("/bike/unlimitedCard/type", "{\"code\":200,\"message\":\"success\",\"data\":["
                + "{\"cardCount\":1,\"id\":33,\"shareReward\":5,\"contentTitle\":null,\"titile\":{\"title\":\"畅行卡\","
                + "\"titleFirst\":\"\",\"titleSecond\":\"\"},\"content\":[\"不限次骑行\"]}]}");
        InfiniteCardIntroduceActivity pager = Robolectric.buildActivity(InfiniteCardIntroduceActivity.class).setup().get();
        TextView share = pager.findViewById(R.id.shareMoneyTextView);
        // shareReward 5 is shown as "￥5"; seeing it proves the null contentTitle did not stop the
        // page from binding.
        CardJobs.runUntil(() -> "￥5".contentEquals(share.getText()));
        pager.findViewById(R.id.confirmButton).performClick();

        Intent next = shadowOf(pager).getNextStartedActivity();
        assertEquals(BuyInfiniteCardActivity.class.getName(), next.getComponent().getClassName());
        // The card id travels as the int extra "productId"; 0 is only the default for a missing
        // extra.
        assertEquals(33, next.getIntExtra("productId", 0));
    }
}
