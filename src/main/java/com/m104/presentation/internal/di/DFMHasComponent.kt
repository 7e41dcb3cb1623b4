/*
 * Lets an implementer hand out a component of type C through getDFMComponent.
 */
package com.m104.presentation.internal.di

interface DFMHasComponent<C> {
    fun getDFMComponent(): C
}
