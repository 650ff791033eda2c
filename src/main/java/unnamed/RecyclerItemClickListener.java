/*
 * Turns touches on a RecyclerView into item clicks. Every event that reaches onInterceptTouchEvent
 * goes to a GestureDetector. When the detector reports a finished single tap, the child under that
 * event's point and its adapter position go to the listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a RecyclerView child with the child and its adapter position; scrolls
 * and long presses are not taps.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only this callback returns true, so the detector's onTouchEvent is true just for
                // the UP that completes a tap. DOWN, scroll and long-press events return false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The child is looked up from the same event's coordinates before the detector runs, so a
        // tap over empty space yields null and no callback.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (gestureDetector.onTouchEvent(event) && child != null) {
            // getChildAdapterPosition can return NO_POSITION (-1) for a child that is leaving the
            // adapter, and the listener gets that value as it is.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Never claiming the stream leaves scrolling and child touch handling to the RecyclerView,
        // so the empty onTouchEvent below is not relied on.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
