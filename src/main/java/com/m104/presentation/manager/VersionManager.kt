/*
 * Keeps locally cached configuration and category data in step with versions published by a server
 * API and by remote config, storing every version marker in one private SharedPreferences file.
 * The singleton observes a lifecycle, and init() must load the cached notice and category versions
 * before the first onResume, because onResume reads both. Each resume runs up to four checks. Each
 * check compares a stored version with a remote one and, when the remote one is newer, executes a
 * use case whose observer may write the new marker back to preferences. onDestroy disposes all of
 * those use cases together, and bundled asset files seed the stored values on first use.
 */
package com.m104.presentation.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.m104.presentation.application.MainApplication
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.category.interactor.GetApiConfiguration
import com.m104.presentation.domain.function.category.interactor.UpdateLanguageCert
import com.m104.presentation.domain.function.category.interactor.UpdateMrtCategory
import com.m104.presentation.domain.function.category.interactor.UpdatePrimaryCategory
import com.m104.presentation.domain.function.category.interactor.UpdateRecommendCategory
import com.m104.presentation.domain.function.category.interactor.UpdateResumeVersion
import com.m104.presentation.domain.function.category.interactor.UpdateWorkAreaMapping
import com.m104.presentation.domain.function.category.interactor.model.CategoryVersion
import com.m104.presentation.domain.function.category.interactor.model.Notice
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.decodeFromStringOrNull
import com.m104.presentation.extension.getByName
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.firebase.model.ResumeVersion
import com.m104.presentation.util.remoteconfig.IRemoteConfigKey
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.TimeUtil
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.apache.maven.artifact.versioning.DefaultArtifactVersion
import timber.log.Timber

class VersionManager private constructor() : DefaultLifecycleObserver {

    companion object {
        /**
         * Name of the single preferences file that every key below is read from and written to,
         * opened in private mode.
         */
        private const val PREF_NAME = "m104pref"

        // Key used to store and retrieve the local version of the configuration.
        private const val KEY_VERSION_CONFIG = "version_configuration"
        // Key used to store and retrieve the time of the last version check.
        private const val KEY_VERSION_TIMESTAMP = "version_timestamp"
        /**
         * Holds a JSON-encoded CategoryVersion. It is read by init() and
         * getCurrentCategoryVersion() and rewritten by updateCategoryVersionToDisk().
         */
        private const val KEY_LOCAL_CATEGORY_VERSION = "local_category_version"
        /**
         * Holds a JSON-encoded ResumeVersion, written only after a successful resume update.
         */
        private const val KEY_LOCAL_RESUME_VERSION = "local_resume_version"
        /**
         * Used only as a prefix: syncRecommendCategory() appends the remote
         * recommendCategoryVersion value, so each such value gets its own stored key.
         */
        private const val KEY_LOCAL_RECOMMEND_AREA_CATEGORY_VERSION = "local_recommend_area_category_version"
        private const val KEY_LOCAL_RECOMMEND_JOB_CATEGORY_VERSION = "local_recommend_job_category_version"
        /**
         * Holds the resume category list as a JSON array of strings. When it is absent or empty,
         * getResumeCategoryList() builds a list from a bundled asset.
         */
        private const val KEY_LOCAL_RESUME_CATEGORY = "local_resume_category"

        // Singleton instance of the VersionManager.
        private val instance: VersionManager = VersionManager()

        /**
         * The instance is created when the companion is initialized, so every caller shares the
         * same object and the same in-memory localNotice and localCategoryVersion.
         */
        fun getInstance(): VersionManager {
            return instance
        }
    }

    /**
     * Each use case below is executed by one of the checks and disposed in onDestroy. Touching any
     * of them before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getApiConfiguration: GetApiConfiguration
    @Inject
    lateinit var updatePrimaryCategory: UpdatePrimaryCategory
    @Inject
    lateinit var updateMrtCategory: UpdateMrtCategory
    @Inject
    lateinit var updateWorkAreaMapping: UpdateWorkAreaMapping
    @Inject
    lateinit var updateLanguageCert: UpdateLanguageCert
    @Inject
    lateinit var updateResumeVersion: UpdateResumeVersion
    @Inject
    lateinit var updateRecommendCategory: UpdateRecommendCategory
    /**
     * Supplies the environment configuration that syncRecommendCategory() turns into remote config
     * keys.
     */
    @Inject
    lateinit var envFactory: EnvDataStoreFactory

