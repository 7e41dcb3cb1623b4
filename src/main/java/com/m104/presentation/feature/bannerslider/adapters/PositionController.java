/*
 * Maps between the slider's list positions and the positions the user sees. With looping on, the
 * list holds a copy of the last slide before the first and a copy of the first after the last, so
 * list position 1 is user slide 0 and the two copies map to the slides they repeat.
 */
package com.m104.presentation.feature.bannerslider.adapters;

public class PositionController {
    private final SliderAdapter sliderAdapter;
    private final boolean loop;

    public PositionController(SliderAdapter sliderAdapter, boolean loop) {
        this.sliderAdapter = sliderAdapter;
        this.loop = loop;
    }

    int getItemCount() {
        return sliderAdapter.getItemCount();
    }

    public int getListItemCount() {
        return loop && getItemCount() > 0 ? getItemCount() + 2 : getItemCount();
    }

    public int getFirstUserSlidePosition() {
        return 0;
    }

    /**
     * List position at which the given user slide is shown (the real slide, never a copy).
     */
    public int getListPosition(int userSlidePosition) {
        return loop ? userSlidePosition + 1 : userSlidePosition;
    }

    public int getUserSlidePosition(int listPosition) {
        int count = getItemCount();
        if (!loop || count == 0) {
            return listPosition;
        }
        if (listPosition == 0) {
            return count - 1;
        }
        if (listPosition == count + 1) {
            return 0;
        }
        return listPosition - 1;
    }

    /**
     * The list position that shows the same slide outside the copies: a copy maps to its real
     * slide, any other position to itself.
     */
    public int getRealListPosition(int listPosition) {
        return getListPosition(getUserSlidePosition(listPosition));
    }

    /**
     * List position the timer moves to next: one step on when looping, otherwise back to the first
     * slide after the last.
     */
    public int getNextListPosition(int listPosition) {
        if (loop) {
            return listPosition + 1;
        }
        return getItemCount() == 0 ? 0 : (listPosition + 1) % getItemCount();
    }
}
