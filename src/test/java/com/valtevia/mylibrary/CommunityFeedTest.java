package com.valtevia.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.dalribex.mebike.server.AppServer;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.main.home.activity.OtherUserActivity;
import com.velnono.common.session.SessionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CommunityFeedTest {

    private AppServer server;

    @Before
    public void logIn() {
        server = AppServer.start("community");
        // The app hands its login to the community through the CC action it calls when the user
        // data changes.
        SessionState.setUserId(9);
        SessionState.setToken("token-9");
        SessionState.setAppVersion("1.0.0");
        CC.obtainBuilder("CommunityComponent").setActionName("LoginData").build().call();
    }

    /** Job 81: read the community feeds, like and unlike, follow, delete one's own post. */
    @Test
    public void job81_followLikeAndDeleteOwnMoment() {
        Intent other = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class)
                .putExtra("uid", 21).putExtra("index", "newsother");
        RecyclerView list = Robolectric.buildActivity(OtherUserActivity.class, other).setup().get()
                .findViewById(R.id.classify_recycle);
        waitFor(() -> row(list, 0) != null);
        assertEquals("新车到站", text(row(list, 0), R.id.recommenditem_content));

        row(list, 0).findViewById(R.id.recommenditem_follow).performClick();
        waitFor(() -> "已关注".equals(text(row(list, 0), R.id.recommenditem_follow)));
        assertEquals("21", server.requests("/follow/add").get(0).get("uid"));

        row(list, 0).findViewById(R.id.recommenditem_collect_img).performClick();
        waitFor(() -> "9".equals(text(row(list, 0), R.id.recommenditem_collect)));
        assertEquals("502", server.requests("/praise/add").get(0).get("relateid"));
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.recommenditem_collect_img).performClick();
        waitFor(() -> "8".equals(text(row(list, 0), R.id.recommenditem_collect)));
        assertEquals("502", server.requests("/praise/cancel").get(0).get("relateid"));

        RecyclerView mine = Robolectric.buildActivity(NewMineActivity1.class).setup().get()
                .findViewById(R.id.classify_recycle);
        waitFor(() -> mine.getAdapter().getItemCount() == 2 && row(mine, 0) != null);
        assertEquals("9", server.requests("/topic/user/list").get(1).get("uid"));
        View delete = row(mine, 0).findViewById(R.id.recommenditem_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("501", server.requests("/topic/delete").get(0).get("tid"));
        assertEquals("周末去湖边", text(row(mine, 0), R.id.recommenditem_content));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the requests reach the stand-in server and their answers reach the screen. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
