// Stand-in for DKPlayer 3.x's PlayerFactory (video player library, served by no registry): makes the media
// player of each VideoView.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
