/*
 * Drives the exclusive bike purchase flow and two screens next to it under Robolectric, with
 * canned JSON answers set on AppServer per path and the ExclusiveJobs base logging in and running
 * the app until a condition holds. open() builds BuyBikeConfigActivity with product 7, goods 3 and
 * colour 4, and fragment() finds the visible fragment of a given type, which is how the tests move
 * from configuration to order confirmation and then to the pay-type dialog. Four price tests feed
 * package, accessory and bike-price answers and check the total shown or handed to the confirm
 * page, one of them under a German default locale. The last two tests cover paging bills after a
 * failed page and rebinding a reused configuration row.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct;
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.BillListsAct;
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment;
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.Map;

/**
 * Job 54: a bike is configured (its required package preselected), picked up at a store, and paid by WeChat: the
 * order with the chosen product, goods and package reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyBikeJob54Test extends ExclusiveJobs {

    @Test
    public void job54_configureAndOrderBike() throws Exception {
        AppServer api = AppServer.start("api");
        // The only package is required and has one item, 31, so it must be preselected without a
        // tap; the wait below ends when getPackageItemIds equals 31.
        api.answer("/pmall/get/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"goodsId\":3,\"userAuthenticationTips\":\"\","
                + "\"colors\":[{\"colorId\":4,\"bikeImgUrl\":\"\"}],\"packages\":[{\"packageName\":\"Plan\",\"required\":1,"
                + "\"packageItems\":[{\"packageItemId\":31,\"currentPrice\":1999,\"currentPriceText\":\"¥1999\",\"description\":\"\"}]}]}}");
        BuyBikeConfigActivity screen = open();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/get/packages/v3").isEmpty() && screen.getPackageItemIds().equals("31"));
        // The packages request carries productId 7 from open(), as a string.
        assertEquals("7", api.requests("/pmall/get/packages/v3").get(0).get("productId"));

        // OK on the configuration fragment moves to the confirm fragment; fragment() returns null
        // until that fragment is visible, and the wait relies on this.
        fragment(screen, BuyBikeConfigFragment.class).getView().findViewById(R.id.buyBikeBottomViewOkTv).performClick();
        ExclusiveJobs.runUntil(() -> fragment(screen, BuyBikeOrderConfirmNewFragment.class) != null);
        Fragment confirm = fragment(screen, BuyBikeOrderConfirmNewFragment.class);
        // The coupon line is drawn in the colour of the server's coupon answer.
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/userCoupon/avaiable/num/v2").isEmpty());
        TextView coupon = confirm.getView().findViewById(R.id.orderConfirmCouponDescTv);
        // Color.parseColor turns #333333 into the int that getCurrentTextColor returns, so the two
        // colours compare as ints.
        assertEquals(Color.parseColor("#333333"), coupon.getCurrentTextColor());
        // Choosing the third take type is what the order below must carry as takeType 3.
        confirm.getView().findViewById(R.id.orderConfirmTypeThreeTv).performClick();
        Thread.sleep(1100);
        confirm.getView().findViewById(R.id.buyBikeBottomViewOkTv).performClick();
        // The pay-type dialog lives under the tag selectPayTypeDialog in the confirm fragment's
        // child fragment manager, not in the activity's fragment manager.
        ExclusiveJobs.runUntil(() -> confirm.getChildFragmentManager().findFragmentByTag("selectPayTypeDialog") != null);
        DialogFragment payType = (DialogFragment) confirm.getChildFragmentManager().findFragmentByTag("selectPayTypeDialog");
        payType.getDialog().findViewById(R.id.citvPayNow).performClick();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/create/order/v4").isEmpty());

        // Every value arrives as a string: product 7 and goods 3 come from open(), package item 31
        // from the preselection, and take type 3 from the tap above.
        Map<String, String> order = api.requests("/pmall/create/order/v4").get(0);
        assertEquals("7", order.get("productId"));
        assertEquals("3", order.get("goodsId"));
        assertEquals("31", order.get("packageItemIds"));
        assertEquals("3", order.get("takeType"));
    }

    /** Rule of the price: a package with no items leaves the packages after it priced. */
    @Test
    public void job54_emptyPackageLeavesLaterPackagesPriced() throws Exception {
        AppServer api = AppServer.start("api");
        // The first package, Gift, has an empty item list and comes before the required Plan; the
        // total must still include Plan's 1999.
        api.answer("/pmall/get/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"goodsId\":3,\"packages\":["
                + "{\"packageName\":\"Gift\",\"packageItems\":[]},{\"packageName\":\"Plan\",\"required\":1,"
                + "\"packageItems\":[{\"packageItemId\":31,\"currentPrice\":1999,\"currentPriceText\":\"¥1999\",\"description\":\"\"}]}]}}");
        BuyBikeConfigActivity screen = open();
        ExclusiveJobs.runUntil(() -> screen.getPackageItemIds().equals("31"));

        TextView total = fragment(screen, BuyBikeConfigFragment.class).getView().findViewById(R.id.buyBikeBottomViewMoneyTv);
        // The total is written with the full-width yen sign and one decimal, so 1999 shows as
        // ￥1999.0, while the JSON's own text uses ¥.
        assertEquals("￥1999.0", total.getText().toString());
    }

    /** Rule of the price: a bike with no packages still hands its total and lines to the confirm page. */
    @Test
    public void job54_bikeWithoutPackagesHasAnOrderTotal() throws Exception {
        AppServer api = AppServer.start("api");
        // The answer has no packages field, only one bike price of 1999, so the confirm data must
        // hold that total and one line.
        api.answer("/pmall/get/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"goodsId\":3,"
                + "\"bikePrices\":[{\"title\":\"City E1\",\"placeholder\":\"\",\"price\":1999,\"priceText\":\"¥1999\",\"imgUrl\":\"\"}]}}");
        BuyBikeConfigActivity screen = open();
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/get/packages/v3").isEmpty() && screen.getBikeConfigData() != null);

        assertEquals(1999.0, screen.getOrderConfirm().getTotalMoney(), 0);
        assertEquals(1, screen.getOrderConfirm().getListData().size());
    }

    /** Rule of the price: under a locale that writes a decimal comma the total is still worked out. */
    @Test
    public void job54_commaLocaleStillPricesTheBike() throws Exception {
        // The default locale is set for the whole JVM, so the finally block restores it even when
        // an assertion fails, and later tests run under the old locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AppServer api = AppServer.start("api");
            // 1999.5 keeps a fractional part, so a total that is written as 1999,5 and parsed back
            // would show up here.
            api.answer("/pmall/get/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"goodsId\":3,"
                    + "\"bikePrices\":[{\"title\":\"City E1\",\"placeholder\":\"\",\"price\":1999.5,\"priceText\":\"¥1999.5\",\"imgUrl\":\"\"}]}}");
            BuyBikeConfigActivity screen = open();
            ExclusiveJobs.runUntil(() -> !api.requests("/pmall/get/packages/v3").isEmpty() && screen.getBikeConfigData() != null);

            assertEquals(1999.5, screen.getOrderConfirm().getTotalMoney(), 0);
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Rule of the price: an accessory group with no items leaves the groups after it priced. */
    @Test
    public void job54_emptyAccessoryGroupLeavesLaterGroupsPriced() throws Exception {
        AppServer api = AppServer.start("api");
        // The Lock group is empty and comes before the required Basket; Basket's single item, 5 at
        // 99, must still be priced.
        api.answer("/pmall/get/packages/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"goodsId\":3,\"accessoryList\":["
                + "{\"accessoryTypeName\":\"Lock\",\"list\":[]},{\"accessoryTypeName\":\"Basket\",\"required\":1,"
                + "\"list\":[{\"accessoryId\":5,\"currentPrice\":99,\"currentPriceText\":\"¥99\",\"description\":\"\"}]}]}}");
        BuyBikeConfigActivity screen = open();
        ExclusiveJobs.runUntil(() -> screen.getAccessoryIds().equals("5"));

        TextView total = fragment(screen, BuyBikeConfigFragment.class).getView().findViewById(R.id.buyBikeBottomViewMoneyTv);
        assertEquals("￥99.0", total.getText().toString());
    }

    /**
     * Logs in first, then builds the screen with every extra it reads; productId 7 and goodsId 3
     * are the values the request checks expect.
     */
    private static BuyBikeConfigActivity open() throws Exception {
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyBikeConfigActivity.class)
                .putExtra("type", 0).putExtra("bikeTitle", "City E1").putExtra("maxPower", "").putExtra("maxSpeed", "")
                .putExtra("bikeImgUrl", "").putExtra("goodsType", 1).putExtra("productId", 7).putExtra("goodsId", 3)
                .putExtra("orderNo", "").putExtra("jumpType", 0).putExtra("colorId", 4).putExtra("productType", 1);
        return Robolectric.buildActivity(BuyBikeConfigActivity.class, intent).setup().get();
    }

    /** The bill list this job starts from: a further page that fails to load is asked for again by the next load-more. */
    @Test
    public void failedNextPageOfBillsIsAskedForAgain() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/order/list/v3", "{\"code\":200,\"message\":\"success\",\"data\":[{\"orderNo\":\"B1\",\"orderStatus\":1}]}");
        ExclusiveJobs.logIn();
        BillListsAct bills = Robolectric.buildActivity(BillListsAct.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        // The first page has one order, and paging starts only once that order has reached the
        // adapter.
        ExclusiveJobs.runUntil(() -> list.getAdapter().getItemCount() == 1);

        // From here on, every list answer is an error with code 500.
        api.answer("/pmall/order/list/v3", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        SmartRefreshLayout layout = bills.findViewById(R.id.refreshLayout);
        // Counting the requests made so far places the next two at asked and asked + 1, however
        // many the first load made.
        int asked = api.requests("/pmall/order/list/v3").size();
        bills.onLoadMore(layout);
        ExclusiveJobs.runUntil(() -> api.requests("/pmall/order/list/v3").size() == asked + 1);
        bills.onLoadMore(layout);
        ExclusiveJobs.runUntil(() -> api.requests("/pmall/order/list/v3").size() == asked + 2);
        // Both load-mores must ask for page 2: the failed page does not move the page counter on,
        // so the retry asks for the same page again.
        assertEquals("2", api.requests("/pmall/order/list/v3").get(asked).get("currentPage"));
        assertEquals("2", api.requests("/pmall/order/list/v3").get(asked + 1).get("currentPage"));
    }

    /** The configuration list this job starts from: a row reused for another configuration shows only that one's description. */
    @Test
    public void reusedConfigRowShowsOnlyItsOwnDescription() throws Exception {
        AppServer api = AppServer.start("api");
        // Two goods with one description each: Lite's is 48V battery and Pro's is 60V battery.
        api.answer("/pmall/listGoods", "{\"code\":200,\"message\":\"success\",\"data\":{\"pmallProductBo\":{\"name\":\"City E1\",\"maxSpeed\":\"25\",\"maxPower\":\"350\",\"imgUrl\":\"\"},"
                + "\"pmallGoodsBoList\":[{\"goodsId\":3,\"goodsName\":\"Lite\",\"showPrice\":\"1999\",\"desc\":[{\"desc\":\"48V battery\"}]},"
                + "{\"goodsId\":4,\"goodsName\":\"Pro\",\"showPrice\":\"2999\",\"desc\":[{\"desc\":\"60V battery\"}]}]}}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutBikeConfigAct.class).putExtra("productId", "7");
        AboutBikeConfigAct configs = Robolectric.buildActivity(AboutBikeConfigAct.class, intent).setup().get();
        RecyclerView list = configs.findViewById(R.id.recyclerView);
        ExclusiveJobs.runUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out on a 1000 by 2000 area gives the list child rows for getChildAt
        // to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // The holder of row 0, which shows Lite, is bound again to position 1 through the raw
        // adapter type, as a reused row would be; afterwards its first option line must show Pro's
        // description only.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 1);
        assertEquals("60V battery", ((TextView) row.itemView.findViewById(R.id.priceConfigOption1)).getText().toString());
    }

    /**
     * Scans the activity's fragments in order and returns the first one that is of the given type
     * and visible, or null; a hidden fragment of that type is skipped.
     */
    private static Fragment fragment(BuyBikeConfigActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
