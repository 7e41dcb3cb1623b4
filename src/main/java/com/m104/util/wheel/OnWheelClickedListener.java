/*
 * Callback for a click on a wheel item, given its index.
 */
package com.m104.util.wheel;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
