/*
 * Blends two packed ARGB colors, mixing red, green and blue in linear light instead of directly on
 * the stored gamma-encoded bytes. Each channel is decoded with exponent 2.2, mixed by fraction,
 * and encoded again with 1/2.2. Alpha is mixed linearly.
 */
package com.m104.presentation.util.color;

/**
 * A utility class used with color.
 */
public final class ColorUtil {

    /**
     * The value that the color have in gamma space.
     */
    private static final double GAMMA = 2.2;

    /**
     * The modifier we should use to recover color in linear space to gamma space.
     */
    private static final double RECIPROCAL_OF_GAMMA = 1.0 / GAMMA;

    private ColorUtil() {
    }

    /**
     * Returns the value between the given 2 color at a given fraction between the range 0 and 1
     * inclusive with gamma correction.
     */
    public static int argbEval(float fraction, int startValue, int endValue) {
        // convert color in gamma space to linear space
        final float startAlpha = ((startValue >> 24) & 0xff) / 255f;
        final float startRed = (float) Math.pow(((startValue >> 16) & 0xff) / 255f, GAMMA);
        final float startGreen = (float) Math.pow(((startValue >> 8) & 0xff) / 255f, GAMMA);
        final float startBlue = (float) Math.pow((startValue & 0xff) / 255f, GAMMA);
        final float endRed = (float) Math.pow(((endValue >> 16) & 0xff) / 255f, GAMMA);
        final float endGreen = (float) Math.pow(((endValue >> 8) & 0xff) / 255f, GAMMA);
        final float endBlue = (float) Math.pow((endValue & 0xff) / 255f, GAMMA);
        // convert color in linear space to gamma space
        final float red = (float) Math.pow(startRed + ((endRed - startRed) * fraction), RECIPROCAL_OF_GAMMA) * 255.0f;
        final float green = (float) Math.pow(startGreen + ((endGreen - startGreen) * fraction), RECIPROCAL_OF_GAMMA) * 255.0f;
        final float blue = (float) Math.pow(startBlue + ((endBlue - startBlue) * fraction), RECIPROCAL_OF_GAMMA) * 255.0f;
        final float alpha = startAlpha + (((endValue >> 24) & 0xff) / 255f - startAlpha) * fraction;
        // Each channel is rounded and shifted back into place. An alpha of 255 shifted by 24 sets
        // the sign bit, which is how opaque colors are stored in an int.
        return (Math.round(alpha * 255) << 24)
                | (Math.round(red) << 16)
                | (Math.round(green) << 8)
                | Math.round(blue);
    }
}
