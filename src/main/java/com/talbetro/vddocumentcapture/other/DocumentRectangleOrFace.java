/*
 * Outlines a detected document as a rounded rectangle or a face as an oval, fading the stroke
 * color over 500 ms when the detection color changes. updateDetection stores the bounds, shape and
 * stroke sizes and schedules the redraw, and draw strokes the bounds last stored. The color field
 * holds the target color, while paint holds the color actually drawn, which the animator moves
 * toward the target.
 */
package com.talbetro.vddocumentcapture.other;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talbetro.vdlibraryimageprocessing.ValiDas;

public class DocumentRectangleOrFace extends View {

    public enum Shape {
        ROUNDED_RECTANGLE,
        FACE_OVAL
    }

    /**
     * Its color is changed only by the fade animator, so it lags behind color while a fade runs.
     */
    public Paint paint;

    /**
     * Target stroke color; it starts as white, so the first update fades from white.
     */
    public int color;
    /**
     * Null until the first updateDetection, and until then draw shows nothing.
     */
    public RectF bounds;
    public Shape shape;
    public int cornerRadius;

    public DocumentRectangleOrFace(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        cornerRadius = 0;
        color = Color.WHITE;

    }

    /**
     * May be called off the UI thread: only the fade runs through runOnUiThread. New bounds are
     * redrawn through postInvalidate, also when no fade starts.
     */
    public void updateDetection(final int color, Rect rect, Shape shape, int positionInfo, final Activity activity) {

        // Captured before the overwrite so the fade starts from the old target color.
        final int previousColor = this.color;

        Context context = activity.getApplicationContext();

        this.color = color;
        paint.setStyle(Paint.Style.STROKE);
        // Corner radius and stroke width are converted to pixels again on every call.
        cornerRadius = ValiDas.getSizeInPixels(context, 20.0f);
        int borderWidth = ValiDas.getSizeInPixels(context, 6.6667f);
        paint.setStrokeWidth(borderWidth);

        bounds = new RectF(rect);
        this.shape = shape;
        postInvalidate();


        // A fade runs when the color changes, and also whenever the new color is white, even if it
        // already was white.
        if (this.color == Color.WHITE || this.color != previousColor) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Animates Paint.setColor through the "color" property, blending the two ARGB
                    // values; the target is read from the field when the Runnable runs.
                    ObjectAnimator colorFade = ObjectAnimator.ofObject(paint, "color", new ArgbEvaluator(), previousColor, DocumentRectangleOrFace.this.color);
                    colorFade.setDuration(500);
                    colorFade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            // The paint is changed outside drawing, so each frame needs its own
                            // redraw.
                            invalidate();
                        }

                    });
                    colorFade.start();
                }
            });


        }


    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        if (bounds != null) {
            if (shape == Shape.FACE_OVAL) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        }

    }

    /**
     * Returns the target color, not the mid-fade color held by paint.
     */
    public int getColor() {
        return color;
    }

}
