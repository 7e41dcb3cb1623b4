/*
 * Lists the followed-pager pages, each tied to a fixed tab index.
 */
package com.m104.presentation.feature.my_followed

enum class FollowedPagerPage(val index: Int) {
    SAVED_COMPANY(0),
    COMPANY_POST_LIST(1),
    SUBSCRIBED_JOB(2)
}
