// Stand-in for the sticker library's scale action (stubs/): dragging the handle scales the current
// sticker about its centre by the finger's distance from it.
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class ScaleIconEvent implements StickerIconEvent {
    private final Matrix start = new Matrix();
    private float[] center;
    private float startDistance;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        start.set(view.getCurrentSticker().getMatrix());
        center = view.getCurrentSticker().getCenter();
        startDistance = distance(event);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        float scale = distance(event) / startDistance;
        Matrix matrix = view.getCurrentSticker().getMatrix();
        matrix.set(start);
        matrix.postScale(scale, scale, center[0], center[1]);
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - center[0], event.getY() - center[1]);
    }
}
