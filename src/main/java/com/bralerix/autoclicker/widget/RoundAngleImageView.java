/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws. The image
 * and anything else drawn by super are cut at the corners.
 */
package com.bralerix.autoclicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws with rounded corners.
 */
public class RoundAngleImageView extends ImageView {
    private final Path path = new Path();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a quarter of the shorter side. For 200 by 120 px, that is 30.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
