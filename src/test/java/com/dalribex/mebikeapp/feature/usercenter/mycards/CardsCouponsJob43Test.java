/*
 * Tests the cards and coupons screens against canned AppServer replies: redeeming an exchange code
 * through the title-bar menu, refusing a blank code and one the server rejects, the empty coupons
 * tab and its refresh, a pull-up at the end of 20 cards, and a coupon list emptied by a refresh.
 * Each test starts the server and registers replies before opening a screen. It logs in through
 * UserCenterJobs and uses its runUntil to wait for requests or view states. The selectLocation
 * extra 1 opens MyCardsActivity on the coupons tab.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsFragment;
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupon.CouponActivity;
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric; logIn and runUntil come from UserCenterJobs.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsCouponsJob43Test extends UserCenterJobs {

    /** Job 43: an exchange code typed in the menu's exchange dialog is redeemed and a coupon lands on the coupons tab. */
    @Test
    public void job43RedeemAnExchangeCode() throws Exception {
        AppServer server = AppServer.start("api");
        // A success reply with isCard 0. After its result is confirmed, the pager must show page
        // 1.
        server.answer("/bike/exchangeCoupon", "{\"code\":200,\"message\":\"success\",\"data\":{\"giftUpMessage\":\"兑换成功\","
                + "\"giftDownMessage\":\"5元券\",\"giftPicture\":\"\",\"isCard\":0}}");
        UserCenterJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCardsActivity.class).putExtra("selectLocation", 0);
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class, intent).setup().get();
        // Waits for the page's first cards request before using the menu.
        UserCenterJobs.runUntil(() -> !server.requests("/bike/search/personal/card").isEmpty());

        activity.findViewById(R.id.baseRightImageView).performClick();
        // The menu dialog's content holds a ListView as its first child. Its item 0 opens the
        // exchange dialog under the tag ExChangeCardDialog.
        ListView menu = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        menu.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ExChangeCardDialog exchange = (ExChangeCardDialog) activity.getSupportFragmentManager().findFragmentByTag("ExChangeCardDialog");
        ((EditText) exchange.getDialog().findViewById(R.id.inputCardNumberEditText)).setText("ABCD1234EF");
        exchange.getDialog().findViewById(R.id.confirmButton).performClick();
        // The exchange dialog shows its result as a child fragment, so waiting for one waits for
        // the server's reply.
        UserCenterJobs.runUntil(() -> exchange.getChildFragmentManager().getFragments().size() > 0);

        assertEquals("ABCD1234EF", server.requests("/bike/exchangeCoupon").get(0).get("code"));
        ExchangeResultDialog result = (ExchangeResultDialog) exchange.getChildFragmentManager().getFragments().get(0);
        result.getDialog().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the result moves the pager to page 1, the coupons tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpagerMyCards)).getCurrentItem());
    }

    /** Job 43's rules: a blank code is refused on the spot; a code the server refuses (501) shows its result, not a toast. */
    @Test
    public void exchangeCodeRefusedBlankOrByTheServer() throws Exception {
        AppServer server = AppServer.start("api");
        // Code 501 with a full result body; the refusal must come back as a result dialog.
        server.answer("/bike/exchangeCoupon", "{\"code\":501,\"message\":\"兑换码已使用\",\"data\":{\"giftUpMessage\":\"兑换失败\","
                + "\"giftDownMessage\":\"兑换码已使用\",\"giftPicture\":\"\",\"isCard\":0}}");
        logIn();
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        ExChangeCardDialog exchange = new ExChangeCardDialog();
        exchange.show(activity.getSupportFragmentManager(), "ExChangeCardDialog");
        shadowOf(Looper.getMainLooper()).idle();

        exchange.getDialog().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty field is caught before any request is sent: a toast shows and there is no
        // exchangeCoupon call.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/bike/exchangeCoupon").isEmpty());

        ((EditText) exchange.getDialog().findViewById(R.id.inputCardNumberEditText)).setText("USED0001");
        // The second confirm comes more than a second after the first. The toast record is cleared
        // so the null check below can only see a toast from this tap.
        Thread.sleep(1100);
        ShadowToast.reset();
        exchange.getDialog().findViewById(R.id.confirmButton).performClick();
        runUntil(() -> exchange.getChildFragmentManager().getFragments().size() > 0);
        assertTrue(exchange.getChildFragmentManager().getFragments().get(0) instanceof ExchangeResultDialog);
        // Null means the refused code raised no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Job 43: the coupons tab with no coupons shows 暂无优惠券; the visit and a refresh send one request each. */
    @Test
    public void job43EmptyCouponsTab() throws Exception {
        AppServer server = AppServer.start("api");
        // Empty tabs and an empty coupon list, so the empty state must show.
        server.answer("/bike/search/user/coupons", "{\"code\":200,\"message\":\"success\",\"data\":{\"couponTabs\":[],\"userCouponList\":[]}}");
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCardsActivity.class).putExtra("selectLocation", 1);
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class, intent).setup().get();
        runUntil(() -> !server.requests("/bike/search/user/coupons").isEmpty());

        // Opening on the coupons tab sends exactly one request.
        assertEquals(1, server.requests("/bike/search/user/coupons").size());
        View coupons = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponsFragment).findFirst().get().getView();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.llNodata).getVisibility());
        assertEquals("暂无优惠券", ((TextView) coupons.findViewById(R.id.noDataTextView)).getText().toString());

        ((SmartRefreshLayout) coupons.findViewById(R.id.refreshLayout)).autoRefresh();
        runUntil(() -> server.requests("/bike/search/user/coupons").size() > 1);
        assertEquals(2, server.requests("/bike/search/user/coupons").size());
    }

    /** Job 43: a pull-up at the end of 20 cards ends, so the list can still be pulled to refresh. */
    @Test
    public void pullUpOnTwentyCardsEnds() throws Exception {
        AppServer server = AppServer.start("api");
        // Builds 20 card objects, 卡0 to 卡19.
        StringBuilder cards = new StringBuilder("{\"cardName\":\"卡0\"}");
        for (int i = 1; i < 20; i++) {
            cards.append(",{\"cardName\":\"卡").append(i).append("\"}");
        }
        server.answer("/bike/search/personal/card", "{\"code\":200,\"message\":\"success\",\"data\":[" + cards + "]}");
        logIn();
        MyCardsActivity activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        runUntil(() -> !server.requests("/bike/search/personal/card").isEmpty());
        View cardsTab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardsFragment).findFirst().get().getView();
        ((RecyclerView) cardsTab.findViewById(R.id.recyclerview)).scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();

        SmartRefreshLayout layout = cardsTab.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // Down at y 400, moves to 300 and then -500, up at -500: an upward drag of 900 px at x 10,
        // all events stamped with the same time.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, -500}, {MotionEvent.ACTION_UP, -500}}) {
            layout.onTouchEvent(MotionEvent.obtain(now, now, touch[0], 10, touch[1], 0));
        }
        runUntil(() -> true);
        // autoRefresh reports whether a refresh could start, so true shows the pull-up has ended.
        assertTrue(layout.autoRefresh());
    }

    /** Job 43's coupon list: a refresh that finds no coupon left clears the coupons listed before and shows the empty state. */
    @Test
    public void refreshWithNoCouponLeftClearsTheList() throws Exception {
        AppServer server = AppServer.start("api");
        // One coupon at first, so the list starts with one item.
        server.answer("/bike/search/coupons", "{\"code\":200,\"message\":\"success\",\"data\":[{\"id\":7,"
                + "\"couponName\":\"骑行券\",\"amount\":2,\"expiryTime\":\"2026-12-31\"}]}");
        logIn();
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMycoupon);
        runUntil(() -> list.getAdapter().getItemCount() == 1);

        // Only the next request gets an empty list.
        server.answer("/bike/search/coupons", "{\"code\":200,\"message\":\"success\",\"data\":[]}");
        // The refresh must be able to start, and it sends the second coupons request.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout_mycoupon)).autoRefresh());
        runUntil(() -> server.requests("/bike/search/coupons").size() == 2);
        // The coupon listed before is gone, and the empty view shows in its place.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNocoupon).getVisibility());
    }
}
