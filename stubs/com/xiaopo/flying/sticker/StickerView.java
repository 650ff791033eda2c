// Stand-in for the sticker library's view (stubs/): draws its stickers and, unless locked, the
// current sticker's handles; a touch on a handle runs its event, a touch on a sticker selects it
// and a drag moves it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;
import unnamed.StickerIcon;

public class StickerView extends View {
    /** Sticker callbacks; the one-letter ones are never called here. */
    public interface OnStickerOperationListener {
        void a(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void c(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void e(Sticker sticker);

        void f(Sticker sticker);

        void g(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<StickerIcon> icons = new ArrayList<>();
    private Sticker current, dragging;
    private StickerIcon activeIcon;
    private boolean locked, moved;
    private float downX, downY, lastX, lastY;
    private OnStickerOperationListener listener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker, shrunk to fit and centred, and makes it the current one. */
    public void addSticker(Sticker sticker) {
        // Unlike the library, this stub tells the listener nothing when a sticker is added.
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
                    (float) getHeight() / sticker.getHeight()));
            sticker.getMatrix().setScale(scale, scale);
            sticker.getMatrix().postTranslate((getWidth() - scale * sticker.getWidth()) / 2,
                    (getHeight() - scale * sticker.getHeight()) / 2);
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Redraws after a change to the sticker. */
    public void updateSticker(Sticker sticker) {
        invalidate();
    }

    /** A locked view draws no handles and leaves its stickers as they are on touch. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /**
     * The library's remove reports the deletion to its listener, redraws and returns whether the
     * sticker was present; this one returns nothing, calls no listener and leaves redrawing to the
     * caller. For removal through the close handle, the invalidate at the end of onTouchEvent does
     * the redraw.
     */
    public void remove(Sticker sticker) {
        stickers.remove(sticker);
        if (current == sticker) {
            current = null;
        }
    }

    /** A refitted view keeps its stickers where they were relative to its centre. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (oldWidth > 0 && oldHeight > 0) {
            for (Sticker sticker : stickers) {
                sticker.getMatrix().postTranslate((width - oldWidth) / 2f, (height - oldHeight) / 2f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && current != null) {
            float[] corners = current.getCorners();
            for (StickerIcon icon : icons) {
                Drawable drawable = icon.getDrawable();
                int x = (int) corners[2 * icon.getPosition()], y = (int) corners[2 * icon.getPosition() + 1];
                int radius = drawable.getIntrinsicWidth() / 2;
                drawable.setBounds(x - radius, y - radius, x + radius, y + radius);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        // Only single-finger down, move and up are handled; the library also zooms and rotates the
        // current sticker with a second finger, which this stub ignores.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                dragging = null;
                activeIcon = findIcon(x, y);
                if (activeIcon != null) {
                    activeIcon.getIconEvent().onActionDown(this, event);
                } else {
                    dragging = findSticker(x, y);
                    if (dragging != null) {
                        current = dragging;
                        if (listener != null) {
                            listener.onStickerClicked(dragging);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (activeIcon != null) {
                    activeIcon.getIconEvent().onActionMove(this, event);
                } else if (dragging != null) {
                    dragging.getMatrix().postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIcon == null && dragging != null && moved && listener != null) {
                    listener.onStickerDragFinished(dragging);
                } else if (activeIcon == null && !moved) {
                    performClick();
                }
                activeIcon = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private StickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] corners = current.getCorners();
        for (StickerIcon icon : icons) {
            float radius = icon.getDrawable().getIntrinsicWidth() / 2f;
            if (Math.hypot(x - corners[2 * icon.getPosition()], y - corners[2 * icon.getPosition() + 1]) <= radius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
