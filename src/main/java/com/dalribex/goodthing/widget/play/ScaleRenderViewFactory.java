/*
 * Supplies the player with render views that are TextureRenderView instances wrapped in
 * ScaleRenderView, so the scale type follows the video's shape.
 */
package com.dalribex.goodthing.widget.play;

import android.content.Context;

import com.dueeeke.videoplayer.render.TextureRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

public class ScaleRenderViewFactory extends RenderViewFactory {

    public static ScaleRenderViewFactory create() {
        return new ScaleRenderViewFactory();
    }

    @Override
    public com.dueeeke.videoplayer.render.IRenderView createRenderView(Context context) {
        // Each call builds a new texture view and wrapper; nothing is reused.
        return new ScaleRenderView(new TextureRenderView(context));
    }
}
