/*
 * Base class that supplies the slide count and binds each position into an image slide view
 * holder.
 */
package com.m104.presentation.feature.bannerslider.adapters;

import com.m104.presentation.feature.bannerslider.SlideType;
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public SlideType getSlideType(int position) {
        // Every position is an image slide unless a subclass overrides this.
        return SlideType.IMAGE;
    }

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);

    public void onViewRecycled(ImageSlideViewHolder holder) {}
}
