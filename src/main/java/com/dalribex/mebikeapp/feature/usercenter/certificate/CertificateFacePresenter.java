/*
 * Marker contract for the face presenter; it adds nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface CertificateFacePresenter extends Lifecycle2 {
}
