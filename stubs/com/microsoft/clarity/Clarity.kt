/*
 * Stand-in for Microsoft Clarity (not served). Session recording is an analytics service that is
 * not here: initialize keeps the configuration, records nothing and reports success.
 */
package com.microsoft.clarity

import android.content.Context
import android.util.Log

object Clarity {

    @Volatile
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        Log.i("ClarityStandIn", "initialize project=${config.projectId}")
        return true
    }
}
