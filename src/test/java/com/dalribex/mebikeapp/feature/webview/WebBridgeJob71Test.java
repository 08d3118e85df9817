package com.dalribex.mebikeapp.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.feature.infinitecard.introduce.InfiniteCardIntroduceActivity;
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyActivity;
import com.dalribex.mebikeapp.feature.join.JoinUserInfoActivity;
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity;
import com.dalribex.mebikeapp.feature.login.LoginNewActivity;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 71: the in-app web page and the JsCallApp bridge its pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeJob71Test {

    @Test
    public void job71_pageLoadsAndItsJoinEntranceOpensThePlans() {
        CommonWebViewActivity web = open();
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.example/join?"));

        bridge(web).appJoinEntrance();
        assertEquals(JoinPlantActivity.class.getName(), started().get(0));
        assertTrue(web.isFinishing());
    }

    @Test
    public void joinHomeNeedsALogin() {
        AppState.loginStatus = "";
        CommonWebViewActivity web = open();
        bridge(web).appJoinHome();
        assertEquals(LoginNewActivity.class.getName(), started().get(0));

        AppState.loginStatus = "token-7";
        bridge(web).appJoinHome();
        assertEquals(JoinIncomeActivity.class.getName(), started().get(0));
    }

    /** The page's card call opens the card types, whose confirm hands the chosen card on to buying (job 45). */
    @Test
    public void infiniteCardCallOpensTheCardTypes() {
        CommonWebViewActivity web = open();
        AppState.loginStatus = "token-7";
        bridge(web).appInfiniteCard();
        Intent cards = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfiniteCardIntroduceActivity.class.getName(), cards.getComponent().getClassName());
        Robolectric.buildActivity(InfiniteCardIntroduceActivity.class, cards).setup();
    }

    /** The page's pay call fills the join pay screen's name, ID number, phone and order; the protocol call opens the form blank. */
    @Test
    public void joinCallsFillTheFieldsOfTheSameMeaning() {
        bridge(open()).appJoinProtocolAndPay("J1001", "13900000000", "110101199001011234", "张三", "INV1");
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JoinBuyActivity pay = Robolectric.buildActivity(JoinBuyActivity.class, payIntent).setup().get();
        assertEquals("张三", text(pay, R.id.realNameEt));
        assertEquals("110101199001011234", text(pay, R.id.idCardEt));
        assertEquals("13900000000", text(pay, R.id.phoneNumberEt));
        assertEquals("J1001", pay.getOrderNo());

        bridge(open()).appJoinProtocol("J1001", "{}");
        Intent formIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JoinUserInfoActivity form = Robolectric.buildActivity(JoinUserInfoActivity.class, formIntent).setup().get();
        assertEquals("", text(form, R.id.joinUserinfoNameEt));
    }

    /** The signed-in user's token goes into the address of the app's own H5 pages, not of a page on another host. */
    @Test
    public void tokenGoesOnlyToTheAppsOwnPages() {
        AppPrefs.setLoginStatus("token-7");
        WebView other = open("https://h5.example/join").findViewById(R.id.webView);
        assertFalse(shadowOf(other).getLastLoadedUrl().contains("token-7"));
        WebView own = open("https://static.bikeapp.example/h5/join").findViewById(R.id.webView);
        assertTrue(shadowOf(own).getLastLoadedUrl().contains("&token=token-7"));
    }

    /** The login sync of a page on another host leaves the signed-in user as is; that of the app's own page takes. */
    @Test
    public void loginSyncTakesOnlyFromTheAppsOwnPages() {
        AppPrefs.setLoginStatus("token-7");
        CommonWebViewActivity web = open();
        WebView page = web.findViewById(R.id.webView);
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl("https://h5.example/join");
        shadowOf(Looper.getMainLooper()).idle();
        bridge(web).appAsyncLoginInfo("{\"userId\":9,\"token\":\"token-9\"}");
        assertEquals("token-7", AppPrefs.getLoginStatus());

        page.loadUrl("https://static.bikeapp.example/h5/login");
        shadowOf(Looper.getMainLooper()).idle();
        bridge(web).appAsyncLoginInfo("{\"userId\":9,\"token\":\"token-9\"}");
        assertEquals("token-9", AppPrefs.getLoginStatus());
        assertEquals(9, AppState.userId);
    }

    /** A signed-in user's id on an address with no query starts the query, so the page's path stays as given. */
    @Test
    public void userIdStartsTheQueryOfAnAddressWithoutOne() {
        AppPrefs.setUserId(5);
        WebView page = open("https://h5.example/join").findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.example/join?userId=5&"));
    }

    /** A page's link into a payment app opens that app instead of being loaded as a page. */
    @Test
    public void paymentAppLinkOpensTheApp() {
        WebView page = open().findViewById(R.id.webView);
        String pay = "alipays://platformapi/startapp?appId=20000067";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pay));
        assertEquals(pay, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** A new address handed to the open page, as a start onto the screen already on top does, is the one it loads. */
    @Test
    public void newAddressHandedToTheOpenPageIsLoaded() {
        CommonWebViewActivity web = open();
        ActivityNavigator.openUrl(RuntimeEnvironment.getApplication(), "https://h5.example/shop");
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(web,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.example/shop?"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static CommonWebViewActivity open() {
        return open("https://h5.example/join");
    }

    private static CommonWebViewActivity open(String url) {
        ActivityNavigator.openUrl(RuntimeEnvironment.getApplication(), url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return web;
    }

    /** The object the page reaches as window.JsCallApp. */
    private static CommonWebViewActivity bridge(CommonWebViewActivity web) {
        return (CommonWebViewActivity) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("JsCallApp");
    }

    /** The screens started since the last call, the latest first. */
    private static List<String> started() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }
}
