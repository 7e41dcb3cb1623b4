/*
 * Defines the models that tab views bind to. Each tab is either an emoji-and-title pair or a title
 * over a drawable background. Both variants pass their type up to the sealed parent, so any tab
 * can be mapped to a RecommendCompanyTabType without knowing its variant. As data classes, two
 * tabs are equal when all their fields match. getDefaultTabs needs a Context because every title
 * and emoji comes from string resources.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.content.Context
import com.m104.presentation.R

/**
 * ## Sealed class for tabs of recommend company.
 * Including tabs that contain two texts and tabs with full image background.
 */
sealed class RecommendCompanyTab(open val type: RecommendCompanyTabType) {
    /**
     * View holder binding model class for tabs containing two texts.
     *
     * @property emoji the emoji part of the title.
     * @property title the title.
     * @property type the type of this tab.
     */
    data class EmojiTextTab(
            val emoji: String,
            val title: String,
            override val type: RecommendCompanyTabType
    ) : RecommendCompanyTab(type)

    /**
     * View holder binding model class for tabs with full image background.
     *
     * @property drawableRes the drawable resource of the image.
     * @property title the title.
     * @property type the type of this tab.
     */
    data class FullImageTab(
            val drawableRes: Int,
            val title: String,
            override val type: RecommendCompanyTabType
    ) : RecommendCompanyTab(type)

    /**
     * # Companion object.
     * ------------
     *
     * ## Static functions.
     * Providing functions to get the default tabs.
     */
    companion object {
        /**
         * Create the default tabs.
         *
         * Including RECOMMEND, BENEFITS, LISTED_OTC_COMPANY, ESG tabs containing two texts,
         * and SEMICONDUCTOR tab with full image background.
         *
         * @param context context of app.
         * @return the list of the default tabs.
         */
        fun getDefaultTabs(context: Context): List<RecommendCompanyTab> {
            // Position in this list matches each type's index, from RECOMMEND at 0 to
            // SEMICONDUCTOR at 4. Code that keeps the two in step relies on this order. The last
            // tab carries a drawable resource id instead of an emoji, so views must handle both
            // variants.
            return listOf(
                    EmojiTextTab(
                            context.getString(R.string.recommend_company_default_tab_emoji_one),
                            context.getString(R.string.recommend_company_default_tab_title_one),
                            RecommendCompanyTabType.RECOMMEND
                    ),EmojiTextTab(
                            context.getString(R.string.recommend_company_default_tab_emoji_two),
                            context.getString(R.string.recommend_company_default_tab_title_two),
                            RecommendCompanyTabType.BENEFITS
                    ),EmojiTextTab(
                            context.getString(R.string.recommend_company_default_tab_emoji_three),
                            context.getString(R.string.recommend_company_default_tab_title_three),
                            RecommendCompanyTabType.LISTED_OTC_COMPANY
                    ),EmojiTextTab(
                            context.getString(R.string.recommend_company_default_tab_emoji_four),
                            context.getString(R.string.recommend_company_default_tab_title_four),
                            RecommendCompanyTabType.ESG
                    ),
                    FullImageTab(
                            R.drawable.semiconductor_company_bg,
                            context.getString(R.string.curation_company_tab5_title),
                            RecommendCompanyTabType.SEMICONDUCTOR
                    )
            )
        }
    }

}
