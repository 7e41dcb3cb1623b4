/*
 * A transition listener for callers that only care about the end: every other callback does
 * nothing.
 */
package com.m104.presentation.animation.transition

import androidx.transition.Transition

abstract class TransitionEndListener : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
