/*
 * Drives the community screens under Robolectric, checking what their rows show and which requests
 * reach the AppServer started for each test. Before each test a logged-in session is stored in
 * SessionState and passed on through the CC LoginData action. Tests open activities or the
 * NewMainFragment, set canned JSON for an endpoint with server.answer, and click views inside
 * rows. They then use waitFor to run the main looper until the screen reflects the reply. The row
 * and text helpers read list rows by adapter position, with row returning null while a position is
 * not yet bound.
 */
package com.valtevia.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.dalribex.mebike.server.AppServer;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtevia.mylibrary.home.adapter.PictureGridAdapter;
import com.valtevia.mylibrary.main.home.activity.NewDetailsActivity;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.main.home.activity.OtherUserActivity;
import com.valtevia.mylibrary.main.home.fragment.RecommendFragment;
import com.velnono.common.router.ComponentRouter;
import com.velnono.common.session.SessionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    /**
     * Replaced in each logIn. The tests read requests(path).get(n) as the parameters of the nth
     * call made to that path.
     */
    private AppServer server;

    /**
     * Runs before every test, so each one begins with its own server and the same logged-in user
     * 9.
     */
    @Before
    public void logIn() {
        server = AppServer.start("community");
        // The app hands its login to the community through the CC action it calls when the user
        // data changes.
        SessionState.setUserId(9);
        // Token and version are stored together with the user id before the LoginData call below,
        // which is the step that hands the session on.
        SessionState.setToken("token-9");
        SessionState.setAppVersion("1.0.0");
        CC.obtainBuilder("CommunityComponent").setActionName("LoginData").build().call();
    }

    /** Job 81: read the community feeds, like and unlike, follow, delete one's own post. */
    @Test
    public void job81_followLikeAndDeleteOwnMoment() {
        // Opens the page of user 21. No answer is set in this test, so the rows come from the
        // server's own replies for these paths.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class)
                .putExtra("uid", 21).putExtra("index", "newsother");
        RecyclerView list = Robolectric.buildActivity(OtherUserActivity.class, other).setup().get()
                .findViewById(R.id.classify_recycle);
        // The list fills only after the server replies, so the first row is polled until it is
        // bound.
        waitFor(() -> row(list, 0) != null);
        assertEquals("新车到站", text(row(list, 0), R.id.recommenditem_content));

        row(list, 0).findViewById(R.id.recommenditem_follow).performClick();
        // The label changes only once the follow reply is handled. The recorded request carries
        // the followed author's uid, 21.
        waitFor(() -> "已关注".equals(text(row(list, 0), R.id.recommenditem_follow)));
        assertEquals("21", server.requests("/follow/add").get(0).get("uid"));

        row(list, 0).findViewById(R.id.recommenditem_collect_img).performClick();
        // A like takes the count from 8 to 9 and the unlike brings it back to 8. Both requests
        // name post 502, the one in row 0.
        waitFor(() -> "9".equals(text(row(list, 0), R.id.recommenditem_collect)));
        assertEquals("502", server.requests("/praise/add").get(0).get("relateid"));
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.recommenditem_collect_img).performClick();
        waitFor(() -> "8".equals(text(row(list, 0), R.id.recommenditem_collect)));
        assertEquals("502", server.requests("/praise/cancel").get(0).get("relateid"));

        RecyclerView mine = Robolectric.buildActivity(NewMineActivity1.class).setup().get()
                .findViewById(R.id.classify_recycle);
        // Waits for both the item count and a bound first row, since the adapter can report items
        // before their views are laid out.
        waitFor(() -> mine.getAdapter().getItemCount() == 2 && row(mine, 0) != null);
        // Index 1 because an earlier call to this path in the same test sits at index 0. The mine
        // screen's call must carry the logged-in uid 9.
        assertEquals("9", server.requests("/topic/user/list").get(1).get("uid"));
        View delete = row(mine, 0).findViewById(R.id.recommenditem_delete);
        // The user's own post shows its delete button.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete goes through a confirm dialog, and only its positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("501", server.requests("/topic/delete").get(0).get("tid"));
        // After post 501 is removed, the post that was in row 1 moves up to row 0.
        assertEquals("周末去湖边", text(row(mine, 0), R.id.recommenditem_content));
    }

    /** A follow from the 推荐 feed (CC CommunityComponent/NewMainFragment, its first tab) marks the author followed. */
    @Test
    public void followFromRecommendFeedMarksTheAuthor() {
        // Canned feed with one item, post 302 by uid 21, who is not yet followed.
        server.answer("/feed/recommend", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"offset\":\"10\",\"config\":"
                + "{\"newsid\":301,\"image\":\"\"},\"festEntrance\":[],\"list\":[{\"feed\":{\"relateid\":302,\"type\":1,"
                + "\"content\":\"今天的晚霞真好看\",\"describe\":\"\",\"location\":\"\",\"addtime\":\"2024-05-02 18:30:00\","
                + "\"images\":[\"\"],\"praises\":5,\"replies\":1,\"watches\":60,\"praised\":false},\"user\":{\"uid\":21,"
                + "\"nickname\":\"米骑小编\",\"avatar\":\"\",\"employee\":\"N\",\"followed\":false}}]}}");
        RecyclerView list = openRecommendFeed();
        // The single feed item sits at row 1, with row 0 taken by another entry that the list
        // places first.
        assertEquals("关注", text(row(list, 1), R.id.recommenditem_follow));

        row(list, 1).findViewById(R.id.recommenditem_follow).performClick();
        waitFor(() -> "已关注".equals(text(row(list, 1), R.id.recommenditem_follow)));
        assertEquals("21", server.requests("/follow/add").get(0).get("uid"));
    }

    /** A reply whose author has no nickname shows as 无名 on the post's detail screen. */
    @Test
    public void replyByAuthorWithoutNicknameShowsAsNameless() {
        // One top-level comment by 阿骑 with one nested reply whose user object is empty, so that
        // reply has no nickname.
        server.answer("/comment/list", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"offset\":\"20\",\"list\":[{\"reply\":"
                + "{\"content\":\"说得好\",\"addtime\":\"2024-05-01 12:00:00\",\"replies\":[{\"reply\":{\"content\":\"谢谢\"},"
                + "\"user\":{}}]},\"user\":{\"nickname\":\"阿骑\",\"avatar\":\"\"}}]}}");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), NewDetailsActivity.class).putExtra("relateid", 301);
        ExpandableListView comments = Robolectric.buildActivity(NewDetailsActivity.class, detail).setup().get()
                .findViewById(R.id.newdetails_comments);
        // Two visible children means the comment's group row and its single nested reply are both
        // shown.
        waitFor(() -> comments.getChildCount() == 2);
        // Expected text is the fallback name followed by a full-width colon.
        assertEquals("无名：", text(comments.getChildAt(1), R.id.reply_item_user));
    }

    /** A reply to someone whose own text holds a full-width colon shows all of that text. */
    @Test
    public void replyWithAColonInItsTextShowsAllOfIt() {
        // The nested reply's content already begins with 回复阿骑 and a full-width colon, and holds a
        // second full-width colon later on.
        server.answer("/comment/list", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"offset\":\"20\",\"list\":[{\"reply\":"
                + "{\"content\":\"周六去骑车吗\",\"addtime\":\"2024-05-01 12:00:00\",\"replies\":[{\"reply\":{\"content\":"
                + "\"回复阿骑：时间：周六上午\"},\"user\":{\"nickname\":\"小米\"}}]},\"user\":{\"nickname\":\"阿骑\",\"avatar\":\"\"}}]}}");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), NewDetailsActivity.class).putExtra("relateid", 301);
        ExpandableListView comments = Robolectric.buildActivity(NewDetailsActivity.class, detail).setup().get()
                .findViewById(R.id.newdetails_comments);
        waitFor(() -> comments.getChildCount() == 2);
        // Expected line is the replier's nickname joined directly to the whole content, with both
        // colons kept.
        assertEquals("小米回复阿骑：时间：周六上午", text(comments.getChildAt(1), R.id.reply_item_content));
    }

    /** A news item with no images and no location still shows in the 推荐 feed. */
    @Test
    public void newsWithoutImagesOrLocationShowsInRecommendFeed() {
        // A type 0 item with an empty images array and no location key at all.
        server.answer("/feed/recommend", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"offset\":\"10\",\"config\":"
                + "{\"newsid\":301,\"image\":\"\"},\"festEntrance\":[],\"list\":[{\"feed\":{\"relateid\":303,\"type\":0,"
                + "\"content\":\"还车点调整通知\",\"describe\":\"\",\"addtime\":\"2024-05-02 18:30:00\",\"images\":[],"
                + "\"praises\":0,\"replies\":0,\"watches\":6,\"praised\":false},\"user\":{\"uid\":21,"
                + "\"nickname\":\"米骑小编\",\"avatar\":\"\",\"employee\":\"N\",\"followed\":false}}]}}");
        View news = row(openRecommendFeed(), 1);
        assertEquals("还车点调整通知", text(news, R.id.recommenditem_content));
        // With no location the address view is gone, not merely empty.
        assertEquals(View.GONE, news.findViewById(R.id.news_address).getVisibility());
    }

    /** Job 81: a second own post whose delete is confirmed after the first delete's reply is the one removed. */
    @Test
    public void secondDeleteAfterFirstReplyRemovesItsOwnPost() {
        // Two own posts: tid 501 in row 0 and tid 504 in row 1.
        server.answer("/topic/user/list", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"offset\":\"10\",\"list\":["
                + "{\"topic\":{\"tid\":501,\"uid\":9,\"type\":1,\"content\":\"早上骑车去上班\",\"location\":\"\","
                + "\"addtime\":\"2024-05-03 08:10:00\",\"images\":[],\"praises\":2,\"replies\":0,\"watches\":15,\"praised\":false},"
                + "\"user\":{\"uid\":9,\"nickname\":\"阿骑\",\"avatar\":\"\",\"employee\":\"N\",\"followed\":false}},"
                + "{\"topic\":{\"tid\":504,\"uid\":9,\"type\":1,\"content\":\"雨后的绿道\",\"location\":\"\","
                + "\"addtime\":\"2024-05-05 07:40:00\",\"images\":[\"\"],\"praises\":1,\"replies\":0,\"watches\":9,\"praised\":false},"
                + "\"user\":{\"uid\":9,\"nickname\":\"阿骑\",\"avatar\":\"\",\"employee\":\"N\",\"followed\":false}}]}}");
        RecyclerView mine = Robolectric.buildActivity(NewMineActivity1.class).setup().get()
                .findViewById(R.id.classify_recycle);
        // Row 1 must also be bound, because its delete button is clicked before the first delete
        // has an answer.
        waitFor(() -> mine.getAdapter().getItemCount() == 2 && row(mine, 1) != null);
        row(mine, 0).findViewById(R.id.recommenditem_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second dialog is opened while post 504 is still at position 1. It is confirmed only
        // after the first removal lands and the count drops to 1, by which time 504 has moved to
        // position 0.
        row(mine, 1).findViewById(R.id.recommenditem_delete).performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 0);
        // The second delete request must name 504, the post whose button opened the dialog, even
        // though that post changed position in between.
        assertEquals("504", server.requests("/topic/delete").get(1).get("tid"));
    }

    /** Deleting one of nine pictures on the publish grid tells the grid of the add cell that comes back. */
    @Test
    public void deletingFromAFullPictureGridTellsOfTheAddCell() {
        // Nine pictures, which the test treats as a full grid.
        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath("/sdcard/DCIM/ride" + i + ".jpg");
            medias.add(media);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PictureGridAdapter adapter = new PictureGridAdapter(host, () -> { }, null);
        adapter.setMedias(medias);
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        grid.setAdapter(adapter);
        host.setContentView(grid);
        // Waits until the ninth cell, position 8, is bound, so the grid is fully shown before the
        // observer is added.
        waitFor(() -> row(grid, 8) != null);
        // Counts the cells the way a list that follows the adapter's notices does.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });

        // The first assertion checks the picture left the list given to setMedias. The second
        // checks that the notices sent add up to the adapter's new count.
        row(grid, 0).findViewById(R.id.iv_del).performClick();
        assertEquals(8, medias.size());
        assertEquals(adapter.getItemCount(), told[0]);
    }

    /** Opens the 推荐 feed, the first tab of CC CommunityComponent/NewMainFragment; returns its list once row 1 shows. */
    private static RecyclerView openRecommendFeed() {
        // Gets the community's NewMainFragment through the router by component and fragment name,
        // with no extra arguments.
        Fragment main = ComponentRouter.INSTANCE.getFragment("CommunityComponent", "NewMainFragment", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its child tabs can be created before the
        // wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        // recommendList is read again on each poll, because the tab fragment and its view may not
        // exist yet when the wait begins.
        waitFor(() -> recommendList(main) != null && row(recommendList(main), 1) != null);
        return recommendList(main);
    }

    /**
     * Returns the classify_recycle list of the first child fragment that is a RecommendFragment
     * with a view, or null while there is none.
     */
    private static RecyclerView recommendList(Fragment main) {
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            if (tab instanceof RecommendFragment && tab.getView() != null) {
                return tab.getView().findViewById(R.id.classify_recycle);
            }
        }
        return null;
    }

    /**
     * Returns null while the position has no bound holder, for example before layout, so waitFor
     * conditions can poll it.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Expects a non-null row and an id that names a TextView, and throws otherwise.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the requests reach the stand-in server and their answers reach the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Uses a 30-second wall-clock deadline. Each round advances the main looper by 20 ms of
        // looper time, then sleeps 10 ms so work on other threads can finish and post back. The
        // assertTrue fails the test once the deadline passes.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