    /**
     * Resolved on every access rather than stored, so the application instance must exist whenever
     * it is read.
     */
    private val context: MainApplication
        get() = MainApplication.getInstance()

    private val defaultSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    // Local version configuration for the current session.
    private lateinit var localNotice: Notice

    // Local category version for the current session.
    private lateinit var localCategoryVersion: CategoryVersion

    /**
     * When nothing is stored, the asset is read as comma-separated text and rewritten as a JSON
     * array, so "a,b" becomes ["a","b"], with each item quoted exactly as written and not trimmed.
     * This built text is not written back, so the asset is read again on every such call. If the
     * asset cannot be read, the empty text splits into one empty item, and the result is a list
     * holding a single empty string.
     */
    fun getResumeCategoryList(): List<String> {
        val strList = defaultSharedPreferences.getString(KEY_LOCAL_RESUME_CATEGORY, "").orEmpty().ifEmpty {
            getAssetsString(context, "default_short_resume_fun_no_data_set.txt")
                .split(',')
                .joinToString(",", prefix = "[", postfix = "]") { "\"$it\"" }
        }

        // When the decode helper yields null, the caller receives an empty list instead.
        return Json.decodeFromStringOrNull(ListSerializer(String.serializer()), strList) ?: emptyList()
    }

    /**
     * Must run before onResume, because localNotice and localCategoryVersion are lateinit and
     * reading them earlier throws. A missing stored value is first seeded from its asset. An
     * undecodable value falls back to the in-code default, which is held in memory without being
     * written to preferences.
     */
    fun init() {
        // Retrieve the local configuration from SharedPreferences or get the default version if no configuration is found.
        localNotice = getEntityFromPreferences<Notice>(context, KEY_VERSION_CONFIG, "default_local_version.json")
            ?: Notice()

        localCategoryVersion = getEntityFromPreferences<CategoryVersion>(
            context,
            KEY_LOCAL_CATEGORY_VERSION,
            "default_category_version.json"
        ) ?: CategoryVersion.default()
    }

    /**
     * Reads preferences directly rather than localCategoryVersion, so it reports what is on disk.
     * An empty or undecodable value is logged, and because toString() on a null receiver yields
     * "null", the method then returns the text "null".
     */
    fun getCurrentCategoryVersion(): String {
        val currentCategoryVersionString =
            defaultSharedPreferences.getString(KEY_LOCAL_CATEGORY_VERSION, "").orEmpty()
        val currentCategoryVersion = runCatching {
            Json.decodeFromString<CategoryVersion>(currentCategoryVersionString)
        }.onFailure {
            Timber.e(it)
        }.getOrNull()
        return currentCategoryVersion?.categoryVersion.toString()
    }

    /**
     * Uses commit(), so the removal reaches disk before this returns. After that, onResume reads
     * the timestamp as its 0L default.
     */
    fun clearCheckTime() {
        with(defaultSharedPreferences.edit()) {
            remove(KEY_VERSION_TIMESTAMP)
            commit()
        }
    }

