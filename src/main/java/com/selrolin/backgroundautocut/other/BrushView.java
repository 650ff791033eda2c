/*
 * Paints a brush cursor over the view's image, with positions in pixels scaled from
 * density-independent defaults. Callers move the cursor by writing the public centerX and centerY
 * fields. They build a stroke with startStroke then addStrokePoint, choose a mode with setMode,
 * and trigger onDraw. Mode 0 adds nothing and 1 draws a filled circle. Mode 2 draws a crosshair
 * ring pointerOffset above the center. Mode 3 draws the stroke path plus a crosshair ring yOffset
 * above the center.
 */
package com.selrolin.backgroundautocut.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class BrushView extends ImageView {
    public float centerX, centerY;
    /**
     * The constants are private, so setMode callers pass the raw ints 0 to 3.
     */
    private int modeCircle = 1, modeHidden = 0, modePointer = 2, modePath = 3;

    private int mode = modeCircle;
    /**
     * Alpha out of 255 for the translucent cursor and path colours.
     */
    int alpha = 200;

    /**
     * Field initializers run after the ImageView constructor, so getResources() works here.
     */
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    float density;


    public float radius;
    public Path path;
    public float yOffset;


    public float dotRadius;

    public final float pointerOffset;

    public float cursorRadius;

    /**
     * Both constructors set the same pixel defaults. With density 2.0, centerX is 332, centerY
     * 400, radius 66 and yOffset 200, so the cursor sits 200 px above the touch point.
     */
    public BrushView(Context context) {
        super(context);
        density = displayMetrics.density;
        centerX = 166 * density;
        centerY = 200 * density;
        radius = 33 * density;
        path = new Path();
        yOffset = 100 * density;


        dotRadius = 3 * density;

        pointerOffset = 66 * density;

        cursorRadius = 33 * density;

    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = displayMetrics.density;
        centerX = 166 * density;
        centerY = 200 * density;
        radius = 33 * density;
        path = new Path();
        yOffset = 100 * density;


        dotRadius = 3 * density;

        pointerOffset = 66 * density;

        cursorRadius = 33 * density;

    }

    /**
     * Discards any previous stroke. Points are shifted up by yOffset so the path lines up with the
     * cursor drawn at centerY - yOffset.
     */
    public void startStroke(float x, float y) {
        this.path.reset();
        this.path.moveTo(x, y - yOffset);
    }

    /**
     * Needs startStroke first, because without a moveTo, Path starts the line at (0,0).
     */
    public void addStrokePoint(float x, float y) {
        this.path.lineTo(x, y - yOffset);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (this.mode != this.modeHidden) {
            Paint paint;
            if (this.mode == this.modePath) {
                paint = new Paint();
                paint.setColor(Color.argb(alpha, 0, 255, 0));
                paint.setStrokeWidth(3 * density);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(this.path, paint);
            }

            // The red dot marks the real touch point at (centerX, centerY). It is drawn whenever
            // the cursor is offset from that point, or in pointer mode.
            if ((this.yOffset > 0.0F) || (this.mode == this.modePointer)) {
                paint = new Paint();
                paint.setColor(Color.argb(255, 255, 0, 0));
                paint.setAntiAlias(true);
                canvas.drawCircle(this.centerX, this.centerY, this.dotRadius, paint);

            }

            // A mode outside 0 to 3 reaches none of these branches and leaves only the dot.
            if (this.mode == this.modeCircle) {
                paint = new Paint();
                paint.setColor(Color.argb(alpha, 255, 0, 0));
                paint.setAntiAlias(true);
                canvas.drawCircle(this.centerX, this.centerY - this.yOffset, this.cursorRadius, paint);
            } else if (this.mode == this.modePath) {
                paint = new Paint();
                paint.setColor(Color.argb(alpha, 255, 0, 0));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4 * density);
                paint.setAntiAlias(true);
                canvas.drawCircle(this.centerX, this.centerY - this.yOffset, this.radius, paint);
                paint.setStrokeWidth(1 * density);
                // The two lines span the ring's diameter and cross at its center.
                canvas.drawLine(this.centerX - this.radius, this.centerY - this.yOffset, this.centerX + this.radius, this.centerY - this.yOffset, paint);
                canvas.drawLine(this.centerX, this.centerY - this.radius - this.yOffset, this.centerX, this.centerY + this.radius - this.yOffset, paint);
            } else if (this.mode == this.modePointer) {
                paint = new Paint();
                paint.setColor(Color.argb(alpha, 255, 0, 0));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4 * density);
                paint.setAntiAlias(true);
                // Pointer mode lifts the ring by the fixed pointerOffset instead of yOffset.
                canvas.drawCircle(this.centerX, this.centerY - this.pointerOffset, this.radius, paint);
                paint.setStrokeWidth(1 * density);
                canvas.drawLine(this.centerX - this.radius, this.centerY - this.pointerOffset, this.centerX + this.radius, this.centerY - this.pointerOffset, paint);
                canvas.drawLine(this.centerX, this.centerY - this.radius - this.pointerOffset, this.centerX, this.centerY + this.radius - this.pointerOffset, paint);
            }

        } else {
            System.out.println("dhaka TRANSPARENT");
            // A transparent fill over the canvas leaves the image from super.onDraw unchanged.
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    public void setMode(int m) {
        this.mode = m;
    }
}
