/*
 * Holds the Application passed to inject so CookieJarHelper can build its store; getApplication
 * returns null before injection.
 */
package com.m104.helper

import android.app.Application
import com.m104.helper.service.ApiModuleService

object ApiModuleServiceImpl : ApiModuleService {

    private var mApplication: Application? = null

    override fun inject(application: Application) {
        mApplication = application
    }

    override fun getApplication(): Application? = mApplication
}
