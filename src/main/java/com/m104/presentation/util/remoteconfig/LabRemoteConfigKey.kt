/*
 * Lab environment's remote config key for the recommend category version.
 */
package com.m104.presentation.util.remoteconfig

class LabRemoteConfigKey : IRemoteConfigKey {
    override val recommendCategoryVersion: String
        get() = "recommend_category_dev"
}
