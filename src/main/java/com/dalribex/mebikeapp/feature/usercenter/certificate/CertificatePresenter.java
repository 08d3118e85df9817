/*
 * Marker contract for the real-name presenter, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface CertificatePresenter extends Lifecycle2 {
}
