/*
 * Covers face verification in two paths that share the logged-in session from UserCenterJobs. The
 * first opens the liveness check from a CertificateActivity host, first without and then with the
 * camera permission, and follows it until it closes. The second drives CertificateFaceActivity
 * directly. It hands the screen a cropped photo through onActivityResult and checks the uploaded
 * bytes and the success intent.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.login.face.FaceLivenessImpActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: face verification. The face SDK has no engine here, so the liveness check ends as unavailable and its
 * screen closes; the selfie screen then uploads a cropped photo and ends on the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCertificateJob24Test extends UserCenterJobs {

    @Test
    public void job24LivenessUnavailableClosesWithoutUpload() throws Exception {
        AppServer server = AppServer.start("api");
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        // The host is built with no intent, since it only serves as the caller of
        // openFaceLiveness.
        CertificateActivity host = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        // With the camera permission not yet granted, only a toast is shown and nothing is
        // started.
        ActivityNavigator.openFaceLiveness(host);
        ShadowLooper.idleMainLooper();
        assertEquals("人脸认证需要必要权限，请前往设置中心授权开启相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // The permission is granted on the application shadow, so the second open gets past the
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityNavigator.openFaceLiveness(host);
        ShadowLooper.idleMainLooper();
        Intent liveness = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceLivenessImpActivity.class.getName(), liveness.getComponent().getClassName());
        // Building the started intent runs the liveness screen, which closes at once with a toast.
        FaceLivenessImpActivity face = Robolectric.buildActivity(FaceLivenessImpActivity.class, liveness).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("liveness not available", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        // Closing the liveness screen never leads to an upload.
        assertTrue(server.requests("/bike/add/head/picture").isEmpty());
    }

    @Test
    public void job24SelfieIsUploaded() throws Exception {
        AppServer server = AppServer.start("api");
        logIn();
        CertificateFaceActivity activity = Robolectric.buildActivity(CertificateFaceActivity.class).setup().get();
        // Pressing OK before any photo exists gives a toast instead of a request.
        activity.findViewById(R.id.btCertificateFaceOk).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先点击拍照", ShadowToast.getTextOfLatestToast());

        // The photo is three known bytes, so the uploaded field can be compared exactly.
        File photo = File.createTempFile("selfie", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent cropped = new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST",
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        // The result is delivered by hand, with the request code and output-path list this test
        // gives the screen.
        activity.onActivityResult(1002, Activity.RESULT_OK, cropped);
        // Waits out the one-second click throttle since the earlier OK press, so this press is not
        // dropped.
        Thread.sleep(1100);
        activity.findViewById(R.id.btCertificateFaceOk).performClick();
        runUntil(() -> !server.requests("/bike/add/head/picture").isEmpty());

        // The file field carries the three bytes encoded as text. trim drops any whitespace the
        // encoder adds around them.
        assertEquals("AQID", server.requests("/bike/add/head/picture").get(0).get("file").trim());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateSuccessActivity.class.getName(), success.getComponent().getClassName());
        // getIntExtra falls back to 0, so this also proves the extra was set.
        assertEquals(2, success.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }
}
