/*
 * Lets the list adapter hand the tapped autocomplete row back to its owner.
 */
package com.m104.presentation.feature.c_profile.view.ac

interface AutoCompleteCallback {
    fun onClickItem(data: AutoCompleteItem)
}
