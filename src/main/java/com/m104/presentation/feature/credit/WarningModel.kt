/*
 * One warning card of the workplace-credit page: a title, a description line and the bullet
 * lines listed under them.
 */
package com.m104.presentation.feature.credit

import java.io.Serializable

data class WarningModel(
    val title: String,
    val description: String,
    val list: List<String>
) : Serializable
