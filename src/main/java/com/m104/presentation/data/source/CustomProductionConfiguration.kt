/*
 * Production settings, with only the mobile API base path replaced by apiBasePath.
 */
package com.m104.presentation.data.source

import kotlinx.serialization.Serializable

@Serializable
class CustomProductionConfiguration(private val apiBasePath: String) : ProductionConfiguration() {
    override val mobileApiBasePath: String
        get() = apiBasePath
}
