// Stand-in for the sticker library's close action (stubs/): removes the current sticker.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class CloseIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        view.remove(view.getCurrentSticker());
    }
}
