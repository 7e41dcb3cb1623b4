/*
 * Pages nested in a main page: a sub-page names its container, and the main page holds one
 * listener that is told, by page name, when a sub-page appears or disappears.
 */
package com.m104.presentation.domain

interface MultiPage : SinglePage {
    /**
     * For Sub-page
     * Get the parent container name.
     */
    val containerName: String

    /**
     * For Main-page
     * Set the [PageChangedListener] to know when subpage gained or lost focus.
     */
    fun addPageChangedListener(listener: PageChangedListener)

    /**
     * For Main-page
     * Remove the [PageChangedListener].
     */
    fun removePageChangedListener()

    interface PageChangedListener {
        fun onPageVisible(pageName: String)
        fun onPageGone(pageName: String)
    }
}
