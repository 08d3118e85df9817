/*
 * Calls the face screen offers its presenter: success navigation, the photo file and errors.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.base.ViewAttachable;

import java.io.File;

public interface CertificateFaceView extends ViewAttachable<CertificateFacePresenter> {
    void showSuccessPage();

    File getImageFile();

    void showError(String msg);
}
