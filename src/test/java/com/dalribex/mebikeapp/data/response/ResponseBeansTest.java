/*
 * Parses JSON bodies with JsonUtils.fromJson into the app's response classes and checks the fields
 * screens rely on: the envelope's code and message, and null for blank or truncated input. It also
 * checks the advert's window, interval and link type, a round trip of adverts through a Parcel,
 * and amounts sent as strings read as doubles. NOTICE is shared by the two advert tests.
 */
package com.dalribex.mebikeapp.data.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;
import com.dalribex.mebikeapp.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * What the screens read from the server's bodies: the envelope's code (job 5 logs out on -3), the
 * advert's show window and repeat interval (jobs 2, 8) and amounts sent as text (job 51).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseBeansTest {

    /**
     * One advert. startTimer and endTimer exceed the int range, so they survive parsing only into
     * long fields.
     */
    private static final String NOTICE = "{\"code\":200,\"message\":\"success\",\"data\":{\"noticeVos\":[{"
            + "\"id\":7,\"noticeTitle\":\"春季活动\",\"noticeName\":\"spring\",\"imgUrl\":\"https://img/1.png\","
            + "\"hrefUrl\":\"https://h5/spring\",\"hrefType\":1,\"shareFlag\":1,\"adPosition\":2,"
            + "\"adIntervalTime\":3600,\"modifyTime\":\"2026-03-01 10:00\","
            + "\"startTimer\":1772330400000,\"endTimer\":1775008800000}]}}";

    @Test
    public void envelopeKeepsTheLoggedOutCodeAndMessage() {
        // A null data field must not break parsing; the code -3 and its message still reach the
        // caller.
        BaseResponse response = JsonUtils.fromJson("{\"code\":-3,\"message\":\"请重新登录\",\"data\":null}", BaseResponse.class);
        assertEquals(-3, response.getCode());
        assertEquals("请重新登录", response.getMessage());
    }

    @Test
    public void blankOrBrokenBodyGivesNoResponse() {
        // fromJson returns null, rather than throwing, both for an empty body and for one cut off
        // mid-object, so callers must check for null.
        assertNull(JsonUtils.fromJson("", BaseResponse.class));
        assertNull(JsonUtils.fromJson("{\"code\":", BaseResponse.class));
    }

    @Test
    public void advertKeepsItsShowWindowAndInterval() {
        NoticeResponse.DataBean.NoticeVosBean bean =
                JsonUtils.fromJson(NOTICE, NoticeResponse.class).getData().getNoticeVos().get(0);
        // The L suffix matters, since the expected values overflow int.
        assertEquals(1772330400000L, bean.getStartTimer());
        assertEquals(1775008800000L, bean.getEndTimer());
        assertEquals(3600, bean.getAdIntervalTime());
        assertEquals("2026-03-01 10:00", bean.getModifyTime());
        assertEquals(1, bean.getHrefType());
    }

    @Test
    public void advertReachesItsDialogWhole() {
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        ArrayList<NoticeResponse.DataBean.NoticeVosBean> adverts = new ArrayList<>(
                JsonUtils.fromJson(NOTICE, NoticeResponse.class).getData().getNoticeVos());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", adverts);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle and reading it back from position 0 forces the beans through their
        // Parcelable code, as passing them to a dialog through a Bundle would.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test's class loader lets the bean class be found when the list is unparcelled.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        // Each field checked here must be written and read in the same order by the bean, or it
        // comes back wrong or shifted.
        ArrayList<NoticeResponse.DataBean.NoticeVosBean> back = read.getParcelableArrayList("data");
        NoticeResponse.DataBean.NoticeVosBean bean = back.get(0);
        assertEquals(7, bean.getId());
        assertEquals("春季活动", bean.getNoticeTitle());
        assertEquals("https://h5/spring", bean.getHrefUrl());
        assertEquals(2, bean.getAdPosition());
        assertEquals("spring", bean.getNoticeName());
        assertEquals(1775008800000L, bean.getEndTimer());
    }

    @Test
    public void earningsSentAsTextAreReadAsAmounts() {
        EarningStatisticsResponse response = JsonUtils.fromJson("{\"code\":200,\"data\":{\"totalAmount\":\"12.50\","
                + "\"shareRewardTotal\":\"0\",\"userDayProfitEntities\":[{\"profitTimeStr\":\"03-01\",\"profitAmount\":\"1.25\"}]}}",
                EarningStatisticsResponse.class);
        // Both amounts arrive as JSON strings and come back as the doubles 12.5 and 1.25, compared
        // exactly with a delta of 0.
        assertEquals(12.5, response.getData().getTotalAmount(), 0.0);
        assertEquals(1.25, response.getData().getUserDayProfitEntities().get(0).getProfitAmount(), 0.0);
    }
}
