/*
 * Reads feature flags, texts and JSON settings from Firebase Remote Config and turns each one into
 * a typed value with a built-in fallback. Every member reads the default Remote Config instance at
 * the moment it is called, so nothing is cached and results follow whatever values are active
 * then. The only shared state is one Gson instance. Strings are parsed with Gson, org.json or
 * Kotlin number conversion, and any empty, malformed or failing value is replaced by a hard-coded
 * default, a string resource or null. Nested classes build environment-specific login URLs and
 * describe the JSON shapes for category settings and URL prefixes, and three TypeToken subclasses
 * give Gson the List<String> target type.
 */
package com.m104.presentation.util.firebase

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.m104.presentation.R
import com.m104.presentation.data.agegate.models.AgeGateRemoteConfig
import com.m104.presentation.data.source.Configuration
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.ProductionTestConfiguration
import com.m104.presentation.data.source.StagingConfiguration
import com.m104.presentation.domain.constant.RecommendHighReplyType
import com.m104.presentation.domain.function.job.interactor.model.RecommendJobABTestType
import com.m104.presentation.extension.NON_RISK_URL_PATTERN_WHITE_LIST
import com.m104.presentation.feature.apply_history.ad_item.AdResumeConsultantTypeData
import com.m104.presentation.feature.c_profile.domain.model.FillWorkShiftData
import com.m104.presentation.feature.detail.job_detail.FitnessType
import com.m104.presentation.feature.detail.model.FitnessModel
import com.m104.presentation.feature.detail.model.JobWarningHintData
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsDialogConfig
import com.m104.presentation.feature.my_followed.followed_company.job_values_quiz.JobValuesQuizData
import com.m104.presentation.feature.my_profile.options.CareerRemoteData
import com.m104.presentation.feature.my_profile.options.MyProfileOptionRemoteData
import com.m104.presentation.feature.my_profile.options.MyProfileResumeRemoteData
import com.m104.presentation.model.FirebaseSocketSetting
import com.m104.presentation.util.firebase.model.LinkData
import com.m104.presentation.util.firebase.model.RecommendCategoryVersion
import com.m104.presentation.util.firebase.model.ResumeVersion
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.remoteconfig.IRemoteConfigKey
import com.m104.presentation.util.utilities.CrashLogUtil
import java.lang.reflect.Type
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

object FirebaseRemoteConfigHelper {
    private val TAG = FirebaseRemoteConfigHelper::class.java.simpleName
    private var gson = Gson()
    /**
     * This is a getter, not a stored field: FirebaseRemoteConfig.getInstance() is called on every
     * access.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    private const val URL_PREFIX = "prod_test_url_prefix_m104"
    private const val CATEGORY_UPDATE_KEY = "m104v2_category"
    private const val LAUNCH_AD_TIMER = "m104v2_launch_ad_timer"
    private const val GOOGLE_SERVICE_JSON_ENV = "m104v2_firebase_env"
    private const val YOUTUBE_API_KEY = "YOUTUBE_ACCESS_KEY"
    private const val TAG_LOGIN_NEW_URL = "new_acLogin"
    private const val SOCKET_SETTING = "socket_setting"
    private const val RECOMMEND_AD_SCROLL_OFF_INDEX = "m104v2_recommend_ad_scroll_off_index"
    private const val WEBVIEW_VALID_DOMAIN = "m104v2_webview_valid_domain"
    private const val KEY_DEEP_LINK_REGEX = "deepLinkRegex"
    private const val KEY_HIGH_REPLY_RATE_ORDER = "high_reply_rate_order"
    private const val KET_EXCLUDE_KEYWORD_SETS = "excludeKeywordSets"
    private const val JOB_DIRECTION_EXPLORE_NEWS = "m2_findway_news"
    private const val JOB_DIRECTION_MULTILINGUAL = "m2_findway_multilingual"
    private const val KEY_FITNESS_TYPE = "fitness_type"
    private const val KEY_JOB_SUITABILITY = "job_suitability"
    private const val KEY_HOME_PAGE_HIGH_RESPONSE_TITLE = "homePage_highResponseTitle"
    private const val KEY_SEARCH_STARTBY = "search_startBy"
    private const val KEY_FIND_JOB_MARKETING_AD_ABTEST = "findJob_marketingAD_ABtest"
    private const val KEY_FIND_JOB_MARKETING_AD_RECTANGLE = "findJob_marketingAD_rectangle"
    private const val KEY_FIND_JOB_MARKETING_TAG = "findJob_marketingTag"
    private const val KEY_SEARCHBAR_PLACEHOLDER = "searchBar_placeholder"
    private const val KEY_M104V2_RESUME = "m104v2_resume"
    private const val KEY_COMPANY_SEARCH_BAR_HINT = "company_search_bar_hint"
    private const val MAIN_TAB_COMPANY_TITLE = "main_tab_company_title"
    private const val KEY_WEB_VIEW_BLACK_LIST = "webViewBlacklist"
    private const val ME_TAB_LINK_DATA = "setting_info"
    private const val KEY_RECOMMEND_HIGH_REPLY = "recommendHighReplyType"
    private const val KEY_DELETE_ACCOUNT_DESCRIPTION_URL = "deleteAccountDescriptionUrl"
    private const val KEY_FITNESS_TEXT = "fitnessText"
    private const val KEY_RESUME_SNAP_SHOT = "resumeSnapshot"
    private const val KEY_APPLY_RESUME_CLINIC = "applyResumeClinic"
    private const val KEY_ADDRESS_SEARCH_ENTRY = "addressSearchEntry"
    private const val KEY_MAIN_TAB_ABOUT_ME = "mainTabAboutMe"
    private const val KEY_SHOW_MATCH_JOB_RED_BADGE = "showMatchJobRedBadge"
    /**
     * This is not a Remote Config key but the field read inside the JSON object stored under
     * KEY_SHOW_MATCH_JOB_RED_BADGE.
     */
    private const val KEY_SHOW_MATCH_JOB_RED_BADGE_KEY = "android"
    /**
     * These are values that getLoginUrlVersion can return, and 0 is also its fallback when the
     * remote string is not an integer.
     */
    const val FLAG_USING_ORIGING_LOGIN_URL = 0
    const val FLAG_USING_NEW_LOGIN_URL = 1
    /**
     * This is the fallback for getExcludeKeywordSets when the remote value is unset or not an
     * integer.
     */
    private const val DEFAULT_EXCLUDE_KEYWORD_SETS_COUNT = 10

