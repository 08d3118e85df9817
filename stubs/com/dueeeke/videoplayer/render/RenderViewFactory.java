// Stand-in for DKPlayer 3.x's RenderViewFactory (video player library, served by no registry): makes the
// render view of each VideoView.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
