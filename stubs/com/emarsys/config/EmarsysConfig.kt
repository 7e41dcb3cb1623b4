/*
 * Stand-in for the Emarsys SDK's EmarsysConfig (not served): the application and its Emarsys codes.
 */
package com.emarsys.config

import android.app.Application

data class EmarsysConfig(
    val application: Application,
    val applicationCode: String? = null,
    val merchantId: String? = null
)
