/*
 * Lab settings, with only the mobile API base path replaced by apiBasePath.
 */
package com.m104.presentation.data.source

import kotlinx.serialization.Serializable

@Serializable
class CustomLabConfiguration(private val apiBasePath: String) : LabConfiguration() {
    override val mobileApiBasePath: String
        get() = apiBasePath
}