    private const val KEY_JOB_WARNING_KEYWORD = "jobWarningKeyword"
    private const val KEY_SHOW_CAREER_FAIR = "showCareerfair"
    private const val KEY_JOB_VALUES_QUIZ = "jobValuesQuiz"
    private const val KEY_WEB_VIEW_DELAY_TIME = "webViewDelayTime"
    private const val KEY_WEB_VIEW_NOT_SUPPORT_URL_SCHEME_LIST = "webViewNotSupportUrlSchemeList"
    private const val KEY_ONE_CLICK_FOCUS_COMPANY_DIALOG_CONFIG = "companyFollowSettingDialog"

    private const val KEY_IS_ENABLE_ON_NEW_TOKEN_DELAY_UPDATE = "isEnableOnNewTokenDelayUpdate"

    private const val KEY_POC_RECOMMEND_JOB_AB_TEST = "pocRecommendList"
    private const val KEY_AI_JOB_BOT = "showAIJobBot"

    private const val KEY_SWITCH_VIDEO_AD = "switchVideoAD"

    private const val KEY_FILL_WORK_SHIFT_HINT = "fillWorkShift"
    private const val KEY_IS_CLARITY_SDK_ENABLE = "isClaritySdkEnable"
    private const val KEY_MESSAGE_URL_ALERT = "messageUrlAlert"
    private const val KEY_ANDROID_AGE_GUIDELINE_TOGGLE = "androidAgeGuidelineToggle"

