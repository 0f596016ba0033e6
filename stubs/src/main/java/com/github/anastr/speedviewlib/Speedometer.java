/* Stand-in for SpeedView, which no registry here serves: only what the detector screens call. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A dial over 270 degrees from 0 to 100, with a pointer at the speed. */
public abstract class Speedometer extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float speed;

    Speedometer(Context context, AttributeSet attrs, int dialColor, int pointerColor) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(dialColor);
        pointerPaint.setColor(pointerColor);
    }

    /** Sets the speed at once, held within 0 to 100. */
    public void setSpeedAt(float speed) {
        // The range is fixed at 0 to 100 here, whereas SpeedView lets the minimum and maximum
        // speed be set.
        this.speed = Math.max(0f, Math.min(100f, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = Math.min(cx, cy) / 6f;
        float r = Math.min(cx, cy) - stroke;
        dialPaint.setStrokeWidth(stroke);
        pointerPaint.setStrokeWidth(stroke / 2f);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, dialPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP * speed / 100f);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), pointerPaint);
        canvas.drawCircle(cx, cy, stroke / 2f, pointerPaint);
    }
}
