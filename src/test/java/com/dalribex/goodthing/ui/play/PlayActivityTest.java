/*
 * Goes from the feed to the player for the first of three products, then drives likes and comments
 * on its page and reads back the requests the server received. Each video URL points at the server
 * and is registered with the media player shadow, so the page's video view can prepare and play
 * it. Likes and comments are checked against both the counters shown and the parameters sent.
 */
package com.dalribex.goodthing.ui.play;

import static com.dalribex.goodthing.GoodthingScreens.productPage;
import static com.dalribex.goodthing.GoodthingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalribex.goodthing.R;
import com.dalribex.goodthing.ui.main.GoodthingMainActivity;
import com.dalribex.mebike.server.AppServer;
import com.dueeeke.videoplayer.player.VideoView;
import com.velnono.common.router.ComponentRouter;
import com.velnono.common.session.SessionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start("goodthing");
    }

    /**
     * The path each product's video is served from. The same string goes into the product page and
     * into the media player shadow.
     */
    private String videoUrl(int id) {
        return server.url() + "/video/" + id + ".mp4";
    }

    /** The feed (CC GoodthingComponent/MainActivity), then its first product opened in the player. */
    private PlayActivity openPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer("/ecommerce/prod/list", productPage(1, 3, this::videoUrl));
        for (int id = 1; id <= 3; id++) {
            // Registers each URL with a length of 60,000 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(videoUrl(id))),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        ComponentRouter.navigateWithoutContext("GoodthingComponent", "MainActivity", new java.util.HashMap<>());
        // The router starts the feed from the application, so the feed's intent is taken from the
        // application's shadow.
        ActivityController<GoodthingMainActivity> feed =
                Robolectric.buildActivity(GoodthingMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = feed.get().findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(feed.get()).getNextStartedActivity();
        // The feed is paused and stopped, as it would be once the player covers it.
        feed.pause().stop();
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Returns only when the first page's container holds a VideoView, meaning playback has
        // been set up for that page.
        waitUntil(() -> page(activity) != null && page(activity).getContainer().getChildAt(0) instanceof VideoView);
        return activity;
    }

    private static PlayAdapter.PlayViewHolder page(PlayActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.mViewPager2);
        // Position 0 is the page the player opened at, which is the feed's first item.
        return (PlayAdapter.PlayViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Job 80: the first video plays in its page; a like and a comment reach the server, signed for the logged-in user, and update the counters. */
    @Test
    public void job80_watchLikeAndComment() throws Exception {
        // Set before the player opens, so the like and comment requests are made for user 9.
        SessionState.setUserId(9);
        SessionState.setToken("token-9");
        PlayActivity activity = openPlayer();
        PlayAdapter.PlayViewHolder holder = page(activity);
        assertEquals("商品1", text(holder.getContentTextView()));
        // The thumbnail is hidden once the video starts, so its disappearance is the signal that
        // playback began.
        waitUntil(() -> holder.getThumbImageView().getVisibility() == View.GONE);
        assertTrue(((VideoView<?>) holder.getContainer().getChildAt(0)).isPlaying());

        holder.getPraiseButton().performClick();
        waitUntil(() -> "1".equals(text(holder.getPraiseCountTextView())));
        Map<String, String> like = server.requests("/ecommerce/like/thumbsUp").get(0);
        assertEquals("1", like.get("likedStatus"));
        assertEquals("1", like.get("prodId"));

        holder.getCommentButton().performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        // The empty-list view appears once the comment list has been fetched with nothing in it.
        waitUntil(() -> comments.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        comments.findViewById(R.id.commentButton).performClick();
        // The comment button in the list dialog opens a second dialog for typing, which is now the
        // latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.commentEditText)).setText("好看");
        input.findViewById(R.id.sendButton).performClick();
        waitUntil(() -> "1".equals(text(holder.getCommentCountTextView())));
        Map<String, String> saved = server.requests("/ecommerce/comments/save").get(0);
        assertEquals("好看", saved.get("comments"));
        assertEquals("9", saved.get("userId"));
        assertFalse(saved.containsKey("timestamp"));
        assertEquals("1", saved.get("prodId"));
        assertFalse(input.isShowing());
        // The comment list dialog's header now reflects the new comment, just as the page counter
        // does.
        assertEquals("1条评论", text(comments.findViewById(R.id.commentCountTextView)));
        RecyclerView rows = comments.findViewById(R.id.mRecyclerView);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("好看", text(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentTextView)));
    }

    /** A second tap takes the like back: the status sent is the opposite of the item's current one. */
    @Test
    public void likeTogglesWithTheCurrentState() throws Exception {
        PlayAdapter.PlayViewHolder holder = page(openPlayer());
        holder.getPraiseButton().performClick();
        // Waiting for the counter before the second tap makes that tap see the liked state, so it
        // sends 0.
        waitUntil(() -> "1".equals(text(holder.getPraiseCountTextView())));
        holder.getPraiseButton().performClick();
        waitUntil(() -> "0".equals(text(holder.getPraiseCountTextView())));
        List<String> sent = new ArrayList<>();
        for (Map<String, String> request : server.requests("/ecommerce/like/thumbsUp")) {
            sent.add(request.get("likedStatus"));
        }
        assertEquals(Arrays.asList("1", "0"), sent);
    }

    /** A blank comment is not sent; the input stays open until one is. */
    @Test
    public void blankCommentIsNotSent() throws Exception {
        page(openPlayer()).getCommentButton().performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        waitUntil(() -> comments.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        comments.findViewById(R.id.commentButton).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.commentEditText)).setText("   ");
        input.findViewById(R.id.sendButton).performClick();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.commentEditText)).setText("不错");
        input.findViewById(R.id.sendButton).performClick();
        // The input closes once the non-blank comment is sent.
        waitUntil(() -> !input.isShowing());
        List<Map<String, String>> saved = server.requests("/ecommerce/comments/save");
        assertEquals(Collections.singletonList("不错"), Arrays.asList(saved.get(0).get("comments")));
        // Exactly one save request was received, so the blank comment never reached the server.
        assertEquals(1, saved.size());
    }
}