    /**
     * Parses the JSON into [T], logging and returning null when parsing fails.
     */
    private inline fun <reified T> String.fromJson(gson: Gson): T? {
        // T is reified, so T::class.java resolves to the caller's type. Gson also yields null for
        // an empty string, so callers see the same null for unset and malformed values.
        return try {
            gson.fromJson(this, T::class.java)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * Returns the raw value, which is an empty string when the key is unset, and the same value
     * isJobDirectionNewTagVisible compares against.
     */
    @JvmStatic
    fun getJobDirectionNewTagTimestamp(): String =
        firebaseRemoteConfig.getString(JOB_DIRECTION_EXPLORE_NEWS)

    @JvmStatic
    fun isJobDirectionNewTagVisible(c: Context?): Boolean {
        // Without a context the stored value cannot be read, so the tag stays hidden.
        if (c == null) return false

        val currentLanguage = SharedPreferenceHelper.getJobDirectionNewsTagTimestamp(c)
        val recommendLanguage = firebaseRemoteConfig.getString(JOB_DIRECTION_EXPLORE_NEWS)

        // The tag shows whenever the stored value differs from the remote one, so changing the
        // remote value shows it again. When the two are equal it is hidden.
        return !TextUtils.equals(currentLanguage, recommendLanguage)
    }

    /**
     * Returns a tab title resolved from a JSON object keyed by country code; see parseLanguage for
     * the lookup and the fallback.
     */
    fun fetchJobDirectionRemoteConfig(context: Context): String {
        val json = firebaseRemoteConfig.getString(JOB_DIRECTION_MULTILINGUAL)
        return parseLanguage(context, json)
    }

    private fun parseLanguage(context: Context, json: String): String {
        if (!TextUtils.isEmpty(json)) {
            try {
                val jsonObject = JSONObject(json)
                // The key is the default locale's country in lower case, so a device in country
                // "US" reads the "us" entry. A missing key makes getString throw, which falls
                // through to the resource string.
                val content = jsonObject.getString(Locale.getDefault().country.lowercase(Locale.getDefault()))
                Timber.d("""
                    json:$json
                    Country: ${Locale.getDefault().country}, content: $content
                    """.trimIndent())

                // An entry that exists but is empty also falls back to the resource title.
                if (!TextUtils.isEmpty(content)) return content
            } catch (ignore: Exception) {}
        }

        return context.getString(R.string.tab_title_discovery)
    }

    val launchAdTimer: Int
        get() {
            val launchAdTimer = firebaseRemoteConfig.getString(LAUNCH_AD_TIMER)
            // Empty or non-integer values, such as "" before any config is active or "5.5", fall
            // back to 5.
            return launchAdTimer.toIntOrNull() ?: 5
        }

    @JvmStatic
    fun isGoogleServiceJsonDevelop(): Boolean =
        !TextUtils.isEmpty(firebaseRemoteConfig.getString(GOOGLE_SERVICE_JSON_ENV))

    @JvmStatic
    fun getYoutubeAPIKey(): String? {
            val version = firebaseRemoteConfig.getString(YOUTUBE_API_KEY)
            // An empty value becomes null, so callers check for null rather than for an empty
            // string.
            return if (!TextUtils.isEmpty(version)) version
            else null
        }

    // region for RemoteConfigLoginVersion
    abstract class RemoteConfigLoginVersion(val envFlag: EnvFlag, val deviceId: String) {
        /**
         * Chooses which Configuration subclass getConfiguration builds.
         */
        enum class EnvFlag {
            LAB,
            STAGING,
            PRODUCTION_TEST,
            PRODUCTION
        }

        /**
         * Initialised through getConfiguration, which assigns this field itself before returning.
         * envFlag is a constructor property, so it is already set when this runs.
         */
        private var configuration: Configuration = getConfiguration()
        abstract val loginUrl: String
        abstract val returnUrl: String
        abstract val version: Int

        /**
         * Reads the field as last assigned; every call to getConfiguration, including the one
         * inside each loginUrl getter, replaces it.
         */
        fun getHost(): String {
            return configuration.domainPattern
        }

        /*
         Resolves the configuration for the environment, falling back to production
         */
        fun getConfiguration(): Configuration {
            // Builds a new Configuration instance on every call and stores it before returning it.
            configuration = try {
                when (envFlag) {
                    EnvFlag.LAB -> LabConfiguration()
                    EnvFlag.STAGING -> StagingConfiguration()
                    EnvFlag.PRODUCTION_TEST -> ProductionTestConfiguration()
                    EnvFlag.PRODUCTION -> ProductionConfiguration()
                }
            } catch (e: Exception) {
                ProductionConfiguration()
            }
            return configuration
        }

        companion object {
            @JvmStatic
            fun getRemoteConfigLoginVersion(envFlag: EnvFlag, deviceId: String): RemoteConfigLoginVersion {
                // Always returns the Version2 login, whatever the flag or getLoginUrlVersion says.
                return Version2RemoteConfigLoginVersion(envFlag, deviceId)
            }
        }
    }

    @Deprecated("")
    class Version1RemoteConfigLoginVersion constructor(envFlag: EnvFlag, deviceId: String) : RemoteConfigLoginVersion(envFlag, deviceId) {
        /**
         * Produces mobileWebDomainPath +
         * "site/login?device_id=<id>&device_type=1&return_url=<returnUrl>&app_schema=m104&app_version=3.29.0".
         * The return_url pair is formatted in advance with its own leading ampersand.
         */
        override val loginUrl: String
            get() = String.format(
                    Locale.US, "%s%s?%s=%s&%s=%s%s&app_schema=m104&app_version=%s",
                    getConfiguration().mobileWebDomainPath,
                    "site/login",
                    "device_id",
                    deviceId,
                    "device_type",
                    "1",
                    String.format("&return_url=%s", returnUrl),
                    "3.29.0"
            )

        override val returnUrl: String
            get() = String.format(Locale.US,"%s/service", Uri.parse(getConfiguration().mobileWebDomainPath).host)
        /**
         * Equals FLAG_USING_ORIGING_LOGIN_URL.
         */
        override val version: Int
            get() = 0
    }

    class Version2RemoteConfigLoginVersion constructor(envFlag: EnvFlag, deviceId: String) : RemoteConfigLoginVersion(envFlag, deviceId) {
        /**
         * Joins mobileApiBasePath and "2.0/oidc/login/app" with no separator, so the base path
         * must supply the trailing slash. device_type is always 1 and the app version is fixed in
         * the string.
         */
        override val loginUrl: String
            get() = String.format(
                    Locale.US, "%s%s?%s=%s&%s=%s&app_schema=m104&app_version=%s",
                    getConfiguration().mobileApiBasePath,
                    "2.0/oidc/login/app",
                    "device_id",
                    deviceId,
                    "device_type",
                    "1",
                    "3.29.0"
            )

        /**
         * Empty, because this login URL carries no return_url parameter.
         */
        override val returnUrl: String
            get() = ""
        /**
         * Equals FLAG_USING_NEW_LOGIN_URL.
         */
        override val version: Int
            get() = 1
    }
    // endregion

    class CategorySettings {
        /**
         * Gson fills these fields from the snake_case JSON keys. Keys that are absent leave the
         * versions at 0 and the links null.
         */
        @SerializedName("category_version")
        var categoryVersion: Long = 0
        @SerializedName("category_link")
        var categoryPath: String? = null
        @SerializedName("school_version")
        var schoolVersion: Long = 0
        @SerializedName("school_link")
        var schoolPath: String? = null
        @SerializedName("metro_link")
        var metroLink: String? = null
        @SerializedName("work_area_mapping_link")
        var workAreaMappingLink: String? = null
        @SerializedName("lang_cert")
        var langCert: String? = null

        override fun toString(): String {
            return "CategorySettings{" +
                    "categoryVersion=" + categoryVersion +
                    ", categoryPath='" + categoryPath + '\'' +
                    ", schoolVersion=" + schoolVersion +
                    ", schoolPath='" + schoolPath + '\'' +
                    ", workAreaMappingLink='" + workAreaMappingLink + '\'' +
                    ", langCert='" + langCert + '\'' +
                    '}'
        }
    }

    class UrlPrefix {
        /**
         * Accepts the JSON key spelled "urlPerfix" as well as the alternates "urlPrefix" and
         * "urlprefix". The other fields map by property name.
         */
        @SerializedName(value = "urlPerfix", alternate = ["urlPrefix", "urlprefix"])
        var urlPrefix = ""
        var domain = ""
        var path = ""
        var protocol = ""
    }

    @JvmStatic
    fun getUrlPrefix(): UrlPrefix {
            val customUrl = firebaseRemoteConfig.getString(URL_PREFIX)
            if (!TextUtils.isEmpty(customUrl)) {
                try {
                    val urlPrefix = gson.fromJson(customUrl, UrlPrefix::class.java)
                    return urlPrefix.apply {
                        // Removes one leading slash, so "/app" becomes "app". Only the first
                        // character is checked, so "//app" becomes "/app".
                        if (path.indexOf('/') == 0) {
                            path = path.substring(1)
                        }
                    }
                } catch (ignore: Exception) { }
            }

            // Reached when the key is empty or its JSON fails to parse. The value is always built
            // from the production API base path, whatever the environment.
            return UrlPrefix().apply {
                val activeMobileApiBasePath = ProductionConfiguration().mobileApiBasePath
                urlPrefix = activeMobileApiBasePath
                protocol = "https"
                path = ""
                domain = activeMobileApiBasePath.substring(
                        activeMobileApiBasePath.indexOf("//") + 2,
                        activeMobileApiBasePath.lastIndexOf("/")
                )
            }
        }

    @JvmStatic
    fun getCategorySettings(): CategorySettings? {
            val json = firebaseRemoteConfig.getString(CATEGORY_UPDATE_KEY)
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Returns null when the key is empty or the JSON fails to parse, so callers
                    // must handle the missing case.
                    return gson.fromJson(json, CategorySettings::class.java)
                } catch (ignore: Exception) { }
            }
            return null
        }

