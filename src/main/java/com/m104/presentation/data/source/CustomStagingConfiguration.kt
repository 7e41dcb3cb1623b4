/*
 * Staging settings, with only the mobile API base path replaced by apiBasePath.
 */
package com.m104.presentation.data.source

import kotlinx.serialization.Serializable

@Serializable
class CustomStagingConfiguration(private val apiBasePath: String) : StagingConfiguration() {
    override val mobileApiBasePath: String
        get() = apiBasePath
}
