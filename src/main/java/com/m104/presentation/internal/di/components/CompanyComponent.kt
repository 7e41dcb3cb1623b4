/*
 * Fragment-scoped Dagger subcomponent that injects the company screens: post detail and list, the
 * focus-company dialogs, the followed list, and the recommendations. MainActivityComponent creates
 * it through newCompanyComponent, so it can use bindings exposed by that parent and by
 * ApplicationComponent.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.company_post.detail.CompanyPostDetailActivity
import com.m104.presentation.feature.company_post.list.CompanyPostListFragment
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsDialogFragment
import com.m104.presentation.feature.my_followed.MyFollowedActivity
import com.m104.presentation.feature.my_followed.followed_company.FollowedCompanyFragment
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyActivity
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

/**
 * The PerFragment scope also covers the activities listed here. Within one instance of this
 * subcomponent, scoped bindings are shared by every target it injects.
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface CompanyComponent {
    fun inject(activity: CompanyPostDetailActivity)
    fun inject(fragment: CompanyPostListFragment)
    fun inject(fragment: FocusCompanyBottomSheetDialogFragment)
    fun inject(fragment: OneClickFocusCompanyNewsDialogFragment)
    fun inject(activity: MyFollowedActivity)
    fun inject(fragment: FollowedCompanyFragment)
    fun inject(fragment: RecommendCompanyFragment)
    /**
     * Adding a screen means adding an inject method here; otherwise Dagger has no
     * members-injection entry for that type.
     */
    fun inject(activity: RecommendMoreCompanyActivity)
}
