/*
 * Picks the server configuration the app uses once, at construction, from a private
 * SharedPreferences value, and exposes that configuration's URLs and IDs through properties that
 * delegate to it. The four built-in configurations are created eagerly, and the chosen one is held
 * in mConfiguration, which nothing here reassigns, so a changed preference only takes effect in a
 * new instance. For two environment keys, the choice comes from a JSON string stored in the same
 * preferences, which Gson turns into a custom subclass. Every failure path falls back to
 * production.
 */
package com.m104.presentation.data.repository.datasource

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.m104.presentation.data.source.Configuration
import com.m104.presentation.data.source.CustomLabConfiguration
import com.m104.presentation.data.source.CustomProductionConfiguration
import com.m104.presentation.data.source.CustomStagingConfiguration
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.ProductionTestConfiguration
import com.m104.presentation.data.source.StagingConfiguration
import com.m104.presentation.extension.appendQueryParameters
import com.m104.presentation.feature.switchdomain.EnvSwitchType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.NoWhenBranchMatchedException
import org.json.JSONObject

@Singleton
class EnvDataStoreFactory @Inject constructor(context: Context) {

    private val mLabConfiguration: Configuration = LabConfiguration()
    private val mStagingConfiguration: Configuration = StagingConfiguration()
    private val mProdConfiguration: Configuration = ProductionConfiguration()
    private val mProdTestConfiguration: Configuration = ProductionTestConfiguration()
    private var mConfiguration: Configuration

    init {
        // Kotlin runs property initializers and init blocks in textual order, so the four
        // built-ins above already exist here; declaring them below this block would make
        // loadConfiguration return null.
        mConfiguration = loadConfiguration(context)
    }

    private fun loadConfiguration(context: Context): Configuration {
        val sharedPreference =
                context.applicationContext.getSharedPreferences("m104env", Context.MODE_PRIVATE)
        // A missing key gives "prod" and a stored null becomes "", which matches no branch and
        // reaches the production return at the end; for example "lab" returns mLabConfiguration
        // and "other" returns mProdConfiguration.
        when (sharedPreference.getString("server_env", "prod") ?: "") {
            "prod" -> return mProdConfiguration
            "lab" -> return mLabConfiguration
            "staging" -> return mStagingConfiguration
            "prod_test" -> return mProdTestConfiguration
            // These environments read a user-defined configuration stored as JSON
            "production_firebase", "alpha" -> {
                val customServerConfiguration =
                    sharedPreference.getString("CUSTOM_SERVER_CONFIGURATION", "") ?: ""
                // A missing or empty custom string skips parsing and uses production.
                if (customServerConfiguration.isEmpty()) {
                    return mProdConfiguration
                }
                val gson = Gson()
                try {
                    // JSONObject is used only to read the environment key; malformed JSON or a
                    // missing key throws JSONException, which the catch below handles.
                    val envInString = JSONObject(customServerConfiguration)
                        .getString("CUSTOM_SERVER_CONFIGURATION_ENV")
                    val env = EnvSwitchType.getFromValue(envInString)
                    // Only LAB, STAGING and PRODUCTION map to a custom class; any other result
                    // throws, and the catch turns that into production.
                    val configurationClass = when (env) {
                        EnvSwitchType.LAB -> CustomLabConfiguration::class.java
                        EnvSwitchType.STAGING -> CustomStagingConfiguration::class.java
                        EnvSwitchType.PRODUCTION -> CustomProductionConfiguration::class.java
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The whole JSON string is parsed again into the chosen subclass, so its
                    // apiBasePath becomes mobileApiBasePath while every other property is
                    // inherited from the matching built-in class.
                    return gson.fromJson(customServerConfiguration, configurationClass)
                } catch (e: Exception) {
                    // Any parsing or mapping failure quietly yields production instead of failing
                    // construction.
                    return mProdConfiguration
                }
            }
        }
        return mProdConfiguration
    }

    /**
     * Every property and method below reads through this getter, so they all reflect the
     * configuration chosen at construction.
     */
    val configuration: Configuration
        get() = mConfiguration

    val apiUrl: String
        get() = configuration.mobileApiBasePath

    /**
     * Known keys always return a built-in path even when a custom configuration is active; for
     * example "lab" gives mLabConfiguration's path, not a custom lab path. Null or any other key,
     * such as "alpha", returns the current configuration's path, which may be custom.
     */
    fun getApiUrl(env: String? = null): String {
        when (env) {
            "prod" -> {
                return mProdConfiguration.mobileApiBasePath
            }
            "staging" -> {
                return mStagingConfiguration.mobileApiBasePath
            }
            "prod_test" -> {
                return mProdTestConfiguration.mobileApiBasePath
            }
            "lab" -> {
                return mLabConfiguration.mobileApiBasePath
            }
            else -> {
            }
        }
        return mConfiguration.mobileApiBasePath
    }


    val mobileS3Url: String
        get() = configuration.mobileS3Path

    val accountCenterUrl: String
        get() = configuration.accountCenterPath

    val mobileWebDomainUrl: String
        get() = configuration.mobileWebDomainPath

    val socketPath: String
        get() = configuration.socketBasePath

    val singIn104DomainPath: String
        get() = configuration.signIn104BasePath

    val apiSign104DomainPath: String
        get() = configuration.apiSignIn104BasePath

    val resumeClinicPath: String
        get() = configuration.resumeClinicBasePath

    val accountUrl: String
        get() = configuration.accountBasePath

    val privacyUrl: String
        get() = configuration.privacyBasePath

    val lineChannelID: String
        get() = configuration.lineChannelID

    val googleBackendServerClientId: String
        get() = configuration.googleBackendServerClientId

    fun getCareerPersonalityAptitudeSystemTestUrl(roomId: String, utmValue: String): String {
        return configuration.getCareerPersonalityAptitudeSystemTestUrl(roomId, utmValue)
    }

    val jobValuesQuizUrl: String
        get() = configuration.jobValuesQuizUrl

    val global104Domain: String
        get() = configuration.global104Domain

    val myProfileCareerUrl: String
        get() = configuration.myProfileCareerUrl

    val pcApiUrl: String
        get() = configuration.pcApiBasePath

    val pcPdaUrl: String
        get() = configuration.pcPdaBasePath

    val personalBrandPath: String
        get() = configuration.personalBrandBasePath

    val cdnUrlDomainPath: String
        get() = configuration.cdnDomainPath

    /**
     * Uri.Builder.path replaces the blog base's own path rather than extending it; the query
     * parameters are then appended to the given path.
     */
    fun getBlogPathUrl(path: String, queryParameters: Map<String, String>): String {
        val builder = Uri.parse(configuration.blog).buildUpon()
        builder.path(path)
        builder.appendQueryParameters(queryParameters)
        return builder.toString()
    }

    val contactCustomerServiceUrl: String
        get() = configuration.contactCustomerServicePath

    val applicationAnalysisUrl: String
        get() = configuration.applicationAnalysisUrl


    /**
     * Checks the sign-in base path of all four built-ins, not only the active one, so a login URL
     * from any environment counts; the first prefix match returns true.
     */
    fun isMatchLoginUrl(url: String): Boolean {
        for (config in listOf(mLabConfiguration, mStagingConfiguration, mProdConfiguration, mProdTestConfiguration)) {
            if (url.startsWith(config.signIn104BasePath)) {
                return true
            }
        }
        return false
    }

}
