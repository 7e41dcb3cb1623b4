/*
 * Turns touch drags and flings into a stream of pixel deltas for a ScrollListener. Drags are
 * reported directly from move events. A fling or startScroll runs a Scroller that a Handler polls,
 * re-posting its own message and reporting each change until the Scroller finishes. The message id
 * marks the phase: when phase 0 ends, finishScroll calls onFlingEnd and starts phase 1; when phase
 * 1 ends, endScroll calls onScrollEnd. The scrolling flag pairs each onScrollStart with one
 * onScrollEnd.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FlingController {

    private ScrollListener listener;
    private Scroller scroller;
    private boolean scrolling;
    private float lastTouchY;
    /**
     * Scroller position at the last handler step; reset to 0 before each Scroller start, because
     * both fling and startScroll begin at 0.
     */
    private int lastY;

    public interface ScrollListener {
        void onScrollStart();
        void onScroll2(int dist);
        void onScrollEnd();
        void onFlingEnd();
    }

    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // need to move view, but not y pixels but velocity in y pixels per
            // second
            lastY = 0;
            // Starts at 0 with the negated y velocity and an unbounded y range, so the Scroller
            // alone decides where the fling stops.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendScrollMessage(0);

            return true;
        }
    };

    public FlingController(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Previous minus current: with the negated velocity, a downward fling moves currY
            // negative and yields positive deltas, the same sign a downward drag gives in
            // onTouchEvent.
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0) {
                listener.onScroll2(delta);
            }

            // scrolling is not finished when it comes to final Y
            // so re-adjust it
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }

            // Until the Scroller finishes, the same id is re-posted so polling continues in the
            // same phase.
            if (!scroller.isFinished()) {
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == 0) {
                finishScroll();
            } else {
                endScroll();
            }
        }

    };

    private Context context;

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    public void startScroll(int velocity, int time) {
        scroller.forceFinished(true);
        lastY = 0;
        // A time of 0 falls back to 400 ms; velocity is used as the y distance in pixels.
        scroller.startScroll(0, 0, 0, velocity, time != 0 ? time : 400);
        sendScrollMessage(0);
        beginScroll();
    }

    public void stopScroll(){
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            // A touch down halts any running Scroller and drops pending messages, so the old
            // animation stops reporting deltas.
            scroller.forceFinished(true);
            cancelMessages();
            break;
        case MotionEvent.ACTION_MOVE:
            // perform scrolling
            int distanceY = (int) (event.getY() - lastTouchY);
            if (distanceY != 0) {
                beginScroll();
                listener.onScroll2(distanceY);
                lastTouchY = event.getY();
            }
            break;
        }

        // finish the scroll on release when the gesture detector did not handle it
        if (!gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finishScroll();
            }
        }

        return true;
    }

    // send message for scroll
    private void sendScrollMessage(int msgId) {
        // Both ids are removed first, so only one polling loop runs at a time.
        cancelMessages();
        scrollHandler.sendEmptyMessage(msgId);
    }

    private void cancelMessages() {
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }

    private void finishScroll() {
        listener.onFlingEnd();
        sendScrollMessage(1);
    }

    private void beginScroll() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    void endScroll() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }

}
