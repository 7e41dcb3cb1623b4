/*
 * Hosts the apply flow. Job number, org number, source, UI source and a debug flag are read from
 * saved state or the launch intent into fields and into a shared argument bundle. Once login is
 * confirmed with a non-empty job number, the injected DataState is filled and notified, then a
 * single cached ApplyFragment is added. A back-stack listener, registered at that point, reports
 * page gone and visible events by tag, pushes the latest arguments into the active fragment and
 * copies its title to the action bar. Back and home defer to the fragment before the activity
 * finishes.
 */
package com.m104.presentation.feature.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.apply.navigate.ApplyFragment
import com.m104.presentation.view.TitleProviderInterface
import com.m104.presentation.view.activity.BaseUserActivity
import javax.inject.Inject

class ApplyActivity : BaseUserActivity(), MultiPage {

  /**
   * Lateinit and set only by jobComponent.inject in onCreate, so any access before that call
   * throws.
   */
  @Inject lateinit var mDataState: DataState

  private var mJobNo: String = ""
  private var mOrgNo: String = ""
  private var mSource: String = ""
  private var mUiSource: String = ""
  private var mDebugApplyResult = false
  /**
   * Job and org use BaseApplyFragment's keys ("jobNo", "orgNo"), while the other keys are spelled
   * the same in both classes, so fragments read every value with their own constants.
   */
  private val mArgs = bundleOf()
  private var mFragment: ApplyFragment? = null
  private var mPageChangedListener: MultiPage.PageChangedListener? = null
  /**
   * Set by getPageName when no fragment exists yet, then copied into the new fragment's
   * prevFragmentTag.
   */
  private var mPrevTag: String = ""