    @JvmStatic
    fun getRecommendAdScrollOffIndex(): Int {
            val json = firebaseRemoteConfig.getString(RECOMMEND_AD_SCROLL_OFF_INDEX)
            return if (!TextUtils.isEmpty(json)) {
                try {
                    // An empty string or a non-integer such as "3.5" falls back to 30.
                    json.toInt()
                } catch (ignore: NumberFormatException) {
                    30
                }
            } else
                30
        }

    @JvmStatic
    fun getWebViewValidDomain(): Array<String> {
            val json = firebaseRemoteConfig.getString(WEBVIEW_VALID_DOMAIN)
            if (!TextUtils.isEmpty(json)) {
                try {
                    return gson.fromJson(json, Array<String>::class.java)
                } catch (ignore: Exception) { }
            }
            return arrayOf(
                "https://appapi.jobbank.example",
                "https://appapi.jobbank-dev.example",
                "https://appapi.jobbank-staging.example")
        }

    @JvmStatic
    fun getAdScrollOffIndex(tag: String?): Int {
        if (TextUtils.isEmpty(tag)) return 0
        // The tag itself is the Remote Config key, so each caller's tag names its own setting. An
        // empty tag, an empty value or a non-integer all give 0.
        val json = firebaseRemoteConfig.getString(tag!!)
        if (!TextUtils.isEmpty(json)) {
            try {
                return json.toInt()
            } catch (ignore: Exception) { }
        }
        return 0
    }

