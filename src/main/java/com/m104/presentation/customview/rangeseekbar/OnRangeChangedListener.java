/*
 * Receives range value changes, flagged when user-made, and the start and end of dragging a thumb.
 */
package com.m104.presentation.customview.rangeseekbar;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
