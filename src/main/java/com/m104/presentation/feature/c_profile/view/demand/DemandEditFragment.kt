/*
 * Edits the job-demand section of one resume as the passive view of DemandEditPresenter. The
 * presenter loads a DemandEntry and hands it to renderEntry together with a set of change
 * callbacks. The view listeners are wired once in setupViews and forward user input only through
 * those stored callbacks, so input is ignored until the first renderEntry. Saving runs checkInput
 * first and calls presenter.onSave only when no error text has built up. Three tabs follow the
 * scroll position through three anchor views, and while the layout-config list fragment opened
 * from the menu is visible, it takes over popups.
 */
package com.m104.presentation.feature.c_profile.view.demand

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.annimon.stream.Stream
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewEditJobDemandBinding
import com.m104.presentation.databinding.SimpleTabViewBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftActivity
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import javax.inject.Inject

import timber.log.Timber

class DemandEditFragment : ResumeFragment(), DemandEditContract.View, MultiPage {
  /**
   * Injected in onCreate through the activity's component, and only when the host activity is a
   * DynamicBaseActivity.
   */
  @Inject
  lateinit var presenter: DemandEditPresenter
  /**
   * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
   * window, so delayed work must go through _binding instead.
   */
  private var _binding: CpViewEditJobDemandBinding? = null
  private val binding get() = _binding!!

  /** 履歷編號  */
  private var resumeNo: String? = null

  // region Callback
  private var onJobTypeChanged: ((List<Int>) -> Unit)? = null
  /**
   * This field and the other callback fields around it stay null until renderEntry stores the
   * presenter's callbacks. The listeners from setupViews call them with ?., so events fired before
   * the entry is rendered are dropped.
   */
  private var onWorkingLocationClick: (() -> Unit)? = null
  private var onSalaryClick: (() -> Unit)? = null
  private var onAcceptAmsChanged: ((Boolean) -> Unit)? = null
  private var onJobShiftChanged: ((List<Int>) -> Unit)? = null
  private var onAvailableDateClick: (() -> Unit)? = null
  private var onAcceptShiftChanged: ((Boolean) -> Unit)? = null
  private var onJobTitleChanged: ((String) -> Unit)? = null
  private var onJobCatClick: (() -> Unit)? = null
  private var onJobContentClick: (() -> Unit)? = null
  private var onIndCatClick: (() -> Unit)? = null
  private var onRemoteWorkChanged: ((String) -> Unit)? = null
  // endregion

  // region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val activity: Activity? = requireActivity()
    if (activity is DynamicBaseActivity) {
      activity.activityComponent.fragmentComponent().inject(this)
    }

