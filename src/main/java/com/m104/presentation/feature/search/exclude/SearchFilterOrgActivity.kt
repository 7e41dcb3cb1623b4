/*
 * Lets the user build a list of organizations to exclude from search. The list shows as wrapping
 * chips with a count against a maximum, and a section of recommended chips sits below it. The
 * presenter drives the screen: after setView and loadData, it pushes lists into the render methods
 * along with the click callbacks that the two adapters invoke. New entries come from the
 * autocomplete screen, whose result is handed to presenter.addItem. Leaving by back or by the
 * toolbar home button sets an OK result holding the checkbox flag and the presenter's current count,
 * which callers read back with getExcludeOrgCount.
 */
package com.m104.presentation.feature.search.exclude

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.databinding.ViewExcludeOrgBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class SearchFilterOrgActivity : PresentationBaseActivity(), SearchFilterOrgContract.View {

  @Inject
  lateinit var presenter: SearchFilterOrgPresenter

  private val binding by lazy { ViewExcludeOrgBinding.inflate(layoutInflater) }
  /**
   * Only a result flagged from_item_click is accepted. A func_no of "0", or a missing one, becomes
   * an empty id; for example "0" becomes null and then "", so the presenter receives "" with the
   * chosen name.
   */
  private val orgNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK &&
      result.data?.getBooleanExtra("from_item_click", false) == true
    ) {
      val resultId = result.data?.getStringExtra("func_no")
        ?.let { if (it == "0") null else it }
        .orEmpty()
      val resultName = result.data?.getStringExtra("name").orEmpty()
      presenter.addItem(id = resultId, name = resultName)
    }
  }

  private val colorDarkPink by lazy { ContextCompat.getColor(this, R.color.darkish_pink) }
  private val colorPumpkinOrange by lazy { ContextCompat.getColor(this, R.color.pumpkin_orange) }
  private val colorDisabled by lazy { ContextCompat.getColor(this, R.color.third_gray) }
  /**
   * Read once from the launch intent to set the checkbox's initial state; false when the
   * extra or the intent is absent.
   */
  private val excludeHRAgency by lazy { intent?.getBooleanExtra(ARGS_EXCLUDE_HR_AGENCY, false) ?: false }

  private val adapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
  /**
   * Replaced on every renderExcludeListView call; it does nothing until the presenter first
   * renders.
   */
  private var listCallback: (IFlexible<*>) -> Unit = {}
  private val recommendAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
  private var recommendListCallback: (IFlexible<*>) -> Unit = {}

  /**
   * Looks up the tapped item and hands it to the latest presenter-supplied callback; returning
   * false keeps the adapter from activating the item.
   */
  private val onListItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
    adapter.getItem(position)?.let { listCallback.invoke(it) }
    false
  }

  private val onRecommendListItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
    recommendAdapter.getItem(position)?.let { recommendListCallback.invoke(it) }
    false
  }

  private fun onClearAllClick() {
    // Clearing happens only from the right (confirm) button; cancelling leaves the list unchanged.
    val confirmDialog = AppCommonDialogFragment.newInstance(
      AppCommonDialogType.TwoButtonWithoutContent(
        title = getString(R.string.dialog_clear_exclude_org),
        leftButton = getString(R.string.dialog_clear_cancel),
        rightButton = getString(R.string.dialog_clear_ok)
      )
    ).apply {
      setRightButtonClickListener {
        presenter.clearAll()
      }
    }
    confirmDialog.show(supportFragmentManager, null)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Injection must come before setView and loadData, which both use the presenter.
    getComponent().newJobComponent().inject(this)
    setupView()
    // The view is attached before loadData so the presenter has somewhere to render.
    presenter.setView(this)

    // Routes system back through backEvent so a result is set before the activity finishes.
    onBackPressedDispatcher.addCallback { backEvent() }

    presenter.loadData()
  }

  private fun setupView() {
    binding.btnClearAll.setOnClickListener { onClearAllClick() }
    binding.excludeOrgSuggestion.setOnClickListener { onOrgNameClick() }
    binding.excludeHrAgency.isChecked = excludeHRAgency

    setSupportActionBar(binding.toolbar)

    // Pull-to-refresh reloads all data; the spinner is controlled through
    // setSwipeLayoutRefreshing.
    binding.swipeRefresh.setOnRefreshListener { presenter.loadData() }

    initExcludeOrgRecyclerView()
    initRecommendExcludeOrgRecyclerView()
  }

  private fun onOrgNameClick() {
    // Does nothing while isExceedMaxLimit returns true, so the autocomplete screen is not opened
    // then.
    if (!presenter.isExceedMaxLimit()) {
      val autoCompleteIntent = AutoCompleteActivity.getLaunchIntent(
        context = this,
        keyword = binding.excludeOrgSuggestion.text,
        type = AutoCompleteActivity.AutoCompleteSearchType.COMPANY_MIX_SEARCH,
        maxInput = 10000
      )
      // Shared-element transition from the suggestion field to the autocomplete search bar,
      // matched by the transition name.
      val transitionOption = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        binding.excludeOrgSuggestion,
        "search_bar_view"
      )
      orgNameLauncher.launch(autoCompleteIntent, transitionOption)
    }
  }

  /**
   * Each list gets its own instance, because a layout manager can be attached to only one
   * RecyclerView; items flow left to right and wrap onto new rows.
   */
  private fun getFlexibleFlexboxLayoutManager(): FlexibleFlexboxLayoutManager {
    return FlexibleFlexboxLayoutManager(this).apply {
      flexDirection = FlexDirection.ROW
      flexWrap = FlexWrap.WRAP
      justifyContent = JustifyContent.FLEX_START
      alignItems = AlignItems.CENTER
    }
  }

  private fun initExcludeOrgRecyclerView() {
    binding.listExcludeOrg.layoutManager = getFlexibleFlexboxLayoutManager()
    binding.listExcludeOrg.adapter = adapter
    adapter.addListener(onListItemClick)
  }

  private fun initRecommendExcludeOrgRecyclerView() {
    binding.listRecommendExcludeOrg.layoutManager = getFlexibleFlexboxLayoutManager()
    binding.listRecommendExcludeOrg.adapter = recommendAdapter
    recommendAdapter.addListener(onRecommendListItemClick)
  }

  override fun onDestroy() {
    presenter.disposeUseCase()

    super.onDestroy()
  }

  override fun renderExcludeListView(
    excludeList: List<IFlexible<*>>,
    max: Int,
    itemClickCallback: (IFlexible<*>) -> Unit
  ) {
    // Stores the presenter's callback so that later chip taps reach the presenter's current
    // handler.
    listCallback = itemClickCallback
    SpannableStringBuilder().apply {
      append(getString(R.string.exclusion_company_setting))

      // Clear-all is enabled and orange only when at least one organization is listed; otherwise
      // it is disabled and gray.
      binding.btnClearAll.let {
        it.isEnabled = excludeList.isNotEmpty()
        it.setTextColor(if (excludeList.isNotEmpty()) colorPumpkinOrange else colorDisabled)
      }

      append(" ")

      // The count turns pink only once the list reaches max; for example, 3 of 10 stays gray,
      // while 10 of 10 is pink.
      val color = if (excludeList.size < max) {
        colorDisabled
      } else {
        colorDarkPink
      }
      append(
        getString(R.string.text_exclude_org_count2, excludeList.size, max),
        ForegroundColorSpan(color),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
      binding.textExcludeOrgSuggestion.text = this
    }

    adapter.updateDataSet(excludeList)
    // Posted so it runs after updateDataSet has been dispatched, asking both the list and its
    // layout manager to measure again so the wrapped rows fit the new items.
    binding.listExcludeOrg.post {
      binding.listExcludeOrg.requestLayout()
      binding.listExcludeOrg.layoutManager?.requestLayout()
    }
  }

  override fun renderRecommendExcludeOrgView(
    recommendList: List<IFlexible<*>>,
    itemClickCallback: (IFlexible<*>) -> Unit
  ) {
    // Same pattern as the main list: the callback is swapped in before the new items are shown.
    recommendListCallback = itemClickCallback
    recommendAdapter.updateDataSet(recommendList)
  }

  override fun renderRecommendBlockVisibility(isVisible: Boolean) {
    if (isVisible) {
      binding.sectionExcludeOrgRecommend.visible()
    } else {
      binding.sectionExcludeOrgRecommend.gone()
    }
  }

  override fun activity(): Activity = this

  /**
   * Returns the application context, not the activity; activity() gives the activity itself.
   */
  override fun context(): Context = applicationContext

  override fun showSnackBar(message: String) = showRoundSnackBar(binding.root, message)

  override fun setSwipeLayoutRefreshing(isRefreshing: Boolean) {
    binding.swipeRefresh.isRefreshing = isRefreshing
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        backEvent()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun backEvent() {
    updateResult()
    finish()
  }

  /**
   * The HR-agency flag sent back here is the checkbox state, paired with the presenter's
   * count at the moment of leaving.
   */
  private fun updateResult() {
    Intent().apply {
      putExtra(ARGS_EXCLUDE_HR_AGENCY, binding.excludeHrAgency.isChecked)
      putExtra(ARGS_EXCLUDE_ORG_LIST, presenter.getExcludeCount())
      this@SearchFilterOrgActivity.setResult(RESULT_OK, this)
    }
  }

  companion object {

    private const val ARGS_EXCLUDE_HR_AGENCY = "exclude_hr_agency"

    private const val ARGS_EXCLUDE_ORG_LIST = "exclude_org_list"

    private const val DEFAULT_ORG_LIST_COUNT = 0

    @JvmOverloads
    fun getLaunchIntent(context: Context, excludeHrAgency: Boolean = false) =
      Intent(context, SearchFilterOrgActivity::class.java).apply {
        putExtra(ARGS_EXCLUDE_HR_AGENCY, excludeHrAgency)
      }

    /**
     * Reads the count written by updateResult; returns 0 when the returned intent has no such
     * extra.
     */
    fun getExcludeOrgCount(intent: Intent): Int = intent.getIntExtra(ARGS_EXCLUDE_ORG_LIST, DEFAULT_ORG_LIST_COUNT)
  }
}
