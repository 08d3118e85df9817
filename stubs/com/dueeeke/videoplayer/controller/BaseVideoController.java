// Stand-in for DKPlayer 3.x's BaseVideoController (video player library, served by no registry): the
// layer over a VideoView that holds its control components, passes them the play states and gives them
// the playback to drive. A private component lives outside the controller (in a list item, say) and is
// dropped when its VideoView is released.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    private final Map<IControlComponent, Boolean> controlComponents = new LinkedHashMap<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by the VideoView the controller is set on. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer);
        for (IControlComponent component : controlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        controlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate && component.getView() != null) {
            addView(component.getView(), 0);
        }
    }

    public void removeAllPrivateComponents() {
        Iterator<Boolean> it = controlComponents.values().iterator();
        while (it.hasNext()) {
            if (it.next()) {
                it.remove();
            }
        }
    }

    /** Called by the VideoView on each change of its play state. */
    public void setPlayState(int playState) {
        for (IControlComponent component : controlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }
}
