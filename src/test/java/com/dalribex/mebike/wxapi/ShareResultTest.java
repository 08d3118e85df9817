/*
 * Drives WXEntryActivity.onResp with share and business-view responses and records what the
 * registered ShareResultListener hears: onSuccess as the marker "ok", onFailure as its message.
 * For each response, answer builds a new entry activity, sets the error code, delivers the
 * response, checks the activity finishes and pops the oldest recorded outcome.
 */
package com.dalribex.mebike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalribex.pay.listener.ShareResultListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What WeChat's answer to a share or an opened business view tells the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class ShareResultTest {

    /**
     * Filled by the listener and drained by answer, one entry per response, so a missing or extra
     * callback shifts every later assertion.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Test
    public void shareAndBusinessViewAnswers() {
        // Set once, statically, together with an app id string; it serves every entry activity
        // built afterwards in this test.
        WXEntryActivity.setCallback(new ShareResultListener() {
            @Override
            public void onSuccess() {
                outcomes.add("ok");
            }

            @Override
            public void onFailure(String message) {
                outcomes.add(message);
            }
        }, "wx-app");

        // Shares map each error code to its own failure text, while a business view gives a text
        // of its own for the auth-denied code, so the same code yields different messages per
        // response type.
        assertEquals("ok", answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK));
        assertEquals("用户取消", answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("分享被拒绝", answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("分享失败", answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_COMM));
        assertEquals("ok", answer(new WXOpenBusinessView.Resp(), BaseResp.ErrCode.ERR_OK));
        assertEquals("用户取消", answer(new WXOpenBusinessView.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("开启支付分失败，请重试", answer(new WXOpenBusinessView.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED));
    }

    private String answer(BaseResp resp, int errCode) {
        // Built fresh for each response, so a finished entry from an earlier answer is never
        // reused.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // remove(0) throws when the listener was not called, which fails the test at that very
        // response.
        return outcomes.remove(0);
    }
}