    // Saved state takes priority over the arguments, so the resume number set by newInstance
    // survives process recreation even if the arguments were not restored.
    resumeNo = if (savedInstanceState != null) {
      savedInstanceState.getString(ARGS_RESUME_NO)
    } else {
      arguments?.getString(ARGS_RESUME_NO)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString(ARGS_RESUME_NO, resumeNo)

    // Both snapshots are written only when non-null; onViewCreated restores from them only when
    // both are present, so a half-saved pair falls back to a fresh load.
    presenter.getData()?.let { outState.putSerializable(ARGS_DATA, it) }
    presenter.getOriginalData()?.let { outState.putSerializable(ARGS_ORIGINAL_DATA, it) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = CpViewEditJobDemandBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()

    // Swipe-to-refresh is turned off because loading is driven only by the presenter through
    // loadEntry.
    dataViewControl = DataViewControl.bind(this, view)
      .apply { setSwipeRefreshEnabled(false) }

    (requireActivity() as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
    addMenu()
    binding.toolbar.setTitle(R.string.title_job_demand)

    // The view must be attached with setView before viewReady and before any load is queued,
    // because loadEntry ends in render calls back into this fragment.
    presenter.apply {
      setView(this@DemandEditFragment)
      viewReady()

      val data: DemandEntry? = savedInstanceState?.let {
        BundleCompat.getSerializable(it, ARGS_DATA, DemandEntry::class.java)
      }
      val originalData: DemandEntry? = savedInstanceState?.let {
        BundleCompat.getSerializable(it, ARGS_ORIGINAL_DATA, DemandEntry::class.java)
      }

      val resumeNo = this@DemandEditFragment.resumeNo ?: ""
      // Restoring both snapshots keeps unsaved edits and the baseline used by hasModified.
      // Otherwise a full-page loading state is shown and the entry is fetched again for the resume
      // number, which is an empty string when none is known.
      if (data != null && originalData != null) {
        queueIdle { loadEntry(resumeNo, data, originalData) }
      } else {
        renderLoading(true)
        queueIdle { loadEntry(resumeNo) }
      }
    }
  }

  override fun onDestroyView() {
    // Teardown order matters: unbindViews still dereferences binding, so _binding may be nulled
    // only after it.
    clearFragmentResultListener()

    presenter.viewDestroy()
    unbindViews()
    _binding = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    removePageChangedListener()
    super.onDestroy()
  }

  override fun isRoot(): Boolean {
    return false
  }
  // endregion

  // region presenter.View interface implementation
  @SuppressLint("SetTextI18n")
  override fun renderEntry(
    data: DemandEntry,
    onJobTypeChanged: (List<Int>) -> Unit,
    onWorkingLocationClick: () -> Unit,
    onSalaryClick: () -> Unit,
    onAcceptAmsChanged: (Boolean) -> Unit,
    onJobShiftChanged: (List<Int>) -> Unit,
    onAvailableDateClick: () -> Unit,
    onAcceptShiftChanged: (Boolean) -> Unit,
    onJobTitleChanged: (String) -> Unit,
    onJobCatClick: () -> Unit,
    onJobContentClick: () -> Unit,
    onIndCatClick: () -> Unit,
    onRemoteWorkChanged: (String) -> Unit,
  ) {
    // Reset click listeners
    this.onJobTypeChanged = onJobTypeChanged
    this.onWorkingLocationClick = onWorkingLocationClick
    this.onSalaryClick = onSalaryClick
    this.onAcceptAmsChanged = onAcceptAmsChanged
    this.onJobShiftChanged = onJobShiftChanged
    this.onAvailableDateClick = onAvailableDateClick
    this.onAcceptShiftChanged = onAcceptShiftChanged
    this.onJobTitleChanged = onJobTitleChanged
    this.onJobCatClick = onJobCatClick
    this.onJobContentClick = onJobContentClick
    this.onIndCatClick = onIndCatClick
    this.onRemoteWorkChanged = onRemoteWorkChanged

    when {
      // Checkbox keys are the integer ids turned into strings. For example, jobType [1, 3] checks
      // the entries keyed "1" and "3". Entries that were checked earlier are not touched here.
      data.jobType.isNotEmpty() ->
        data.jobType.forEach { key ->
          binding.checkboxJobType.check(key.toString(), true)
        }
    }

    binding.switchAcceptAms.apply {
      visibility = if (data.isShowAMSOption) View.VISIBLE else View.GONE
      isChecked = data.isAcceptAMS
    }
    binding.buttonWorkLocation.setText(data.workingLocationName)
    when {
      // These three salary types show only their label, so startingSalary is ignored for them.
      data.salaryType == DemandEntry.SalaryType.Negotiate.id() ||
      data.salaryType == DemandEntry.SalaryType.ByCompany.id() ||
      data.salaryType == DemandEntry.SalaryType.ByCase.id() -> binding.buttonSalary.setText(
        DemandEntry.SalaryType.ofLabel(context(), data.salaryType)
      )
      data.salaryType == DemandEntry.SalaryType.Hourly.id() -> {
        // An hourly amount of 0 leaves the button text unchanged; any other value shows, for
        // example, the hourly label, " 180" and the "above" suffix.
        if (data.startingSalary != 0) {
          binding.buttonSalary.text =
            DemandEntry.SalaryType.Hourly.value(context()) +
            " " + data.startingSalary + getString(R.string.cp_txt_above)
        }
      }
      data.salaryType == DemandEntry.SalaryType.Monthly.id() -> {
        if (data.startingSalary > 0) {
          // The monthly amount is split into ten-thousands and a remainder. 35000 gives 3 and 5000
          // and uses the with-thousand format, 30000 gives 3 and 0 and uses the plain ten-thousand
          // format, and 8000 gives 0 and shows "8000".
          val tenThousand = data.startingSalary / 10000
          val thousand = data.startingSalary % 10000
          val salaryText = if (tenThousand == 0) {
            thousand.toString()
          } else if (thousand == 0) {
            getString(R.string.cp_txt_ten_thousand, tenThousand.toString())
          } else {
            getString(
              R.string.cp_txt_ten_thousand_with_thousand, tenThousand.toString(),
              thousand.toString()
            )
          }

          binding.buttonSalary.text =
            DemandEntry.SalaryType.Monthly.value(context()) +
            " " + salaryText + getString(R.string.cp_txt_above)
        }
      }
      data.salaryType == DemandEntry.SalaryType.Annually.id() -> {
        binding.buttonSalary.text =
          DemandEntry.SalaryType.Annually.value(context()) +
          " " + DemandEntry.AnnualSalary.ofLabel(context(), data.startingSalary)
      }
    }

    when {
      data.jobShift.isNotEmpty() ->
        data.jobShift.forEach { key ->
          binding.checkboxJobShift.check(key.toString(), true)
        }
    }
    binding.inputJobShiftOther.setText(data.otherShift)
    // Only the Specific option shows the stored date string itself; every other option shows the
    // label of the option key.
    binding.buttonAvailableDate.text = when (data.availableDateOption == DemandEntry.AvailableDate.Specific.key()) {
      true -> data.availableDate
      else -> DemandEntry.AvailableDate.ofLabel(context(), data.availableDateOption)
    }
    binding.switchAcceptShift.isChecked = data.isAcceptShift

    binding.buttonJobTitle.setText(data.desireJobTitle)
    binding.buttonJobCat.setText(data.jobCatName)
    binding.buttonJobContent.setText(data.desireJobContentPlainText)
    binding.buttonIndCat.setText(data.indCatName)

    // A remoteWork of 0 leaves the spinner's current selection as it is.
    if (data.remoteWork != 0) {
      binding.spinnerRemote.setSelectedByKey(data.remoteWork.toString())
    }

    // Registered again on every render; setFragmentResultListener clears the old registration
    // first, so renders never stack listeners.
    setFragmentResultListener()

    // Focus and scroll are reset after 100 ms, once the views filled above have laid out. _binding
    // is read with ?. because the view may be destroyed before the post runs.
    handler.postDelayed({
      _binding?.anchor1?.requestFocus()
      _binding?.scrollview?.scrollTo(0, 0)
    }, 100)
  }

  override fun renderWorkingLocation(value: String) {
    binding.buttonWorkLocation.text = value
  }

  override fun renderDesireSalary(value: String) {
    binding.buttonSalary.text = value
  }

  override fun renderAvailableDate(value: String) {
    binding.buttonAvailableDate.text = value
  }

  override fun renderDesireJobCat(value: String) {
    binding.buttonJobCat.text = value
  }

  override fun renderDesireJobContent(value: String) {
    binding.buttonJobContent.text = value
  }

  override fun renderDesireIndustry(value: String) {
    binding.buttonIndCat.text = value
  }

  override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
    // Layout-config updates are forwarded only while that fragment is attached; otherwise they are
    // dropped.
    findLayoutConfigListFragment()
      ?.takeIf { it.isAdded }
      ?.updateRemoteLayoutConfigData(data)
  }

  override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
    findLayoutConfigListFragment()
      ?.takeIf { it.isAdded }
      ?.also {
        // Loading is shown without the full-page option, and completion switches the list back to
        // its content.
        if (isLoading) {
          it.renderLoading(false)
        } else {
          it.renderContent()
        }
      }
  }

