/*
 * Hosts the resume visibility settings screen for logged-in users inside a single
 * ResumeVisibilityNavigateFragment tagged FRAGMENT_CONTAINER. Callers build the intent with one of
 * the getLaunchIntent overloads. Its extras become popup flags for the fragment and a resume
 * number and name that are copied into the injected DataState. onCreate injects dependencies,
 * defaults the result to canceled and logs the screen, and onResume pushes the user into DataState
 * and attaches the fragment only when it is not already shown. Both the toolbar home button and
 * the system back press go through handleBackEvent, which lets the fragment confirm exit or step
 * back before the activity finishes.
 */
package com.m104.presentation.feature.resume_visibility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.model.DataState
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.activity.BaseUserActivity
import javax.inject.Inject

class ResumeVisibilityActivity : BaseUserActivity(), SinglePage {

    /**
     * Shared state injected in onCreate; onResume fills it with the current user and the off-to-on
     * resume number and name.
     */
    @Inject
    lateinit var mDataState: DataState

    /**
     * Read once from the extras; false when the extras or the key are missing.
     */
    private val isShowOpenResumeDialog by lazy {
        intent.extras?.getBoolean(BUNDLE_SHOW_OPEN_RESUME_DIALOG)?:false
    }
    private val isShowAutoSelectedPopup by lazy {
        intent.extras?.getBoolean(BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP)?:false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.newUserComponent().inject(this)
        // Callers see RESULT_CANCELED unless a later setResult replaces it.
        setResult(Activity.RESULT_CANCELED)
        setOnBackPressedCallback {
            handleBackEvent()
        }
        FAHelper.screenName(
            FirebaseAnalytics.getInstance(this),
            this,
            FADef.ScreenName.PrivacyResumeVisibility
        )
    }

    override fun onResume() {
        super.onResume()
        // Returning early keeps an already visible fragment, and its state, from being replaced
        // every time the activity resumes.
        if (fragment?.run { isAdded && isVisible } == true) {
            return
        }
        mDataState.user = user
        // Only a logged-in user gets the layout and the fragment.
        if (isUserLogin()) {
            setContentView(R.layout.activity_fragment_container)
            addFragment()
        }

        // handle off to on resume-no & resume-name
        if (intent != null) {
            // Missing extras become empty strings, so DataState always receives non-null values
            // here.
            val resumeNo = intent.getStringExtra(ARGS_RESUME_NO) ?: ""
            val resumeName = intent.getStringExtra(ARGS_RESUME_NAME) ?: ""
            mDataState.offToOnResumeNo = resumeNo
            mDataState.offToOnResumeName = resumeName
        }
    }

    private fun addFragment() {
        if (user == null) {
            return
        }

        // An existing navigate fragment is removed first, then replace installs a new one under
        // the same tag; commitAllowingStateLoss lets this run even after state is saved.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_CONTAINER)
        if (fragment is ResumeVisibilityNavigateFragment) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createFragment(), FRAGMENT_CONTAINER)
            .commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleBackEvent()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    //todo inject fragment
    private fun handleBackEvent() {
        // Priority: a pending exit confirmation is shown first, then a non-root Backwardable
        // fragment goes back one step, otherwise the activity finishes.
        val fragment = fragment
        if(fragment == null) {
            finish()
        }
        if ( fragment is RequireExitConfirmation && (fragment as RequireExitConfirmation).hasExitConfirmation()) {
            (fragment as RequireExitConfirmation).renderExitConfirmation()
        } else if (fragment is Backwardable) {
            if ((fragment as Backwardable).isRoot()) {
                finish()
            } else {
                (fragment as Backwardable).goBack()
            }
        } else {
            finish()
        }
    }

    //todo inject fragment
    private fun createFragment(): Fragment {
        return ResumeVisibilityNavigateFragment.newInstance(isShowOpenResumeDialog,isShowAutoSelectedPopup)
    }

    override fun isRequireLogin(): Boolean {
        return true
    }

    /**
     * Looks the fragment up by tag on every call, returning null when it is missing or of another
     * type.
     */
    private val fragment: ResumeVisibilityNavigateFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_CONTAINER)
            return if (fragment is ResumeVisibilityNavigateFragment) fragment else null
        }

    override fun getPageName(): String {
        return "V2隱私設定-履歷表開放設定"
    }

    companion object {
        const val FRAGMENT_CONTAINER = "container"
        private const val BUNDLE_SHOW_OPEN_RESUME_DIALOG = "BUNDLE_SHOW_OPEN_RESUME_DIALOG"
        private const val BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP = "BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP"
        private const val ARGS_RESUME_NO = "resume_no"
        private const val ARGS_RESUME_NAME = "resume_name"

        /**
         * Used when only the open-resume dialog flag is needed; the auto-select flag then reads as
         * false.
         */
        fun getLaunchIntent(context: Context, isShowOpenResumeDialog: Boolean): Intent {
            return Intent(context, ResumeVisibilityActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_SHOW_OPEN_RESUME_DIALOG to isShowOpenResumeDialog
                    )
                )
            }
        }

        fun getLaunchIntent(
            context: Context,
            resumeNo: String,
            resumeName: String,
            isShowAutoSelectedPopup: Boolean
        ): Intent {
            return Intent(context, ResumeVisibilityActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        ARGS_RESUME_NO to resumeNo,
                        ARGS_RESUME_NAME to resumeName,
                        BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP to isShowAutoSelectedPopup
                    )
                )
            }
        }
    }
}