    @JvmStatic
    fun getLoginUrlVersion(): Int {
        val loginVersion: Int
        val version = firebaseRemoteConfig.getString(TAG_LOGIN_NEW_URL)
        try {
            // Any integer passes through unchecked, so "2" returns 2 even though only 0 and 1 have
            // named constants. An unset key gives "", which throws here and is sent to the crash
            // log before falling back to 0.
            loginVersion = version.toInt()
        } catch (e: Exception) {
            Timber.e(e)
            CrashLogUtil.log(e, "Parsing remoteconfig FLAG_LOGIN_NEW_URL to Int occured error")
            return FLAG_USING_ORIGING_LOGIN_URL
        }
        return loginVersion
    }

    @JvmStatic
    fun isSocketFunctionEnable(): Boolean {
        val json = firebaseRemoteConfig.getString(SOCKET_SETTING)
        if (!TextUtils.isEmpty(json)) {
            try {
                // Parses with the shared GsonHelper instance rather than this object's gson.
                val socketSetting = GsonHelper.getInstance()
                    .fromJson(json, FirebaseSocketSetting::class.java)
                return socketSetting.isSocketEnable()
            } catch (ignore: Exception) { }
        }

        // Sockets default to enabled when the key is empty or its JSON cannot be parsed.
        return true
    }

    /**
     * Returns the pattern as a string; compiling and matching it are left to callers.
     */
    fun getWebViewUseDeepLinkRegex(): String =
        firebaseRemoteConfig.getString(KEY_DEEP_LINK_REGEX).ifEmpty {
            "^(http|https)://(m|www|pda|resume-clinic|tanji|clinic|senior).jobbank[\\S]*.example"
        }

    @JvmStatic
    fun isNeedChangeHighReplyRateOrder(): Boolean {
            val status = firebaseRemoteConfig.getString(KEY_HIGH_REPLY_RATE_ORDER)
            // Only the exact string "1" turns this on; "true" or " 1" count as off.
            return !TextUtils.isEmpty(status) && "1" == status
        }

    @JvmStatic
    val jobSuitabilityText: String
        get() = firebaseRemoteConfig.getString(KEY_JOB_SUITABILITY)

    @JvmStatic
    fun getHomePageHighResponseTitleText(): String =
        firebaseRemoteConfig.getString(KEY_HOME_PAGE_HIGH_RESPONSE_TITLE)

    @JvmStatic
    fun isShowWorkAfterYearsView(): Boolean =
        "1" == firebaseRemoteConfig.getString(KEY_SEARCH_STARTBY)

