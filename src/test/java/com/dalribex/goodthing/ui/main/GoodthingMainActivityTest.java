/*
 * Opens the goodthing feed through the component router, the way an outside caller would, and then
 * drives its list: paging, the sort popup and opening an item. Each test starts a fresh server.
 * The first test answers the list request with pages of its own, while the sort test sets no
 * answer.
 */
package com.dalribex.goodthing.ui.main;

import static com.dalribex.goodthing.GoodthingScreens.productPage;
import static com.dalribex.goodthing.GoodthingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.goodthing.R;
import com.dalribex.goodthing.ui.play.PlayActivity;
import com.dalribex.mebike.server.AppServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnono.common.router.ComponentRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodthingMainActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start("goodthing");
    }

    /** Opens the feed the way the user centre does: CC GoodthingComponent/MainActivity. */
    private GoodthingMainActivity openFeed() {
        // Without a context the router starts the activity from the application. The intent is
        // therefore read from the application's shadow and then built into a real activity by
        // hand.
        ComponentRouter.navigateWithoutContext("GoodthingComponent", "MainActivity", new java.util.HashMap<>());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodthingMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GoodthingMainActivity.class, intent).setup().get();
    }

    /**
     * Returns the text of the item at that position, or null while that position has no holder, so
     * it can serve as a polling condition.
     */
    private static String itemText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null
                : ((TextView) holder.itemView.findViewById(R.id.contentTextView)).getText().toString();
    }

    /** Job 79: the feed lists the first label's products, loads the next page and opens an item in the player. */
    @Test
    public void job79_feedListsLoadsMoreAndOpensAnItem() throws Exception {
        server.answer("/ecommerce/prod/list", productPage(1, 20));
        GoodthingMainActivity activity = openFeed();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitUntil(() -> "商品1".equals(itemText(list, 0)));
        assertEquals(20, list.getAdapter().getItemCount());
        Map<String, String> first = server.requests("/ecommerce/prod/list").get(0);
        assertEquals("1", first.get("labels"));
        assertEquals("1", first.get("pageNum"));
        assertTrue(first.containsKey("sign"));

        // The answer is swapped before loading more, so only the second request gets products 21
        // to 25.
        server.answer("/ecommerce/prod/list", productPage(21, 25));
        // onLoadMore is called directly with the refresh layout rather than through a scroll
        // gesture.
        activity.onLoadMore((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout));
        // A count of 25 means the five new products were appended to the first 20 rather than
        // replacing them.
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("2", server.requests("/ecommerce/prod/list").get(1).get("pageNum"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
    }

    /** A sort option is the only one selected and reloads the first page sorted by it. */
    @Test
    public void sortOptionReloadsTheFirstPageSortedByIt() throws Exception {
        GoodthingMainActivity activity = openFeed();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitUntil(() -> itemText(list, 0) != null);

        // The sort button shows a popup window, which is found through the application shadow's
        // latest popup.
        activity.findViewById(R.id.comprehensiveSequencingButton).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A second list request means the tap reloaded the list. The option at position 1 is
        // expected to send orderType 1 and restart at page 1.
        waitUntil(() -> server.requests("/ecommerce/prod/list").size() == 2);

        Map<String, String> sorted = server.requests("/ecommerce/prod/list").get(1);
        assertEquals("1", sorted.get("orderType"));
        assertEquals("1", sorted.get("pageNum"));
        assertFalse(popup.isShowing());

        // Opened again (past the one-second click guard), the popup marks that option only.
        Thread.sleep(1100);
        activity.findViewById(R.id.comprehensiveSequencingButton).performClick();
        RecyclerView again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        // All three options are laid out once position 2 has a holder.
        waitUntil(() -> again.findViewHolderForAdapterPosition(2) != null);
        // The visibilities are boxed so they can be compared as a list. Only the tapped option,
        // position 1, should show its mark.
        Integer[] marks = new Integer[3];
        for (int i = 0; i < 3; i++) {
            marks[i] = again.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.selectImageView).getVisibility();
        }
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE), Arrays.asList(marks));
    }
}
