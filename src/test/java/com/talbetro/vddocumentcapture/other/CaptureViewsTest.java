/*
 * Checks what three capture overlays paint, reading single pixels under Robolectric's native
 * graphics mode. draw lays each view out at 100×100 and renders it into a fresh bitmap. Each test
 * reads pixels first with no shape set and then after a rect, a rect list or a cutout is given.
 */
package com.talbetro.vddocumentcapture.other;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** What the capture overlays draw, read back from the pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rectangleOutlinesItsRectInGreenAndNothingWithout() {
        Rectangle rectangle = new Rectangle(context, null);
        // Before setRect, the point (50,10) stays transparent, so nothing is painted without a
        // rect.
        assertEquals(Color.TRANSPARENT, draw(rectangle).getPixel(50, 10));

        rectangle.setRect(new Rect(10, 10, 90, 90));
        Bitmap drawn = draw(rectangle);
        // (50,10) lies on the top side of the 10..90 rect and reads green, while the centre
        // (50,50) stays transparent: the rect is stroked, not filled.
        assertEquals(Color.GREEN, drawn.getPixel(50, 10));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 50));
    }

    @Test
    public void lightSpotsRingEachRectInTheSetColor() {
        LightSpotsView spots = new LightSpotsView(context, null);
        spots.setColor(Color.RED);
        assertEquals(Color.TRANSPARENT, draw(spots).getPixel(80, 50));

        // (80,50) sits on the right edge of the 20..80 rect, so it takes the colour set before the
        // rects were given, while the inside stays clear.
        spots.setRects(Collections.singletonList(new Rect(20, 20, 80, 80)));
        Bitmap drawn = draw(spots);
        assertEquals(Color.RED, drawn.getPixel(80, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 50));
    }

    @Test
    public void translucentLayerCutsOutOnlyWithACornerRadius() {
        TranslucentLayer layer = new TranslucentLayer(context, null);
        layer.setBackgroundColor(Color.BLUE);
        assertEquals(Color.BLUE, draw(layer).getPixel(50, 50));

        layer.cutoutRect = new RectF(20, 20, 80, 80);
        // A cutout rect on its own still leaves the centre blue.
        assertEquals(Color.BLUE, draw(layer).getPixel(50, 50));

        layer.cornerRadius = 10;
        Bitmap drawn = draw(layer);
        // Once cornerRadius is set, (50,50) inside the cutout is cleared, while (5,5) outside it
        // keeps the background.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 50));
        assertEquals(Color.BLUE, drawn.getPixel(5, 5));
    }

    /**
     * A new ARGB_8888 bitmap starts fully transparent, so any pixel the view leaves unpainted
     * reads as Color.TRANSPARENT.
     */
    private static Bitmap draw(View view) {
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
