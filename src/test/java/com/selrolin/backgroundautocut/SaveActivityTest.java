/*
 * Robolectric tests of SaveActivity, built over a 40x30 JPEG on external storage whose path
 * arrives in the "path" extra. press() stands in for a finger, so each button's touch handling
 * runs as on a device, including its pressed background. The tests then check the toast, the next
 * started intent and the file on disk.
 */
package com.selrolin.backgroundautocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The save screen shows the saved image, keeps it, deletes it or shares it. */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private File image;
    private SaveActivity activity;

    @Before
    public void openSavedImage() throws Exception {
        // A blank JPEG; only its size and its presence on disk are checked.
        image = new File(Environment.getExternalStorageDirectory(), "img_-16122026_1200.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity = Robolectric.buildActivity(SaveActivity.class,
                new Intent().putExtra("path", image.getPath())).setup().get();
    }

    /** A finger on the button: DOWN, then UP; the drawable shown while it is down is returned. */
    static int press(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The background's resource id is read between DOWN and UP, while the button shows its
        // pressed drawable. The UP follows 50 ms later at the same point.
        int pressed = shadowOf(button.getBackground()).getCreatedFromResId();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        return pressed;
    }

    @Test
    public void showsTheImageAtPath() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.mainImageView)).getDrawable()).getBitmap();
        // 40x30 confirms that the file at path was decoded and shown.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void saveKeepsTheFileAndReturnsToMain() {
        press(activity.findViewById(R.id.save));
        assertEquals("save image", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen closes itself after starting MainActivity, and the file stays on disk.
        assertTrue(activity.isFinishing());
        assertTrue(image.exists());
    }

    @Test
    public void backDeletesTheFileAndReturnsToMainAndSkipsAFileAlreadyGone() {
        press(activity.findViewById(R.id.back));
        assertFalse(image.exists());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second screen over the now missing path: back must still return to MainActivity when
        // there is nothing to delete.
        SaveActivity again = Robolectric.buildActivity(SaveActivity.class,
                new Intent().putExtra("path", image.getPath())).setup().get();
        press(again.findViewById(R.id.back));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareButtonsSendTheImageToTheirAppAndShowTheirPressedState() {
        // Each row is button id, normal drawable, pressed drawable. press() returns the pressed
        // one, and after UP the normal one is back.
        int[][] buttons = {{R.id.facebook, R.drawable.fb, R.drawable.fb1}, {R.id.insta, R.drawable.insta, R.drawable.insta1},
                {R.id.whatsup, R.drawable.what, R.drawable.what1}, {R.id.share, R.drawable.shre, R.drawable.share1}};
        // The target app package for each button, in the same order. The generic share button sets
        // none, so any app may answer.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i][0]);
            assertEquals(buttons[i][2], press(button));
            assertEquals(buttons[i][1], shadowOf(button.getBackground()).getCreatedFromResId());

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(Uri.parse("file://" + image.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], send.getPackage());
        }
        // Each press started exactly one activity, so nothing is left queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
