/*
 * Supplies the coroutine dispatchers of the application graph, each under its own name (the
 * repositories ask for "IoDispatcher"), and the DelayProvider that waits between polls.
 */
package com.m104.presentation.internal.di.modules

import com.m104.presentation.data.repository.DefaultDelayProvider
import com.m104.presentation.data.repository.DelayProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineModule {

    @Provides
    @Named("DefaultDispatcher")
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("IoDispatcher")
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("MainDispatcher")
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Named("UnconfinedDispatcher")
    fun provideUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined

    @Provides
    @Singleton
    fun provideDelayProvider(): DelayProvider = DefaultDelayProvider()
}
