/*
 * Robolectric tests drive the app's two screens. MainActivity's pick button must launch an image
 * picker; a cancelled result starts nothing, and a returned Uri opens EraserActivity. A drag on
 * EraserActivity's BrushView followed by Done must erase the photo above the finger, write one PNG
 * and start BackgroundSetActivity. photo() writes the blue PNG that both tests load, so erased
 * pixels (alpha 0) can be told from kept ones (exactly blue).
 */
package com.selrolin.backgroundautocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selrolin.backgroundautocut.other.BrushView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The app starts, a picked photo opens in the eraser, and the cutout is handed on. */
@RunWith(RobolectricTestRunner.class)
public class StartAndEraserTest {
    /** Writes an opaque 200x100 PNG, as a gallery would hold it. */
    static Uri photo() throws Exception {
        // The fixed name means a later call overwrites the same file.
        File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so every decoded pixel stays exactly
            // Color.BLUE.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickingAPhotoOpensItInTheEraserAndACancelledPickDoesNothing() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.pick).performClick();
        // peek leaves the picker intent queued, so getNextStartedActivity below hands that same
        // intent to receiveResult.
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The picker intent was consumed above, so null means the cancelled result started no
        // eraser.
        assertNull(shadow.getNextStartedActivity());

        main.findViewById(R.id.pick).performClick();
        Uri photo = photo();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        Intent eraser = shadow.getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(photo, eraser.getData());
    }

    @Test
    public void dragErasesUnderTheLiftedCursorAndDoneHandsTheCutoutOn() throws Exception {
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class,
                new Intent().setData(photo())).setup().get();
        BrushView brush = eraser.findViewById(R.id.brush);
        long now = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 250, 0));
        // Both events share the down time; the finger goes from x 40 to 120 along y 250.
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 250, 0));

        assertEquals(120, brush.centerX, 0);
        assertEquals(250, brush.centerY, 0);
        RectF stroke = new RectF();
        brush.path.computeBounds(stroke, true);
        // The cursor follows the finger, while the recorded stroke runs yOffset above it, as a
        // flat line from x 40 to 120.
        assertEquals(new RectF(40, 250 - brush.yOffset, 120, 250 - brush.yOffset), stroke);

        eraser.findViewById(R.id.done).performClick();
        // The cutout is read from a static field and keeps the photo's 200x100 size, not the
        // view's.
        Bitmap cutout = EraserActivity.erasedBitmap;
        assertEquals(200, cutout.getWidth());
        assertEquals(100, cutout.getHeight());
        // The 320x409 view shows the photo at 1.6x from y 124.5: the stroke lies on photo row 16,
        // x 25 to 75, with a radius of 20; the finger itself was on row 78.
        assertEquals(0, Color.alpha(cutout.getPixel(25, 16)));
        // Row 30 is 14 rows below the stroke's row 16, inside the radius of 20, so it is erased
        // too.
        assertEquals(0, Color.alpha(cutout.getPixel(50, 30)));
        // x 90 lies 15 past the stroke's end at 75, still inside the radius.
        assertEquals(0, Color.alpha(cutout.getPixel(90, 16)));
        // The finger's own row stays opaque blue, so the erase did not land under the finger.
        assertEquals(Color.BLUE, cutout.getPixel(50, 78));
        // x 100 is 25 past the end at 75, beyond the radius, so it is kept.
        assertEquals(Color.BLUE, cutout.getPixel(100, 16));
        File[] written = new File(Environment.getExternalStorageDirectory(), ".Image Eraser").listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().endsWith(".png"));
        assertEquals(BackgroundSetActivity.class.getName(),
                shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());
    }
}
