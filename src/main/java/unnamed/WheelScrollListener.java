package unnamed;

import com.m104.util.wheel.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface WheelScrollListener {
    /**
     * Callback method to be invoked when the wheel is scrolled.
     *
     * @param wheel - the wheel view whose state has changed.
     */
    void onScrolled(WheelView wheel, int distance);
}
