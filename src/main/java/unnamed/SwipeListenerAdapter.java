package unnamed;

import com.daimajia.swipe.SwipeLayout;

/**
 * Swipe listener with empty callbacks, so a subclass overrides only the ones it needs. A close
 * arrives as onClosed.
 */
public class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
        onClosed(layout);
    }

    public void onClosed(SwipeLayout layout) {
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
