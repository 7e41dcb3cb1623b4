/*
 * Contract for storing and reading back the application-wide Application instance.
 */
package com.m104.helper.service

import android.app.Application

interface ApiModuleService {

    fun inject(application: Application)

    fun getApplication(): Application?
}
