/*
 * Walks the other-ID verification from the real-name screen to the finish screen. It goes through
 * the intro and the input screen, where two list dialogs choose the types and a picker supplies
 * seven photos. The helpers idle the main looper so fragment transactions and RecyclerView layout
 * finish before views are looked up. The order matters: the input screen's opening request must
 * come back before the form is used, and all seven uploads must finish before the checkbox enables
 * the confirm button.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity;
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.OtherCertificateInputDataActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: verifying with another ID type: identity and ID types, name, number, seven photos, then the finish screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone tall enough to show the photo grid below the form
public class OtherCertificateJob25Test extends UserCenterJobs {

    /** The dialog the screen shows on top. */
    private static DialogFragment dialog(FragmentActivity activity) {
        // Idling first commits any pending fragment transaction, so a dialog just asked for is
        // already in the list.
        ShadowLooper.idleMainLooper();
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // When several dialogs are added, the last one the manager lists wins. If none is
            // added this returns null, and the caller's requireView then throws.
            if (f instanceof DialogFragment && f.isAdded()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    /** Opens a type list and picks its row. */
    private static void pick(FragmentActivity activity, int title, int row) {
        activity.findViewById(title).performClick();
        // The rows belong to the dialog's view, not the activity's, so they are looked up through
        // dialog().
        RecyclerView rows = dialog(activity).requireView().findViewById(R.id.moreSettingRv);
        // The adapter's rows exist only after a layout pass. Without this idle,
        // findViewHolderForAdapterPosition would return null.
        ShadowLooper.idleMainLooper();
        // row is a zero-based adapter position.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job25OverseasIdentityIsSubmitted() throws Exception {
        AppServer server = AppServer.start("api");
        // Every upload gets this same answer, so each of the seven photos yields one URL for the
        // final request.
        server.answer("/bike/upload/image", "{\"code\":200,\"message\":\"success\",\"data\":{\"imagesURL\":\"http://img.example/p.jpg\"}}");
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openCertificate(app);
        CertificateActivity certificate = Robolectric.buildActivity(CertificateActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        certificate.findViewById(R.id.otherCertificateButton).performClick();
        OtherCertificateIntroduceActivity introduce = Robolectric.buildActivity(OtherCertificateIntroduceActivity.class,
                shadowOf(certificate).getNextStartedActivity()).setup().get();
        introduce.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        OtherCertificateInputDataActivity input = Robolectric.buildActivity(OtherCertificateInputDataActivity.class,
                shadowOf(introduce).getNextStartedActivity()).setup().get();
        // The input screen asks the server on opening. The test waits for that request before
        // picking types, so the answer is not applied over its choices.
        runUntil(() -> !server.requests("/bike/user/overseas/getrealname").isEmpty());

        // Row 1 in each list reaches the request below as "2" for both identityType and
        // credentialsType.
        pick(input, R.id.identityTypeTitleTextView, 1);
        pick(input, R.id.certificateTypeTitleTextView, 1);
        ((EditText) input.findViewById(R.id.nameEditText)).setText("Chan Tai Man");
        ((EditText) input.findViewById(R.id.numberEditText)).setText("E12345678");
        // Seven photos from the album: the add cell, "album", and the picker's answer.
        RecyclerView photos = input.findViewById(R.id.photosRecyclerView);
        // Position 0 is the add cell; tapping its image opens the source dialog.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photoGridImageView).performClick();
        // secondTextView is the album choice in that dialog.
        dialog(input).requireView().findViewById(R.id.secondTextView).performClick();
        ShadowLooper.idleMainLooper();
        // Each entry has only its original path set, pointing at a real three-byte file for the
        // upload to read.
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setOriginalPath(photo.getPath());
            picked.add(media);
        }
        // The picker's static listener is called directly with the seven files, as if the user had
        // chosen them.
        PictureSelectionConfig.listener.onResult(picked);
        // Each photo is uploaded in its own request, so seven requests mean all are back.
        runUntil(() -> server.requests("/bike/upload/image").size() == 7);

        View confirm = input.findViewById(R.id.confirmButton);
        // With every field filled and all photos uploaded, confirm stays disabled until the
        // checkbox is ticked.
        assertFalse(confirm.isEnabled());
        ((CheckBox) input.findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The first press only opens a confirmation dialog. The submit happens from that dialog's
        // button.
        dialog(input).requireView().findViewById(R.id.confirmButton).performClick();
        runUntil(() -> !server.requests("/bike/user/overseas/realname").isEmpty());

        Map<String, String> sent = server.requests("/bike/user/overseas/realname").get(0);
        assertEquals("2", sent.get("identityType"));
        assertEquals("2", sent.get("credentialsType"));
        assertEquals("Chan Tai Man", sent.get("realName"));
        assertEquals("E12345678", sent.get("idCardNumber"));
        // pics joins the seven upload URLs with commas.
        assertEquals(7, sent.get("pics").split(",").length);
        Intent finish = shadowOf(input).getNextStartedActivity();
        assertEquals(OtherCertificateFinishActivity.class.getName(), finish.getComponent().getClassName());
        // getIntExtra falls back to -1, so 0 means the screen set status to 0.
        assertEquals(0, finish.getIntExtra("status", -1));
        assertTrue(input.isFinishing());
    }
}
