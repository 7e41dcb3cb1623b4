package com.m104.util.wheel;

/**
 * Numeric Wheel adapter. <br>
 */
public interface WheelAdapter {
	/** Wheel items count. */
	public int getItemsCount();

	/** Wheel maximum value length. */
	public int getMaximumLength();

	/** Get wheel cell value at index. */
	public String getItem(int index);
}
