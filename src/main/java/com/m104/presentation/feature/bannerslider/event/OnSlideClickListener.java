/*
 * Callback that receives the position of the slide the user clicks.
 */
package com.m104.presentation.feature.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
