/*
 * Switches the environment through the component router's NetworkAPI action, then reads the
 * resulting base URL and web settings from their singletons. The three calls share that state, so
 * each check depends on the calls made before it.
 */
package com.dalribex.goodthing.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalribex.goodthing.api.ServerConfig;
import com.dalribex.goodthing.config.WebConfig;
import com.velnono.common.router.ComponentRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodthingComponentTest {

    /**
     * Puts api and debug under those keys and routes the action without a context. A null value is
     * put into the map as it is.
     */
    private static void networkApi(Object api, Object debug) {
        Map<String, Object> params = new HashMap<>();
        params.put("api", api);
        params.put("debug", debug);
        ComponentRouter.navigateWithoutContext("GoodthingComponent", "NetworkAPI", params);
    }

    /** NetworkAPI picks the environment by api (-1 test, 0 pre-release, 1 live); debug is on only for 1; other values keep the URLs. */
    @Test
    public void networkApiSwitchesTheEnvironment() {
        networkApi(0, 1);
        assertEquals("https://prevideo.vendor.example", ServerConfig.INSTANCE.getBaseUrl());
        assertTrue(WebConfig.CouponUrlProvider.INSTANCE.getCouponUrl().contains("/prewebview/"));
        assertTrue(WebConfig.CouponUrlProvider.INSTANCE.getVideoOption());

        networkApi(1, 0);
        assertEquals("https://video.vendor.example", ServerConfig.INSTANCE.getBaseUrl());
        assertFalse(WebConfig.INSTANCE.isDebugMode());

        // An api outside -1 to 1 leaves the live URLs set by the previous call in place.
        networkApi(7, null);
        assertEquals("https://video.vendor.example", ServerConfig.INSTANCE.getBaseUrl());
        assertEquals("http://static.cdn.example/mobile/app/hd/coinCertificate/coinCertificate.html",
                WebConfig.CouponUrlProvider.INSTANCE.getCouponUrl());
    }
}
