/*
 * Draws a direction hint as five chevrons spaced along the line between two points, each filled
 * with its own configured color. setConfigurableOptions supplies the colors. setPoints shortens
 * the line or hides the arrow when the points are close, then rebuilds the five paths through
 * buildArrowPath and asks for a redraw. onDraw only paints the paths already built. All sizes
 * scale with baseSize against a reference width of 1080, and null startPoint and endPoint are the
 * shared signal that no arrow shows.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.talbetro.config.Configuration;
import com.talbetro.config.IllegalColorValueException;
import com.talbetro.config.PropertyNameNotFoundException;
import com.talbetro.log.Log;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

public class Arrow extends View {

    private static final int RELATIVE_SIZE_A = 1080;
    /**
     * Both are scaled by baseSize in setPoints: at a width of 1080 the ends move by 20 px, and
     * points closer than 75 px on both axes give no arrow.
     */
    private static final double ARROW_DELTA_A = 0.018518518518518517;
    private static final double MIN_ARROW_DISTANCE_A = 0.06944444444444445;
    /**
     * Chevron length and arm thickness in pixels at the reference width.
     */
    private static final int ARROWHEAD_LENGTH = 50;
    private static final int ARROWHEAD_WIDTH = 7;

    /**
     * Width that all sizes are scaled to; it holds the reference width until setPoints stores the
     * image width.
     */
    public int baseSize;
    public Paint paint;
    /**
     * Null when no arrow should be drawn; otherwise the shortened ends last passed to setPoints,
     * which are the caller's own Point objects.
     */
    public Point startPoint, endPoint;

    /**
     * Fill colors of the five chevrons; they stay 0 (fully transparent) until
     * setConfigurableOptions reads them.
     */
    public int arrowColor1;
    public int arrowColor2;
    public int arrowColor3;
    public int arrowColor4;
    public int arrowColor5;

    /**
     * Chevron outlines in canvas coordinates, rebuilt by setPoints and drawn by onDraw; they keep
     * their last shape while the arrow is hidden.
     */
    public Path segmentPath1;
    public Path segmentPath2;
    public Path segmentPath3;
    public Path segmentPath4;
    public Path segmentPath5;

    /**
     * All three constructors set the same starting state: no points, the reference size and five
     * empty paths.
     */
    public Arrow(Context context) {
        super(context);

        paint = new Paint();

        startPoint = null;
        endPoint = null;
        baseSize = RELATIVE_SIZE_A;

        segmentPath1 = new Path();
        segmentPath2 = new Path();
        segmentPath3 = new Path();
        segmentPath4 = new Path();
        segmentPath5 = new Path();
    }

    public Arrow(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();

        startPoint = null;
        endPoint = null;
        baseSize = RELATIVE_SIZE_A;

        segmentPath1 = new Path();
        segmentPath2 = new Path();
        segmentPath3 = new Path();
        segmentPath4 = new Path();
        segmentPath5 = new Path();
    }

    public Arrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        startPoint = null;
        endPoint = null;
        baseSize = RELATIVE_SIZE_A;

        segmentPath1 = new Path();
        segmentPath2 = new Path();
        segmentPath3 = new Path();
        segmentPath4 = new Path();
        segmentPath5 = new Path();
    }

    /**
     * Stores the image width as baseSize, then either hides the arrow or shortens it and rebuilds
     * all five paths. The given Points are changed in place. If either point is null the paths are
     * left as they were, and the null state alone makes onDraw hide them.
     */
    public void setPoints(Point startPoint, Point endPoint, int originalImageWidth) {

        this.baseSize = originalImageWidth;
        int deltaAB = (int) (ARROW_DELTA_A * baseSize);

        double threshold = MIN_ARROW_DISTANCE_A * baseSize;

        this.startPoint = startPoint;
        this.endPoint = endPoint;

        if (startPoint != null && endPoint != null) {
            // points too close together: no arrow is drawn
            if (abs(endPoint.x - startPoint.x) < threshold && abs(endPoint.y - startPoint.y) < threshold) {

                this.startPoint = null;
                this.endPoint = null;
            } else {

                // Pulls both ends toward each other along the line: on the longer axis start by
                // deltaAB and end by 2 * deltaAB, on the other axis in proportion to its gap, so the
                // direction stays and no end passes the other. The 5 px tolerance sends nearly
                // equal x values to the first branch.
                double longerGap = Math.max(abs(endPoint.x - startPoint.x), abs(endPoint.y - startPoint.y));
                // Example at baseSize 1080 (deltaAB 20) from (100,100) to (500,200): longerGap is
                // 400, deltaX is 20 and deltaY is 5, so the ends become (120,105) and (460,190).
                int deltaX = (int) (deltaAB * abs(endPoint.x - startPoint.x) / longerGap);
                int deltaY = (int) (deltaAB * abs(endPoint.y - startPoint.y) / longerGap);
                if (startPoint.x > endPoint.x - 5) {
                    startPoint.x -= deltaX;
                    endPoint.x += 2 * deltaX;
                } else {
                    startPoint.x += deltaX;
                    endPoint.x -= 2 * deltaX;
                }

                if (startPoint.y > endPoint.y - 5) {
                    startPoint.y -= deltaY;
                    endPoint.y += 2 * deltaY;
                } else {
                    startPoint.y += deltaY;
                    endPoint.y -= 2 * deltaY;
                }

                this.startPoint = startPoint;
                this.endPoint = endPoint;


                // The paths are built from the shortened points, one per fifth of the line.
                buildArrowPath(startPoint, endPoint, segmentPath1, 1);
                buildArrowPath(startPoint, endPoint, segmentPath2, 2);
                buildArrowPath(startPoint, endPoint, segmentPath3, 3);
                buildArrowPath(startPoint, endPoint, segmentPath4, 4);
                buildArrowPath(startPoint, endPoint, segmentPath5, 5);
            }
        }
        invalidate();
    }

    /**
     * Builds one chevron, a V with its tip at (arrowHeadLength/2, 0) and arms arrowHeadWidth
     * thick. It then puts the tip segmentOrder fifths of the line length from endPoint toward
     * startPoint and turns it to point at startPoint. Segment 5 has its tip on startPoint and
     * segment 1 sits nearest endPoint.
     */
    public final void buildArrowPath(Point startPoint, Point endPoint, Path path, int segmentOrder) {

        // Integer arithmetic runs before the float conversion, so a baseSize of 540 gives a length
        // of 25 and a width of 3, not 3.5.
        float arrowHeadLength = ARROWHEAD_LENGTH * baseSize / RELATIVE_SIZE_A;
        float arrowHeadWidth = ARROWHEAD_WIDTH * baseSize / RELATIVE_SIZE_A;

        path.reset();
        // arrow pointing to the right.
        path.moveTo(0f, arrowHeadLength / 2f - arrowHeadWidth);
        path.lineTo(0f, arrowHeadLength / 2f);
        path.lineTo(arrowHeadLength / 2f, 0f);
        path.lineTo(0f, -arrowHeadLength / 2f);
        path.lineTo(0f, (-arrowHeadLength / 2f) + arrowHeadWidth);
        path.lineTo(0f, (-arrowHeadLength / 2f) + arrowHeadWidth);
        path.lineTo(arrowHeadLength / 2f - arrowHeadWidth, 0);
        path.lineTo(0f, arrowHeadLength / 2f - arrowHeadWidth);

        final float arrowLength = (float) sqrt(pow(endPoint.x - startPoint.x, 2) + pow(endPoint.y - startPoint.y, 2));
        // atan2 takes dx first, so the angle is measured from the +y axis. With the extra -90
        // below, local +x points from endPoint back toward startPoint. Example: dx > 0 and dy = 0
        // give 90 degrees and a turn of -180, so the chevrons point left toward the start.
        final double arrowRotationRadians = atan2(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
        final float arrowRotationDegrees = (float) toDegrees(arrowRotationRadians);

        Matrix matrix = new Matrix();

        // Shifts the chevron back by half its length so that its tip, not its back edge, lands on
        // the chosen point.
        float translationDeltaX = -arrowHeadLength / 2;

        // The effective order is: slide along local x, move to endPoint, then rotate about
        // endPoint.
        matrix.preTranslate(arrowLength * segmentOrder / 5 + translationDeltaX, 0);
        matrix.postTranslate(endPoint.x, endPoint.y);
        matrix.postRotate(-arrowRotationDegrees - 90, endPoint.x, endPoint.y);
        path.transform(matrix);
    }

    /**
     * Paints the paths built by setPoints and never rebuilds them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without points, the first four paths are drawn fully transparent, which leaves the
        // canvas unchanged under the default blend mode.
        if (startPoint != null && endPoint != null) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1f);

            paint.setColor(arrowColor1);
            canvas.drawPath(segmentPath1, paint);

            paint.setColor(arrowColor2);
            canvas.drawPath(segmentPath2, paint);

            paint.setColor(arrowColor3);
            canvas.drawPath(segmentPath3, paint);

            paint.setColor(arrowColor4);
            canvas.drawPath(segmentPath4, paint);

            paint.setColor(arrowColor5);

        } else {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(segmentPath1, paint);
            canvas.drawPath(segmentPath2, paint);
            canvas.drawPath(segmentPath3, paint);
            canvas.drawPath(segmentPath4, paint);
        }

        // Both branches reach this line: it draws with arrowColor5 when an arrow is shown and with
        // the transparent color otherwise.
        canvas.drawPath(segmentPath5, paint);

    }

    /**
     * Reads the five colors in order. The first missing or invalid property is logged and stops
     * the reads, so that color and those after it keep their earlier values.
     */
    public void setConfigurableOptions(Configuration config) {
        try {
            arrowColor1 = config.getColor("arrowcolor1");
            arrowColor2 = config.getColor("arrowcolor2");
            arrowColor3 = config.getColor("arrowcolor3");
            arrowColor4 = config.getColor("arrowcolor4");
            arrowColor5 = config.getColor("arrowcolor5");
        } catch (IllegalColorValueException e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        } catch (PropertyNameNotFoundException e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }
}
