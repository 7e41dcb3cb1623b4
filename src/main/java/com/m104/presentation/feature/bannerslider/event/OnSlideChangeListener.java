/*
 * Callback that receives the position of the slide that becomes current.
 */
package com.m104.presentation.feature.bannerslider.event;

public interface OnSlideChangeListener {
    void onSlideChange(int position);
}
