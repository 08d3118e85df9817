/*
 * Fills in an invoice application and checks what the screen sends and when it refuses. open
 * starts InputInvoiceInfoActivity with the trip list, amount and two type codes that later appear
 * in the apply request. It waits for the last-record request the screen makes on opening. The
 * first test also runs InvoiceMoreContentActivity for a result and hands that result back to the
 * form before submitting through the confirm dialog. The second test presses confirm under
 * different title types and emails, and looks for the dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.invoice.InvoiceSucceedActivity;
import com.dalribex.mebikeapp.feature.usercenter.invoice.more.InvoiceMoreContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApplyInvoiceJob33Test extends UserCenterJobs {

    /**
     * Takes the server so it can wait on the request made when the screen opens.
     */
    private InputInvoiceInfoActivity open(AppServer server) throws Exception {
        logIn();
        // "T1,T2", 12.5, 0 and 1 come back in the request as list, invoiceType and type, and as
        // the amount shown.
        InputInvoiceInfoActivity.Lancher.start(RuntimeEnvironment.getApplication(), "T1,T2", 12.5, 0, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InputInvoiceInfoActivity activity = Robolectric.buildActivity(InputInvoiceInfoActivity.class, intent).setup().get();
        // Waiting for this request keeps the form from being filled before the screen is ready.
        runUntil(() -> server.requests("/bike/userLast/invoice/record").size() == 1);
        Replies.handled();
        return activity;
    }

    /** Job 33: a company invoice for the chosen trips, with the more-content page's address and note, is confirmed and applied for, and the success screen follows. */
    @Test
    public void job33ApplyForACompanyInvoice() throws Exception {
        AppServer server = AppServer.start("api");
        InputInvoiceInfoActivity activity = open(server);
        // The amount 12.5 is shown with two decimals after a currency sign.
        assertEquals("￥12.50", ((TextView) activity.findViewById(R.id.invoiceAmountText)).getText().toString());
        activity.findViewById(R.id.moreContentBg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued; the same intent object is needed to return the result to
        // the form.
        Intent more = shadowOf(activity).peekNextStartedActivityForResult().intent;
        InvoiceMoreContentActivity page = Robolectric.buildActivity(InvoiceMoreContentActivity.class, more).setup().get();
        ((EditText) page.findViewById(R.id.addressEditText)).setText("上海市 021-1234");
        ((EditText) page.findViewById(R.id.noteEditText)).setText("月结");
        page.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shown = shadowOf(page);
        // Robolectric does not route results between activities on its own, so the page's result
        // code and intent are handed to the form here.
        shadowOf(activity).receiveResult(more, shown.getResultCode(), shown.getResultIntent());
        // The counter on the form now reflects the two fields filled on the page.
        assertEquals("共3项，已填2项", ((TextView) activity.findViewById(R.id.moreContentIntroduceTextView)).getText().toString());
        ((EditText) activity.findViewById(R.id.lookUpInfoEditText)).setText("某某公司");
        ((EditText) activity.findViewById(R.id.taxNumberText)).setText("91310000TAX");
        ((EditText) activity.findViewById(R.id.receiptEmailEditText)).setText("me@example.com");

        activity.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first confirm only opens the dialog; the apply request is sent from the dialog's
        // button.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmInvoiceDialog");
        confirm.requireView().findViewById(R.id.confirmButton).performClick();
        // A started activity means the apply reply was handled, so the request can be read.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(InvoiceSucceedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = server.requests("/bike/insert/invoice/message").get(0);
        assertEquals("T1,T2", sent.get("list"));
        assertEquals("0", sent.get("invoiceType"));
        assertEquals("1", sent.get("type"));
        assertEquals("某某公司", sent.get("invoiceTitle"));
        assertEquals("91310000TAX", sent.get("invoiceNumber"));
        assertEquals("me@example.com", sent.get("email"));
        // The address and note come from the more-content page, showing the result was merged into
        // the form.
        assertEquals("上海市 021-1234", sent.get("addressAndPhone"));
        assertEquals("月结", sent.get("remark"));
    }

    /** Job 33's rules: a company title needs its tax number, a personal one does not; the email is always needed. */
    @Test
    public void invoiceFormNeedsTaxNumberOnlyForACompany() throws Exception {
        AppServer server = AppServer.start("api");
        InputInvoiceInfoActivity activity = open(server);
        ((EditText) activity.findViewById(R.id.lookUpInfoEditText)).setText("张三");
        ((EditText) activity.findViewById(R.id.receiptEmailEditText)).setText("me@example.com");

        // The form starts on the company type, so a missing tax number blocks the dialog with a
        // toast.
        activity.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ConfirmInvoiceDialog"));

        ((RadioGroup) activity.findViewById(R.id.lookUpTypeRadioGroup)).check(R.id.lookUpTypePersonalRadioButton);
        ((EditText) activity.findViewById(R.id.receiptEmailEditText)).setText("");
        // Each later press waits past the one-second click throttle, or it would be ignored.
        Thread.sleep(1100);
        activity.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写收件邮箱", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.receiptEmailEditText)).setText("me@example.com");
        Thread.sleep(1100);
        activity.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a personal title and an email, the dialog opens. Its button is not pressed, so
        // nothing is applied.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ConfirmInvoiceDialog"));
    }
}