    @JvmStatic
    fun isFindJobMarketingADABTestEnable(): Boolean =
        firebaseRemoteConfig.getBoolean(KEY_FIND_JOB_MARKETING_AD_ABTEST)

    @JvmStatic
    val findJobMarketingADRectangle: String
        get() = firebaseRemoteConfig.getString(KEY_FIND_JOB_MARKETING_AD_RECTANGLE)

    @JvmStatic
    val findJobMarketingTag: String
        get() = firebaseRemoteConfig.getString(KEY_FIND_JOB_MARKETING_TAG).ifEmpty { "" }

    @JvmStatic
    fun getSearchBarPlaceholder(): String =
        firebaseRemoteConfig.getString(KEY_SEARCHBAR_PLACEHOLDER).ifEmpty { "" }

    @JvmStatic
    fun getRecommendCategoryVersion(remoteConfigKey: IRemoteConfigKey) = firebaseRemoteConfig.getString(remoteConfigKey.recommendCategoryVersion)
        .let { json ->
            if (!TextUtils.isEmpty(json)) gson.fromJson(json, RecommendCategoryVersion::class.java)
            else null
        } ?: RecommendCategoryVersion.getDefault()

    @JvmStatic
    fun getResumeVersion(): ResumeVersion? {
            val json = firebaseRemoteConfig.getString(KEY_M104V2_RESUME)
            // Returns null when the key is unset.
            return if (!TextUtils.isEmpty(json)) gson.fromJson(json, ResumeVersion::class.java)
            else null
        }

    fun getCompanySearchBarHint(): String {
        return firebaseRemoteConfig.getString(KEY_COMPANY_SEARCH_BAR_HINT)
    }

    fun getWebViewBlackList(): List<String> {
        // An unset key gives "", which Gson turns into null, so the result falls back to an empty
        // list. The TypeToken subclass keeps the element type as String.
        return gson.fromJson<List<String>>(
            firebaseRemoteConfig.getString(KEY_WEB_VIEW_BLACK_LIST),
            WebViewBlackListType().type
        ) ?: emptyList()
    }

    fun getMainTabCompanyTitle(): String {
        return firebaseRemoteConfig.getString(MAIN_TAB_COMPANY_TITLE)
    }

