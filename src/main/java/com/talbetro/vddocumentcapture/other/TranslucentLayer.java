/*
 * Covers the whole view with one color on each draw. When a cutout rectangle and a nonzero corner
 * radius are both set, it erases a rounded hole through that color with the CLEAR transfer mode.
 * color, cutoutRect and cornerRadius are public fields read on every draw.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TranslucentLayer extends View {

    public final Paint fillPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public int cornerRadius = 0;
    public int color;
    public RectF cutoutRect = null;

    public TranslucentLayer(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);


        // CLEAR writes zero to the covered pixels whatever the paint color is, so only the alpha
        // and the mode are set here.
        clearPaint.setAlpha(255);
        clearPaint.setXfermode(clearMode);

        // A corner radius of 0 means no hole is cut, even when cutoutRect is set.
        if (cutoutRect != null && cornerRadius != 0) {
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, clearPaint);

        }
    }

    /**
     * Stores the color for onDraw instead of setting the View background, and requests no redraw.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.color = color;
    }

}
