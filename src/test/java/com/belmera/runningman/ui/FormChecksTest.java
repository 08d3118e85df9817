/*
 * Checks the order in which two forms reject incomplete input. The address form, reached from the
 * home's send button, must show one toast per missing field in a fixed order and stay open until
 * all four are filled. The order screen must ask for the goods type before the sender address, and
 * it sends no order while either is missing.
 */
package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.dialog;
import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static com.belmera.runningman.RunningManScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmera.runningman.R;
import com.belmera.runningman.ui.dialog.GoodsInfoDialog;
import com.dalribex.mebike.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The checks before an address is taken (job 76) and before an order is placed (job 77).
 */
@RunWith(RobolectricTestRunner.class)
public class FormChecksTest {

    @Test
    public void addressNeedsPhoneNameAddressAndHouseNumberInThatOrder() {
        AppServer server = startServer();
        openRunMain(server).findViewById(R.id.tvPostTo).performClick();
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class, nextStarted()).setup().get();
        TextView submit = withText(form, "确定");
        // Toast texts and field ids are paired by index. Each click must complain about field i,
        // and filling that field with "x" moves the next click on to field i+1, so a form that
        // checks fields in another order fails at the first mismatch.
        String[] asked = {"请您填写电话", "请您填写姓名", "请您填写地址", "请您填写具体门牌号"};
        int[] fields = {R.id.edSendGoodsPhone, R.id.edSendGoodsName, R.id.edChooseGoodsAddress, R.id.edDetailBuildDoorNumber};
        for (int i = 0; i < fields.length; i++) {
            submit.performClick();
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText("x");
        }
        // Any non-empty text passes. The form closes and starts PlaceOrderActivity only after the
        // fourth field is set.
        assertFalse(form.isFinishing());
        submit.performClick();
        assertTrue(form.isFinishing());
        assertEquals(PlaceOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderNeedsGoodsThenBothAddresses() {
        AppServer server = startServer();
        openRunMain(server);
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
        // Nothing is filled yet, so the first failing check must be the goods type, not an
        // address.
        order.findViewById(R.id.tvDownOrder).performClick();
        assertEquals("请您选择产品类型", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.llGoodsInfo).performClick();
        GoodsInfoDialog goods = dialog(GoodsInfoDialog.class);
        RecyclerView types = goods.findViewById(R.id.rvGoodsType);
        // The dialog is expected to list three types. The text awaited afterwards joins the third
        // type's name with the weight label.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(2).performClick();
        goods.findViewById(R.id.tvAffirm).performClick();
        waitFor(() -> withText(order, "鲜花5公斤以内") != null);

        // a second tap on the same button counts only after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without first advancing the main looper, this tap could be swallowed, and the toast
        // would still be the goods one.
        order.findViewById(R.id.tvDownOrder).performClick();
        assertEquals("请您选择发货地址", ShadowToast.getTextOfLatestToast());
        // Both rejections stay on the device: the server has no createOrder request.
        assertTrue(server.requests("/order/createOrder").isEmpty());
    }
}
