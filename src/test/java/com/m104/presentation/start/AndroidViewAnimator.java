package com.m104.presentation.start;

import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Android's own ViewAnimator (ViewSwitcher, TextSwitcher, ViewFlipper) in place of Robolectric's legacy shadow, which
 * keeps the displayed child in a field of its own: ViewSwitcher.getNextView reads Android's field, so under the shadow
 * a TextSwitcher's second setText wrote the shown text into the hidden child (the photo viewer's description).
 */
@Implements(ViewAnimator.class)
public class AndroidViewAnimator extends ShadowViewGroup {
}
