/*
 * Lets an editor check its input, return data and report changes.
 */
package com.m104.presentation.feature.c_profile.view.custom

interface IDataCheck<T> {
    fun checkInput(): String

    fun getData(): T

    fun hasModified(): Boolean
}
