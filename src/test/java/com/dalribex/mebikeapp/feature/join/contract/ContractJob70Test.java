/*
 * Loads the join contracts list into nested RecyclerViews, where each order row from
 * /join/get/joinContract holds its own list of contract rows. Sending mail opens
 * InputInviteCodeDialog, whose confirm posts orderNo, type and emailAddress. The second test calls
 * onLoadMore directly to show that paging only advances after a page loads successfully.
 */
package com.dalribex.mebikeapp.feature.join.contract;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.InputInviteCodeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Job 70: the join contracts list; a contract in force is sent to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ContractJob70Test {

    @Test
    public void job70_contractInForceIsSentToTheMailbox() {
        AppServer server = loggedIn();
        // One order with one contract of status 1 and type 3; status 1 is shown as "履行中", and the
        // type is echoed in the mail request.
        server.answer("/join/get/joinContract", "{\"code\":200,\"message\":\"success\",\"data\":[{\"authStatus\":1,"
                + "\"orderInfo\":\"加盟2辆车\",\"orderNo\":\"J1\",\"orderTime\":\"2026-12-01\",\"contractInfos\":"
                + "[{\"contractName\":\"加盟协议\",\"status\":1,\"type\":3,\"url\":\"https://h5.example/c/J1\"}]}]}");
        server.answer("/join/insert/sendEmail", "{\"code\":200,\"message\":\"合同已发送\",\"data\":null}");
        ContractActivity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        // The list ids come from the app module's R, unlike the item ids from
        // com.dalribex.mebike.R.
        RecyclerView list = contracts.findViewById(com.dalribex.mebikeapp.R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        // The first load asks for page 1.
        assertEquals("1", server.requests("/join/get/joinContract").get(0).get("pageNum"));
        View order = list.getChildAt(0);
        assertEquals("加盟2辆车", ((TextView) order.findViewById(R.id.infoTextView)).getText().toString());

        // The inner list may still be empty when the outer row appears, so it is polled on its
        // own.
        RecyclerView contractRows = order.findViewById(R.id.itemRecyclerView);
        waitFor(() -> contractRows.getChildCount() == 1);
        View row = contractRows.getChildAt(0);
        assertEquals("履行中", ((TextView) row.findViewById(R.id.firstAgreementStatus)).getText().toString());
        row.findViewById(R.id.sendMailButton).performClick();
        // the dialog opens the keyboard a moment after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The dialog is looked up by tag without polling, so it must already have been added by
        // the idle above.
        InputInviteCodeDialog mail = (InputInviteCodeDialog) contracts.getSupportFragmentManager()
                .findFragmentByTag("InputInviteCodeDialog");
        ((EditText) mail.getContentView().findViewById(R.id.inviteCodeEditText)).setText("me@example.com");
        mail.getContentView().findViewById(R.id.confirmButton).performClick();
        waitFor(() -> "合同已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map<String, String> sent = server.requests("/join/insert/sendEmail").get(0);
        assertEquals("J1", sent.get("orderNo"));
        // type "3" is the contract's own type from the reply, and orderNo "J1" is its order's
        // number.
        assertEquals("3", sent.get("type"));
        assertEquals("me@example.com", sent.get("emailAddress"));
    }

    /** A failed load-more leaves the page where it was, so the next load-more asks for the same page. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        AppServer server = loggedIn();
        server.answer("/join/get/joinContract", "{\"code\":200,\"message\":\"success\",\"data\":[{\"authStatus\":1,"
                + "\"orderInfo\":\"加盟2辆车\",\"orderNo\":\"J1\",\"orderTime\":\"2026-12-01\",\"contractInfos\":[]}]}");
        ContractActivity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        RecyclerView list = contracts.findViewById(com.dalribex.mebikeapp.R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        SmartRefreshLayout refresh = contracts.findViewById(com.dalribex.mebikeapp.R.id.refreshLayout);
        // From here on the list endpoint gets a code 500 reply.
        server.answer("/join/get/joinContract", "{\"code\":500,\"message\":\"系统繁忙\",\"data\":null}");
        // onLoadMore is called directly with the refresh layout, not through a scroll.
        contracts.onLoadMore(refresh);
        waitFor(() -> "系统繁忙".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        contracts.onLoadMore(refresh);
        // Three requests in all: the first load, the failed load-more and the retry.
        waitFor(() -> server.requests("/join/get/joinContract").size() == 3);

        // Both load-more requests ask for page 2: the failure did not move the page past the one
        // after the last successful load.
        assertEquals("2", server.requests("/join/get/joinContract").get(1).get("pageNum"));
        assertEquals("2", server.requests("/join/get/joinContract").get(2).get("pageNum"));
    }
}
