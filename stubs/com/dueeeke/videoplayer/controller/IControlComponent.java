// Stand-in for DKPlayer 3.x's IControlComponent (video player library, served by no registry): a part of a
// controller (cover, play button ...) told of each play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import androidx.annotation.NonNull;

public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    View getView();

    /** One of the VideoView.STATE_ values. */
    void onPlayStateChanged(int playState);
}
