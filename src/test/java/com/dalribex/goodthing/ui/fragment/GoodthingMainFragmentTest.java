package com.dalribex.goodthing.ui.fragment;

import static com.dalribex.goodthing.GoodthingTestApp.productPage;
import static com.dalribex.goodthing.GoodthingTestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.goodthing.GoodthingTestApp;
import com.dalribex.goodthing.R;
import com.dalribex.goodthing.ui.play.ProcessPlayActivity;
import com.dalribex.mebike.server.AppServer;
import com.velnono.common.router.ComponentRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GoodthingTestApp.class)
public class GoodthingMainFragmentTest {

    /** Job 79 in the personal home's tab: CC GoodthingComponent/MainFragment lists the feed and opens an item in the player. */
    @Test
    public void job79_tabListsTheFeedAndOpensAnItem() throws Exception {
        AppServer server = AppServer.start("goodthing");
        server.answer("/ecommerce/prod/list", productPage(1, 4));
        Fragment fragment = ComponentRouter.INSTANCE.getFragment("GoodthingComponent", "MainFragment", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentTextView);
        assertEquals("商品2", title.getText().toString());
        assertEquals("1", server.requests("/ecommerce/prod/list").get(0).get("labels"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ProcessPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(4, intent.getParcelableArrayListExtra("data").size());
    }
}
