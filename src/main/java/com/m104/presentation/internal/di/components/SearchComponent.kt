/*
 * Fragment-scoped subcomponent, created through newSearchComponent, that injects the search flow:
 * the auto-complete and popular-conditions activities, the picker and browse fragments, the config
 * and suggestion fragments, the container, and the job and organization result lists. Screens that
 * collaborate within one search session share PerFragment objects only when they are injected from
 * the same subcomponent instance.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.feature.picker.BrowseCompanyFragment
import com.m104.presentation.feature.picker.BrowseFragment
import com.m104.presentation.feature.picker.PickerFragment
import com.m104.presentation.feature.picker.SearchFilterFragment
import com.m104.presentation.feature.picker.address.AddressConditionFragment
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment
import com.m104.presentation.feature.search.config.SearchConfigFragment
import com.m104.presentation.feature.search.navigate.SearchContainerFragment
import com.m104.presentation.feature.search.result.SearchResultFragment
import com.m104.presentation.feature.search.result.org.SearchOrgResultFragment
import com.m104.presentation.feature.search.suggestion.SearchSuggestionFragment
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

/**
 * Only FragmentModule is installed, so ViewModelModule bindings are not available to these screens
 * through this subcomponent.
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface SearchComponent {
    /**
     * AutoCompleteActivity is the one activity-level target besides PopularConditionsActivity; the
     * rest are fragments.
     */
    fun inject(activity: AutoCompleteActivity)
    fun inject(f: BrowseCompanyFragment)
    fun inject(f: BrowseFragment)
    fun inject(f: PickerFragment)
    fun inject(f: SearchFilterFragment)
    fun inject(f: AddressConditionFragment)
    fun inject(activity: PopularConditionsActivity)
    fun inject(f : SearchCompanyConfigFragment)
    fun inject(f : SearchConfigFragment)
    /**
     * SearchContainerFragment and the fragments it hosts each need their own inject call;
     * injecting the container does not inject its children.
     */
    fun inject(f : SearchContainerFragment)
    fun inject(f: SearchResultFragment)
    fun inject(f: SearchOrgResultFragment)
    fun inject(f : SearchSuggestionFragment)
}
