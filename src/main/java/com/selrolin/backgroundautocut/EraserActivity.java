package com.selrolin.backgroundautocut;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.backgroundautocut.other.BrushView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo whose Uri is the intent's data under a BrushView. Dragging clears the photo's
 * pixels under the brush cursor, which sits yOffset above the finger; "Done" hands the cutout on.
 */
public class EraserActivity extends AppCompatActivity {
    /** The last finished cutout, read by BackgroundSetActivity. */
    public static Bitmap erasedBitmap;

    Bitmap photo;
    ImageView photoView;
    BrushView brushView;
    /** The finger's last position, where brushView.path ends. */
    float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        photoView = findViewById(R.id.photo);
        brushView = findViewById(R.id.brush);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException e) {
            Log.e("eraser", "Cannot read " + getIntent().getData(), e);
            finish();
            return;
        }
        photo.setHasAlpha(true);
        photoView.setImageBitmap(photo);

        brushView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float x = event.getX(), y = event.getY();
                brushView.centerX = x;
                brushView.centerY = y;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    brushView.startStroke(x, y);
                    lastX = x;
                    lastY = y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    brushView.addStrokePoint(x, y);
                }
                // The path's new segment, lifted like the path itself to the cursor.
                eraseLine(lastX, lastY - brushView.yOffset, x, y - brushView.yOffset);
                lastX = x;
                lastY = y;
                brushView.invalidate();
                return true;
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                erasedBitmap = photo;
                File folder = new File(Environment.getExternalStorageDirectory(), ".Image Eraser");
                folder.mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(folder, "img_" + System.currentTimeMillis() + ".png"))) {
                    photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    Log.e("eraser", "Cannot write the cutout", e);
                }
                startActivity(new Intent(EraserActivity.this, BackgroundSetActivity.class));
            }
        });
    }

    /**
     * Clears, in photo pixels, discs of the cursor's radius along a line in view coordinates; the
     * inverse of the image matrix maps it onto the photo.
     */
    void eraseLine(float fromX, float fromY, float toX, float toY) {
        Matrix toPhoto = new Matrix();
        photoView.getImageMatrix().invert(toPhoto);
        float[] line = {fromX, fromY, toX, toY};
        toPhoto.mapPoints(line);
        int radius = (int) toPhoto.mapRadius(brushView.cursorRadius);
        int steps = (int) Math.ceil(Math.hypot(line[2] - line[0], line[3] - line[1]) / Math.max(1, radius / 2));
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 0 : (float) i / steps;
            clearDisc((int) (line[0] + t * (line[2] - line[0])), (int) (line[1] + t * (line[3] - line[1])), radius);
        }
        photoView.invalidate();
    }

    /** Clears the disc row by row, each row's span in one call. */
    void clearDisc(int centerX, int centerY, int radius) {
        int[] transparent = new int[2 * radius + 1];
        for (int y = Math.max(0, centerY - radius); y <= Math.min(photo.getHeight() - 1, centerY + radius); y++) {
            int half = (int) Math.sqrt(radius * radius - (y - centerY) * (y - centerY));
            int from = Math.max(0, centerX - half), to = Math.min(photo.getWidth() - 1, centerX + half);
            if (from <= to) {
                photo.setPixels(transparent, 0, transparent.length, from, y, to - from + 1, 1);
            }
        }
    }
}
