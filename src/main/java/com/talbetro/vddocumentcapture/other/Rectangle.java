/*
 * Draws one green rectangle outline with an 8 px stroke and corners rounded by a 25 px corner path
 * effect, or nothing visible when no rectangle is set. setRect stores the rectangle and triggers
 * the redraw.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class Rectangle extends View {

    public Paint paint;
    public Rect rect;

    public Rectangle(Context context, AttributeSet attrs) {
        super(context, attrs);

        rect = null;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rect != null) {

            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(8);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new CornerPathEffect(25));

            canvas.drawRect(rect, paint);
        } else {
            // Painting the view area transparent leaves the canvas unchanged; the path effect set
            // earlier stays on paint.
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            canvas.drawRect(0, 0, getRight(), getBottom(), paint);
        }
    }

    public void setRect(Rect rect) {
        // The Rect is kept by reference, so later changes to it show on the next draw.
        this.rect = rect;
        this.invalidate();
    }
}
