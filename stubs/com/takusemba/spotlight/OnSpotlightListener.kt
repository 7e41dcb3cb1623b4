/*
 * Stand-in for takusemba Spotlight 2.x's OnSpotlightListener (not served).
 */
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