    /**
     * Only the API notice check depends on the stored timestamp. The remote-config category,
     * resume and recommend-category checks run on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Check whether the last version check happened within the past hour.
        val isGreaterThanOneHourMillis = TimeUtil.isInAnHourMillis(
            defaultSharedPreferences.getLong(
                KEY_VERSION_TIMESTAMP,
                0L
            )
        )

        // If it has been more than one hour, proceed to check for notice version updates.
        if (isGreaterThanOneHourMillis.not()) {
            checkNoticeFormApi()
        }
        checkCategoriesFromRemoteSettings()
        checkResumeVersion()
        syncRecommendCategory()
    }

    /**
     * Disposes all seven use cases that the checks execute, together, when the observed owner is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        getApiConfiguration.dispose()
        updatePrimaryCategory.dispose()
        updateMrtCategory.dispose()
        updateWorkAreaMapping.dispose()
        updateLanguageCert.dispose()
        updateResumeVersion.dispose()
        updateRecommendCategory.dispose()
    }

    /**
     * Checks and updates the notice version from the API.
     */
    private fun checkNoticeFormApi() {
        // Errors and completion are ignored by this observer, so a failed request leaves both the
        // cached notice and the stored timestamp unchanged.
        getApiConfiguration.execute(
            object : ErrorHandleDisposableObserver<Notice>() {
                // If the local sync list is empty, the whole server notice is adopted and stored.
                // Otherwise, each server entry that is newer than its local match may start a
                // download, and the check time is recorded afterwards.
                override fun onNext(serverConfiguration: Notice) {
                    super.onNext(serverConfiguration)
                    Timber.i("Server configuration version: %s", serverConfiguration)

                    if (localNotice.sync.isEmpty()) {
                        // If the current local version is empty, update the local version with the server version.
                        localNotice = serverConfiguration
                        with(defaultSharedPreferences.edit()) {
                            putString(
                                KEY_VERSION_CONFIG,
                                Json.encodeToString(localNotice)
                            )
                            apply()
                        }
                        // Returning here skips the timestamp write below, so no check time is
                        // recorded on this path.
                        return
                    } else {
                        // Versions defined in the local configuration.
                        val localSyncList = localNotice.sync

                        // Versions defined in the server configuration.
                        val remoteSyncList = serverConfiguration.sync

                        // Check for updates and call the corresponding function only if a new version is available for the specified service.
                        if (remoteSyncList.isNotEmpty()) {
                            // A server entry with no local counterpart is compared against an
                            // empty version string, and a null server version also becomes an
                            // empty string.
                            remoteSyncList.forEach { versionOnServer ->
                                val serviceName = versionOnServer.name
                                val serverVersionCode = versionOnServer.version ?: ""
                                val versionNumber = versionOnServer.version ?: ""
                                val versionOnDevice = localSyncList.getByName(versionOnServer)
                                val serverVersionOnDevice = versionOnDevice?.version ?: ""
                                // Versions are compared as Maven artifact versions, so "1.2.10"
                                // counts as newer than "1.2.9". An equal or older server version
                                // does nothing.
                                if (isNewVersionAvailable(serverVersionOnDevice, versionNumber)
                                ) {
                                    // Only these two service names act. Any other name is skipped
                                    // even when its version is newer, and its local entry is left
                                    // as is.
                                    when (serviceName) {
                                        "SALARY_MATCH" -> {
                                            SalaryConfManager.getInstance().downloadMatchSalaryConfiguration(null, true) {
                                                // If the configuration file is successfully updated, update the local version to the version number provided by the remote.
                                                updateNoticeVersionToDisk(serviceName, serverVersionCode)
                                            }
                                        }
                                        "SALARY_SEARCH" -> {
                                            SalaryConfManager.getInstance().downloadSearchSalaryConfiguration(null, true) {
                                                // If the configuration file is successfully updated, update the local version to the version number provided by the remote.
                                                updateNoticeVersionToDisk(serviceName, serverVersionCode)
                                            }
                                        }
                                        else -> { /* Do nothing */
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Record the time of the last version check.
                    with(defaultSharedPreferences.edit()) {
                        // Stamped with the current wall-clock time whether or not any entry was
                        // newer, and onResume reads this value on later resumes.
                        putLong(KEY_VERSION_TIMESTAMP, System.currentTimeMillis())
                        apply()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, GetApiConfiguration.Params()
        )
    }

    /**
     * Checks and updates the category versions from the remote settings.
     */
    private fun checkCategoriesFromRemoteSettings() {
        // Does nothing when remote config provides no category settings. The Long versions are
        // compared through their decimal text, so a local 5 against a remote 6 gives true and
        // starts the updates below.
        FirebaseRemoteConfigHelper.getCategorySettings()?.let { remoteCategoryCert ->
            if (
                isNewVersionAvailable(
                    localCategoryVersion.categoryVersion.toString(),
                    remoteCategoryCert.categoryVersion.toString()
                )
            ) { // 更新版本號
                // The new version is stored before the four downloads start and does not depend on
                // their results. Each download runs only when its link is present.
                updateCategoryVersionToDisk(remoteCategoryCert.categoryVersion)

                // Update primary category
                remoteCategoryCert.categoryPath?.let { path ->
                    runCategoryUpdate(
                        timberTag = "function01tree",
                        paramsProvider = { UpdatePrimaryCategory.Params.from(path) },
                        exec = { observer, params -> updatePrimaryCategory.execute(observer, params) }
                    )
                }

                // Update MRT category
                remoteCategoryCert.metroLink?.let { link ->
                    runCategoryUpdate(
                        timberTag = "mrtCategory",
                        paramsProvider = { UpdateMrtCategory.Params(link) },
                        exec = { observer, params -> updateMrtCategory.execute(observer, params) }
                    )
                }

                // Update work-area mapping
                remoteCategoryCert.workAreaMappingLink?.let { link ->
                    runCategoryUpdate(
                        timberTag = "workAreaMapping",
                        paramsProvider = { UpdateWorkAreaMapping.Params.from(link) },
                        exec = { observer, params -> updateWorkAreaMapping.execute(observer, params) }
                    )
                }

                // Update language certification
                remoteCategoryCert.langCert?.let { link ->
                    runCategoryUpdate(
                        timberTag = "languageTree",
                        paramsProvider = { UpdateLanguageCert.Params.from(link) },
                        exec = { observer, params -> updateLanguageCert.execute(observer, params) }
                    )
                }
            }
        }
    }

    /**
     * Checks and updates the resume version from the remote settings.
     */
    private fun checkResumeVersion() {
        // Does nothing when remote config has no resume version. Stored text that is empty or
        // invalid is logged and replaced by the default ResumeVersion(), which is then compared
        // with the server's shortResumeVersion.
        FirebaseRemoteConfigHelper.getResumeVersion()?.let { resumeVersionOnServer ->
            val currentVersionString =
                defaultSharedPreferences.getString(KEY_LOCAL_RESUME_VERSION, "").orEmpty()
            val currentVersion = runCatching {
                Json.decodeFromString<ResumeVersion>(currentVersionString)
            }.onFailure {
                Timber.e(it)
            }.getOrNull() ?: ResumeVersion()

            if (
                isNewVersionAvailable(
                    currentVersion.shortResumeVersion.toString(),
                    resumeVersionOnServer.shortResumeVersion.toString()
                )
            ) {
                // The payload is the new list of category strings. onError and onComplete are
                // empty, so a failure leaves the stored version untouched and the next resume
                // compares again.
                updateResumeVersion.execute(object : ErrorHandleDisposableObserver<UseCaseResult<List<String>>>() {
                    override fun onNext(useCaseResult: UseCaseResult<List<String>>) {
                        super.onNext(useCaseResult)
                        // The version and the list are written only for a successful result, so
                        // the stored version advances only when a new list is stored with it.
                        if (useCaseResult.isSuccessful) {
                            with(defaultSharedPreferences.edit()) {
                                putString(KEY_LOCAL_RESUME_VERSION, Json.encodeToString(resumeVersionOnServer))
                                apply()
                            }
                            with(defaultSharedPreferences.edit()) {
                                // Stored as a JSON array, the same form that
                                // getResumeCategoryList() decodes.
                                putString(KEY_LOCAL_RESUME_CATEGORY, Json.encodeToString(useCaseResult.payload))
                                apply()
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }
                }, UpdateResumeVersion.Params.from(resumeVersionOnServer.shortResumeLink))
            }
        }
    }

    /**
     * Versions here are plain strings. The stored value is the last applied remote path, and an
     * update starts whenever the stored string sorts before the remote path in String.compareTo
     * order.
     */
    private fun syncRecommendCategory() {
        val remoteConfigs = IRemoteConfigKey.getConfig(envFactory.configuration)
        val resumeVersionOnServer =
            FirebaseRemoteConfigHelper.getRecommendCategoryVersion(remoteConfigs)
        // With a recommendCategoryVersion of "v2", this key becomes
        // "local_recommend_area_category_version_v2". A new value therefore starts with empty
        // keys, and because an empty string sorts before any non-empty path, both categories
        // download again.
        val localVersionAreaKey = "%s_%s".format(
            KEY_LOCAL_RECOMMEND_AREA_CATEGORY_VERSION,
            remoteConfigs.recommendCategoryVersion
        )
        val localVersionJobKey = "%s_%s".format(
            KEY_LOCAL_RECOMMEND_JOB_CATEGORY_VERSION,
            remoteConfigs.recommendCategoryVersion
        )
        val currentVersionArea = defaultSharedPreferences.getString(localVersionAreaKey, "").orEmpty()
        val currentVersionJob = defaultSharedPreferences.getString(localVersionJobKey, "").orEmpty()

        // Area and job categories are checked independently, and a missing info object or path
        // skips only that one.
        resumeVersionOnServer.areaInfo?.let { areaInfo ->
            areaInfo.path?.let {
                if (currentVersionArea < it) {
                    updateAreaCategory(localVersionAreaKey, it)
                }
            }
        }
        resumeVersionOnServer.jobCatInfo?.let { jobCatInfo ->
            jobCatInfo.path?.let {
                if (currentVersionJob < it) {
                    updateJobCategory(localVersionJobKey, it)
                }
            }
        }
    }

    /**
     * Downloads the area category for the remote path and records that path under the given key
     * only on a successful result. Errors are ignored, so the comparison repeats on the next
     * resume.
     */
    private fun updateAreaCategory(localVersionKey: String, remoteVersion: String) {
        updateRecommendCategory.execute(object : ErrorHandleDisposableObserver<UseCaseResult<Int>>() {
            override fun onNext(useCaseResult: UseCaseResult<Int>) {
                super.onNext(useCaseResult)
                if (useCaseResult.isSuccessful) {
                    with(defaultSharedPreferences.edit()) {
                        putString(localVersionKey, remoteVersion)
                        apply()
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        }, UpdateRecommendCategory.Params.from(remoteVersion)
            .recommendType(CategoryRepository.RecommendCategoryType.AREA))
    }

    /**
     * Follows the same flow as updateAreaCategory but requests the JOB type and writes the job
     * key. Both share the updateRecommendCategory use case and can be started on the same resume.
     */
    private fun updateJobCategory(localVersionKey: String, remoteVersion: String) {
        updateRecommendCategory.execute(object : ErrorHandleDisposableObserver<UseCaseResult<Int>>() {
            override fun onNext(useCaseResult: UseCaseResult<Int>) {
                super.onNext(useCaseResult)
                if (useCaseResult.isSuccessful) {
                    with(defaultSharedPreferences.edit()) {
                        putString(localVersionKey, remoteVersion)
                        apply()
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        }, UpdateRecommendCategory.Params.from(remoteVersion)
            .recommendType(CategoryRepository.RecommendCategoryType.JOB))
    }

    /**
     * Helper to run category updates with consistent success/failure logging.
     * P : params type
     */
    private fun <P> runCategoryUpdate(
        timberTag: String,
        paramsProvider: () -> P,
        exec: (ErrorHandleDisposableObserver<UseCaseResult<Int>>, P) -> Unit
    ) {
        // Params are built here, before the observer and before exec, so paramsProvider runs
        // exactly once per update.
        val params = paramsProvider()
        // This observer only logs. None of its callbacks touch preferences, so the outcome leaves
        // the stored category version unchanged.
        val observer = object : ErrorHandleDisposableObserver<UseCaseResult<Int>>() {
            override fun onNext(useCaseResult: UseCaseResult<Int>) {
                super.onNext(useCaseResult)
                if (useCaseResult.isSuccessful) {
                    Timber.i("$timberTag update successful to version")
                } else {
                    Timber.i("$timberTag update failed! msg: %s", useCaseResult.error)
                }
            }

            override fun onError(e: Throwable) {
                Timber.w(e, "$timberTag update error!")
            }

            override fun onComplete() {
            }
        }
        // exec picks the use case, which lets one observer shape serve four use cases with
        // different param types.
        exec(observer, params)
    }

    /**
     * Retrieves an entity of the specified type from SharedPreferences.
     * If nothing is stored yet, the default file is copied into SharedPreferences first.
     * Returns null if the stored value cannot be decoded.
     */
    private inline fun <reified T> getEntityFromPreferences(
        context: Context,
        prefKeyName: String,
        defaultFileName: String
    ): T? {
        // A null stored string and an empty one are treated alike, and both cause the asset to be
        // copied in.
        val storedVersionString = defaultSharedPreferences.getString(prefKeyName, null)
        val currentVersionString = if (storedVersionString.isNullOrEmpty()) {
            initDefaultVersion(
                context,
                defaultFileName,
                prefKeyName
            )
        } else {
            storedVersionString
        }

        // Decode failures, including the empty string returned for a missing asset, are logged and
        // yield null, which the caller replaces with a default.
        return runCatching {
            Json.decodeFromString<T>(currentVersionString)
        }.onFailure {
            Timber.e(it)
        }.getOrNull()
    }


    /**
     * Copies the initial version data from a local file to the SharedPreferences.
     */
    private fun initDefaultVersion(context: Context, fileName: String, prefKeyName: String): String {
        // The asset text is returned as is and also stored with apply(). If the asset was missing,
        // an empty string is stored, so seeding is tried again on the next call.
        return getAssetsString(context, fileName).also {
            with(defaultSharedPreferences.edit()) {
                putString(prefKeyName, it)
                apply()
            }
        }
    }

    /**
     * Converts a local file to a string such as notice version.
     */
    private fun getAssetsString(context: Context, fileName: String): String {
        // Reads the whole asset into one string, and use closes both the stream and the reader.
        // Any failure is logged through CrashLogUtil with the file name and becomes an empty
        // string.
        return runCatching {
            context.assets.open(fileName).use {
                InputStreamReader(it).use { reader -> reader.readText() }
            }
        }.onFailure {
            CrashLogUtil.log(
                it,
                "Failed to convert local file $fileName to Notice Version"
            )
        }.getOrNull().orEmpty()
    }

    /**
     * Compares two version strings in the format "major.minor.patch" to determine if there is a new version available.
     * @return `true` if the first version is less than the second version, indicating that a new version is available.
     *         `false` if the first version is greater than or equal to the second version.
     */
    private fun isNewVersionAvailable(version1: String, version2: String): Boolean {
        val version1Instance = DefaultArtifactVersion(version1)
        val version2Instance = DefaultArtifactVersion(version2)
        // This is a strict less-than, so equal versions return false and repeating the same remote
        // version never starts an update again.
        return version1Instance < version2Instance
    }

    /**
     * Updates a specific service's version in the local versions configuration.
     * @param versionName The name of the version to be updated.
     * @param versionCode The new version code to be set.
     */
    private fun updateNoticeVersionToDisk(versionName: String, versionCode: String) {
        // Iterate through the versions defined in the local configuration.
        localNotice.sync.forEach {
            // Changes the matching entries inside localNotice in place. A name absent from the
            // local list adds nothing, though the whole notice is still rewritten.
            if (versionName == it.name) {
                it.version = versionCode
            }
        }
        // The full in-memory notice is persisted, so any other in-memory changes to localNotice
        // are saved as well.
        with(defaultSharedPreferences.edit()) {
            putString(
                KEY_VERSION_CONFIG,
                Json.encodeToString(localNotice)
            )
            apply()
        }
    }

    /**
     * Updates the local category version with a new version number.
     */
    private fun updateCategoryVersionToDisk(version: Long) {
        // copy() keeps every other CategoryVersion field and replaces only the version. The
        // in-memory value changes first, so later comparisons in this session use it even before
        // apply() reaches disk.
        localCategoryVersion = localCategoryVersion.copy(categoryVersion = version)
        with(defaultSharedPreferences.edit()) {
            putString(
                KEY_LOCAL_CATEGORY_VERSION,
                Json.encodeToString(localCategoryVersion)
            )
            apply()
        }
    }
}
