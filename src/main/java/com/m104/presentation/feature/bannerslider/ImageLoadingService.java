/*
 * Abstracts loading an image into an ImageView from a URL or resource id, optionally with
 * placeholder and error drawables.
 */
package com.m104.presentation.feature.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);

    void loadImageNonBackground(String url, ImageView imageView);
}
