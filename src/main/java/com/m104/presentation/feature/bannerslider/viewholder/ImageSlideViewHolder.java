/*
 * Holds one slide's ImageView and loads an image into it through the loading service that
 * Slider.init registered.
 */
package com.m104.presentation.feature.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.feature.bannerslider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(ImageView itemView) {
        super(itemView);
        this.imageView = itemView;
    }

    public void bindImageSlide(String imageUrl) {
        Slider.getImageLoadingService().loadImage(imageUrl, imageView);
    }

    /**
     * Loads the image without painting the view background from the image's corner pixel.
     */
    public void bindImageSlideNonBackground(String imageUrl) {
        Slider.getImageLoadingService().loadImageNonBackground(imageUrl, imageView);
    }
}
