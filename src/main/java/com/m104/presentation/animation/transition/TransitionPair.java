/*
 * Extends Android's Pair of a view and a string, adding getView and getName as named accessors for
 * its first and second members.
 */
package com.m104.presentation.animation.transition;

import android.util.Pair;
import android.view.View;

/**
 * Pairs a view with the name it is given for a shared element transition.
 */
public class TransitionPair extends Pair<View, String> {

  public TransitionPair(View first, String second) {
    super(first, second);
  }

  public View getView() {
    return first;
  }

  public String getName() {
    return second;
  }
}
