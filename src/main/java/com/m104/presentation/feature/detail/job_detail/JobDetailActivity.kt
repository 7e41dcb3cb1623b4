/*
 * Hosts one job detail fragment and picks the job to show from a restored state bundle, a deep
 * link URI, or plain intent extras. Each source fills mJobNo, mSource, mFromMissCall and
 * mUiSource, then copies them into the shared mArgs bundle, which becomes the fragment's arguments
 * in onCreate. Later changes reach the current fragment through ArgsUpdatable, both from
 * onNewIntent and on every back-stack change. Argument extraction runs before super.onCreate, so
 * mArgs is ready when the fragment is added. While the page is resumed, a dynamic link event equal
 * to this activity's own URI closes it.
 */
package com.m104.presentation.feature.detail.job_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.application.ActivityInstanceManager
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.util.jobs.JobEntrySource
import com.m104.presentation.util.utilities.Base36Util
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.activity.MainActivity
import com.m104.presentation.view.activity.PresentationBaseActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class JobDetailActivity : PresentationBaseActivity(), SinglePage,
    IHandleEdgeToEdgeListener {

    companion object {
        /**
         * Read by isApplyStatusChange, which treats a missing extra as false.
         */
        const val EXTRA_KEY_IS_APPLY_CHANGE = "is_apply_status_change"
        const val FRAGMENT_CONTAINER = "container"
        /**
         * When a URI's last path segment equals this value, the encoded job number comes from the
         * jobno query parameter instead of the path.
         */
        private const val JOB_URL_LAST_PATH_SEGMENT = "job"
        private const val URL_QUERY_KEY_JOB_NO = "jobno"
        private const val URL_QUERY_KEY_JOB_SOURCE = "jobsource"
        /**
         * Used when neither the URI nor the extras give a source, so the intent path never leaves
         * mSource empty.
         */
        private const val DEFAULT_JOB_SOURCE = "m_app_n"
        private const val TAG_LOG = "JobDetailActivity"

        /**
         * These keys are shared by launch intents and the saved-state bundle.
         */
        private const val ARGS_JOB_NO = "job_no"
        private const val ARGS_ENTRY_SOURCE = "entry_source"
        private const val ARGS_FROM_MISS_CALL = "from_miss_call"
        private const val ARGS_UI_SOURCE = "ui_source"

        /**
         * Besides building the intent, it records the call through CrashLogUtil.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, jobNo: String, source: String): Intent =
            Intent(context, JobDetailActivity::class.java).apply {
                putExtra(ARGS_JOB_NO, jobNo)
                putExtra(ARGS_ENTRY_SOURCE, source)

                String.format(
                    "JobDetailActivity.getLaunchIntent(%s, %s, %s)", context.toString(),
                    jobNo,
                    source
                ).let {
                    CrashLogUtil.log(it)
                }
            }

        /**
         * Stores uiSource as a Parcelable extra so that extractArgs can read it back with
         * IntentCompat.getParcelableExtra.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, jobNo: String, source: String, uiSource: JobFromUiSourcePage): Intent =
            Intent(context, JobDetailActivity::class.java).apply {
                putExtra(ARGS_JOB_NO, jobNo)
                putExtra(ARGS_ENTRY_SOURCE, source)
                putExtra(ARGS_UI_SOURCE, uiSource as Parcelable)

                String.format(
                    "JobDetailActivity.getLaunchIntent(%s, %s, %s, %s)",
                    context.toString(),
                    jobNo,
                    source,
                    uiSource.value
                ).let {
                    CrashLogUtil.log(it)
                }
            }

        /**
         * Unlike the other overloads, this one does not log the call.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, jobNo: String, source: String, fromMissCall: Boolean): Intent =
            Intent(context, JobDetailActivity::class.java).apply {
                putExtra(ARGS_JOB_NO, jobNo)
                putExtra(ARGS_ENTRY_SOURCE, source)
                putExtra(ARGS_FROM_MISS_CALL, fromMissCall)
            }

        fun isApplyStatusChange(intent: Intent): Boolean {
            return intent.getBooleanExtra(EXTRA_KEY_IS_APPLY_CHANGE, false)
        }
    }

    /**
     * These fields mirror the current job arguments; each extractArgs call overwrites them and
     * then copies them into mArgs.
     */
    private var mJobNo: String = ""
    private var mSource: String = ""
    private var mFromMissCall: Boolean = false
    private var mUiSource = JobFromUiSourcePage.Default

    /**
     * The same bundle instance serves as the fragment's first arguments and as the payload of
     * every later updateArguments call, always under the keys mMode, no, source, from_miss_call
     * and ui_source.
     */
    private val mArgs = bundleOf()
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Rebuilds state after re-creation. Keys missing from the bundle fall back to an empty string,
     * false or Default. Unlike the intent path, an empty source here is not replaced by
     * DEFAULT_JOB_SOURCE.
     */
    private fun extractArgs(savedInstanceState: Bundle?) {
        savedInstanceState?.also { bundle ->
            mJobNo = bundle.getString(ARGS_JOB_NO) ?: ""
            mSource = bundle.getString(ARGS_ENTRY_SOURCE) ?: ""
            mFromMissCall = bundle.getBoolean(ARGS_FROM_MISS_CALL, false)
            mUiSource = BundleCompat.getParcelable(bundle, ARGS_UI_SOURCE,
                JobFromUiSourcePage::class.java) ?: JobFromUiSourcePage.Default

            // mMode is always 0 on both extraction paths.
            mArgs.putInt("mMode", 0)
            mArgs.putString("no", mJobNo)
            mArgs.putString("source", mSource)
            mArgs.putBoolean("from_miss_call", mFromMissCall)
            mArgs.putParcelable("ui_source", mUiSource)
        }
    }

    /**
     * A data URI wins over extras: the extras are read only when intent.data is null.
     */
    private fun extractArgs(intent: Intent?) {
        intent?.also {
            it.data?.also { data ->
                Timber.i("%s > from Uri: %s", TAG_LOG, data)
                mFromMissCall = false
                mUiSource = JobFromUiSourcePage.Default
                // A path ending in job with jobno=X decodes X, while a path ending in Y decodes Y
                // itself. A null decode result gives an empty job number, and a job path without
                // jobno gives "0".
                data.lastPathSegment.also { lastPathSegment ->
                    if (!lastPathSegment.isNullOrEmpty()) {
                        try {
                            mJobNo = if (JOB_URL_LAST_PATH_SEGMENT == lastPathSegment) {
                                //路徑結尾為 job 時，職缺編號在 jobno 參數
                                data.getQueryParameter(URL_QUERY_KEY_JOB_NO)?.let { jobNo ->
                                    Base36Util.decodeToString(jobNo) ?: ""
                                } ?: "0"
                            } else {
                                //其餘情況以最後一段路徑作為編碼後的職缺編號
                                Base36Util.decodeToString(lastPathSegment) ?: ""
                            }
                        } catch (e: Exception) {
                            // When decoding fails, the path and the exception are logged. The page
                            // then closes, and if it is the only one it opens the main screen
                            // first. Either way, execution goes on to read the source and fill
                            // mArgs.
                            CrashLogUtil.log(data.path)
                            CrashLogUtil.logException(e)
                            Timber.d(e)
                            if (ActivityInstanceManager.size > 1) {
                                //尚有其他頁面 -> 關閉此頁
                                finish()
                            } else {
                                //只剩此頁 -> 回首頁
                                startActivity(MainActivity.getLaunchIntent(this))
                                finish()
                            }
                        }
                        // The source is read from jobsource even after a decode failure.
                        mSource = data.getQueryParameter(URL_QUERY_KEY_JOB_SOURCE) ?: ""
                    } else {
                        // A URI with no usable last segment shows job "0" with the from-other
                        // source.
                        mJobNo = "0"
                        mSource =
                            JobEntrySource.getSourceString(JobEntrySource.Source.FROM_OTHER)
                    }
                }
            } ?: it.run {
                mJobNo = it.getStringExtra(ARGS_JOB_NO) ?: ""
                mSource = it.getStringExtra(ARGS_ENTRY_SOURCE) ?: ""
                mFromMissCall = it.getBooleanExtra(ARGS_FROM_MISS_CALL, false)
                mUiSource = IntentCompat.getParcelableExtra(it, ARGS_UI_SOURCE,
                    JobFromUiSourcePage::class.java) ?: JobFromUiSourcePage.Default
            }
            // Covers both the URI and the extras paths; for example, a link without jobsource ends
            // up with DEFAULT_JOB_SOURCE.
            if (mSource.isEmpty()) mSource = DEFAULT_JOB_SOURCE

            mArgs.putInt("mMode", 0)
            mArgs.putString("no", mJobNo)
            mArgs.putString("source", mSource)
            mArgs.putBoolean("from_miss_call", mFromMissCall)
            mArgs.putParcelable("ui_source", mUiSource)
        }
    }

    /**
     * After each back-stack change, pushes the latest mArgs into whichever fragment is now active,
     * so a fragment revealed by a pop sees arguments set by a later onNewIntent.
     */
    private val mOnBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        FragmentUtil.getActiveFragment(supportFragmentManager)?.also { fragment ->
            if (fragment is ArgsUpdatable) fragment.updateArguments(mArgs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Saved state wins over the intent: on re-creation, only the restored bundle is parsed.
        savedInstanceState?.also { bundle ->
            extractArgs(bundle)
            Timber.d(
                "JobDetailActivity re-create savedInstanceState: %s, jobNo: %s, source: %s",
                bundle, mJobNo, mSource
            )
            CrashLogUtil.log(
                String.format(
                    "JobDetailActivity re-create savedInstanceState: %s, jobNo: %s, source: %s",
                    bundle, mJobNo, mSource
                )
            )
        } ?: intent?.also { intent ->
            extractArgs(intent)
            Timber.d(
                "JobDetailActivity.onCreate() getIntent(): %s, jobNo: %s, source: %s",
                intent, mJobNo, mSource
            )
            CrashLogUtil.log(
                String.format(
                    "JobDetailActivity.onCreate() getIntent(): %s, jobNo: %s, source: %s",
                    intent, mJobNo, mSource
                )
            )
        }

        // Called only after mArgs is filled, because the fragment added below is created from it.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        setOnBackPressedCallback {
            handleBackEvent()
        }

        FAHelper.screenName(
            FirebaseAnalytics.getInstance(this), this,
            FADef.ScreenName.JobDetail, false
        )

        // createFragment receives the bundle passed here, mArgs, and sets it as the new fragment's
        // arguments.
        FragmentUtil.addFragmentToStack(
            supportFragmentManager,
            FRAGMENT_CONTAINER,
            R.id.fragment_container,
            { _, bundle -> createFragment(bundle) },
            mArgs
        )

        // Registered after the first fragment is added and removed in onDestroy.
        supportFragmentManager.addOnBackStackChangedListener(mOnBackStackChangedListener)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Re-parses the new intent into the same fields and mArgs, then updates the active fragment in
     * place instead of adding another one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        extractArgs(intent)
        FragmentUtil.getActiveFragment(supportFragmentManager)?.also { fragment ->
            if (fragment is ArgsUpdatable) fragment.updateArguments(mArgs)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(mOnBackStackChangedListener)
    }

    /**
     * The job number, source, missed-call flag and UI source are saved, and extractArgs(Bundle)
     * reads them back on re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.also { bundle ->
            bundle.putString(JobDetailActivity.ARGS_JOB_NO, mJobNo)
            bundle.putString(JobDetailActivity.ARGS_ENTRY_SOURCE, mSource)
            bundle.putBoolean(JobDetailActivity.ARGS_FROM_MISS_CALL, mFromMissCall)
            bundle.putParcelable(JobDetailActivity.ARGS_UI_SOURCE, mUiSource)

            super.onSaveInstanceState(bundle)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up button behaves like back and closes this activity.
            android.R.id.home -> {
                handleBackEvent()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shared by the back-press callback and the Up button.
     */
    private fun handleBackEvent() {
        finish()
    }

    override fun getPageName() = "V2職缺頁"

    private fun createFragment(bundle: Bundle): Fragment {
        return JobDetailPageFragment.newInstance().apply {
            arguments = bundle
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribes on every resume and clears in onPause, so at most one subscription is active
        // while the page is visible. A matching deep link finishes the page unless it is already
        // finishing.
        mCompositeDisposable.add(
            DynamicLinkHelper.dynamicEvent
                .subscribe { deepLink ->
                    if (intent != null && deepLink == intent.data && !isFinishing) finish()
                })
    }

    override fun onPause() {
        super.onPause()

        // clear, unlike dispose, leaves the container usable for the next onResume.
        mCompositeDisposable.clear()
    }
}
