// Stand-in for the sticker library's handle (stubs/): a picture drawn on one corner of the current
// sticker that runs its event when touched.
package unnamed;

import android.graphics.drawable.Drawable;

public class StickerIcon {
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    /** position: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom corner. */
    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getPosition() {
        return position;
    }
}
