/*
 * Opens the share screen with intentType 1 and checks that it loads the adopt share info:
 * shareCode fills adoptShareCodeTv, and the reward is put into the description text.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherShareJob48Test {

    /** Job 48: the adopt programme's share screen shows the reward and the user's invite code from the server. */
    @Test
    public void job48ShareForAdoptRewards() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        server.answer("/bike/adopt/share/info", "{\"code\":200,\"message\":\"success\",\"data\":{\"reward\":\"5\","
                + "\"shareTitle\":\"t\",\"shareSubtitle\":\"s\",\"shareUrl\":\"https://share.example/a\",\"shareCode\":\"AB12\"}}");
        // intentType 1 selects the adopt endpoint; the last assertions show that
        // /bike/unlimited/share/info is never asked for.
        OtherShareActivity screen = Robolectric.buildActivity(OtherShareActivity.class,
                new Intent().putExtra("intentType", 1)).setup().get();
        TextView code = screen.findViewById(R.id.adoptShareCodeTv);
        CardJobs.runUntil(() -> "AB12".contentEquals(code.getText()));

        // reward "5" is inserted into the fixed text, giving "可领取5元现金".
        assertEquals("可领取5元现金", ((TextView) screen.findViewById(R.id.adoptShareDescTv)).getText().toString());
        // Exactly one adopt request: the screen loads the info once.
        assertEquals(1, server.requests("/bike/adopt/share/info").size());
        assertEquals(0, server.requests("/bike/unlimited/share/info").size());
    }
}
