/*
 * Opens an invoice's detail screen the way the history list does, through Companion.start with an
 * id and a status. The tests check how the detail groups and the resend bar follow from the
 * server's answer and the status. The detail request goes out on open. Each test waits until the
 * list has laid out its groups or the request is seen, then reads views. Resending goes through a
 * confirmation dialog whose email comes from the loaded detail, and a tips dialog appears once the
 * resend reply arrives.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvoiceResendJob34Test extends UserCenterJobs {

    /** Logs in and opens the detail of the invoice as the history list starts it. */
    private static InvoiceHistoryDetailsActivity open(int invoiceId, int status) {
        // Each open logs in first, since both requests are sent as the logged-in user.
        UserCenterJobs.logIn();
        InvoiceHistoryDetailsActivity.Companion.start(RuntimeEnvironment.getApplication(), invoiceId, status);
        // start() only queues an intent on the application, so it is turned into an activity here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(InvoiceHistoryDetailsActivity.class, open).setup().get();
    }

    /** Job 34: an issued invoice's detail offers resending, and the address it was sent to goes with the request. */
    @Test
    public void job34ResendAnIssuedInvoice() throws Exception {
        AppServer server = AppServer.start("api");
        // Two groups in the answer make two list items. The second group's detail row holds the
        // email the resend must use.
        server.answer("/bike/get/invoice/detail", "{\"code\":200,\"message\":\"success\",\"data\":["
                + "{\"title\":\"发票\",\"invoiceDetailList\":[{\"head\":\"金额\",\"detailData\":\"10.00\"}]},"
                + "{\"title\":\"接收\",\"invoiceDetailList\":[{\"head\":\"邮箱\",\"detailData\":\"me@example.com\"}]}]}");
        server.answer("/bike/reSend/invoice", "{\"code\":200,\"message\":\"已发送\",\"data\":null}");
        // Status 2 is the issued case, which shows the resend bar.
        InvoiceHistoryDetailsActivity activity = open(5, 2);
        RecyclerView details = activity.findViewById(R.id.recyclerView);
        UserCenterJobs.runUntil(() -> details.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());

        activity.findViewById(R.id.confirmButton).performClick();
        // Idling commits the dialog's fragment transaction, so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmInvoiceDialog");
        // The dialog shows the email taken from the loaded detail, not one typed by the user.
        assertEquals("me@example.com", ((TextView) again.requireView().findViewById(R.id.emailTextView)).getText().toString());
        again.requireView().findViewById(R.id.confirmButton).performClick();
        // The tips dialog appears only after the resend reply is handled, which also means the
        // resend request is recorded.
        UserCenterJobs.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog") != null);

        // The invoice id is sent as the string "5" to both paths.
        assertEquals("5", server.requests("/bike/get/invoice/detail").get(0).get("invoiceId"));
        assertEquals("5", server.requests("/bike/reSend/invoice").get(0).get("invoiceId"));
        assertEquals("me@example.com", server.requests("/bike/reSend/invoice").get(0).get("email"));
    }

    /** Job 34: an invoice still being issued (status 1) shows its details but offers no resend. */
    @Test
    public void pendingInvoiceOffersNoResend() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/get/invoice/detail", "{\"code\":200,\"message\":\"success\",\"data\":["
                + "{\"title\":\"发票\",\"invoiceDetailList\":[{\"head\":\"金额\",\"detailData\":\"10.00\"}]}]}");
        // Status 1 hides the resend bar even though the details load.
        InvoiceHistoryDetailsActivity activity = open(6, 1);
        RecyclerView details = activity.findViewById(R.id.recyclerView);
        UserCenterJobs.runUntil(() -> details.getAdapter().getItemCount() == 1);

        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());
        // The button is inside the hidden bar, so isShown is false even if the button itself is
        // set visible.
        assertFalse(activity.findViewById(R.id.confirmButton).isShown());
    }

    /** Job 34: a detail answer with no groups opens the page with nothing listed. */
    @Test
    public void emptyInvoiceDetailListsNothing() throws Exception {
        AppServer server = AppServer.start("api");
        // An empty data array gives a list with no items.
        server.answer("/bike/get/invoice/detail", "{\"code\":200,\"message\":\"success\",\"data\":[]}");
        InvoiceHistoryDetailsActivity activity = open(7, 2);
        // With no items to wait for, the wait is on the request being sent.
        UserCenterJobs.runUntil(() -> !server.requests("/bike/get/invoice/detail").isEmpty());

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The bar depends on the status, so status 2 still shows it over an empty list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());
    }
}
