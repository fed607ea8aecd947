/*
 * Draws a ring inside the view's padding from a progress value kept between 0 and max, with max at
 * least 1. Each setter invalidates the view so the next onDraw shows the new value.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度条: a grey ring with an arc from 12 o'clock for progress/max and the percentage in
 * the middle.
 */
public class CircleProgressBar extends View {
    private int max = 100;
    private int progress = 0;
    private int pathWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default ring width is 4 dp converted to pixels.
        pathWidth = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        // Zero or negative becomes 1, so onDraw never divides by zero.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..max, e.g. 150 with max 100 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * 圆环宽度 in px.
     */
    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float half = pathWidth / 2f;
        // The square of side size is centred in the padded area, then inset by half the stroke so
        // the ring is not clipped.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pathWidth);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF4E4E"));
        // -90 degrees starts at 12 o'clock; e.g. progress 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Computed in long and truncated, e.g. 2 of 3 shows 66%.
        String text = (int) (100L * progress / max) + "%";
        // ascent is negative, so this puts the text's vertical middle on the ring's centre.
        float baseline = oval.centerY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, oval.centerX(), baseline, paint);
    }
}
