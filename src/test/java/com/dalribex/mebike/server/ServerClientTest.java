/*
 * Checks two of the app's HTTP clients against servers started per module by AppServer. Each test
 * starts the server first, then configures ApiManager, through NetworkManager's initNetwork or a
 * new NetworkConfig. It then creates the service interface, blocks on the first emission of its
 * call, and checks both the parsed BaseResponse and the request fields the server recorded.
 */
package com.dalribex.mebike.server;

import android.app.Application;

import com.belmera.runningman.api.NetworkManager;
import com.belmera.runningman.api.RunApi;
import com.belmera.runningman.bean.ItemInfo;
import com.dalribex.goodthing.api.GoodthingApi;
import com.dalribex.goodthing.api.NetworkConfig;
import com.dalribex.goodthing.data.bean.ProdListBean;
import com.velnono.network.ApiManager;
import com.velnono.network.data.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The app's own clients reach the stand-in servers through the mebike.*.url settings, and the answers come
 * back parsed into the app's response classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerClientTest {

    /** Job 75: the errand home asks runningman's server for the city of the user's ad code. */
    @Test
    public void runningmanCityComesBackThroughRunApi() {
        // Started before the network is configured on the next line, because the client reaches
        // the server through the mebike.*.url settings.
        AppServer server = AppServer.start("runningman");
        NetworkManager.Companion.initNetwork();

        // blockingFirst waits for the observable's first emission, so the assertions below run
        // only after the reply has been parsed.
        BaseResponse<ItemInfo> response = ApiManager.getInstance().createService(RunApi.class)
                .getCityAdCode(Collections.singletonMap("adCodeRM", "310100")).blockingFirst();

        assertEquals(200, response.getCode());
        // Only a non-empty city name is required, so the test does not depend on which name the
        // server's data holds.
        assertFalse(response.getData().getName().isEmpty());
        // requests(path) gives one map of field name to value per request seen on that path.
        // Exactly one means the client neither retried nor double-sent, and the map shows the ad
        // code went out under the key adCodeRM.
        List<Map<String, String>> sent = server.requests("/operate/get/city/ad/code");
        assertEquals(1, sent.size());
        assertEquals("310100", sent.get(0).get("adCodeRM"));
    }

    /** Job 79: the goodthing feed loads its products from the goodthing server. */
    @Test
    public void goodthingProductsComeBackThroughGoodthingApi() {
        AppServer server = AppServer.start("goodthing");
        // Unlike the first test, this client is configured by handing ApiManager a fresh
        // NetworkConfig rather than through an init call.
        ApiManager.getInstance().setConfig(new NetworkConfig());

        BaseResponse<List<ProdListBean>> response = ApiManager.getInstance().createService(GoodthingApi.class)
                .fetchProductsStream(Collections.singletonMap("pageNum", "1")).blockingFirst();

        assertEquals(200, response.getCode());
        // The product id 1 comes from the goodthing server's data, not from the request.
        assertEquals(1, response.getData().get(0).getProdId());
        List<Map<String, String>> sent = server.requests("/ecommerce/prod/list");
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).get("pageNum"));
    }
}