    @JvmStatic
    fun getMeTabLinkData(): LinkData? {
            val json = firebaseRemoteConfig.getString(ME_TAB_LINK_DATA)
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Expects an object that maps lower-case country codes to LinkData.
                    val type: Type = object : TypeToken<Map<String, LinkData>>() {}.type
                    val data = gson.fromJson<Map<String, LinkData?>>(json, type)
                    if (data == null) return null

                    if (data.isNotEmpty()) {
                        val code = Locale.getDefault().country.lowercase(Locale.getDefault())
                        // An exact country entry wins, for example "jp" on a device in country JP.
                        // Otherwise the first entry the map iterates is used, and an empty map
                        // yields null.
                        if (data.containsKey(code))
                            return data[code]
                        return data.entries.iterator().next().value
                    }
                } catch (ignore: Exception) { }
            }
            return null
        }

    @JvmStatic
    fun getRecommendHighReplyType(): RecommendHighReplyType {
        // Mapping is left to RecommendHighReplyType; an unset key passes an empty string.
        return RecommendHighReplyType.getByRemoteConfigValue(
            firebaseRemoteConfig.getString(KEY_RECOMMEND_HIGH_REPLY)
        )
    }

    fun getDeleteAccountDescriptionUrl(): String {
        return firebaseRemoteConfig.getString(KEY_DELETE_ACCOUNT_DESCRIPTION_URL)
    }

    @JvmStatic fun getFitnessType(): FitnessType {
            // The remote value is read as a double and truncated, so 2.9 becomes 2. An unset key
            // gives 0 before FitnessType.ofType maps it.
            val code = firebaseRemoteConfig.getDouble(KEY_FITNESS_TYPE).toInt()

            return FitnessType.ofType(code)
        }

    @JvmStatic
    fun getFitnessModel(context: Context): FitnessModel {
        val fitnessText = firebaseRemoteConfig.getString(KEY_FITNESS_TEXT)
        // Empty strings skip parsing. A parse failure or a null result falls back to a title and
        // description taken from string resources.
        return fitnessText
            .takeIf { it.isNotEmpty() }
            ?.fromJson<FitnessModel>(gson)
            ?: FitnessModel(
                context.getString(R.string.job_nabi_fitness_title),
                context.getString(R.string.job_nabi_fitness_desc)
            )
    }

    fun getResumeSnapshotText(): String {
        return firebaseRemoteConfig.getString(KEY_RESUME_SNAP_SHOT)
    }

    fun getAdResumeConsultantTypeData(context: Context): AdResumeConsultantTypeData {
        // checkNotNull turns Gson's null into an exception, so runCatching's default covers unset,
        // empty and malformed values alike. The default and its three resource strings are built
        // on every call, even when parsing succeeds.
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_APPLY_RESUME_CLINIC)
                    .fromJson<AdResumeConsultantTypeData>(gson)
            )
        }.getOrDefault(
            AdResumeConsultantTypeData(
                context.getString(R.string.ad_resume_consultant_default_title),
                context.getString(R.string.ad_resume_consultant_default_content),
                context.getString(R.string.ad_resume_consultant_button_default_title)
            )
        )
    }

    @JvmStatic
    fun isAddressSearchEntry(): Boolean =
        firebaseRemoteConfig.getBoolean(KEY_ADDRESS_SEARCH_ENTRY)

    /**
     * Uses the same null-to-default path. The default holds empty strings, so callers get blank
     * text rather than null when the key is unset.
     */
    fun getMyProfileOptionData(): MyProfileOptionRemoteData {
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_MAIN_TAB_ABOUT_ME)
                    .fromJson<MyProfileOptionRemoteData>(gson)
            )
        }.getOrDefault(
            MyProfileOptionRemoteData(
                myProfileResume = MyProfileResumeRemoteData(
                    title = "",
                    subTitle = ""
                ),
                career = CareerRemoteData(
                    title = "",
                    subTitle = ""
                )
            )
        )
    }

    @JvmStatic
    fun isShowMatchJobResBadge(): Boolean {
            return runCatching {
                // Expects an object such as {"android": true}. A missing field, a non-boolean
                // value, an empty string or invalid JSON all give false.
                JSONObject(
                    firebaseRemoteConfig.getString(KEY_SHOW_MATCH_JOB_RED_BADGE)
                ).getBoolean(KEY_SHOW_MATCH_JOB_RED_BADGE_KEY)
            }.getOrDefault(false)
        }

    fun getJobWarningKeyword(): JobWarningHintData {
        // Unset or unparseable config yields an empty title and an empty keyword set.
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_JOB_WARNING_KEYWORD)
                    .fromJson<JobWarningHintData>(gson)
            )
        }.getOrDefault(JobWarningHintData("", emptySet()))
    }

    val isShowCareerFair: Boolean
        @JvmName("isShowCareerFair")
        get() = firebaseRemoteConfig.getBoolean(KEY_SHOW_CAREER_FAIR)

    fun getJobValuesQuiz(): JobValuesQuizData {
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_JOB_VALUES_QUIZ)
                    .fromJson<JobValuesQuizData>(gson)
            )
        }.getOrDefault(JobValuesQuizData("", "", ""))
    }

    fun getExcludeKeywordSets(): Int {
       // Only integer strings count: "12" gives 12, while "", "1.5" or "abc" give 10.
       return firebaseRemoteConfig.getString(
                KET_EXCLUDE_KEYWORD_SETS
            ).toIntOrNull() ?: DEFAULT_EXCLUDE_KEYWORD_SETS_COUNT
    }

    fun getWebViewDelayTime(): Long {
        // Firebase returns 0 for an unset long key, which means no delay.
        return firebaseRemoteConfig.getLong(KEY_WEB_VIEW_DELAY_TIME)
    }

    fun getWebViewNotSupportUrlSchemeList(): List<String> {
        // An unset key gives Gson null, which checkNotNull turns into a failure, so the result
        // falls back to the single scheme "fb". A present but empty array [] is returned as it is.
        return runCatching {
            checkNotNull(
                gson.fromJson<List<String>>(
                    firebaseRemoteConfig.getString(KEY_WEB_VIEW_NOT_SUPPORT_URL_SCHEME_LIST),
                    WebViewNotSupportUrlSchemeListType().type
                )
            )
        }.getOrDefault(listOf("fb"))
    }

    fun getOneClickFocusCompanyDialogConfig(): OneClickFocusCompanyNewsDialogConfig {
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_ONE_CLICK_FOCUS_COMPANY_DIALOG_CONFIG)
                    .fromJson<OneClickFocusCompanyNewsDialogConfig>(gson)
            )
        }.getOrDefault(
                OneClickFocusCompanyNewsDialogConfig(
                    title = "所有公司的關注設定",
                    content = "統一設定是否讓公司知道我正在關注",
                    focusText = "所有公司可以知道我在關注",
                    unFocusText = "所有公司無法知道我在關注",
                )
            )
    }

    fun getRecommendJobPocABTestType(): RecommendJobABTestType =
            firebaseRemoteConfig.getLong(KEY_POC_RECOMMEND_JOB_AB_TEST).let {
                RecommendJobABTestType.getFromApiValue(apiValue = it.toInt())
            }

    fun isShowAiJobBot(): Boolean = firebaseRemoteConfig.getBoolean(KEY_AI_JOB_BOT)

    fun getNonRiskUrlPatternWhiteList(): List<String> {
        val rawJson = firebaseRemoteConfig.getString(KEY_MESSAGE_URL_ALERT)
        // Blank covers both an unset key and a value made only of whitespace.
        if (rawJson.isBlank()) {
            return NON_RISK_URL_PATTERN_WHITE_LIST
        }

        return runCatching {
            // Blank entries are dropped. A list left empty, for example from ["", " "], falls back
            // to the built-in list just as a parse error does, and parse errors are also logged.
            gson.fromJson<List<String>>(rawJson, NonRiskUrlPatternWhiteListType().type)
                ?.filter(String::isNotBlank)
                ?.takeIf(List<String>::isNotEmpty)
                ?: NON_RISK_URL_PATTERN_WHITE_LIST
        }.onFailure { error ->
            Timber.e(error, "Failed to parse getNonRiskUrlPatternWhiteList")
        }.getOrElse { NON_RISK_URL_PATTERN_WHITE_LIST }
    }

    fun isUseNativeYoutubePlayer(): Boolean {
        // This flag is inverted: switchVideoAD true selects the non-native player. An unset key
        // reads false, which selects the native player.
        return !firebaseRemoteConfig.getBoolean(KEY_SWITCH_VIDEO_AD)
    }

    fun getFillWorkShiftHintConfig(context: Context): FillWorkShiftData {
        return runCatching {
            checkNotNull(
                firebaseRemoteConfig.getString(KEY_FILL_WORK_SHIFT_HINT)
                    .fromJson<FillWorkShiftData>(gson)
            )
        }.getOrDefault(
            FillWorkShiftData(
                context.getString(R.string.add_weekly_hours_to_get_more_interviews),
                context.getString(R.string.add_now)
            )
        )
    }

    fun isClaritySdkEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean(KEY_IS_CLARITY_SDK_ENABLE)
    }

    /**
     * Get Age Gate configuration from Firebase Remote Config
     * @return AgeGateRemoteConfig with enabled flag and version. Defaults to disabled if config not found.
     */
    @JvmStatic
    fun getAgeGateConfig(): AgeGateRemoteConfig {
        // The try covers both reading and parsing, so any failure leaves the feature disabled.
        return try {
            val json = firebaseRemoteConfig.getString(KEY_ANDROID_AGE_GUIDELINE_TOGGLE)
            if (json.isBlank()) {
                Timber.d("Age Gate config is empty or not set, feature disabled")
                AgeGateRemoteConfig(enabled = false)
            } else {
                // Gson can still return null here, for example for the JSON literal null, hence
                // the disabled default.
                val config = gson.fromJson(json, AgeGateRemoteConfig::class.java)
                    ?: AgeGateRemoteConfig(enabled = false)
                Timber.d("Age Gate config loaded: enabled=${config.enabled}")
                config
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to parse Age Gate config, feature disabled")
            AgeGateRemoteConfig(enabled = false)
        }
    }

    /**
     * Check if Age Gate is enabled
     * @return true if Age Gate is enabled, false otherwise
     */
    @JvmStatic
    fun isAgeGateEnabled(): Boolean {
        // Reads and parses the config again on every call; no result is kept.
        return getAgeGateConfig().enabled
    }

    /**
     * Whether to enable the new OnNewToken update or not
     *
     * @return true if [KEY_IS_ENABLE_ON_NEW_TOKEN_DELAY_UPDATE] is true, false otherwise
     */
    fun isEnableOnNewTokenDelayUpdate(): Boolean = firebaseRemoteConfig.getBoolean(
        KEY_IS_ENABLE_ON_NEW_TOKEN_DELAY_UPDATE
    )
}