  override fun openWebViewPage(url: String, title: String) {
    startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
  }

  override fun openOtherShiftPage(currentContent: String) {
    val intent = OtherShiftActivity.createIntent(
      requireContext(),
      resumeNo ?: "",
      ResumeType.NORMAL,
      currentContent
    )

    // The answer comes back through otherShiftLauncher, which passes the new text to
    // presenter.updateOtherShift.
    otherShiftLauncher.launch(intent)
  }

  override fun renderOtherShiftView(otherShift: String) {
    binding.inputJobShiftOther.setText(otherShift)
  }

  override fun closeLayoutConfigView(action: Action<Any, Any>?) {
    findLayoutConfigListFragment()
      ?.takeIf { it.isAdded }
      ?.also {
        // With an action, the list's selection is reset before the action's positive branch runs.
        // Without one, the list just closes its scenes.
        if (action != null) {
          it.resetSelectedItem()
          action.invokePositiveAction()
        } else {
          it.closeScenes()
        }
      }
  }

  private fun findLayoutConfigListFragment(): LayoutConfigListFragment? {
    // The tag must match the one used when the menu adds this fragment to the activity's stack.
    return LayoutConfigListFragment.findLayoutConfigListFragment(
      requireActivity(),
      "LayoutConfigListFragment"
    )
  }
  // endregion

