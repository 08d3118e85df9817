/*
 * Robolectric tests of the goodthing tab fragment, which ComponentRouter supplies, run against an
 * AppServer started for "goodthing". openTab hosts the fragment in a bare AppCompatActivity, and
 * openSecondProduct builds on it to return the Intent that a tap on the second row starts. The
 * tests check the first request's label, the player intent, the row-to-product mapping after a
 * sort removes a product, a changed price after a reload, and a like sent from the player. A test
 * can replace the product-list reply before it triggers a reload.
 */
package com.dalribex.goodthing.ui.fragment;

import static com.dalribex.goodthing.GoodthingScreens.productPage;
import static com.dalribex.goodthing.GoodthingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalribex.goodthing.R;
import com.dalribex.goodthing.ui.play.PlayAdapter;
import com.dalribex.goodthing.ui.play.ProcessPlayActivity;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.velnono.common.router.ComponentRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodthingMainFragmentTest {
    private AppServer server;

    @Before
    public void setUp() {
        // Every test starts with the same list reply; the assertions below expect four rows from
        // it, the second titled 商品2.
        server = AppServer.start("goodthing");
        server.answer("/ecommerce/prod/list", productPage(1, 4));
    }

    /** The personal home's tab: CC GoodthingComponent/MainFragment in its activity. */
    private AppCompatActivity openTab() {
        // The fragment is looked up by component and name with no parameters, as the personal home
        // would request it.
        Fragment fragment = ComponentRouter.INSTANCE.getFragment("GoodthingComponent", "MainFragment", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist when the method returns, so callers can find
        // the list right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The tab opened and its second product tapped. */
    private Intent openSecondProduct() throws Exception {
        AppCompatActivity host = openTab();
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        // The list fills only after the reply is handled, so the test waits until row 1 has been
        // bound.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentTextView);
        assertEquals("商品2", title.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity consumes the intent, so each test can read it only once.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Job 79 in the personal home's tab: the tab lists the first label's products and opens the tapped one in its player. */
    @Test
    public void job79_tabListsTheFeedAndOpensAnItem() throws Exception {
        Intent intent = openSecondProduct();
        assertEquals("1", server.requests("/ecommerce/prod/list").get(0).get("labels"));
        assertEquals(ProcessPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The index is the tapped position, 1, and the data extra carries all four products.
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(4, intent.getParcelableArrayListExtra("data").size());
    }

    /** A sort that drops the first product moves the rows up, and a tap opens the product its row shows. */
    @Test
    public void tapAfterASortOpensTheProductItsRowShows() throws Exception {
        AppCompatActivity host = openTab();
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        // The test waits for the full first page before it changes the reply, so the reload below
        // is the only one that uses it.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);

        // According to the waits below, this reply gives three rows starting with 商品2, because the
        // first product has been dropped.
        server.answer("/ecommerce/prod/list", productPage(2, 4));
        host.findViewById(R.id.comprehensiveSequencingButton).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        // Choosing the second sort option reloads the list with the new reply.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);

        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentTextView);
        assertEquals("商品2", title.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The index reported is 0, the row's current position, and not 1, the position that 商品2
        // had before the sort.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
    }

    /** A reload that answers the same products, one with a new price, shows the new price on its row. */
    @Test
    public void reloadShowsTheNewPriceOfAListedProduct() throws Exception {
        AppCompatActivity host = openTab();
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);

        // The reply is the same page with only the "2.00" price text replaced, so row 1 keeps its
        // product and changes its price.
        server.answer("/ecommerce/prod/list", productPage(1, 4).replace("\"2.00\"", "\"1.50\""));
        host.findViewById(R.id.comprehensiveSequencingButton).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> server.requests("/ecommerce/prod/list").size() == 2);
        Replies.handled();
        // The price is read only after the second request is answered, Replies.handled returns and
        // the list has no layout pending.
        waitUntil(() -> !list.isLayoutRequested());

        TextView price = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shopPriceTextView);
        assertEquals("1.50", price.getText().toString());
    }

    /** The tab's player starts at the tapped product, and a like there reaches the server and its counter. */
    @Test
    public void tabPlayerLikesTheTappedProduct() throws Exception {
        ProcessPlayActivity player = Robolectric.buildActivity(ProcessPlayActivity.class, openSecondProduct()).setup().get();
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) player.findViewById(R.id.mViewPager2)).getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(1) != null);
        PlayAdapter.PlayViewHolder holder = (PlayAdapter.PlayViewHolder) pages.findViewHolderForAdapterPosition(1);
        assertEquals("商品2", holder.getContentTextView().getText().toString());

        holder.getPraiseButton().performClick();
        waitUntil(() -> "1".equals(holder.getPraiseCountTextView().getText().toString()));
        Map<String, String> like = server.requests("/ecommerce/like/thumbsUp").get(0);
        assertEquals("1", like.get("likedStatus"));
        // The like is sent with liked status 1 and the id of the second product, the one tapped in
        // the tab.
        assertEquals("2", like.get("prodId"));
    }
}