  private fun extractArgs(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      mJobNo = savedInstanceState.getString(ARGS_JOB_NO, "")
      mOrgNo = savedInstanceState.getString(ARGS_ORG_NO, "")
      mSource = savedInstanceState.getString(ARGS_SOURCE, "")
      mUiSource = savedInstanceState.getString(ARGS_UI_SOURCE, "")
      mDebugApplyResult = savedInstanceState.getBoolean(ARGS_DEBUG_APPLY, false)
      mArgs.putString(BaseApplyFragment.ARGS_JOB_NO, mJobNo)
      mArgs.putString(BaseApplyFragment.ARGS_ORG_NO, mOrgNo)
      mArgs.putString(ARGS_SOURCE, mSource)
      mArgs.putString(ARGS_UI_SOURCE, mUiSource)
      mArgs.putBoolean(ARGS_DEBUG_APPLY, mDebugApplyResult)
    }
  }

  /**
   * Missing extras become "" or false, and every field is overwritten, so onNewIntent replaces all
   * earlier values.
   */
  private fun extractArgs(intent: Intent?) {
    if (intent != null) {
      mJobNo = intent.getStringExtra(ARGS_JOB_NO) ?: ""
      mOrgNo = intent.getStringExtra(ARGS_ORG_NO) ?: ""
      mSource = intent.getStringExtra(ARGS_SOURCE) ?: ""
      mUiSource = intent.getStringExtra(ARGS_UI_SOURCE) ?: ""
      mDebugApplyResult = intent.getBooleanExtra(ARGS_DEBUG_APPLY, false)
      mArgs.putString(BaseApplyFragment.ARGS_JOB_NO, mJobNo)
      mArgs.putString(BaseApplyFragment.ARGS_ORG_NO, mOrgNo)
      mArgs.putString(ARGS_SOURCE, mSource)
      mArgs.putString(ARGS_UI_SOURCE, mUiSource)
      mArgs.putBoolean(ARGS_DEBUG_APPLY, mDebugApplyResult)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val jobComponent = component.newJobComponent()
    jobComponent.inject(this)
    setContentView(R.layout.activity_fragment_container)
    // Saved state wins over the intent, so a recreated activity never re-reads the launch extras.
    if (savedInstanceState != null) {
      extractArgs(savedInstanceState)
    } else if (intent != null) {
      extractArgs(intent)
    }
  }

  override fun onUserLoginConfirmed(isLogin: Boolean) {
    super.onUserLoginConfirmed(isLogin)
    // If the job number is empty, nothing is added and the container stays empty.
    if (isLogin && mJobNo.isNotEmpty()) {
      mDataState.apply {
        user = this@ApplyActivity.user
        setJobNo(mJobNo, false)
        setOrgNo(mOrgNo, false)
        setSource(mSource, false)
        setUiSource(mUiSource, false)
        setDebugApplyResult(mDebugApplyResult)
        // A single notifyUpdate follows all the setters.
        notifyUpdate()
      }
      addFragment()
    }
  }

  private fun addFragment() {
    // Without a user nothing is added, which keeps the user!! in createFragment from running on
    // null.
    user ?: return
    FragmentUtil.addFragmentToStack(
        supportFragmentManager,
        FRAGMENT_CONTAINER,
        R.id.fragment_container,
        { _, _ -> createFragment() },
        mArgs)
    supportFragmentManager.addOnBackStackChangedListener(mOnBackStackChangedListener)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(ARGS_JOB_NO, mJobNo)
    outState.putString(ARGS_ORG_NO, mOrgNo)
    outState.putString(ARGS_SOURCE, mSource)
    outState.putString(ARGS_UI_SOURCE, mUiSource)
    outState.putBoolean(ARGS_DEBUG_APPLY, mDebugApplyResult)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    extractArgs(intent)
    // Only the active fragment receives the new arguments, and only if it implements
    // ArgsUpdatable; mDataState is not touched here.
    val fragment = FragmentUtil.getActiveFragment(supportFragmentManager)
    if (fragment is ArgsUpdatable) {
      (fragment as ArgsUpdatable).updateArguments(mArgs)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    supportFragmentManager.removeOnBackStackChangedListener(mOnBackStackChangedListener)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val itemId = item.itemId
    if (itemId == android.R.id.home) {
      handleBackEvent()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    handleBackEvent()
  }

  /**
   * Priority: the fragment's exit confirmation first, then finish at the root page, otherwise the
   * fragment's goBack. With no fragment, the activity simply finishes.
   */
  private fun handleBackEvent() {
    mFragment?.let {
      if (it.hasExitConfirmation()) {
        it.renderExitConfirmation()
        return
      } else if (it.isRoot()) {
        finish()
        return
      } else {
        mFragment?.goBack()
        return
      }
    }
    finish()
  }

  private fun createFragment(): Fragment {
    // Reuses the cached instance, so repeated factory calls yield the same fragment and keep its
    // prevFragmentTag.
    mFragment?.let { return it }
    val fragment = ApplyFragment.newInstance(mJobNo, mOrgNo, mSource, mUiSource, user!!)
    mFragment = fragment
    fragment.prevFragmentTag = mPrevTag
    return fragment
  }

  /**
   * Example: with active tag T and previous tag P both in PAGE_NAMES, it fires onPageGone(name of
   * P), then onPageVisible(name of T), and stores T as the new previous tag. Tags missing from
   * PAGE_NAMES fire nothing and leave the previous tag as it was.
   */
  private val mOnBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
    val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
    if (activeFragment != null) {
      val activeFragmentTag = activeFragment.tag
      val prevFragmentTag = mFragment?.prevFragmentTag
      mPageChangedListener?.let { listener ->
        if (ApplyFragment.PAGE_NAMES.containsKey(activeFragmentTag)) {
          if (!prevFragmentTag.isNullOrEmpty()) {
            listener.onPageGone(ApplyFragment.PAGE_NAMES[prevFragmentTag] ?: "")
          }
          listener.onPageVisible(ApplyFragment.PAGE_NAMES[activeFragmentTag] ?: "")
          mFragment?.prevFragmentTag = activeFragmentTag ?: ""
        }
      }

      if (activeFragment is ArgsUpdatable) {
        (activeFragment as ArgsUpdatable).updateArguments(mArgs)
      }

      if (activeFragment is TitleProviderInterface) {
        val titleProviderInterface = activeFragment as TitleProviderInterface
        supportActionBar?.title = titleProviderInterface.title
      }
    }
    // Runs on every back-stack change, even when no fragment is active.
    hideKeyboard()
  }

  override fun setTitle(title: CharSequence) {
    supportActionBar?.title = title
  }

  /**
   * Kept here for the back-stack listener as well as forwarded, because the fragment may not exist
   * yet.
   */
  override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
    mPageChangedListener = listener
    mFragment?.addPageChangedListener(listener)
  }

  override fun removePageChangedListener() {
    mPageChangedListener = null
    mFragment?.removePageChangedListener()
  }

  override fun getPageName(): String {
    mFragment?.let {
      return it.pageName ?: ""
    }
    // Before the fragment exists, it reports the resume-select page and remembers that tag, so the
    // first back-stack change can report that page as gone.
    mPrevTag = "apply_resume_select"
    return ApplyFragment.PAGE_NAMES[mPrevTag] ?: ""
  }

  override val containerName: String
      get() = "ApplyActivity"

  override fun isRequireLogin(): Boolean {
    return true
  }

  companion object {

    const val FRAGMENT_CONTAINER = "container"

    const val ARGS_JOB_NO = "job_no"
    const val ARGS_ORG_NO = "org_no"
    const val ARGS_SOURCE = "source"
    const val ARGS_UI_SOURCE = "ui_source"
    const val ARGS_DEBUG_APPLY = "debug_apply_result"

    /**
     * Null arguments become null extras, which extractArgs reads back as "".
     */
    @JvmStatic
    fun getLaunchIntent(
        context: Context?,
        jobNo: String?,
        orgNo: String?,
        source: String?,
    uiSource: String?): Intent {
      return Intent(context, ApplyActivity::class.java).apply {
        putExtra(ARGS_JOB_NO, jobNo)
        putExtra(ARGS_ORG_NO, orgNo)
        putExtra(ARGS_SOURCE, source)
        putExtra(ARGS_UI_SOURCE, uiSource)
      }
    }

    /**
     * Same as getLaunchIntent, but it always sets the debug-apply flag to true.
     */
    @JvmStatic
    fun getDebugApplyResultLaunchIntent(
        context: Context?,
        jobNo: String?,
        orgNo: String?,
        source: String?
            , uiSource: String?): Intent {
      return Intent(context, ApplyActivity::class.java).apply {
        putExtra(ARGS_JOB_NO, jobNo)
        putExtra(ARGS_ORG_NO, orgNo)
        putExtra(ARGS_SOURCE, source)
        putExtra(ARGS_UI_SOURCE, uiSource)
        putExtra(ARGS_DEBUG_APPLY, true)
      }
    }
  }
}
