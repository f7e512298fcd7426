/*
 * Draws a full-width horizontal line at a height that an animator moves from 0 to 1 and back every
 * 1.5 s. Each animation frame invalidates the view to redraw the line. While no animator exists,
 * onDraw draws nothing.
 */
package com.bralerix.autoclicker.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scan line that sweeps up and down between startScan and stopScan.
 */
public class ScanView extends View {
    private final Paint paint = new Paint();
    private ValueAnimator animator;
    private float position;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void startScan() {
        // Cancelling any earlier animator first means only one animator ever writes position.
        stopScan();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopScan() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            // position is a fraction of the height. In a 400 px tall view, 0.25 puts the line at y
            // = 100.
            float y = position * getHeight();
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
