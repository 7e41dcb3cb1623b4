/*
 * Builds sample and tip page URLs from the app environment configuration, and returns an empty
 * string whenever the activity is null. The profile URL gets utm_source and utm_medium query
 * parameters through Uri.Builder. The job-skill URL is the mobile API base path joined to a fixed
 * path. The background and skill URLs are built on the configured domain, and device and login
 * values are then appended to them. A missing configuration value becomes an empty string.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.manager.UserManager

class SampleUrlHelper {

    companion object {
        @JvmStatic
        fun getProfileSampleUrl(activity: Activity?, utmMedium: String): String {
            if (activity != null) {
                val baseUrl = AppEnvServiceProvider.getAppEnv()?.configuration?.pcPdaResumePath ?: ""
                return Uri.parse(baseUrl)
                    .buildUpon()
                    .appendQueryParameter("utm_source", "104")
                    .appendQueryParameter("utm_medium", utmMedium)
                    .build()
                    .toString()
            } else {
                return ""
            }
        }

        /**
         * 求職技巧 url
         */
        @JvmStatic
        fun getJobSkillUrl(activity: Activity?): String {
            if (activity != null) {
                val baseUrl = AppEnvServiceProvider.getAppEnv()?.configuration?.mobileApiBasePath ?: ""
                // The two parts are joined as they are, with no slash added between them.
                return String.format("%s%s", baseUrl, "2.0/interconnect/static?to=3")
            } else {
                return ""
            }
        }

        /**
         * 自傳範例 url
         */
        fun getBackgroundSampleUrl(activity: Activity?): String {
            if (activity == null) {
                return ""
            }

            val domain = AppEnvServiceProvider.getAppEnv()?.configuration?.domainPattern ?: ""
            val baseUrl = "https://pda.$domain/app/sample/background"

            return baseUrl + appendLoginData(activity.application, baseUrl)
        }

        /**
         * 專業技能範例 url
         */
        fun getSkillSampleUrl(activity: Activity?): String {
            if (activity == null) {
                return ""
            }

            val domain = AppEnvServiceProvider.getAppEnv()?.configuration?.domainPattern ?: ""
            val baseUrl = "https://pda.$domain/app/sample/skill"

            return baseUrl + appendLoginData(activity.application, baseUrl)
        }

        /**
         * append login data at end of url
         */
        private fun appendLoginData(application: Application, url: String): String {

            // The appended query carries device_id, device_type, app_version and id_ck_n, and
            // String.format places each value as given.
            val lastUserEvent = UserManager.instance.lastUserEvent
            val loginInfo = lastUserEvent.user

            val idCkN = loginInfo?.idCkN ?: ""
            // A logged-in user gets a device id hashed with their login data; with no user, the
            // plain device id is used and id_ck_n is empty.
            val deviceId =
                if (loginInfo == null) {
                    DeviceHelper.getDeviceId(application)
                } else {
                    DeviceHelper.getHashDeviceId(application, loginInfo)
                }

            val deviceType = DeviceHelper.getDeviceType()
            val versionName = DeviceHelper.getAppVersionName(application, "3.29.0")

            // Starts with ? unless the URL already has a query, so for the fixed sample paths the
            // result always begins with ?.
            val prefix =
                if (url.contains("?")) {
                    "&"
                } else {
                    "?"
                }
            return String.format(
                prefix + "device_id=%s&device_type=%s&app_version=%s&id_ck_n=%s",
                deviceId,
                deviceType,
                versionName,
                idCkN
            )
        }
    }

}
