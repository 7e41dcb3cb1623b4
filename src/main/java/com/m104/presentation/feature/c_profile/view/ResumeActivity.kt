/*
 * Hosts one resume editing screen chosen by a page type. It builds a single fragment for that page
 * in a container and handles back navigation, screen security and page tracking around it. Launch
 * parameters arrive as intent extras from the companion helpers, or from saved state on
 * recreation. onCreate copies them into fields, and those fields drive createFragment, which
 * FragmentUtil calls to build the fragment. A back stack listener pushes the shared mArgs bundle
 * into the active fragment and toggles FLAG_SECURE, while a proxy listener relays page visibility
 * events from a MultiPage fragment to whoever registered with this activity.
 */
package com.m104.presentation.feature.c_profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry
import com.m104.presentation.feature.c_profile.domain.model.ExpatCustomContent
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditFragment
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewFragment
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.cert.CertEditFragment
import com.m104.presentation.feature.c_profile.view.custom.CustomV2EditFragment
import com.m104.presentation.feature.c_profile.view.demand.DemandEditFragment
import com.m104.presentation.feature.c_profile.view.edu.EduEditFragment
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewFragment
import com.m104.presentation.feature.c_profile.view.exp.ExpEditFragment
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewFragment
import com.m104.presentation.feature.c_profile.view.language.DialectEditFragment
import com.m104.presentation.feature.c_profile.view.language.LanguageEditFragment
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewFragment
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditFragment
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewFragment
import com.m104.presentation.feature.c_profile.view.profile.ProfileFragment
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditFragment
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewFragment
import com.m104.presentation.feature.c_profile.view.skill.SkillEditFragment
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewFragment

/**
 * Acts as a MultiPage itself by delegating page names and visibility events to the inner fragment
 * when that fragment is also a MultiPage.
 */
class ResumeActivity : DynamicBaseActivity(), MultiPage {
    /**
     * Holds only the ARGS_EXTRA_BUNDLE entry. The same instance is handed to the fragment factory
     * and re-sent to ArgsUpdatable fragments, so replacing it instead of mutating it would cut
     * fragments off from later updates.
     */
    private val mArgs: Bundle = bundleOf()
    /**
     * Empty string when no resume number was supplied; passed as is to every fragment.
     */
    private var mResumeNo = ""
    /**
     * Selects which fragment createFragment builds; PROFILE is also the fallback when the extra is
     * missing or of another type.
     */
    private var resumePageType =
        ResumePageType.PROFILE
    private var mSortId = ""
    private var mCustomLayout: CustomLayoutType =
        CustomLayoutType.Default
    private var mForeignerContent =
        ExpatCustomContent()
    /**
     * Defaults to true both here and for launch intents without the extra; only ProfileFragment
     * receives it.
     */
    private var mIsResumeCanBeDelete = true

    /**
     * Outside listener registered through addPageChangedListener; while it is null, events from
     * the inner page are dropped.
     */
    private var mPageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * Set by createFragment only when the built fragment implements MultiPage; otherwise it stays
     * null and getPageName returns an empty string.
     */
    private var mInnerPager: MultiPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // A non-null state means the activity is being recreated, so fields come from
        // onSaveInstanceState rather than the intent.
        if (savedInstanceState != null) {
            // Restore state after recreation
            mResumeNo = savedInstanceState.getString(ARGS_RESUME_NO).orEmpty()
            resumePageType = (savedInstanceState.getSerializable(
                ARGS_TYPE
            ) as? ResumePageType) ?: ResumePageType.PROFILE
            mSortId = savedInstanceState.getString(ARGS_SORT_ID).orEmpty()
            // getBoolean defaults to false when the key is absent, but onSaveInstanceState always
            // writes it, so the restored value matches the one saved.
            mIsResumeCanBeDelete = savedInstanceState.getBoolean(ARGS_CAN_BE_DELETE)
            mCustomLayout = (savedInstanceState.getSerializable(
                ARGS_CUSTOM_LAYOUT
            ) as? CustomLayoutType) ?: CustomLayoutType.Default
            mForeignerContent = (savedInstanceState.getSerializable(
                ARGS_EXPAT_TYPE
            ) as? ExpatCustomContent) ?: ExpatCustomContent()
            // May store a null bundle when none was saved; createFragment then falls back to an
            // empty Bundle.
            mArgs.putBundle(ARGS_EXTRA_BUNDLE, savedInstanceState.getBundle(ARGS_EXTRA_BUNDLE))
        } else {
            // On a fresh launch each missing or wrongly typed extra falls back to the same default
            // used when restoring. For example, an intent from createSpecifiedResumeIntent has no
            // sort id, so mSortId becomes "".
            mResumeNo = intent.getStringExtra(ARGS_RESUME_NO).orEmpty()
            resumePageType =
                (intent.getSerializableExtra(ARGS_TYPE) as? ResumePageType) ?: ResumePageType.PROFILE
            mSortId = intent.getStringExtra(ARGS_SORT_ID).orEmpty()
            mIsResumeCanBeDelete =
                intent.getBooleanExtra(ARGS_CAN_BE_DELETE, true)
            mCustomLayout = (intent.getSerializableExtra(
                ARGS_CUSTOM_LAYOUT
            ) as? CustomLayoutType) ?: CustomLayoutType.Default
            mForeignerContent = (intent.getSerializableExtra(
                ARGS_EXPAT_TYPE
            ) as? ExpatCustomContent) ?: ExpatCustomContent()
            mArgs.putBundle(ARGS_EXTRA_BUNDLE, intent.getBundleExtra(ARGS_EXTRA_BUNDLE))
        }

