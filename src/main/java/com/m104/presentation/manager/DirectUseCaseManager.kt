/*
 * Builds the career entry URL from the app environment's mobile API base path and the current
 * user's role tags, then adds device and login query parameters to it. getCareerUrlWithLoginData
 * calls getCareerUrl, and both read UserManager state at call time, so the result follows whoever
 * is signed in at that moment. One shared instance is reached through getInstance.
 */
package com.m104.presentation.manager

import android.content.Context
import android.net.Uri

import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.domain.function.util.interactor.GetCareerUrl
import com.m104.presentation.extension.getCareerUrlRoles

import javax.inject.Inject

import timber.log.Timber

class DirectUseCaseManager {

    @Inject
    lateinit var mGetCareerUrlUseCase: GetCareerUrl

    private fun getCareerUrl(): String {
        val appEnv = AppEnvServiceProvider.getAppEnv()
        val mobileApiBasePath = appEnv?.configuration?.mobileApiBasePath
        val userRoleList = UserManager.getInstance().getUserRoles()
        // Roles become their tags and repeats are dropped, so two roles that share a tag add it to
        // the query only once.
        val queryTagList = userRoleList
            .getCareerUrlRoles()
            .map { it.tag }
            .toList()
            .distinct()
        val queryTagListString = queryTagList.joinToString(",")
        // For example, tags [a, b] give "...career/entry?tags=a,b"; with no tags the URL has no
        // query string at all.
        return "${mobileApiBasePath}2.0/interconnect/career/entry${if (queryTagListString.isNotEmpty()) "?tags=$queryTagListString" else ""}"
    }

    fun getCareerUrlWithLoginData(context: Context): String {
        val targetUrl = getCareerUrl()
        val newTargetUrl = if (!targetUrl.contains("?")) "$targetUrl?" else targetUrl
        val builder = Uri.parse(newTargetUrl).buildUpon()
        val user = UserManager.getInstance().lastUserEvent.user
        val appVersion = DeviceHelper.getAppVersionName(context.applicationContext, "3.29.0")
        // A signed-out user gets the plain device id and a signed-in user gets a hashed id derived
        // with the user; if applicationContext is null the value becomes an empty string.
        val deviceId = (if (user == null) context.applicationContext?.let { DeviceHelper.getDeviceId(it) } else context.applicationContext?.let { DeviceHelper.getHashDeviceId(it, user) }) ?: ""
        val appSkinMode = DeviceHelper.getSystemDefaultDarkMode(context)

        builder.appendQueryParameter("device_id", deviceId)
        builder.appendQueryParameter("app_version", appVersion)
        builder.appendQueryParameter("device_type", "1")
        builder.appendQueryParameter("skin_color", appSkinMode)
        // The id_ck_n parameter is only added when a user is signed in.
        if (user != null) {
            builder.appendQueryParameter("id_ck_n", user.idCkN)
        }
        Timber.d("AdWebActivity > 104 target URL: %s", builder.build().toString())
        return builder.build().toString()
    }

    companion object {

        /**
         * Created once, when the companion object is first loaded.
         */
        private val sInstance = DirectUseCaseManager()

        @JvmStatic
        fun getInstance(): DirectUseCaseManager {
            return sInstance
        }
    }
}
