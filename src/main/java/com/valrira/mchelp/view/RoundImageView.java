/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, using corner radii
 * given to the constructor.
 */
package com.valrira.mchelp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a rounded rectangle; radii holds the x/y radius of each of the four
 * corners (8 values, as Path.addRoundRect takes them).
 */
public class RoundImageView extends ImageView {
    private float[] radii;
    private Path path = new Path();
    private RectF rect = new RectF();

    /**
     * Path.addRoundRect needs at least 8 values in radii.
     */
    public RoundImageView(Context context, float[] radii) {
        super(context);
        this.radii = radii;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so a resized view stays clipped
        // to its new bounds.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring drops the clip, so later drawing on the same canvas is not affected.
        canvas.restoreToCount(saved);
    }
}
