/*
 * Maps each kind of personal link to a numeric id, an icon drawable and a title string, and turns
 * a stored id back into its entry.
 */
package com.m104.presentation.feature.c_profile.view.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.m104.presentation.R
import kotlin.jvm.JvmStatic

/**
 * Ids are matched exactly when stored values are resolved, so each id must stay unique, and
 * changing one changes which entry old data maps to.
 */
enum class PersonalLinkType (val id: Int, @DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {

    WEBSITE(1,0,R.string.personal_web),
    BLOG(2,R.drawable.blogger,R.string.blogger),
    MEDIUM(3,R.drawable.medium,R.string.medium),
    FACEBOOK(4,R.drawable.facebook,R.string.facebook),
    INSTAGRAM(5,R.drawable.instagram,R.string.instagram),
    YOUTUBE(6,R.drawable.youtube,R.string.youtube),
    GITHUB(8,R.drawable.github,R.string.github),
    STACK_OVERFLOW(9,R.drawable.stackoverflow,R.string.stack_overflow),
    DRIBBBLE(10,R.drawable.dribbble,R.string.dribbble),
    BEHANCE(11,R.drawable.behance,R.string.behance);

    /**
     * getFromId scans entries in declaration order and returns the first match, so getFromId(8)
     * gives GITHUB.
     */
    companion object {
        // Unknown ids fall back to WEBSITE
        @JvmStatic
        fun getFromId(id: Int): PersonalLinkType = entries.firstOrNull { it.id == id } ?: WEBSITE
    }
}
