/*
 * Holds the current app environment in memory: application id, env mode, debug flag, display name
 * and the server Configuration. It is backed by JSON strings in a private SharedPreferences file.
 * setAppEnv builds and persists the entity, and getAppEnv restores it lazily on first use. A
 * custom server configuration is stored separately under its own key, tagged with the switch type
 * it was saved for. On restore that custom configuration wins over the built-in one chosen from
 * envMode. setConfiguration writes or clears this override and updates the cached entity.
 */
package com.m104.presentation.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.m104.presentation.data.AppEnvEntity
import com.m104.presentation.data.source.Configuration
import com.m104.presentation.data.source.CustomLabConfiguration
import com.m104.presentation.data.source.CustomProductionConfiguration
import com.m104.presentation.data.source.CustomStagingConfiguration
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.ProductionTestConfiguration
import com.m104.presentation.data.source.StagingConfiguration
import com.m104.presentation.feature.switchdomain.EnvSwitchType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import timber.log.Timber

object AppEnvServiceProvider {

    // region: Constants
    private const val TAG_APP_ENV_PROVIDER = "TAG_APP_ENV_TAG_APP_ENV_PROVIDER"
    /**
     * These four keys are shared by saveAppEnv and restoreAppEnv. Renaming one makes previously
     * saved values read back as defaults.
     */
    private const val JSON_FIELD_APPLICATION_ID = "applicationId"
    private const val JSON_FIELD_DEBUG_MODE = "debugMode"
    private const val JSON_FIELD_ENV_MODE = "envMode"
    private const val JSON_FIELD_ENV_DISPLAY_NAME = "envDisplayName"
    private const val DEFAULT_STRING_VALUE = ""
    private const val DEFAULT_APPLICATION_ID = DEFAULT_STRING_VALUE
    private const val DEFAULT_ENV_MODE = DEFAULT_STRING_VALUE
    private const val DEFAULT_SWITCH_NAME = DEFAULT_STRING_VALUE
    /**
     * This is parsed when nothing is stored yet. It gives an empty object, so every field falls
     * back to its default.
     */
    private const val DEFAULT_JSON_STRING = "{}"

    // region: Configuration Lazy Initialization
    private val labConfiguration: Configuration by lazy { LabConfiguration() }
    private val stagingConfiguration: Configuration by lazy { StagingConfiguration() }
    private val prodConfiguration: Configuration by lazy { ProductionConfiguration() }
    private val prodTestConfiguration: Configuration by lazy { ProductionTestConfiguration() }

    private val json = Json {
        // ignoreUnknownKeys is needed because the stored custom JSON also carries the
        // CUSTOM_SERVER_CONFIGURATION_ENV tag when it is decoded into a custom configuration
        // class.
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = true
    }

    // region: Instance Properties
    private var appEnvEntity: AppEnvEntity? = null

    // region: Shared Preferences Utilities
    private fun getSharedPreferences(): SharedPreferences {
        // MainApplication.instance must already be set before any method here that touches
        // preferences is called.
        val application = MainApplication.getInstance() as Application
        return application.getSharedPreferences("m104env", Context.MODE_PRIVATE)
    }
    // region: App Environment Management
    private fun saveAppEnv(appEnvEntity: AppEnvEntity) {
        try {
            getSharedPreferences().let { preferences ->
                val jsonObject = buildJsonObject {
                    put(JSON_FIELD_APPLICATION_ID, appEnvEntity.applicationId)
                    put(JSON_FIELD_DEBUG_MODE, appEnvEntity.isDebugMode)
                    put(JSON_FIELD_ENV_MODE, appEnvEntity.envMode)
                    put(JSON_FIELD_ENV_DISPLAY_NAME, appEnvEntity.envDisplayName)
                }.toString()

                val editor = preferences.edit()
                editor.putString(TAG_APP_ENV_PROVIDER, jsonObject)
                // commit writes synchronously before returning.
                editor.commit()
                editor.apply()
            }
        } catch (throwable: Throwable) {
            // A failed save is only logged. The in-memory entity set by the caller stays in use.
            Timber.e(throwable)
        }
    }