  // region DataViewStatus interface implementation
  override fun renderContent() {
    dataViewControl?.renderContent()

    // The save button is enabled only in content, popup and popup-action states; loading disables
    // it. invalidateOptionsMenu re-runs onPrepareMenu so the layout-config item follows
    // presenter.data.
    binding.btnSave.isEnabled = true
    binding.bottomBarContainer.visibility = View.VISIBLE

    invalidateOptionsMenu()
  }

  override fun renderLoading(fullPageLoad: Boolean) {
    dataViewControl?.renderLoading(fullPageLoad)

    binding.btnSave.isEnabled = false
    // A full-page load hides the bottom bar together with the save button; a partial load keeps
    // the bar visible but disabled.
    binding.bottomBarContainer.visibility = if (fullPageLoad) View.GONE else View.VISIBLE

    invalidateOptionsMenu()
  }

  @Deprecated("Deprecated in Java")
  override fun renderFailureView(
    failureText: String,
    buttonText: String?,
    buttonCallback: Runnable?
  ) {
    dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)

    binding.bottomBarContainer.visibility = View.GONE

    invalidateOptionsMenu()
  }

  override fun renderFailurePageAction(action: Action<*, *>) {
    dataViewControl?.renderFailurePageAction(action)

    binding.bottomBarContainer.visibility = View.GONE

    invalidateOptionsMenu()
  }

  @Deprecated("Deprecated in Java")
  override fun renderPopupView(
    text: String,
    buttonText: String?,
    buttonCallback: Runnable?
  ) {
    // While the layout-config list is visible, it shows the popup itself and this method returns
    // early, so the save button state here is left alone.
    findLayoutConfigListFragment()
      ?.takeIf { it.isVisible }
      ?.apply {
        renderPopupView(text, buttonText, buttonCallback)
        this@DemandEditFragment.invalidateOptionsMenu()
        return
      }

    dataViewControl?.renderPopupView(text, buttonText, buttonCallback)

    binding.btnSave.isEnabled = true

    invalidateOptionsMenu()
  }

  override fun renderPopupAction(action: Action<*, *>) {
    // Same routing as renderPopupView: a visible layout-config list takes the action and this
    // method returns early.
    findLayoutConfigListFragment()
      ?.takeIf { it.isVisible }
      ?.apply {
        renderPopupAction(action)
        this@DemandEditFragment.invalidateOptionsMenu()
        return
      }

    dataViewControl?.renderPopupAction(action)

    binding.btnSave.isEnabled = true

    invalidateOptionsMenu()
  }

  override fun goBack() {
    // Unsaved changes ask for confirmation; only the left button is wired here, and it closes with
    // result code 0.
    if (presenter.hasModified()) {
      val message: String = getString(R.string.the_content_has_not_been_saved)
      val leftButtonText = getString(R.string.return_confirm)
      val rightButtonText = getString(R.string.confirm_continue)
      val dialog = AppCommonDialogFragment.newInstance(
        AppCommonDialogType.TwoButtonWithoutContent(message, leftButtonText, rightButtonText)
      )
      dialog.setLeftButtonClickListener {
        closeView(0)
      }
      dialog.show(childFragmentManager, null)
    } else {
      closeView(0)
    }
  }
  // endregion

  private val handler = Handler(Looper.getMainLooper())
  /**
   * True from a tab click until its delayed scroll finishes; the scroll listener ignores scroll
   * events meanwhile so it cannot reselect a different tab while the programmatic scroll runs.
   */
  private var isPerformingTabClickAction = false

  private var dataViewControl: DataViewControl? = null

  // region Basic input fields
  @SuppressLint("CheckResult")
  private fun setupViews() {
    binding.btnSave.setOnClickListener {
      saveForm()
    }

    // Selected keys are parsed to Int before reaching the callback. One non-numeric key throws
    // NumberFormatException, which is logged with the changed entry's key, and the callback is
    // skipped for that change.
    binding.checkboxJobType.setOnCheckedChangeListener { _, selectedKeys, changedEntry, _ ->
      onJobTypeChanged?.let { callback ->
        try {
          Stream.of(selectedKeys)
            .map { Integer.parseInt(it) }
            .toList()
            .apply(callback::invoke)
        } catch (e: NumberFormatException) {
          Timber.w(e, "Failed to parse job type %s", changedEntry.key)
        }
      }
    }
    binding.buttonWorkLocation.setOnClickListener {
      onWorkingLocationClick?.invoke()
    }
    binding.buttonSalary.setOnClickListener {
      onSalaryClick?.invoke()
    }
    binding.spinnerRemote.onSelectionChanged {
      // Picking the "none" entry clears the spinner's visible selection but still reports the none
      // value, so the presenter sees an explicit choice rather than nothing.
      if (getString(R.string.remote_work_none_value) == it.key) {
        binding.spinnerRemote.clearSelection()
        onRemoteWorkChanged?.invoke(getString(R.string.remote_work_none_value))
      } else {
        onRemoteWorkChanged?.invoke(it.key)
      }
    }
    binding.switchAcceptAms.setOnCheckedChangeListener { _, isChecked ->
      onAcceptAmsChanged?.invoke(isChecked)
    }
    binding.checkboxJobShift.setOnCheckedChangeListener { _, selectedKeys, changedEntry, _ ->
      onJobShiftChanged?.let { callback ->
        try {
          Stream.of(selectedKeys)
            .map { Integer.parseInt(it) }
            .toList()
            .apply(callback::invoke)
        } catch (e: NumberFormatException) {
          Timber.w(e, "Failed to parse job shift %s", changedEntry.key)
        }
      }
    }
    // A tap on the other-shift field does not edit it inline; the presenter decides whether to
    // open the other-shift page.
    binding.inputJobShiftOther.setOnClickListener {
      presenter.onClickedOtherShift()
    }
    binding.buttonAvailableDate.setOnClickListener {
      onAvailableDateClick?.invoke()
    }
    binding.switchAcceptShift.setOnCheckedChangeListener { _, isChecked ->
      onAcceptShiftChanged?.invoke(isChecked)
    }
    binding.buttonJobTitle.setOnClickListener {
      // The current title is handed to the auto-complete screen with a shared-element transition
      // named "search_bar_view"; the chosen name comes back in onActivityResult under
      // REQUEST_AUTO_COMPLETE_JOB_TITLE.
      AutoCompleteActivity.getLaunchIntent(
        requireContext(),
        binding.buttonJobTitle.text,
        AutoCompleteActivity.AutoCompleteSearchType.JOB_NAME,
        10000
      ).let {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
          requireActivity(), binding.buttonJobTitle, "search_bar_view"
        )

        startActivityForResult(it, REQUEST_AUTO_COMPLETE_JOB_TITLE, options.toBundle())
      }
    }
    binding.buttonJobCat.setOnClickListener {
      onJobCatClick?.invoke()
    }
    binding.buttonJobContent.setOnClickListener {
      onJobContentClick?.invoke()
    }
    binding.buttonIndCat.setOnClickListener {
      onIndCatClick?.invoke()
    }

    setupTabLayout()
    setupScrollView()
  }

  /**
   * Selecting and reselecting a tab both scroll to that tab's anchor, so tapping the current tab
   * again jumps back to the top of its section.
   */
  private val tabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      handleTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
      handleTabSelected(tab)
    }

    private fun handleTabSelected(tab: TabLayout.Tab) {
      isPerformingTabClickAction = true

      val position = tab.position
      // The scroll is posted after a 30 ms delay. A position without an anchor scrolls to the top;
      // otherwise the anchor gets focus and its top edge becomes the scroll offset.
      binding.scrollview.postDelayed({
        when (val anchor = getAnchorView(position)) {
          null -> binding.scrollview.scrollTo(0, 0)
          else -> {

            binding.scrollview.requestChildFocus(anchor, anchor)
            binding.scrollview.scrollTo(0, anchor.top)
          }
        }

        isPerformingTabClickAction = false
      }, 0x1e)
    }
  }

  private fun setupTabLayout() {
    val tabLayout = binding.tabs

    tabLayout.addOnTabSelectedListener(tabListener)

    // Each of the first three tabs gets a custom view and its text; a missing tab is skipped
    // without error.
    val tab1 = tabLayout.getTabAt(0)
    if (tab1 != null) {
      val tabView = SimpleTabViewBinding.inflate(LayoutInflater.from(tabLayout.context))

      tab1.customView = tabView.root
      tab1.text = getString(R.string.cp_txt_demand_tab1)
    }

    val tab2 = tabLayout.getTabAt(1)
    if (tab2 != null) {
      val tabView = SimpleTabViewBinding.inflate(LayoutInflater.from(tabLayout.context))

      tab2.customView = tabView.root
      tab2.text = getString(R.string.cp_txt_demand_tab2)
    }

    val tab3 = tabLayout.getTabAt(2)
    if (tab3 != null) {
      val tabView = SimpleTabViewBinding.inflate(LayoutInflater.from(tabLayout.context))

      tab3.customView = tabView.root
      tab3.text = getString(R.string.cp_txt_demand_tab3)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setupScrollView() {
    binding.scrollview.setOnScrollChangeListener { _, _, newScrollY, _, oldScrollY ->
      if (isPerformingTabClickAction) {
        return@setOnScrollChangeListener
      }

      // A downward scroll searches from the current tab forward, and an upward scroll searches
      // back to 0. A zero delta changes nothing, and when no anchor matches, the current tab stays
      // selected.
      val scrollDy = newScrollY - oldScrollY
      val tabCount = binding.tabs.tabCount
      val currentTab = findCurrentTab()
      when {
        scrollDy > 0 -> {
          // scrolled down
          var selectedTabIndex = currentTab
          // Keeps the last anchor whose top is at or above the new offset. With anchor tops 0, 800
          // and 1600, starting at tab 0 and scrolling to 900, the result is tab 1.
          for (index in currentTab until tabCount) {
            val anchor = getAnchorView(index)
            if (anchor != null && anchor.top <= newScrollY) {
              selectedTabIndex = index
            }
          }
          binding.tabs.getTabAt(selectedTabIndex)?.takeIf { !it.isSelected }?.select()
        }
        scrollDy < 0 -> {
          // scrolled up
          var selectedTabIndex = currentTab
          // Walking down, the result is the highest index whose anchor top is at or above the
          // viewport top. With tops 0, 800 and 1600, starting at tab 2 and scrolling to 700, it
          // ends at tab 0.
          for (index in currentTab downTo 0) {
            val anchor = getAnchorView(index)
            if (anchor != null && anchor.top <= newScrollY) {
              selectedTabIndex = index
              break
            }
          }
          binding.tabs.getTabAt(selectedTabIndex)?.takeIf { !it.isSelected }?.select()
        }
      }
    }
  }

  private fun findCurrentTab(): Int {
    for (index in 0 until binding.tabs.tabCount) {
      val tab = binding.tabs.getTabAt(index)
      if (tab?.isSelected == true) {
        return index
      }
    }
    // With no tab selected, the result is 0, so scroll tracking starts from the first section.
    return 0
  }

  /**
   * Tab positions 0 to 2 map one-to-one to the three anchors; any other index has no anchor.
   */
  private fun getAnchorView(index: Int): View? = when (index) {
    0 -> binding.anchor1
    1 -> binding.anchor2
    2 -> binding.anchor3
    else -> null
  }

  private fun unbindViews() {
    // Detaches the listeners and the DataViewControl while binding is still valid, before
    // onDestroyView drops the binding.
    binding.checkboxJobType.setOnCheckedChangeListener(null)
    binding.buttonWorkLocation.setOnClickListener(null)
    binding.buttonSalary.setOnClickListener(null)
    binding.switchAcceptAms.setOnCheckedChangeListener(null)
    binding.checkboxJobShift.setOnCheckedChangeListener(null)
    binding.buttonAvailableDate.setOnClickListener(null)
    binding.switchAcceptShift.setOnCheckedChangeListener(null)
    binding.buttonJobTitle.setOnClickListener(null)
    binding.buttonJobCat.setOnClickListener(null)
    binding.buttonJobContent.setOnClickListener(null)
    binding.buttonIndCat.setOnClickListener(null)

    binding.tabs.clearOnTabSelectedListeners()

    dataViewControl?.unbind()
    dataViewControl = null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when {
      // The chosen title is applied only when the result is OK and a callback from renderEntry
      // exists; the button text and the presenter are updated together.
      requestCode == REQUEST_AUTO_COMPLETE_JOB_TITLE && resultCode == Activity.RESULT_OK ->
        when {
          onJobTitleChanged != null ->
            AutoCompleteActivity.getName(data).also { name ->
              binding.buttonJobTitle.setText(name)
              onJobTitleChanged?.invoke(name)
            }
        }
    }
  }

  override fun setActivityResultCallback(
    requestCode: Int?,
    callback: OnActivityResultCallback?
  ) {
    super.setActivityResultCallback(requestCode, callback)
  }

  override fun setReturnResult(resultCode: Int, data: Intent?) {
    super.setReturnResult(resultCode, data)
  }

  override fun closeView(resultCode: Int?) {
    super.closeView(resultCode)
  }

  /**
   * 其他時段
   */
  private val otherShiftLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK) {
        // Registered in a property initializer, so registration happens when the fragment is
        // constructed, before it starts, as the Activity Result API requires. Only an OK result
        // whose intent carries RESULT_OTHER_SHIFT reaches the presenter.
        result.data?.run {
          getStringExtra("RESULT_OTHER_SHIFT")?.let {
            presenter.updateOtherShift(it)
          }
        }
      }
    }

  // endregion

  // region MultiPage interface implementation
  private var pageChangedListener: MultiPage.PageChangedListener? = null

  /**
   * Holds a single listener; a second call replaces the first. onDestroy clears it.
   */
  override fun addPageChangedListener(
    listener: MultiPage.PageChangedListener
  ) {
    this.pageChangedListener = listener
  }

  override fun removePageChangedListener() {
    this.pageChangedListener = null
  }

  override fun getPageName(): String {
    return "[履歷表] 求職條件"
  }

  override val containerName: String
      get() = DemandEditFragment::class.java.simpleName

  override fun onResume() {
    super.onResume()
    // The listener hears this page's name on every resume and pause, so visibility is reported
    // each time the fragment comes back to the foreground.
    pageChangedListener?.onPageVisible(getPageName())
  }

  override fun onPause() {
    super.onPause()
    pageChangedListener?.onPageGone(getPageName())
  }
  // endregion

  // region actionbar, menu and its presentation
  private fun addMenu() {
    val activity = requireActivity()
    val menuProvider = object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.cp_resume_layout_config, menu)
      }

      override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        renderMenuItemStatus(menu.findItem(R.id.action_layout_config))
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
          android.R.id.home -> {
            goBack()
            true
          }

          R.id.action_layout_config -> {
            val activity = requireActivity()

            // The layout-config list opens only after checkInput passes. It is handed to
            // presenter.onSave as its callback, and the analytics click is logged inside the same
            // callback.
            saveForm {
              if (activity is AppCompatActivity) {
                FragmentUtil.addOrShowFragmentToStack(
                  activity.supportFragmentManager,
                  "LayoutConfigListFragment",
                  R.id.fragment_container,
                  createFragment(),
                  Bundle()
                )

                FirebaseAnalyticsManager.logClick(
                  FirebaseAnalyticsEvent.MY_104,
                  FirebaseAnalyticsParamValue.SingleResumePageJobPreferenceTemplate
                )
              }
            }
            true
          }

          else -> false
        }
      }
    }

    // Bound to the view lifecycle at RESUMED, so the menu appears only while this fragment is
    // resumed and is removed with its view.
    activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  private fun renderMenuItemStatus(menuItem: MenuItem?) {
    // The layout-config item stays disabled until the presenter holds loaded data.
    menuItem?.isEnabled = presenter.getData() != null
  }
  // endregion

  // region LayoutConfig integration
  private fun createFragment(): Fragment {
    // The preview action calls updateLayoutConfig with true and the dialog action with false. A
    // null entity sends an empty value, and showing content triggers loadLayoutConfig for this
    // resume.
    return LayoutConfigListFragment
      .newInstance()
      .layoutConfigList(
        LayoutConfigHelper.instance.getDemandLayoutConfigs(requireContext())
      )
      .performText(
        getString(R.string.cp_layout_config_action_preview)
      )
      .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
        override fun onPerformClick(entity: LayoutConfigEntity?) {
          Timber.d("selected config : $entity")
          presenter.updateLayoutConfig(resumeNo ?: "", entity?.value ?: "", true)
        }
      })
      .dialogPerformAction(object : LayoutConfigListFragment.OnPerformActionListener {
        override fun onPerformClick(entity: LayoutConfigEntity?) {
          Timber.d("selected config : $entity")
          presenter.updateLayoutConfig(resumeNo ?: "", entity?.value ?: "", false)
        }
      })
      .renderContentCallback {
        presenter.loadLayoutConfig(resumeNo ?: "")
      }
  }
  // endregion

  // region 表單儲存
  private fun checkInput(): String {
    // Each Validator call takes the message built so far and returns it extended. An empty result
    // means every field passed, which is what saveForm tests.
    var msg = ""
    msg = Validator.checkViewNotEmpty(
      context(),
      binding.checkboxJobType,
      getString(R.string.cp_txt_field_error_please_select_at_least_one),
      msg
    )
    msg = Validator.checkView(
      context(),
      binding.buttonWorkLocation,
      getString(R.string.cp_txt_field_error_please_choose),
      msg
    )

    binding.inputJobShiftOther.text.let { otherShiftText ->
      if (0 < otherShiftText.length && context != null) {
        if (otherShiftText.length > 60) {
          msg = Validator.setMessage(
            msg,
            getString(R.string.other_time_periods) + " " +
            getString(
              R.string.cp_txt_field_error_limit_exceeded,
              "60"
            ),
            requireContext().getString(R.string.msg_fields_incorrect)
          )
        }
      }
    }

    msg = Validator.checkView(
      context(),
      binding.buttonSalary,
      getString(R.string.cp_txt_field_error_please_choose),
      msg
    )
    msg = Validator.checkViewNotEmpty(
      context(),
      binding.checkboxJobShift,
      getString(R.string.cp_txt_field_error_please_select_at_least_one),
      msg
    )
    msg = Validator.checkView(
      context(),
      binding.buttonAvailableDate,
      getString(R.string.cp_txt_field_error_please_choose),
      msg
    )

    // The job title is required and limited to 120 characters. A title of only whitespace also
    // gets an inline error and its own message.
    msg = Validator.checkView(
      context(),
      binding.buttonJobTitle,
      120,
      getString(R.string.cp_txt_field_error_required_filled_in),
      requireContext().getString(
        R.string.field_count_overlimit,
        "120"
      ),
      msg
    )
    if (binding.buttonJobTitle.text.hasOnlyWhitespace()) {
      binding.buttonJobTitle.error = getString(R.string.msg_field_incorrect_only_space)
      msg = Validator.checkViewOnlySpace(
        context(),
        binding.buttonJobTitle,
        getString(R.string.msg_field_incorrect_only_space),
        msg
      )
    }
    msg = Validator.checkView(
      context(),
      binding.buttonJobCat,
      getString(R.string.cp_txt_field_error_please_choose),
      msg
    )
    return msg
  }

  private fun saveForm(callback: InvokeCallback1<SimpleResult>? = null) {
    val errorMessage = checkInput()

    // Any validation text blocks the save and is shown as a popup action, which goes to the
    // layout-config list instead whenever that list is visible.
    when (TextUtils.isEmpty(errorMessage)) {
      true -> {
        when (callback) {
          null -> presenter.onSave()
          else -> presenter.onSave(callback)
        }
      }

      else -> {
        Action.simpleAction(errorMessage).apply(::renderPopupAction)
      }
    }
  }
  // endregion

  // region Fragment Result Listener
  private fun setFragmentResultListener() {
    // Clearing first makes repeated renderEntry calls leave exactly one listener. The result,
    // posted on the activity's fragment manager, triggers the same presenter path as tapping the
    // other-shift field.
    clearFragmentResultListener()
    activity
      ?.supportFragmentManager
      ?.setFragmentResultListener("FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY", this) { _, _ ->
        presenter.onClickedOtherShift()
      }
  }

  private fun clearFragmentResultListener() {
    activity
      ?.supportFragmentManager
      ?.clearFragmentResultListener("FRAGMENT_RESULT_KEY_OPEN_OTHER_SHIFT_ACTIVITY")
  }
  // endregion

  companion object {
    /**
     * The resume number is stored under the same key that onCreate reads back from the arguments.
     */
    fun newInstance(resumeNo: String): DemandEditFragment = DemandEditFragment().apply {
      arguments = bundleOf(
        ARGS_RESUME_NO to resumeNo
      )
    }

    /** AutoCompleteActivity target code  */
    private const val REQUEST_AUTO_COMPLETE_JOB_TITLE = 0x3e9

    /**
     * These keys are shared by the arguments and the saved-state bundle; ARGS_DATA and
     * ARGS_ORIGINAL_DATA hold the serialized DemandEntry snapshots.
     */
    private const val ARGS_RESUME_NO = "resume_no"
    private const val ARGS_DATA = "data"
    private const val ARGS_ORIGINAL_DATA = "original_data"
  }
}
