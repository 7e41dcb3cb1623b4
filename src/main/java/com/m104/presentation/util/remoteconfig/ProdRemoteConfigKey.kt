/*
 * Production environment's remote config key, also used for unknown environments.
 */
package com.m104.presentation.util.remoteconfig

class ProdRemoteConfigKey : IRemoteConfigKey {
    override val recommendCategoryVersion: String
        get() = "recommend_category_prod"
}
