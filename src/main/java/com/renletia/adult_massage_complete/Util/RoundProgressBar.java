/*
 * Draws a circular percentage ring: a light gray full circle, a blue arc starting at the top whose
 * sweep grows with progress, and the percent text centred inside. setProgress stores a clamped
 * value and invalidates, so the next onDraw repaints with it.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// 圆形下载进度条: 灰色底环, 彩色进度弧, 中间显示百分比
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Percent, 0..100; values outside are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 is stored as 100 and -5 as 0, so the arc never sweeps more than a full
        // turn or backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The stroke is a tenth of the shorter side, at least 2 px. The radius is reduced by a
        // whole stroke so the arc stays inside the view: a 200x100 view gives stroke 10 and radius
        // 40.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // A 3x3 view gives stroke 2 and radius -0.5, so nothing is drawn.
        if (radius <= 0) {
            return;
        }

        // 底环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 进度弧, 从顶部顺时针
        paint.setColor(Color.rgb(0x33, 0x99, 0xCC));
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Angle 0 is three o'clock and positive sweeps go clockwise, so -90 starts at twelve;
        // progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

        // 百分比文字
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this centres the glyph box on centerY:
        // ascent -30 and descent 8 put the baseline at centerY + 11.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(progress + "%", centerX, baseline, paint);
    }
}
