/*
 * Robolectric tests of BackgroundSetActivity, the screen that lays a cutout over a background and
 * saves the composition. compose() plants a 100x80 cutout in EraserActivity.erasedBitmap, fills
 * the .Image Eraser folder with two PNGs and a JPEG, and builds the activity. The tests then drive
 * it with view clicks, synthesized taps on lists and the StickerView, intents answered through the
 * ShadowActivity, and the alpha SeekBar. Any step whose effect is posted to the main looper is
 * followed by idle() before its result is asserted.
 */
package com.selrolin.backgroundautocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.Sticker;

/** The compose screen, driven by taps, picks, drags and the alpha bar. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSetActivityTest {
    private BackgroundSetActivity activity;
    private ShadowActivity shadow;
    private StickerView stickers;
    /**
     * The folder EraserActivity writes cutouts into; compose() fills it, and the last test
     * replaces it with a plain file.
     */
    private File folder;

    /**
     * A freshly created ARGB_8888 bitmap is blank, so only the dimensions of these files matter to
     * the tests.
     */
    static File png(File file, int width, int height) throws Exception {
        return png(file, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    static File png(File file, Bitmap bitmap) throws Exception {
        return write(file, bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * Quality 100 only matters for JPEG, because PNG is lossless. The file is returned so that
     * calls can be used inline as File expressions.
     */
    static File write(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /**
     * Down time and event time are the same instant and meta state is 0. Going through
     * dispatchTouchEvent runs the view's own listeners and gesture handling as a finger would.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A DOWN followed at once by an UP at the same point, which a GestureDetector reads as a
     * single tap.
     */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** A tap on the centre of the list's item at position. */
    static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so
        // position must already be on screen. The tap is sent to the list in its own coordinates,
        // so item touch listeners on the RecyclerView see it.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        tap(list, item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f);
        // Whatever the tap handler posts is drained here so that callers can assert straight away.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap bitmapOf(Sticker sticker) {
        return ((BitmapDrawable) sticker.getDrawable()).getBitmap();
    }

    /**
     * Assumes background_img currently holds a BitmapDrawable.
     */
    private Bitmap background() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.background_img)).getDrawable()).getBitmap();
    }

    /** mainRL, the background and the stickers all have the background's aspect ratio. */
    private void assertFittedTo(int width, int height) {
        for (int id : new int[] {R.id.mainRL, R.id.background_img, R.id.sticker_view}) {
            ViewGroup.LayoutParams fitted = activity.findViewById(id).getLayoutParams();
            // The ratio is compared with a 0.02 tolerance because layout sizes are whole pixels.
            // For example, 300x400 fitted into a 1000-pixel-high view gives 750x1000, ratio 0.75.
            assertEquals((float) width / height, (float) fitted.width / fitted.height, 0.02);
            assertTrue(fitted.width <= activity.viewWidth && fitted.height <= activity.viewHeight);
            // Touching at least one view bound means the fit is as large as the view allows, not
            // only in proportion.
            assertTrue(fitted.width == activity.viewWidth || fitted.height == activity.viewHeight);
        }
    }

    @Before
    public void compose() throws Exception {
        // This is set before the activity is built because the first test expects the activity's
        // first sticker to wrap this very bitmap.
        EraserActivity.erasedBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        folder = new File(Environment.getExternalStorageDirectory(), ".Image Eraser");
        folder.mkdirs();
        // a.png and b.png differ in width (40 and 30), which later tells which one became a
        // sticker. c.jpg is there to be left out of the PNG list.
        png(new File(folder, "a.png"), 40, 30);
        png(new File(folder, "b.png"), 30, 40);
        png(new File(folder, "c.jpg"), 30, 30);
        // setup() takes the activity through create, start, resume and visible before any test
        // touches it.
        activity = Robolectric.buildActivity(BackgroundSetActivity.class).setup().get();
        idle();
        shadow = shadowOf(activity);
        stickers = activity.findViewById(R.id.sticker_view);
    }

    @Test
    public void theCutoutIsTheCurrentStickerOverBack1() {
        // assertSame means the sticker holds the cutout bitmap itself, not a copy. The default
        // background is 300 pixels wide and is expected to fit as 300x400.
        assertSame(EraserActivity.erasedBitmap, bitmapOf(stickers.getCurrentSticker()));
        assertEquals(300, background().getWidth());
        assertFittedTo(300, 400);
    }

    @Test
    public void aBackgroundTileReplacesTheBackgroundAndRefits() {
        activity.findViewById(R.id.btn_background).performClick();
        // Tile 2's background is 400 pixels wide, and the layout is expected to refit to its
        // landscape ratio.
        tapItem(activity.backGallery, 2);
        assertEquals(400, background().getWidth());
        assertFittedTo(400, 300);
    }

    @Test
    public void tileZeroPicksAnImageThatTheCropScreenMakesTheBackground() throws Exception {
        File picked = png(new File(Environment.getExternalStorageDirectory(), "picked.png"), 40, 40);
        // Tile 0 is not a background image: it launches a chooser whose wrapped intent picks any
        // image.
        tapItem(activity.backGallery, 0);
        Intent chooser = shadow.peekNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // getNextStartedActivity consumes the chooser, so the next lookup returns the crop request
        // that the pick result triggers.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult cropRequest = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode);
        assertEquals(Uri.fromFile(picked), cropRequest.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop screen writes its JPEG to the output Uri and answers with it; in this host it
        // can't decode a picked image's pixels from a file descriptor, so the test answers for it.
        Uri output = cropRequest.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop output is expected in the app's cache directory.
        assertEquals(activity.getCacheDir().getPath(), new File(output.getPath()).getParent());
        Bitmap red = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        write(new File(output.getPath()), red, Bitmap.CompressFormat.JPEG);
        shadow.receiveResult(cropRequest.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // In place of back1 (300x400): the 60x30 red crop, read back from its JPEG.
        Bitmap cropped = background();
        assertEquals(60, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        int pixel = cropped.getPixel(30, 15);
        // JPEG is lossy, so the red pixel is checked within margins rather than for equality.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        // 60x30 has a 2:1 ratio, so the fit is checked against 2x1.
        assertFittedTo(2, 1);
    }

    @Test
    public void aFailedCropShowsItsMessage() {
        // Running AsyncTasks inline lets the crop screen's background work finish on the test
        // thread before idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tapItem(activity.backGallery, 0);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(folder, "gone.png"))));
        Intent cropRequest = shadow.getNextStartedActivity();
        // The crop screen is actually built from the request, so the error intent passed back is
        // the one it produced.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        idle();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());

        shadow.receiveResult(cropRequest, UCrop.RESULT_ERROR, shadowOf(crop).getResultIntent());
        // The activity's error toast is expected to name the file that failed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));
    }

    @Test
    public void addImageListsThePngsAndATapAddsOneAsTheCurrentSticker() {
        activity.findViewById(R.id.btn_addimg).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_img_Gallary_RL).getVisibility());
        // The folder holds three files, but only the two PNGs are listed. Their order is not
        // assumed, hence the name check on every entry and the width check below.
        assertEquals(2, activity.addImgGallery.getAdapter().getItemCount());
        for (File file : activity.imageFiles) {
            assertTrue(file.getName().endsWith(".png"));
        }
        tapItem(activity.addImgGallery, 1);
        Bitmap added = bitmapOf(stickers.getCurrentSticker());
        // a.png is 40 wide and b.png is 30, so the sticker's width shows which file item 1 was.
        assertEquals(activity.imageFiles.get(1).getName().equals("a.png") ? 40 : 30, added.getWidth());
    }

    @Test
    public void stickersAreSelectedByTouchFadedByTheAlphaBarAndClosedByTheirHandle() {
        // The 100x80 cutout from compose() is the first sticker, larger than either added PNG.
        Sticker cutout = stickers.getCurrentSticker();
        activity.findViewById(R.id.btn_addimg).performClick();
        idle();
        tapItem(activity.addImgGallery, 0);
        Sticker added = stickers.getCurrentSticker();
        SeekBar alpha = activity.findViewById(R.id.seek_stick_alpha);

        // The added image lies centred over the larger cutout: a touch on the centre selects it,
        // one on the cutout's corner selects the cutout.
        float[] corners = cutout.getCorners(), center = cutout.getCenter();
        // The added sticker is selected first so that the bar's value of 100 lands on it.
        tap(stickers, center[0], center[1]);
        alpha.setProgress(100);
        tap(stickers, corners[0] + 5, corners[1] + 5);
        assertSame(cutout, stickers.getCurrentSticker());
        // Progress is expected to become the selected sticker's drawable alpha unchanged, and only
        // that sticker's. The added one keeps the 100 it was given.
        alpha.setProgress(50);
        assertEquals(100, added.getDrawable().getAlpha());
        assertEquals(50, cutout.getDrawable().getAlpha());

        // A tap exactly on the first corner of the selected cutout hits its close handle. The next
        // tap near that corner finding nothing shows the cutout is gone, not merely deselected.
        tap(stickers, corners[0], corners[1]);
        assertNull(stickers.getCurrentSticker());
        tap(stickers, corners[0] + 5, corners[1] + 5);
        assertNull(stickers.getCurrentSticker());
    }

    @Test
    public void aTapOnTheTopBarOrTheCanvasClosesThePanelsAndTheThirteenthAsksForNoAd() {
        View backgrounds = activity.findViewById(R.id.back_Gallary_RL);
        activity.findViewById(R.id.btn_background).performClick();
        activity.findViewById(R.id.back_top).performClick();
        assertEquals(View.GONE, backgrounds.getVisibility());

        activity.findViewById(R.id.btn_background).performClick();
        // A tap at (1,1), away from every sticker, is also expected to hide the panel.
        tap(stickers, 1, 1);
        assertEquals(View.GONE, backgrounds.getVisibility());

        // The earlier clicks and the canvas tap count as the first four, so this loop makes the
        // fifth through the thirteenth. Afterwards the counter is expected back at 0 and no
        // interstitial ad to exist.
        for (int tap = 5; tap <= 13; tap++) {
            activity.findViewById(R.id.back_top).performClick();
        }
        assertEquals(0, activity.clickCount);
        assertNull(activity.interstitialAd);
    }

    @Test
    public void saveLocksTheStickersWritesTheCompositionAndOpensTheSaveScreen() throws Exception {
        Sticker cutout = stickers.getCurrentSticker();
        activity.findViewById(R.id.btn_background).performClick();
        activity.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.back_Gallary_RL).getVisibility());
        float[] corners = cutout.getCorners();
        // After save, a tap on the cutout's corner no longer closes it: the cutout stays selected.
        tap(stickers, corners[0], corners[1]);
        assertSame(cutout, stickers.getCurrentSticker());

        // The save screen is only looked for after idle() has run the posted work.
        idle();
        Intent save = shadow.getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        File saved = new File(save.getStringExtra("path"));
        // The image goes to a folder named after the app, not the cutout folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), saved.getParentFile());
        // The expected name is img_- followed by an 8-digit group, an underscore and a 9-digit
        // group.
        assertTrue(saved.getName().matches("img_-\\d{8}_\\d{9}\\.png"));
        assertTrue(saved.length() > 0);

        // A second save within the same minute keeps the first image.
        Thread.sleep(5);
        activity.findViewById(R.id.save).performClick();
        idle();
        File second = new File(shadow.getNextStartedActivity().getStringExtra("path"));
        assertTrue(!second.equals(saved) && saved.exists() && second.exists());
    }

    @Test
    public void withItsFoldersTakenByFilesTheScreenOpensAndAFailedSaveOpensNoSaveScreen() throws Exception {
        // The first activity is finished before its folders are swapped out.
        activity.finish();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        // PNGs written at the folder paths themselves turn both the cutout folder and the
        // app-named save folder into plain files, so neither can be listed or written into.
        png(folder, 10, 10);
        png(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), 10, 10);
        activity = Robolectric.buildActivity(BackgroundSetActivity.class).setup().get();
        idle();
        // The screen still opens, with an empty add-image gallery.
        assertEquals(0, activity.addImgGallery.getAdapter().getItemCount());

        activity.findViewById(R.id.save).performClick();
        idle();
        // A failed write starts no activity and leaves only the failure toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Failed To Save", ShadowToast.getTextOfLatestToast());
    }
}
