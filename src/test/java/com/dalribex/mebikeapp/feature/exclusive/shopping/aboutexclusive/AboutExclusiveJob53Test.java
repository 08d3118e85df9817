/*
 * Two tests of the exclusive-bike mall screen. The first answers the shopping list with a single
 * product and no banners, checks the product name in the first row, and checks that a tap opens
 * the web view with the product's URL plus query values. The second leaves the endpoint unanswered
 * and expects only the empty view to show.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the exclusive-bike mall lists the server's products, and a tap opens the product's page. */
@RunWith(RobolectricTestRunner.class)
public class AboutExclusiveJob53Test extends ExclusiveJobs {

    @Test
    public void job53_productOpensItsPage() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/prod/shopping/list", "{\"code\":200,\"message\":\"success\",\"data\":{\"pmallBannerList\":[],"
                + "\"pmallProductBoList\":[{\"productId\":7,\"name\":\"City E1\",\"bikeType\":2,\"hrefUrl\":\"http://mall.test/p?x=1\","
                + "\"buttonText\":\"Buy now\"}],\"problemTitle\":\"FAQ\",\"problemUrl\":\"http://mall.test/faq\","
                + "\"inviteFriendsUrl\":\"\",\"inviteFriendsAdvert\":\"\"}}");
        ExclusiveJobs.logIn();
        AboutExclusiveAct screen = Robolectric.buildActivity(AboutExclusiveAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter may be unset until data arrives, so the null check comes before the count.
        ExclusiveJobs.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // One request shows that the list was loaded once on setup.
        assertEquals(1, api.requests("/pmall/prod/shopping/list").size());
        list.measure(0, 0);
        // Layout creates the first row view, which is needed for both the name check and the
        // click.
        list.layout(0, 0, 1000, 2000);
        TextView name = list.getChildAt(0).findViewById(R.id.bikeTitleNameTv);
        assertEquals("City E1", name.getText().toString());
        list.getChildAt(0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // hrefUrl already holds ?x=1, and productID 7, appfrom 1 and bikeType 2 follow it, each
        // joined with &.
        assertEquals("http://mall.test/p?x=1&productID=7&appfrom=1&bikeType=2", page.getStringExtra("url"));
    }

    /** With no products and no banners (the server's default answer) the mall shows its empty view. */
    @Test
    public void emptyMallShowsItsEmptyView() throws Exception {
        AppServer api = AppServer.start("api");
        ExclusiveJobs.logIn();
        AboutExclusiveAct screen = Robolectric.buildActivity(AboutExclusiveAct.class).setup().get();
        // Only the list request is waited for; the visibility checks then read the state after
        // that answer.
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/prod/shopping/list").isEmpty());
        // With both the banner list and the product list empty, the banner and the list are hidden
        // and the no-data view is the only one shown.
        assertEquals(View.GONE, screen.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNodata).getVisibility());
    }
}
