/*
 * Holds the search and match salary UI configurations as one shared instance and fetches them
 * through the injected GetSalaryConfiguration use case. `init` must run after
 * `mGetSalaryConfiguration` has been injected: it opens the preference file, reads the server
 * environment to set the lab flag, then starts both downloads. Each download passes an observer
 * whose onNext replaces the matching config property and runs the caller's callback only on a
 * successful result. Failures are logged and leave the previous config in place. `clean` disposes
 * the use case's subscriptions.
 */
package com.m104.presentation.manager

import android.content.Context
import android.content.SharedPreferences

import com.m104.presentation.domain.function.category.interactor.GetSalaryConfiguration
import com.m104.presentation.domain.function.category.interactor.model.GetSalaryConfigurationResult
import com.m104.presentation.domain.function.category.interactor.model.Salary
import com.m104.presentation.domain.function.category.interactor.model.UIConfig
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.User

import javax.inject.Inject

import timber.log.Timber

class SalaryConfManager private constructor() {

    /**
     * Being lateinit, any call that reaches this property before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGetSalaryConfiguration: GetSalaryConfiguration
    private var mPrefSp: SharedPreferences? = null
    private var mIsLab: Boolean = false
    private var mHasSearchData: Boolean = false
    private var mHasMatchData: Boolean = false
    private var mHasResumeData: Boolean = false

    /**
     * Starts as a config with an empty label and no salary entries, so readers get a usable value
     * before the first download succeeds; only this class can replace it.
     */
    var searchSalaryConfig: UIConfig = UIConfig("", Salary(emptyList()))
        private set

    var matchSalaryConfig: UIConfig = UIConfig("", Salary(emptyList()))
        private set

    fun init(context: Context, onSearchSalaryCompleted: () -> Unit) {
        mPrefSp = context.getSharedPreferences(SalaryConfManager.PREF_NAME, Context.MODE_PRIVATE)
        val env = context.getSharedPreferences("m104env", Context.MODE_PRIVATE)
        // A missing key yields "prod" and a stored null becomes "", so only an exact "lab" value
        // takes the lab branch.
        val serverEnv = env.getString("server_env", "prod") ?: ""

        if (serverEnv == "lab") {
            mPrefSp?.getString(SalaryConfManager.KEY_CONFIG_PREF_LAB, null)
            mIsLab = true
        } else {
            mPrefSp?.getString(SalaryConfManager.KEY_CONFIG_PREF, null)
            mIsLab = false
        }

        // Only the search download reports back to the caller, and mHasSearchData is set first so
        // the callback already sees it as true.
        downloadSearchSalaryConfiguration(null, false) {
            mHasSearchData = true
            onSearchSalaryCompleted()
        }

        downloadMatchSalaryConfiguration(null, false) {
            mHasMatchData = true
        }
    }

    fun clean() {
        mGetSalaryConfiguration.dispose()
    }

    /**
     * The user and forceServerData values are forwarded unchanged with the SEARCH type; `complete`
     * runs only on a successful result, so on failure or error the caller's callback never fires.
     */
    fun downloadSearchSalaryConfiguration(user: User?, forceServerData: Boolean, complete: () -> Unit) {
        mGetSalaryConfiguration.execute(
            object : ErrorHandleDisposableObserver<GetSalaryConfigurationResult>() {

                override fun onNext(result: GetSalaryConfigurationResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        // The whole search config is replaced before `complete` runs, so the
                        // callback reads the new value.
                        searchSalaryConfig = result.payload as UIConfig
                        complete()
                    }
                }

                // Errors are only logged: searchSalaryConfig keeps its last value and `complete`
                // is not called.
                override fun onError(e: Throwable) {
                    Timber.e(e, "Error at downloading search salary configuration")
                }

                override fun onComplete() {

                }
            },
            GetSalaryConfiguration.Params(
                user,
                CategoryRepository.SalaryConfiguration.SEARCH,
                forceServerData
            )
        )
    }

    /**
     * Follows the same flow as the search download, but requests MATCH and writes
     * matchSalaryConfig.
     */
    fun downloadMatchSalaryConfiguration(user: User?, forceServerData: Boolean, complete: () -> Unit) {
        mGetSalaryConfiguration.execute(
            object : ErrorHandleDisposableObserver<GetSalaryConfigurationResult>() {

                override fun onNext(result: GetSalaryConfigurationResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        matchSalaryConfig = result.payload as UIConfig
                        complete()
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "Error at downloading match salary configuration")
                }

                override fun onComplete() {

                }
            },
            GetSalaryConfiguration.Params(
                user,
                CategoryRepository.SalaryConfiguration.MATCH,
                forceServerData
            )
        )
    }

    companion object {
        private const val PREF_NAME = "m104config"
        private const val KEY_CONFIG_PREF = "m104config_pref"
        private const val KEY_CONFIG_PREF_LAB = "m104config_pref_lab"

        @JvmField
        val instance: SalaryConfManager = SalaryConfManager()

        @JvmStatic
        fun getInstance(): SalaryConfManager = instance
    }
}
