/*
 * Checks the join income dashboard against a stubbed reply for /join/user/join/detail. The first
 * test sets figures, reads them back from the labels and then clicks through to the join orders
 * screen; the second registers no reply and expects the empty state. open() builds the activity
 * and waits both for the request and for the yesterday label to end in the yuan suffix, so every
 * assertion reads views that are already filled.
 */
package com.dalribex.mebikeapp.feature.join.income;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.nextStarted;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 68: the join income dashboard shows the user's figures and routes to the join orders. */
@RunWith(RobolectricTestRunner.class)
public class JoinIncomeJob68Test {

    @Test
    public void job68_dashboardShowsIncomeAndOpensMyJoinOrders() {
        AppServer server = loggedIn();
        // Only the string fields are checked: yesterdayProfitStr and drawAmountStr get the 元
        // suffix, amountStr shows bare, conversionRatioStr 2 becomes 2倍转换 and inviteUserNum 4
        // becomes 4人.
        server.answer("/join/user/join/detail", "{\"code\":200,\"message\":\"success\",\"data\":{\"amount\":100,"
                + "\"amountStr\":\"100.00\",\"totalAmount\":300.0,\"rewardAmount\":20.0,\"yesterdayProfitStr\":\"3.50\","
                + "\"drawAmountStr\":\"200.00\",\"conversionRatio\":2.0,\"conversionRatioStr\":\"2\",\"inviteUserNum\":4,"
                + "\"contractInfo\":\"\",\"inviteUserInfo\":\"\",\"conversionCoinStr\":\"0\",\"carNum\":[]}}");
        JoinIncomeActivity income = open(server);

        assertEquals("3.50元", text(income, R.id.yesterdayIncomeAmountTextView));
        assertEquals("200.00元", text(income, R.id.withdrawAmountTextView));
        assertEquals("100.00", text(income, R.id.canWithdrawAmountTextView));
        assertEquals("2倍转换", text(income, R.id.conversionProportionPop));
        assertEquals("4人", text(income, R.id.invitationFriendCountTextView));
        assertEquals(View.GONE, income.findViewById(R.id.noDataTextView).getVisibility());

        income.findViewById(R.id.myJoinLayout).performClick();
        assertEquals(MyJoinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noIncomeShowsTheEmptyState() {
        // No reply is registered here, yet open() still waits for the yesterday label to end in 元,
        // so that label stays filled in the empty state while the no-data text shows and the
        // conversion button is hidden.
        JoinIncomeActivity income = open(loggedIn());
        assertEquals(View.VISIBLE, income.findViewById(R.id.noDataTextView).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.conversionMoneyButton).getVisibility());
    }

    private static JoinIncomeActivity open(AppServer server) {
        JoinIncomeActivity income = Robolectric.buildActivity(JoinIncomeActivity.class).setup().get();
        waitFor(() -> !server.requests("/join/user/join/detail").isEmpty());
        waitFor(() -> !text(income, R.id.yesterdayIncomeAmountTextView).isEmpty()
                && text(income, R.id.yesterdayIncomeAmountTextView).endsWith("元"));
        return income;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
