/*
 * Marks light spots by stroking one circle per rectangle, with an 8 px outline in a color set
 * through setColor. setRects replaces the stored list and redraws.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LightSpotsView extends View {

    public Paint paint;
    public List<Rect> rects;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (rects != null && !rects.isEmpty()) {
            for (Rect rect : rects) {
                // The circle is centered on the rectangle, and its radius is half the width by
                // integer division; height is ignored, so a 40x10 rect gives radius 20.
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
            }
        } else {
            // A transparent color under the default blend mode leaves the canvas unchanged.
            canvas.drawColor(Color.TRANSPARENT);
        }

    }

    public LightSpotsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.STROKE);
        rects = new ArrayList<Rect>();
    }

    public void setColor(int color) {
        paint.setColor(color);

    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list do not
     * show; a null list makes addAll throw.
     */
    public void setRects(List<Rect> rects) {
        this.rects.clear();
        this.rects.addAll(rects);

        invalidate();
    }
}