    private fun restoreAppEnv(): AppEnvEntity {
        return try {
            getSharedPreferences().let { preferences ->
                val jsonString = preferences.getString(TAG_APP_ENV_PROVIDER, DEFAULT_JSON_STRING)
                val jsonElement = json.parseToJsonElement(jsonString ?: DEFAULT_JSON_STRING)

                val jsonObject = jsonElement.jsonObject
                val applicationId = jsonObject[JSON_FIELD_APPLICATION_ID]?.jsonPrimitive?.contentOrNull ?: DEFAULT_APPLICATION_ID
                // A non-boolean value makes .boolean throw. Control then goes to the catch, which
                // returns the default entity.
                val isDebugMode = jsonObject[JSON_FIELD_DEBUG_MODE]?.jsonPrimitive?.boolean ?: false
                val envMode = jsonObject[JSON_FIELD_ENV_MODE]?.jsonPrimitive?.contentOrNull ?: DEFAULT_ENV_MODE
                val envDisplayName = jsonObject[JSON_FIELD_ENV_DISPLAY_NAME]?.jsonPrimitive?.contentOrNull ?: DEFAULT_SWITCH_NAME

                // The event log list is never persisted and always restarts empty.
                AppEnvEntity(
                    applicationId = applicationId,
                    envMode = envMode,
                    configuration = restoreConfiguration(preferences, envMode),
                    domainEntityList = listOf(),
                    isDebugMode = isDebugMode,
                    envDisplayName = envDisplayName
                )
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // Any parse failure gives an entity with the production configuration and default
            // strings.
            createDefaultAppEnvEntity()
        }
    }

    private fun restoreConfiguration(preferences: SharedPreferences, envMode: String): Configuration {
        // This key is shared by restoreConfiguration, getEnvSwitchType, clearCustomConfiguration
        // and saveCustomConfiguration.
        val configurationJson = preferences.getString("CUSTOM_SERVER_CONFIGURATION", "").orEmpty()

        return if (configurationJson.isNotEmpty()) {
            try {
                // The switch type read back from the same stored JSON decides which custom class
                // is decoded.
                val switchEnv = getEnvSwitchType()
                val jsonObject = json.parseToJsonElement(configurationJson).jsonObject

                when (switchEnv) {
                    EnvSwitchType.LAB -> json.decodeFromJsonElement<CustomLabConfiguration>(jsonObject)
                    EnvSwitchType.STAGING -> json.decodeFromJsonElement<CustomStagingConfiguration>(jsonObject)
                    EnvSwitchType.PRODUCTION -> json.decodeFromJsonElement<CustomProductionConfiguration>(jsonObject)
                }
            } catch (throwable: Throwable) {
                // If the stored custom JSON does not fit the chosen class, the built-in
                // configuration for envMode is used instead.
                changeConfiguration(envMode)
            }
        } else {
            changeConfiguration(envMode)
        }
    }

    private fun createDefaultAppEnvEntity(): AppEnvEntity {
        return AppEnvEntity(
            applicationId = DEFAULT_APPLICATION_ID,
            envMode = DEFAULT_ENV_MODE,
            configuration = prodConfiguration,
            domainEntityList = listOf(),
            isDebugMode = false,
            envDisplayName = DEFAULT_SWITCH_NAME
        )
    }

    private fun changeConfiguration(serverEnv: String): Configuration {
        // For example, "lab" gives labConfiguration and "prod_test" gives prodTestConfiguration.
        // "alpha", "production_firebase" and any unknown value all give prodConfiguration.
        return when (serverEnv) {
            "staging" -> stagingConfiguration
            "production_firebase" -> prodConfiguration
            "prod_test" -> prodTestConfiguration
            "lab" -> labConfiguration
            "alpha" -> prodConfiguration
            else -> prodConfiguration
        }
    }

    // region: Configuration Management
    fun setConfiguration(envSwitchType: EnvSwitchType, configuration: Configuration?) {
        try {
            getSharedPreferences().let { preferences ->
                if (configuration == null) {
                    clearCustomConfiguration(preferences)
                    // The preference is cleared first. If getAppEnv has to restore from
                    // preferences here, the restore therefore already falls back to the built-in
                    // configuration.
                    resetToDefaultConfiguration()
                } else {
                    saveCustomConfiguration(preferences, envSwitchType, configuration)
                    // The cached entity is updated only if it is loaded. Otherwise a later restore
                    // picks the override up from preferences.
                    updateCurrentConfiguration(configuration)
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private fun clearCustomConfiguration(preferences: SharedPreferences) {
        val editor = preferences.edit()
        editor.putString("CUSTOM_SERVER_CONFIGURATION", "")
        editor.commit()
        editor.apply()
    }

    private fun resetToDefaultConfiguration() {
        val currentAppEnv = getAppEnv()
        if (currentAppEnv != null) {
            appEnvEntity = currentAppEnv.copy(
                configuration = changeConfiguration(currentAppEnv.envMode)
            )
        }
    }

    private fun saveCustomConfiguration(
        preferences: SharedPreferences,
        envSwitchType: EnvSwitchType,
        configuration: Configuration,
    ) {
        // Only the three custom classes are serialized. Any other configuration is stored as an
        // empty object plus the tag.
        val originConfigurationJsonString = when (configuration) {
            is CustomLabConfiguration -> json.encodeToString<CustomLabConfiguration>(configuration)
            is CustomStagingConfiguration -> json.encodeToString<CustomStagingConfiguration>(configuration)
            is CustomProductionConfiguration -> json.encodeToString<CustomProductionConfiguration>(configuration)
            else -> DEFAULT_JSON_STRING
        }

        // 在設定內容中附加目前切換的環境
        val finalJsonString = buildJsonObject {
            // All keys are copied and the tag is appended. For example, {"a":1} becomes
            // {"a":1,"CUSTOM_SERVER_CONFIGURATION_ENV":envSwitchType.value}.
            json.parseToJsonElement(originConfigurationJsonString).jsonObject.forEach { (key, value) ->
                put(key, value)
            }
            put("CUSTOM_SERVER_CONFIGURATION_ENV", envSwitchType.value)
        }.toString()

        val editor = preferences.edit()
        editor.putString("CUSTOM_SERVER_CONFIGURATION", finalJsonString)
        editor.commit()
        editor.apply()
    }

    private fun updateCurrentConfiguration(configuration: Configuration) {
        // This does nothing while no entity is cached.
        appEnvEntity = appEnvEntity?.copy(configuration = configuration)
    }

    // region: Custom Server Environment Switch
    fun getEnvSwitchType(): EnvSwitchType {
        return try {
            getSharedPreferences().let { preferences ->
                val configurationJson = preferences.getString("CUSTOM_SERVER_CONFIGURATION", "").orEmpty()
                // If the stored text is not a JSON object, parsing or .jsonObject throws and the
                // catch returns PRODUCTION.
                val jsonObject = json.parseToJsonElement(configurationJson)
                    .jsonObject

                val switchValue = jsonObject["CUSTOM_SERVER_CONFIGURATION_ENV"]
                    ?.jsonPrimitive
                    ?.contentOrNull ?: DEFAULT_STRING_VALUE

                EnvSwitchType.getFromValue(switchValue)
            }
        } catch (throwable: Throwable) {
            EnvSwitchType.PRODUCTION
        }
    }

    // region: App Environment Setup and Retrieval
    fun setAppEnv(applicationId: String, appEnvMode: String, isDebugMode: Boolean, envDisplayName: String) {
        // The entity is replaced wholesale with the built-in configuration for appEnvMode. A
        // stored custom override is not applied here; it is applied only through restore or
        // setConfiguration.
        appEnvEntity = AppEnvEntity(
            applicationId = applicationId,
            envMode = appEnvMode,
            configuration = changeConfiguration(appEnvMode),
            domainEntityList = listOf(),
            isDebugMode = isDebugMode,
            envDisplayName = envDisplayName
        )

        // The entity is non-null here because it was just assigned above.
        saveAppEnv(appEnvEntity!!)
    }

    fun getAppEnv(): AppEnvEntity? {
        // restoreAppEnv never returns null, so after the first call this always returns a non-null
        // entity.
        if (appEnvEntity == null) {
            appEnvEntity = restoreAppEnv()
        }

        return appEnvEntity
    }
}
