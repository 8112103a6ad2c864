// Stand-in for CircularProgressBar of the com.budiyev circularprogressbar library, which no
// reachable registry serves: a ring whose foreground arc covers progress out of 100, drawn from
// the top clockwise over an optional background ring. Only the setters the app calls.
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean drawBackgroundStroke;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundStrokeWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setDrawBackgroundStroke(boolean draw) {
        drawBackgroundStroke = draw;
        invalidate();
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    public void setForegroundStrokeWidth(float width) {
        foregroundPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(backgroundPaint.getStrokeWidth(), foregroundPaint.getStrokeWidth()) / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (drawBackgroundStroke) {
            canvas.drawOval(oval, backgroundPaint);
        }
        // Progress is drawn against a fixed maximum of 100, starting at the top, and is redrawn at
        // once. The library lets the maximum and start angle be set, and by default animates
        // changes in progress.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, foregroundPaint);
    }
}
