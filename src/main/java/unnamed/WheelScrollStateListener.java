package unnamed;

import com.m104.util.wheel.OnWheelScrollListener;
import com.m104.util.wheel.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface WheelScrollStateListener extends OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel - the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel - the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
