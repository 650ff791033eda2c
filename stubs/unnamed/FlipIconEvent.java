// Stand-in for the sticker library's flip action (stubs/): mirrors the current sticker.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        view.getCurrentSticker().flip();
    }
}
