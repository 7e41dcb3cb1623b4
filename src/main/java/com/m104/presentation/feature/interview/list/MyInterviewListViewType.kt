/*
 * Gives each list entry kind a fixed integer view type, and from maps an integer back, throwing
 * IllegalStateException for any unlisted value.
 */
package com.m104.presentation.feature.interview.list

enum class MyInterviewListViewType(val viewType: Int) {
    //區域title
    TITLE_HEADER(viewType = 0),

    //面試item
    INTERVIEW_ITEM(viewType = 1),

    //註腳
    FOOTER(viewType = 2), ;

    companion object {
        fun from(viewType: Int): MyInterviewListViewType {
            return entries.firstOrNull { it.viewType == viewType }
                ?: error("cannot find viewType")
        }
    }
}
