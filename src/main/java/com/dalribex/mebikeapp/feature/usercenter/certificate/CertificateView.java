/*
 * What the real-name presenter reads from and reports to the screen: inputs, phone, errors and
 * success.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface CertificateView extends ViewAttachable<CertificatePresenter>{
    String getName();
    String getIdNumber();
    void showError(int status, String msg);
    void showResult();
    String getPhone();
}
