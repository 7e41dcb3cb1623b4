/*
 * The map key under which ViewModelModule puts each view model, so that the map it fills is keyed
 * by view-model classes, as ViewModelFactory asks for.
 */
package com.m104.presentation.internal.di.modules

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
