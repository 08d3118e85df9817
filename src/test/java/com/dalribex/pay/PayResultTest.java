/*
 * Maps the result codes of the Alipay and WeChat Pay paths to what the shared listener is told:
 * paid on success, and otherwise the message text. The listener appends each outcome to a list,
 * and each helper removes the first outcome after one payment. Every payment must therefore report
 * at least once, and the list is drained before the next call. The Alipay helper polls the main
 * looper for its answer, while the WeChat entry screen reports during onResp.
 */
package com.dalribex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dalribex.mebike.wxapi.WXPayEntryActivity;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Payment result codes of Alipay and WeChat Pay and what the paying screen is told. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    private final List<String> outcomes = new ArrayList<>();
    private final PayResultListener listener = new PayResultListener() {
        @Override
        public void onSuccess2() {
            outcomes.add("paid");
        }

        @Override
        public void onError(String message) {
            outcomes.add(message);
        }
    };

    @Test
    public void alipayStatusCodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no result scripted, the outcome is the cancel message.
        assertEquals("你取消了支付宝支付", alipay(activity, null));
        assertEquals("paid", alipay(activity, "9000"));
        assertEquals("支付宝处理中。。。", alipay(activity, "8000"));
        assertEquals("充值失败，未收取您的费用", alipay(activity, "4000"));
        assertEquals("诶呀，断网了，请检查网络连接", alipay(activity, "6002"));
        assertEquals("支付宝异常，如有疑问可联系95188", alipay(activity, "7001"));
    }

    @Test
    public void wechatPayCodes() {
        // No WeChat app is installed under Robolectric, so pay reports the install message before
        // returning.
        WechatPay.pay(listener, "wx-app", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign");
        assertEquals("请先安装微信", outcomes.remove(0));

        // The entry screen reports to the listener set on its companion, not to the one passed to
        // pay.
        WXPayEntryActivity.Companion.setCallback(listener);
        assertEquals("paid", wechatPay(new PayResp(), BaseResp.ErrCode.ERR_OK));
        assertEquals("用户取消", wechatPay(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付失败", wechatPay(new PayResp(), BaseResp.ErrCode.ERR_COMM));
        // A response of another type fails even with ERR_OK, so only a PayResp with success counts
        // as paid.
        assertEquals("支付失败", wechatPay(new WXOpenBusinessView.Resp(), BaseResp.ErrCode.ERR_OK));
    }

    private String alipay(Activity activity, String status) {
        // A null status leaves the next result unscripted.
        if (status != null) {
            PayTask.setNextResult(status);
        }
        new AlipayPayer(listener).pay(activity, "order");
        // Five seconds of wall time bound the wait while the looper is advanced 10 ms per turn.
        // The assert ends the test if no outcome arrives.
        long end = System.currentTimeMillis() + 5_000;
        while (outcomes.isEmpty()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return outcomes.remove(0);
    }

    private String wechatPay(BaseResp resp, int errCode) {
        // create() alone is enough because onResp is called directly, and the screen must be
        // finishing after it.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class).create();
        resp.errCode = errCode;
        entry.get().onResp(resp);
        assertTrue(entry.get().isFinishing());
        return outcomes.remove(0);
    }
}
