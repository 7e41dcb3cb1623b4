/*
 * Picks the remote config key set for the current environment, and callers read
 * recommendCategoryVersion from the returned object.
 */
package com.m104.presentation.util.remoteconfig

import com.m104.presentation.data.source.Configuration
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.StagingConfiguration

interface IRemoteConfigKey {

    val recommendCategoryVersion: String

    companion object {
        @JvmStatic
        fun getConfig (env: Configuration): IRemoteConfigKey {
            // Any configuration that is not lab, staging or production falls back to the
            // production keys.
            return when(env) {
                is LabConfiguration -> LabRemoteConfigKey()
                is StagingConfiguration -> StagingRemoteConfigKey()
                is ProductionConfiguration -> ProdRemoteConfigKey()
                else -> ProdRemoteConfigKey()
            }
        }

    }
}