        // Captured so the lambda below and the back callback can call this activity's private
        // methods.
        val activity = this
        // The fields must be filled before this call, because the factory lambda reads them
        // through createFragment. Tag and bundle are asserted non-null, so a null handed back by
        // FragmentUtil throws here.
        FragmentUtil.addFragmentToStack(
            supportFragmentManager, FRAGMENT_CONTAINER, R.id.fragment_container,
            { tag: String?, bundle: Bundle? ->
                activity.createFragment(
                    tag!!, bundle!!
                )
            }, mArgs
        )
        // Registered after the first fragment is added and removed again in onDestroy, because it
        // captures this activity.
        supportFragmentManager.addOnBackStackChangedListener(
            mOnBackStackChangedListener
        )

        // Back presses go through handleBackEvent so fragments that implement Backwardable can
        // unwind their own steps before the activity closes.
        setOnBackPressedCallback { activity.handleBackEvent() }

        // Posts an empty fragment result under FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY for a
        // listening fragment. The flag is read from the launch intent, which survives recreation,
        // so this happens again on every onCreate.
        if (isOpenOtherShiftActivity) {
            supportFragmentManager.setFragmentResult(
                FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY,
                bundleOf()
            )
        }
    }

    /**
     * Lazy, so the intent is read once, on first use in onCreate; falls back to false when the
     * intent or the extra is missing.
     */
    private val isOpenOtherShiftActivity: Boolean by lazy {
        intent?.getBooleanExtra(BUNDLE_KEY_IS_OPEN_OTHER_SHIFT_ACTIVITY, false) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Re-sends the existing mArgs to the active fragment; the fields and mArgs are not
        // refreshed from the new intent here.
        val fragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        if (fragment is ArgsUpdatable) {
            (fragment as ArgsUpdatable).updateArguments(mArgs)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        supportFragmentManager.removeOnBackStackChangedListener(
            mOnBackStackChangedListener
        )
        // Clears the outside listener and detaches the inner pager's listener so neither outlives
        // the activity.
        removePageChangedListener()
    }

    /**
     * Writes every field read by the restore branch of onCreate under the same keys, so adding a
     * field means updating both places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(ARGS_RESUME_NO, mResumeNo)
        outState.putSerializable(ARGS_TYPE, resumePageType)
        outState.putString(ARGS_SORT_ID, mSortId)
        outState.putBoolean(ARGS_CAN_BE_DELETE, mIsResumeCanBeDelete)
        outState.putSerializable(ARGS_CUSTOM_LAYOUT, mCustomLayout)
        outState.putSerializable(ARGS_EXPAT_TYPE, mForeignerContent)
        outState.putBundle(ARGS_EXTRA_BUNDLE, mArgs.getBundle(ARGS_EXTRA_BUNDLE))
    }

    /**
     * Property initializers run during construction, before onCreate. This listener and
     * mFragmentPageChangedListener therefore already exist when onCreate and createFragment
     * reference them.
     */
    private val mOnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            // Returns early when the stack holds no active fragment, leaving the window flags
            // unchanged.
            val activeFragment =
                FragmentUtil.getActiveFragment(supportFragmentManager)
                    ?: return@OnBackStackChangedListener

            if (activeFragment is ArgsUpdatable) {
                (activeFragment as ArgsUpdatable).updateArguments(mArgs)
            }

            // FLAG_SECURE is set only while ProfileFragment is on top, which blocks screenshots
            // and hides the content in recent apps. Any other fragment clears it by writing zero
            // under the FLAG_SECURE mask.
            if (activeFragment is ProfileFragment) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

    /**
     * Closes the activity unless the top fragment is Backwardable and still has somewhere to go
     * back to.
     */
    private fun handleBackEvent() {
        val topFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        val stackCount = FragmentUtil.getFragmentCount(supportFragmentManager)
        if (topFragment is Backwardable) {
            // Example: a root Backwardable with a stack count of 1 finishes the activity. With a
            // count of 2, or for a non-root fragment at any count, goBack handles the press
            // instead.
            if (topFragment.isRoot() && stackCount <= 1) finish() else topFragment.goBack()
        } else {
            finish()
        }
    }

    /**
     * The tag is ignored and the choice depends only on resumePageType, so every fragment this
     * factory builds for one activity is of the same kind.
     */
    private fun createFragment(tag: String, bundle: Bundle): Fragment {
        val fragment: BaseFragment = when (resumePageType) {
            ResumePageType.EDU -> EduOverviewFragment.newInstance(mResumeNo)
            ResumePageType.EDU_ENTRY -> {
                // If the extra bundle is missing, an empty one makes the flags below read false
                // and the entry default.
                val extraBundle = bundle.getBundle(ARGS_EXTRA_BUNDLE) ?: Bundle()
                // The key must match the one written by launchEduEntryView.
                val isDeleteDisable = extraBundle.getBoolean("ARGS_IS_DELETE_EDU_DISABLE")
                // BundleCompat reads the value with a type check across API levels; a missing or
                // mismatched value yields a new EduEntry.
                val previousEduEntry: EduEntry =
                    BundleCompat.getSerializable(extraBundle, "previous_edu_item", EduEntry::class.java) ?: EduEntry()
                EduEditFragment.newInstance(mResumeNo, mSortId, isDeleteDisable, previousEduEntry)
            }
            ResumePageType.EXP -> ExpOverviewFragment.newInstance(mResumeNo)
            ResumePageType.EXP_ENTRY -> {
                val extraBundle = bundle.getBundle(ARGS_EXTRA_BUNDLE) ?: Bundle()
                val isDeleteDisable = extraBundle.getBoolean("ARGS_IS_DELETE_EXP_DISABLE")
                // Receives the whole argument bundle, so the list count, scroll target and
                // previous entry set by the launch helpers travel to the fragment inside its extra
                // bundle.
                ExpEditFragment.newInstance(mResumeNo, mSortId, isDeleteDisable, bundle)
            }
            ResumePageType.SKILL -> SkillOverviewFragment.newInstance(mResumeNo)
            // The maximum description length from launchSkillEntryView reaches the fragment inside
            // the passed bundle.
            ResumePageType.SKILL_ENTRY -> SkillEditFragment.newInstance(mResumeNo, mSortId, bundle)
            ResumePageType.JOB_CONDITION -> DemandEditFragment.newInstance(mResumeNo)
            ResumePageType.CERT_ENTRY -> CertEditFragment.newInstance(mResumeNo)
            ResumePageType.AUTOBIOGRAPHY -> AutobiographyEditFragment.newInstance(mResumeNo)
            ResumePageType.PORTFOLIO -> PortfolioOverviewFragment.newInstance(mResumeNo)
            ResumePageType.PORTFOLIO_ENTRY -> PortfolioEditFragment.newInstance(mResumeNo, mSortId)
            ResumePageType.ACHIEVEMENT -> AchievementOverviewFragment.newInstance(mResumeNo)
            ResumePageType.ACHIEVEMENT_ENTRY ->
                AchievementEditFragment.newInstance(mResumeNo, mSortId)
            ResumePageType.REFEREE -> RefereeOverviewFragment.newInstance(mResumeNo)
            ResumePageType.REFEREE_ENTRY -> RefereeEditFragment.newInstance(mResumeNo, mSortId)
            // Both custom page types open the same editor, which also receives the custom layout
            // and expat content read in onCreate.
            ResumePageType.CUSTOM, ResumePageType.CUSTOM_ENTRY ->
                CustomV2EditFragment.newInstance(
                    mResumeNo, mSortId, mCustomLayout, mForeignerContent
                )
            ResumePageType.LANGUAGE -> LanguageOverviewFragment.newInstance(mResumeNo)
            ResumePageType.LANGUAGE_ENTRY -> LanguageEditFragment.newInstance(mResumeNo, mSortId)
            ResumePageType.DIALECT_ENTRY -> DialectEditFragment.newInstance(mResumeNo, mSortId)
            ResumePageType.PROFILE -> ProfileFragment.newInstance(mResumeNo, mIsResumeCanBeDelete, bundle)
            // UNDEFINED opens the profile page exactly as PROFILE does.
            ResumePageType.UNDEFINED -> ProfileFragment.newInstance(mResumeNo, mIsResumeCanBeDelete, bundle)
        }

        // Registers the proxy listener as soon as the fragment is built, so events reach an
        // outside listener even if it is attached later.
        if (fragment is MultiPage) {
            mInnerPager = fragment as MultiPage?
            mInnerPager!!.addPageChangedListener(mFragmentPageChangedListener)
        }

        return fragment
    }

    /**
     * Keeps only one outside listener, so a second call replaces the first. The proxy is
     * registered again with the inner pager if one exists.
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
        mInnerPager?.addPageChangedListener(mFragmentPageChangedListener)
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
        mInnerPager?.removePageChangedListener()
    }

    override fun getPageName(): String {
        // Empty string until a MultiPage fragment has been created.
        return mInnerPager?.pageName ?: ""
    }

    override val containerName: String
        get() = "ResumeActivity"

    /**
     * Forwards visibility events from the inner pager to the outside listener. That listener is
     * read at call time, so one swapped in later still receives them.
     */
    private val mFragmentPageChangedListener: MultiPage.PageChangedListener =
        object : MultiPage.PageChangedListener {
            override fun onPageVisible(pageName: String) {
                if (null != mPageChangedListener) {
                    mPageChangedListener!!.onPageVisible(pageName)
                }
            }

            override fun onPageGone(pageName: String) {
                if (null != mPageChangedListener) {
                    mPageChangedListener!!.onPageGone(pageName)
                }
            }
        }

    /**
     * Runs only for configuration changes the activity handles itself. The container is cleared
     * before recreate so that onCreate rebuilds the fragment from saved state for the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Handle configuration change by clearing the container stack and recreating
        FragmentUtil.popFragment(supportFragmentManager, FRAGMENT_CONTAINER, true)
        recreate()
    }

    override fun isRequireLogin(): Boolean = true

    companion object {
        /**
         * These extra keys are shared between the launch helpers, onCreate and
         * onSaveInstanceState, so changing one breaks reading the value back.
         */
        const val ARGS_RESUME_NO: String = "resume_no"

        // Target page type
        const val ARGS_TYPE: String = "type"

        const val ARGS_SORT_ID: String = "sort_id"
        const val ARGS_CAN_BE_DELETE: String = "is_can_be_delete"
        const val ARGS_EXTRA_BUNDLE: String = "extra_bundle"
        const val ARGS_CUSTOM_LAYOUT: String = "ARGS_CUSTOM_LAYOUT"
        const val ARGS_EXPAT_TYPE: String = "ARGS_EXPAT_TYPE"

        const val ACTION_DELETE: String = "ACTION_DELETE"
        const val ACTION_UPDATE: String = "ACTION_UPDATE"
        const val ACTION_ADD: String = "ACTION_ADD"

        const val FRAGMENT_CONTAINER: String = "container"
        const val FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY = "FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY"
        private const val BUNDLE_KEY_IS_OPEN_OTHER_SHIFT_ACTIVITY = "BUNDLE_KEY_IS_OPEN_OTHER_SHIFT_ACTIVITY"

        /**
         * @param canBeDeleted Passed to [ProfileFragment] as whether the resume can be deleted
         */
        fun getLaunchIntent(
            context: Context,
            resumeNo: String,
            type: ResumePageType,
            sortId: String? = null,
            extra: Bundle? = null,
            canBeDeleted: Boolean = true,
            isOpenOtherShiftActivity: Boolean = false
        ): Intent {
            // A null sort id becomes "". No custom layout or expat content is set, so onCreate
            // uses their defaults.
            return Intent(context, ResumeActivity::class.java).apply {
                putExtras(bundleOf(
                    ARGS_RESUME_NO to resumeNo,
                    ARGS_TYPE to type,
                    ARGS_SORT_ID to sortId.orEmpty(),
                    ARGS_CAN_BE_DELETE to canBeDeleted,
                    BUNDLE_KEY_IS_OPEN_OTHER_SHIFT_ACTIVITY to isOpenOtherShiftActivity
                ))
                // The extra bundle is added only when given; otherwise onCreate stores a null
                // under ARGS_EXTRA_BUNDLE.
                extra?.let { putExtra(ARGS_EXTRA_BUNDLE, it) }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchLanguageEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            // Uses the activity when available and the context otherwise; if both are null the !!
            // throws. Every launch helper below follows the same pattern.
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.LANGUAGE_ENTRY, sortId
                )
            ) {
                // The request code and callback are passed through to ViewHelper unchanged.
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchDialectEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.DIALECT_ENTRY, sortId
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchEduEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            isDeleteDisable: Boolean,
            previousEduEntry: EduEntry = EduEntry(),
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            // The two keys in this extra bundle are the ones createFragment reads for EDU_ENTRY.
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo,
                    ResumePageType.EDU_ENTRY,
                    sortId,
                    bundleOf(
                        "previous_edu_item" to previousEduEntry,
                        "ARGS_IS_DELETE_EDU_DISABLE" to isDeleteDisable
                    )
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchExpEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            isDeleteDisable: Boolean,
            numberOfList: Int = 0,
            previousExpEntry: ExpEntry = ExpEntry(),
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            // Only ARGS_IS_DELETE_EXP_DISABLE is read by createFragment; the list count and
            // previous entry reach ExpEditFragment inside the bundle.
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo,
                    ResumePageType.EXP_ENTRY,
                    sortId,
                    bundleOf(
                        "ARGS_NUMBER_OF_LIST" to numberOfList,
                        "ARGS_PREVIOUS_ITEM" to previousExpEntry,
                        "ARGS_IS_DELETE_EXP_DISABLE" to isDeleteDisable
                    )
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        fun launchExpEntryViewAndPosition(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            isDeleteDisable: Boolean,
            numberOfList: Int,
            previousExpEntry: ExpEntry = ExpEntry(),
            scrollToResId: Int,
            requestCode: Int?,
            callback: OnActivityResultCallback?
        ) {
            // Adds the scroll target resource id on top of the keys used by launchExpEntryView.
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo,
                    ResumePageType.EXP_ENTRY,
                    sortId,
                    bundleOf(
                        "ARGS_NUMBER_OF_LIST" to numberOfList,
                        "ARGS_SCROLL_TO_RES_ID" to scrollToResId,
                        "ARGS_PREVIOUS_ITEM" to previousExpEntry,
                        "ARGS_IS_DELETE_EXP_DISABLE" to isDeleteDisable
                    )
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchRefereeEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.REFEREE_ENTRY, sortId
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchAchievementEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.ACHIEVEMENT_ENTRY, sortId
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchPortfolioEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            sortId: String?,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.PORTFOLIO_ENTRY, sortId
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun launchSkillEntryView(
            viewInterface: AndroidViewInterface,
            resumeNo: String,
            skillDescMaxInput: Int,
            sortId: String? = null,
            requestCode: Int? = null,
            callback: OnActivityResultCallback? = null
        ) {
            // The skill description limit travels in the extra bundle under
            // "skill_desc_max_input".
            with(
                getLaunchIntent(
                    (viewInterface.activity() ?: viewInterface.context())!!,
                    resumeNo, ResumePageType.SKILL_ENTRY, sortId, bundleOf(
                        "skill_desc_max_input" to skillDescMaxInput
                    )
                )
            ) {
                ViewHelper.launchIntentByView(viewInterface, this, requestCode, callback)
            }
        }

        /**
         * Sets only page type, resume number, custom layout and expat content. onCreate then
         * defaults the sort id to "", deletion to allowed and the other-shift flag to false.
         */
        fun createSpecifiedResumeIntent(
            context: Context,
            resumeNo: String,
            pageType: ResumePageType,
            customLayout: CustomLayoutType,
            foreignerContent: ExpatCustomContent,
        ): Intent =
            Intent(context, ResumeActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        ARGS_TYPE to pageType,
                        ARGS_RESUME_NO to resumeNo,
                        ARGS_CUSTOM_LAYOUT to customLayout,
                        ARGS_EXPAT_TYPE to foreignerContent,
                    )
                )
            }
    }
}
