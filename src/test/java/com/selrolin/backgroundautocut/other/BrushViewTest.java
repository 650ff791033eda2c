/*
 * Robolectric tests check BrushView's starting cursor for both constructors and what its draw()
 * records in each of modes 0 to 3. One brush with a stroke from (10, 300) to (60, 300) is drawn
 * once per mode. Each draw uses a fresh canvas whose shadow keeps the drawn circles, lines and
 * paths, so each count belongs to that mode alone.
 */
package com.selrolin.backgroundautocut.other;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The brush overlay draws per mode. */
@RunWith(RobolectricTestRunner.class)
public class BrushViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static ShadowLegacyCanvas draw(BrushView brush, int mode) {
        brush.setMode(mode);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
        brush.draw(canvas);
        // The shadow records draw calls instead of pixels, and its history is what the tests count
        // and inspect.
        return Shadow.extract(canvas);
    }

    private static void assertCircle(ShadowCanvas.CirclePaintHistoryEvent circle, float x, float y, float radius) {
        assertEquals(x, circle.centerX, 0);
        assertEquals(y, circle.centerY, 0);
        assertEquals(radius, circle.radius, 0);
    }

    @Test
    public void cursorStartsAt166By200Dp() {
        // Density is truncated to an int, so with 1.5 the expected start is 166 by 200 pixels, not
        // 249 by 300.
        float density = (int) context.getResources().getDisplayMetrics().density;
        for (BrushView brush : new BrushView[] {new BrushView(context),
                new BrushView(context, Robolectric.buildAttributeSet().build())}) {
            assertEquals(166 * density, brush.centerX, 0);
            assertEquals(200 * density, brush.centerY, 0);
        }
    }

    @Test
    public void eachModeDrawsItsOwnOverlay() {
        BrushView brush = new BrushView(context);
        brush.startStroke(10, 300);
        brush.addStrokePoint(60, 300);
        // The cursor after the stroke is the point that every mode's circles are checked against.
        float x = brush.centerX, y = brush.centerY;

        ShadowLegacyCanvas hidden = draw(brush, 0);
        assertEquals(0, hidden.getCirclePaintHistoryCount() + hidden.getLinePaintHistoryCount() + hidden.getPathPaintHistoryCount());

        ShadowLegacyCanvas circle = draw(brush, 1);
        assertEquals(2, circle.getCirclePaintHistoryCount());
        // Mode 1 draws a dot at the finger and a ring of cursorRadius yOffset above it.
        assertCircle(circle.getDrawnCircle(0), x, y, brush.dotRadius);
        assertCircle(circle.getDrawnCircle(1), x, y - brush.yOffset, brush.cursorRadius);
        assertEquals(0, circle.getLinePaintHistoryCount() + circle.getPathPaintHistoryCount());

        ShadowLegacyCanvas pointer = draw(brush, 2);
        assertEquals(2, pointer.getCirclePaintHistoryCount());
        // Mode 2 lifts its ring by pointerOffset instead of yOffset and uses radius; only the
        // second circle is checked.
        assertCircle(pointer.getDrawnCircle(1), x, y - brush.pointerOffset, brush.radius);
        assertEquals(2, pointer.getLinePaintHistoryCount());
        assertEquals(0, pointer.getPathPaintHistoryCount());

        ShadowLegacyCanvas path = draw(brush, 3);
        assertEquals(1, path.getPathPaintHistoryCount());
        RectF drawn = new RectF();
        path.getDrawnPath(0).computeBounds(drawn, true);
        // Mode 3 draws the stroke itself shifted up by yOffset, the same lift StartAndEraserTest
        // sees on the eraser screen.
        assertEquals(new RectF(10, 300 - brush.yOffset, 60, 300 - brush.yOffset), drawn);
        assertCircle(path.getDrawnCircle(1), x, y - brush.yOffset, brush.radius);
        assertEquals(2, path.getLinePaintHistoryCount());
    }
}
