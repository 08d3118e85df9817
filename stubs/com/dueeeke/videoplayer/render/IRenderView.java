// Stand-in for DKPlayer 3.x's IRenderView (video player library, served by no registry): the view a
// VideoView's player draws its pictures on.
package com.dueeeke.videoplayer.render;

import android.view.View;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public interface IRenderView {

    void attachToPlayer(@NonNull AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    /** 0: fit the whole picture in the view; 5: fill the view, cropping the picture. */
    void setScaleType(int scaleType);

    View getView();

    void release();
}
