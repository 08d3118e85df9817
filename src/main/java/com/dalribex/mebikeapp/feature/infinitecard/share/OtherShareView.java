/*
 * Contract for the share activity: it receives the loaded share response and attaches to the share
 * presenter type.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptShareResponse;

public interface OtherShareView extends ViewAttachable<OtherShareBaseView> {

    void showShareInfo(AdoptShareResponse response);
}
