package com.m104.util.wheel;

/**
 * Wheel scrolled listener interface. <br>
 * The onScrollingStarted() and onScrollingFinished() methods are called respectively when wheel starts and finishes scrolling:
 * 
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
