/*
 * Opens a company bike's selection screen with a canned product reply and taps confirm. The
 * started intent is carried into CompanyInfoUpActivity. The form's fields are filled, and the
 * address picker's answer is fed back through receiveResult. Confirming must send the enterprise
 * order and start the success page. openProduct holds the shared setup: the product reply with a
 * given colour list, the login, and a wait until the title shows. It also backs a second test in
 * which a product with no colours still opens.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CarMallSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/**
 * Job 64: an enterprise customer picks a company bike (colour and lease preselected), fills in the company's details
 * and delivery address, and the enterprise order reaches the server and ends on the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseOrderJob64Test extends ExclusiveJobs {

    @Test
    public void job64_enterpriseOrderEndsOnSuccessPage() throws Exception {
        AppServer api = AppServer.start("api");
        // A single colour, id 4; the order expects productColorId "4" although no colour is
        // tapped.
        CarMallSelectActivity mall = openProduct(api, "[{\"colorId\":4,\"bikeImgUrl\":\"\"}]");
        // Confirm is tapped with no colour or lease picked, relying on the preselection.
        mall.findViewById(R.id.confirmButton).performClick();
        Intent info = shadowOf(mall).getNextStartedActivity();
        assertEquals(CompanyInfoUpActivity.class.getName(), info.getComponent().getClassName());

        CompanyInfoUpActivity form = Robolectric.buildActivity(CompanyInfoUpActivity.class, info).setup().get();
        ((EditText) form.findViewById(R.id.inputBackAddressNameEt)).setText("Acme Ltd");
        ((EditText) form.findViewById(R.id.inputBackAddressPhoneEt)).setText("02711111111");
        ((EditText) form.findViewById(R.id.linkNameEt)).setText("Wang");
        ((EditText) form.findViewById(R.id.linkPhoneEt)).setText("13900000000");
        // The tap starts the address picker, whose intent is read back from the form's shadow
        // below.
        form.findViewById(R.id.inputBackAddressDescTv).performClick();
        // The picker's reply is mimicked with the address and its coordinates; receiveResult finds
        // the request code from the captured intent, and 12 is passed as the result code.
        Intent address = new Intent().putExtra("address", "8 Port Rd").putExtra("takeLatitude", 30.6).putExtra("takeLongitude", 114.2);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 12, address);
        form.findViewById(R.id.confirmButton).performClick();
        // The form finishes once the order is accepted, so the request and the started activity
        // are checked after that.
        ExclusiveJobs.runUntil(() -> form.isFinishing());

        Map<String, String> order = api.requests("/pmall/create/enterprise/order/v1").get(0);
        // productId comes from the intent extra 12, and leaseDuration from the only lease in the
        // reply, "12M".
        assertEquals("12", order.get("productId"));
        assertEquals("4", order.get("productColorId"));
        assertEquals("12M", order.get("leaseDuration"));
        assertEquals("Acme Ltd", order.get("enterpriseName"));
        assertEquals("8 Port Rd", order.get("takeUserAddr"));
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(CompanyInfoUpSuccessActivity.class.getName(), started.getComponent().getClassName());
        CompanyInfoUpSuccessActivity success = Robolectric.buildActivity(CompanyInfoUpSuccessActivity.class, started).setup().get();
        // AppScreens.texts collects the success page's texts; both the confirmation and the
        // view-order label must appear.
        assertTrue(AppScreens.texts(success).containsAll(Arrays.asList("企业信息已提交", "查看订单")));
    }

    /** Rule: a product that comes with no colour to choose still opens with its details. */
    @Test
    public void job64_productWithoutColoursStillOpens() throws Exception {
        AppServer api = AppServer.start("api");
        // An empty colour array, the case the rule covers.
        CarMallSelectActivity mall = openProduct(api, "[]");
        // The reply's maxPower value "60km" is the text shown in the mileage field.
        assertEquals("60km", ((TextView) mall.findViewById(R.id.maxMileageValueTv)).getText().toString());
    }

    /** Opens the company bike's selection screen, the product answered with the given colours; returns once it shows. */
    private static CarMallSelectActivity openProduct(AppServer api, String colors) throws Exception {
        // The colours are spliced into the reply as raw JSON, so the caller passes a JSON array.
        api.answer("/pmall/loveCar/prodInfoV2", "{\"code\":200,\"message\":\"success\",\"data\":{\"prodId\":12,\"prodName\":\"Cargo C3\","
                + "\"prodDesc\":\"\",\"maxSpeed\":\"25\",\"maxPower\":\"60km\",\"energyConsumption\":\"\",\"imgUrl\":\"\","
                + "\"colors\":" + colors + ",\"leaseDurationList\":[{\"code\":\"12M\"}]}}");
        ExclusiveJobs.logIn();
        Intent select = new Intent(RuntimeEnvironment.getApplication(), CarMallSelectActivity.class)
                .putExtra("productId", 12).putExtra("bikeType", 3);
        CarMallSelectActivity mall = Robolectric.buildActivity(CarMallSelectActivity.class, select).setup().get();
        TextView title = mall.findViewById(R.id.titleTv);
        // Waits until the reply's product name shows, so the caller gets a screen that has already
        // loaded.
        ExclusiveJobs.runUntil(() -> "Cargo C3".equals(title.getText().toString()));
        return mall;
    }
}
