/*
 * Puts the interview screens' view models into the map that ViewModelFactory reads, and binds that
 * factory as the ViewModelProvider.Factory the screens inject.
 */
package com.m104.presentation.internal.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(InterviewStatusViewModel::class)
    abstract fun bindInterviewStatusViewModel(viewModel: InterviewStatusViewModel): ViewModel
}
