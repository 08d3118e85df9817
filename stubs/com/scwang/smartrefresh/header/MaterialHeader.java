// Stand-in for SmartRefreshLayout 1.x's MaterialHeader (pull-to-refresh library, served by no registry): a
// round Material-style spinner whose arc grows with the pull and turns while refreshing, in the colour
// scheme's colours; optionally a wave in the layout's primary colour behind it.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Path wave = new Path();
    private final float radius;
    private int[] colorScheme = {Color.BLACK};
    private boolean showBezierWave = true;
    private boolean refreshing;
    private float percent;

    public MaterialHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 20 * density;
        circlePaint.setColor(Color.WHITE);
        circlePaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setColor(Color.LTGRAY);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            colorScheme = colors;
            invalidate();
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

    @Override
    public void onMoving(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onStartAnimator() {
        refreshing = true;
        invalidate();
    }

    @Override
    public void onFinish() {
        refreshing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (percent <= 0 && !refreshing) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() - radius * 1.5f;
        if (showBezierWave) {
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(getWidth(), 0);
            wave.lineTo(getWidth(), getHeight() / 2f);
            wave.quadTo(cx, getHeight() * Math.min(percent, 1.5f), 0, getHeight() / 2f);
            wave.close();
            canvas.drawPath(wave, wavePaint);
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float inner = radius * 0.55f;
        arcBounds.set(cx - inner, cy - inner, cx + inner, cy + inner);
        long time = AnimationUtils.currentAnimationTimeMillis();
        float start;
        float sweep;
        if (refreshing) {
            // The arc makes one turn a second, since 1000 ms times 0.36 gives 360 degrees. It
            // keeps a fixed 270-degree sweep and takes the next scheme colour each second. The
            // library's Material spinner also grows and shrinks its arc as it turns.
            start = (time % 1000) * 0.36f;
            sweep = 270;
            arcPaint.setColor(colorScheme[(int) (time / 1000 % colorScheme.length)]);
            postInvalidateOnAnimation();
        } else {
            start = -90;
            sweep = 270 * Math.min(percent, 1f);
            arcPaint.setColor(colorScheme[0]);
        }
        canvas.drawArc(arcBounds, start, sweep, false, arcPaint);
    }
}
