/*
 * Hosts a filter-picking screen: a browse list for jobs or companies, plus child pickers (list
 * picker, salary, address condition) pushed onto the activity's support fragment manager under
 * fixed tags, framed by an animated toolbar and a two-button bottom bar. Selections flow into
 * SearchFilterPresenter from several sources: the initial arguments, PickerFragment fragment
 * results, welfare activity results and the browse fragment's HR callback. The presenter in turn
 * calls the show*Impl methods to open pickers. A back-stack listener relabels the bottom buttons
 * for whichever tag is active, and the right button either confirms the active child, asks
 * SearchFilterActivity to handle a back step, or hands presenter.allSelectedData to
 * OnSearchTriggeredListener. onCreate injects and seeds the presenter before onViewCreated
 * registers the view and calls viewReady, and onDestroyView unhooks the listener and drops the
 * binding before presenter cleanup.
 */
package com.m104.presentation.feature.picker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.ActivitySearchFilterPickerBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.picker.address.AddressConditionFragment
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.FilterArgument
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.picker.welfare.WelfareFilterActivity
import com.m104.presentation.feature.search.helper.SearchFilterHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.FilterType
import com.m104.presentation.view.fragment.PresentationBaseFragment

import java.io.Serializable

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements SearchFilterContract.View, so the presenter drives which picker is shown and reads
 * selections back through getAllSelectedData.
 */
class SearchFilterFragment : PresentationBaseFragment(), SearchFilterContract.View {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ActivitySearchFilterPickerBinding? = null

    /**
     * The map passed on runs from a filter key to its chosen entries, each entry holding an id as
     * key and a label as value.
     */
    interface OnSearchTriggeredListener {
        fun onSearchTriggered(params: Map<String, List<Map.Entry<String, String>>>)
    } // end of interface OnSearchTriggeredListener

    /**
     * Set only through setOnSearchTriggeredListener; while it is null, the positive button on
     * browse screens only logs the selection.
     */
    private var mOnSearchTriggeredListener: OnSearchTriggeredListener? = null
    private var mTitle: String? = null
    /**
     * getInt falls back to 1 when the key is absent, and a missing arguments bundle also yields 1;
     * being lazy, the first read fixes the type for the fragment's lifetime.
     */
    private val mType: Int by lazy { this.arguments?.getInt(ARGS_FILTER_TYPE, 1) ?: 1 }
    /**
     * Filled by newInstance and empty when absent. Only the location and job-title pickers prepend
     * it to the presenter-supplied params.
     */
    private val recommendCategoryParamList: ArrayList<RecommendCategoryParam> by lazy {
        this.arguments?.let {
            BundleCompat.getParcelableArrayList(it, "recommend_category_param_list", RecommendCategoryParam::class.java)
        } ?: ArrayList()
    }
    /**
     * Overrides the right button text; a null or empty value falls back to the search or done
     * string.
     */
    private val mPositiveButtonLabel: String? by lazy { this.arguments?.getString(ARGS_POSITIVE_BUTTON_LABEL) }
    private val mToolbarAnim: TimeInterpolator = LinearInterpolator()
    /**
     * Used as the toolbar's starting Y offset, negated, so the slide-in begins exactly one toolbar
     * height above its resting place.
     */
    private val mToolbarHeight by lazy { resources.getDimension(R.dimen.dimen_56dp) }
    private val mElevation by lazy { resources.getDimension(R.dimen.dimen_4dp) }

    @Inject
    lateinit var presenter: SearchFilterPresenter

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The selection is merged only when the result is
     * RESULT_OK and carries data; a cancelled result leaves the presenter unchanged.
     */
    private val welfareLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let {
            presenter.addDataParams(WelfareFilterActivity.getSelectedData(it))
        }
    }

    /**
     * Runs on every back-stack change and keys purely off the active fragment's tag. Tags with no
     * branch here, such as the list or salary picker, keep whatever labels were last set.
     */
    private val mOnBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        val activity = this@SearchFilterFragment.activity as AppCompatActivity?
        if (activity != null) {
            val targetFragmentTag = FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager)
            // Resetting the background first is what restores the default bar after leaving the
            // address picker, which swaps in a gray background below.
            binding.bottomBarContainer.setBackgroundResource(R.drawable.bg_bottom_button_bar)
            if (FRAGMENT_BROWSE == targetFragmentTag) {
                binding.btnLeft.visible()
                binding.btnMargin.visible()
                binding.btnLeft.setText(R.string.clear_all_conditions)
                // The label depends on type when no custom label is given: type 1 or 2 shows the
                // search string, while any other type, for example 3, shows done.
                binding.btnRight.text = if (mType == 1 || mType == 2)
                    if (mPositiveButtonLabel.isNullOrEmpty()) activity.getString(R.string.btn_search) else mPositiveButtonLabel
                else
                    if (mPositiveButtonLabel.isNullOrEmpty()) activity.getString(R.string.done) else mPositiveButtonLabel
            } else if (FRAGMENT_BROWSE_COMPANY == targetFragmentTag) {
                binding.btnLeft.visible()
                binding.btnMargin.visible()
                binding.btnLeft.setText(R.string.clear_all_conditions)
                binding.btnRight.text = if (mPositiveButtonLabel.isNullOrEmpty()) activity.getString(R.string.btn_search) else mPositiveButtonLabel
            } else if (FRAGMENT_ADDRESS_CONDITION_PICKER == targetFragmentTag) {
                // The address picker confirms its own state, so clearing is hidden and only a
                // confirm button remains.
                binding.bottomBarContainer.setBackgroundResource(R.color.navtab_gray)
                binding.btnLeft.gone()
                binding.btnMargin.gone()
                binding.btnRight.setText(R.string.btn_confirm)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java)
            .newSearchComponent()
            .inject(this)
        // A Serializable map comes back as a HashMap, so it is cast to the entry-list shape that
        // newInstance stored. When there is no bundle or no params, the presenter is not seeded.
        this.arguments?.let { BundleCompat.getSerializable(it, ARGS_FILTER_PARAMS, HashMap::class.java) }?.let {
            presenter.setDataParams(it as MutableMap<String, MutableList<Map.Entry<String, String>>>)
        }
        mTitle = this.arguments?.getString(ARGS_FILTER_TITLE)
        // Set in onCreate so the presenter knows the type before viewReady runs in onViewCreated.
        presenter.setPickerType(mType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        _binding = ActivitySearchFilterPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarElevation(mElevation)

        binding.btnLeft.setOnClickListener {
            onLeftBtnClicked()
        }

        binding.btnRight.setOnClickListener {
            onRightBtnClicked(binding.btnRight)
        }

        val activity = this.activity as AppCompatActivity?
        if (activity != null) {
            // Without a title argument, the toolbar keeps the title it already has.
            if (!TextUtils.isEmpty(mTitle)) {
                binding.toolbar.title = mTitle
            }

            // setSupportActionBar must run first; before it, supportActionBar does not refer to
            // this toolbar, and setupActionBar ignores null.
            activity.setSupportActionBar(binding.toolbar)
            setupActionBar(activity.supportActionBar)

            // Slides the toolbar down from one toolbar height above while fading it from 0 to 1
            // over 500 ms with a linear interpolator.
            val set = AnimatorSet()
            set.setTarget(binding.toolbarContainer)
            set.duration = 500
            set.interpolator = mToolbarAnim
            set.playTogether(
                ObjectAnimator.ofFloat(binding.toolbarContainer, View.TRANSLATION_Y, -mToolbarHeight, 0f),
                ObjectAnimator.ofFloat(binding.toolbarContainer, View.ALPHA, 0f, 1f)
            )
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Visibility is switched on at animation start, so the toolbar first appears
                    // already at its offset, transparent position.
                    binding.toolbarContainer.visibility = View.VISIBLE
                }
            })
            set.start()
            // Added only when the host is an AppCompatActivity; onDestroyView removes the same
            // listener instance.
            FragmentUtil.addFragmentBackStackListener(activity.supportFragmentManager, mOnBackStackChangedListener)
        }
        // viewReady is called last, after the view is registered and the button and back-stack
        // listeners are wired.
        presenter.setView(this)
        presenter.viewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before _binding is cleared, so a later back-stack change cannot
        // reach the binding getter while it would throw.
        if (activity is AppCompatActivity) {
            FragmentUtil.removeFragmentBackStackListener((activity as AppCompatActivity).supportFragmentManager, mOnBackStackChangedListener)
        }
        _binding = null
        presenter.cleanup()
        presenter.viewDestroy()
    }

    /**
     * Needs a live view, since it goes through the binding getter.
     */
    fun setRightButtonEnable(isEnable: Boolean) {
        binding.btnRight.isEnabled = isEnable
    }

    private fun onRightBtnClicked(bottomBtn: Button) {
        onPositiveButtonClick(bottomBtn)
    }

    private fun onLeftBtnClicked() {
        clearFragmentSelection()
    }

    /**
     * On the browse, company browse or list picker tags, the selection is delivered to the
     * listener. For the list picker with type 1 to 4 inside SearchFilterActivity, a back event is
     * raised instead. Any other tag lets an AddressConditionFragment confirm itself, and otherwise
     * falls back to a back event. Because the button passes itself, the back-event flag is true
     * from here.
     */
    private fun onPositiveButtonClick(bottomBtn: Button?) {
        val activity = this@SearchFilterFragment.activity as AppCompatActivity?
        if (activity != null) {
            val activeFragmentTag = FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager)
            if (TextUtils.equals(activeFragmentTag, FRAGMENT_BROWSE) ||
                TextUtils.equals(activeFragmentTag, FRAGMENT_BROWSE_COMPANY) ||
                TextUtils.equals(activeFragmentTag, FRAGMENT_LIST_PICKER)
            ) {
                // Example: type 3 with the list picker active in SearchFilterActivity returns
                // early here and never reaches the listener.
                if (activeFragmentTag == FRAGMENT_LIST_PICKER && listOf(2, 1, 4, 3).contains(mType) && activity is SearchFilterActivity) {
                    activity.handleBackEvent((bottomBtn != null))
                    return
                }

                // Each key is logged with its ids and labels as two parallel lists before the
                // whole map is handed over.
                val data = presenter.getAllSelectedData()
                data.forEach { (key, value) ->
                    Timber.i(
                        "key: %s, id:%s\n\tlabel:%s",
                        key, value.map { it.key }, value.map { it.value }
                    )
                }

                if (mOnSearchTriggeredListener != null) {
                    mOnSearchTriggeredListener!!.onSearchTriggered(data)
                } // end if
            } else {
                val fragment: Fragment? = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
                if (fragment is AddressConditionFragment) {
                    fragment.onConfirmClick()
                } else {
                    if (activity is SearchFilterActivity) {
                        activity.handleBackEvent((bottomBtn != null))
                    }
                }
            }
        } // end if
    }

    private fun setupActionBar(actionBar: ActionBar?) {
        if (actionBar == null) return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayUseLogoEnabled(false)
        actionBar.setHomeAsUpIndicator(R.drawable.cv_ic_icon_nav_back)
    }

    /**
     * The bundle carries only the type; the factory lambda builds the fragment through
     * createFragment, which yields a BrowseFragment for this tag.
     */
    override fun showBrowsePickerImpl() {
        val args = Bundle()
        args.putInt(ARGS_FILTER_TYPE, mType)
        FragmentUtil.addOrShowFragmentToStack(
            requireActivity().supportFragmentManager,
            FRAGMENT_BROWSE,
            R.id.fragment_container_content,
            { tag, _ -> createFragment(tag, args) },
            args,
            FragmentUtil.ANIM_RIGHT_IN
        )
    } // end showBrowsePickerImpl

    /**
     * Same as the browse picker, but under the company tag, where createFragment yields a
     * BrowseCompanyFragment.
     */
    override fun showBrowseCompanyPickerImpl() {
        val args = Bundle()
        args.putInt(ARGS_FILTER_TYPE, mType)
        FragmentUtil.addOrShowFragmentToStack(
            requireActivity().supportFragmentManager,
            FRAGMENT_BROWSE_COMPANY,
            R.id.fragment_container_content,
            { tag, _ -> createFragment(tag, args) },
            args,
            FragmentUtil.ANIM_RIGHT_IN
        )
    }

    override fun showLocationPickerImpl(
        selectedId: String,
        defaultExpandNode: Long,
        recommendCategoryParams: List<RecommendCategoryParam>,
    ) {
        // Argument-level params come first and presenter-supplied ones follow. Only this picker
        // passes the combined list through RecommendCategoryHelper's keyword filter. The also
        // block runs whatever addAll returns, so it only sequences the steps.
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParamList)
        categoryParams.addAll(recommendCategoryParams).also {
            // The location picker gets a fixed limit of 10 and the node to expand by default.
            val args = PickerFragment.location(selectedId, 10, defaultExpandNode)
            args.putAll(
                PickerFragment.Params().title(getString(R.string.filter_title_location))
                    .masterExclusive()
                    .enableRecommendCategory()
                    .recommendCategoryParams(RecommendCategoryHelper.filterRecommendCategoryKeywordParam(categoryParams).toCollection(ArrayList()))
                    .get()
            )
            renderPickerView(args)
        }
    }

    override fun showJobTitlePickerImpl(
        selectedId: String,
        maxSelectCount: Int,
        recommendCategoryParams: List<RecommendCategoryParam>,
    ) {
        // Combines the argument and presenter params like the location picker, but passes them on
        // unfiltered and with the caller's maxSelectCount.
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParamList)
        categoryParams.addAll(recommendCategoryParams).also {
            val args = PickerFragment.jobTitle(selectedId, maxSelectCount)
            args.putAll(
                PickerFragment.Params()
                    .title(getString(R.string.filter_search_hint_job_title))
                    .masterExclusive()
                    .enableRecommendCategory()
                    .recommendCategoryParams(categoryParams)
                    .get()
            )
            renderPickerView(args)
        }
    }

    override fun showIndustryPickerImpl(
        selectedId: String,
        maxSelectCount: Int,
        recommendCategoryParams: List<RecommendCategoryParam>,
    ) {
        // Unlike location and job title, the industry pickers use only the presenter-supplied
        // params and ignore the argument list.
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParams)
            .also {
                val args = PickerFragment.industry(selectedId, maxSelectCount)
                args.putAll(
                    PickerFragment.Params()
                        .title(getString(R.string.filter_search_hint_industry))
                        .masterExclusive()
                        .enableRecommendCategory()
                        .recommendCategoryParams(categoryParams)
                        .get()
                )
                renderPickerView(args)
            }
    }

    override fun showIndustryAreaPickerImpl(
        selectedId: String,
        maxSelectCount: Int,
        recommendCategoryParams: List<RecommendCategoryParam>,
        isCompanySearch: Boolean
    ) {
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParams)
            .also {
                // The only industry variant that forwards isCompanySearch to PickerFragment.
                val args = PickerFragment.industryArea(selectedId, maxSelectCount, isCompanySearch)
                args.putAll(
                    PickerFragment.Params()
                        .title(getString(R.string.filter_search_hint_industry_area))
                        .masterExclusive()
                        .enableRecommendCategory()
                        .recommendCategoryParams(categoryParams)
                        .get()
                )
                renderPickerView(args)
            }
    }

    override fun showExcludeIndustryPickerImpl(
        selectedId: String,
        maxSelectCount: Int,
        recommendCategoryParams: List<RecommendCategoryParam>,
    ) {
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParams)
            .also {
                val args = PickerFragment.excludeIndustry(selectedId, maxSelectCount)
                args.putAll(
                    PickerFragment.Params().title(getString(R.string.filter_search_hint_industry)).masterExclusive().enableRecommendCategory()
                        .recommendCategoryParams(categoryParams).get()
                )
                renderPickerView(args)
            }
    }

    override fun showMajorPickerImpl(
        selectedId: String,
        maxSelectCount: Int,
        recommendCategoryParams: List<RecommendCategoryParam>,
    ) {
        val categoryParams = ArrayList<RecommendCategoryParam>()
        categoryParams.addAll(recommendCategoryParams)
            .also {
                val args = PickerFragment.major(selectedId, maxSelectCount)
                args.putAll(
                    PickerFragment.Params().title(getString(R.string.filter_search_hint_major)).masterExclusive().enableRecommendCategory()
                        .recommendCategoryParams(categoryParams).get()
                )
                renderPickerView(args)
            }
    }

    override fun showSkillPickerImpl(selectedId: String) {
        // Skill and cert pickers use a fixed limit of 3 and no recommended categories.
        val args = PickerFragment.skill(selectedId, 3)
        args.putAll(
            PickerFragment.Params()
                .title(getString(R.string.filter_search_hint_skill))
                .masterExclusive()
                .get()
        )
        renderPickerView(args)
    }

    override fun showCertPickerImpl(selectedId: String) {
        val args = PickerFragment.cert(selectedId, 3)
        args.putAll(
            PickerFragment.Params()
                .title(getString(R.string.filter_search_hint_cert))
                .masterExclusive()
                .get()
        )
        renderPickerView(args)
    }

    override fun showSalaryPickerImpl(selectedId: HashMap<String, String>) {
        // The salary fragment gets the type and the current selection under "selected", and is
        // rendered in the picker container.
        val args = Bundle(4)
        args.putInt(ARGS_FILTER_TYPE, mType)
        args.putSerializable("selected", selectedId)
        renderSalaryView(args)
    }

    override fun showMrtPickerImpl(selectedId: String, defaultExpandNode: Long) {
        // MRT disables select-all and, unlike the other list pickers, sets no master-exclusive
        // option.
        val args = PickerFragment.mrt(selectedId, 3, defaultExpandNode)
        args.putAll(
            PickerFragment.Params()
                .title(getString(R.string.filter_title_mrt))
                .disableSelectAll()
                .get()
        )
        renderPickerView(args)
    }

    override fun showAddressConditionPickerImpl(selectedId: HashMap<String, String>) {
        // Retitles the toolbar; goBack restores the base title when it pops a Backwardable root.
        binding.toolbar.setTitle(R.string.search_by_address)
        val args = Bundle(1)
        args.putSerializable("selected", selectedId)
        renderAddressConditionView(args)
    }

    /**
     * Pushes the new label to whichever browse fragments are registered. If either is absent or of
     * another type, the safe cast skips it.
     */
    override fun showSelectedResultImpl(key: String, selectedLabel: String?) {
        activity?.let { activity ->
            (FragmentUtil.findFragmentByTag(
                activity.supportFragmentManager,
                FRAGMENT_BROWSE
            ) as? BrowseFragment)?.also {
                it.showSelectedResult(key, selectedLabel)
            }

            (FragmentUtil.findFragmentByTag(
                activity.supportFragmentManager,
                FRAGMENT_BROWSE_COMPANY
            ) as? BrowseCompanyFragment)?.also {
                it.showSelectedResult(key, selectedLabel)
            }
        }
    }

    override fun showBenefitPickerImpl(selectedId: String, isMatchAll: Boolean) {
        // Ids are split on commas and trimmed, so "1, 2" becomes ["1", "2"], and an empty string
        // yields one empty id. Results return through welfareLauncher.
        activity?.let {
            welfareLauncher.launch(
                WelfareFilterActivity.newInstance(
                    it,
                    ArrayList(selectedId.split(",").map { id -> id.trim() }),
                    isMatchAll
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderSalaryView(args: Bundle) {
        val activity = activity ?: return
        val salaryFragment: Fragment = with(activity.supportFragmentManager) {
            when (val frag = FragmentUtil.findFragmentByTag(this, FRAGMENT_SALARY_PICKER)) {
                is SalaryFragment -> {
                    // Pops the old instance with its back stack entry, so the new one is added
                    // under the tag.
                    popBackStackImmediate(FRAGMENT_SALARY_PICKER, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    SalaryFragment.newInstance(args)
                }

                else -> SalaryFragment.newInstance(args)
            }
        }

        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            FRAGMENT_SALARY_PICKER,
            R.id.fragment_picker_container_content,
            salaryFragment,
            args,
            {},
            FragmentUtil.ANIM_RIGHT_IN
        )
    } // end renderSalaryView

    @Suppress("UNCHECKED_CAST")
    private fun renderAddressConditionView(args: Bundle) {
        val activity = activity ?: return
        // Reuses the fragment under the address tag when it has the right type. It goes into the
        // same content container as the browse fragments, whereas the list and salary pickers use
        // the picker container.
        var fragment = FragmentUtil.findFragmentByTag(activity.supportFragmentManager, FRAGMENT_ADDRESS_CONDITION_PICKER)
        if (fragment !is AddressConditionFragment) {
            fragment = AddressConditionFragment.newInstance(args)
        }

        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            FRAGMENT_ADDRESS_CONDITION_PICKER,
            R.id.fragment_container_content,
            fragment,
            args,
            {},
            FragmentUtil.ANIM_RIGHT_IN
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderPickerView(args: Bundle) {
        val activity = activity ?: return
        // An existing PickerFragment is reused as is, and args are still passed to
        // addOrShowFragmentToStack.
        var pickerFragment = FragmentUtil.findFragmentByTag(activity.supportFragmentManager, FRAGMENT_LIST_PICKER)
        if (pickerFragment !is PickerFragment) {
            pickerFragment = PickerFragment.newInstance(args)
        }

        // Clearing first leaves exactly one listener for this request key, tied to this fragment's
        // lifecycle, however often pickers are opened.
        activity.supportFragmentManager.clearFragmentResultListener("PickerFragment")
        activity.supportFragmentManager.setFragmentResultListener("PickerFragment", this) { requestKey, result ->
            when (requestKey) {
                "PickerFragment" -> {
                    // A missing or differently typed result_data bundle becomes an empty map, so
                    // addDataParams then receives nothing to merge.
                    val confirmedParams = BundleCompat.getSerializable(result, "result_data", HashMap::class.java) as? MutableMap<String, MutableList<Map.Entry<String, String>>> ?: mutableMapOf()
                    presenter.addDataParams(confirmedParams)

                    // Analytics run only for types 1 and 2, once per confirmed key; the
                    // recommended-item map is read from the same result on each pass.
                    if (mType == 1 || mType == 2) {
                        confirmedParams.keys.forEach { key ->
                            val recommendCategoryItems =
                                BundleCompat.getSerializable(result, "result_recommend_items", HashMap::class.java) as? Map<String, MutableList<String>>

                            logCategoryMenuEvent(key, confirmedParams[key], recommendCategoryItems?.get(key))
                        }
                    }
                }
            }
        }

        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            FRAGMENT_LIST_PICKER,
            R.id.fragment_picker_container_content,
            pickerFragment,
            args,
            {},
            FragmentUtil.ANIM_RIGHT_IN
        )
    }

    override fun setOnSearchTriggeredListener(onSearchTriggeredListener: OnSearchTriggeredListener?) {
        mOnSearchTriggeredListener = onSearchTriggeredListener
    }

    /**
     * Reads straight from the presenter, which therefore holds the single copy of the selection.
     */
    override fun getAllSelectedData(): HashMap<String, List<Map.Entry<String, String>>> {
        return presenter.getAllSelectedData()
    }

    override fun context(): Context {
        return requireContext()
    }

    /**
     * With no activity or no active tag, this counts as root. For types 1, 2 and 4 the browse tag
     * is root, and inside SearchFilterActivity that case also finishes the activity without a
     * result. Type 3 treats the company browse tag the same way. Other types ask the active child.
     * Example: type 2 with the list picker active returns false.
     */
    override fun isRoot(isFinishButton: Boolean): Boolean {
        val activity = this.activity as AppCompatActivity? ?: return true
        val activeFragmentTag = FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager) ?: return true
        if (mType == 1 || mType == 2 || mType == 4) {
            if (TextUtils.equals(FRAGMENT_BROWSE, activeFragmentTag) && activity is SearchFilterActivity) {
                activity.finishWithoutResult()
                return true
            }

            return FRAGMENT_BROWSE == activeFragmentTag
        } else if (mType == 3) {
            if (TextUtils.equals(FRAGMENT_BROWSE_COMPANY, activeFragmentTag) && activity is SearchFilterActivity) {
                activity.finishWithoutResult()
                return true
            }

            return FRAGMENT_BROWSE_COMPANY == activeFragmentTag
        } else {
            val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
            return if (currentFragment is Backwardable) {
                currentFragment.isRoot()
            } else if (currentFragment is PickerFragment) {
                currentFragment.isRoot(isFinishButton)
            } else true
        }
    }

    /**
     * A Backwardable or PickerFragment at its root is popped; otherwise it steps back internally.
     * Any other active fragment is left alone. Only a popped Backwardable restores the title,
     * falling back to the generic title when none was given.
     */
    override fun goBack(isFinishButton: Boolean) {
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
            if (currentFragment is Backwardable) {
                val backwardable = currentFragment as Backwardable
                if (backwardable.isRoot()) {
                    FragmentUtil.popFragment(activity.supportFragmentManager)
                    binding.toolbar.title = if (TextUtils.isEmpty(mTitle)) getString(R.string.title_search_filter_all) else mTitle
                } else {
                    backwardable.goBack()
                }
            } else if (currentFragment is PickerFragment) {
                if (currentFragment.isRoot(isFinishButton)) {
                    FragmentUtil.popFragment(activity.supportFragmentManager)
                } else {
                    currentFragment.goBack()
                }
            }
        }
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setLeftButtonEnabled(enabled: Boolean) {
        binding.btnLeft.isEnabled = enabled
    }

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * A zero elevation drops the outline so no shadow is cast; any other value uses the view
     * bounds as the outline.
     */
    private fun setToolbarElevation(elevation: Float) {
        binding.toolbarContainer.elevation = elevation
        if (elevation == 0f) {
            binding.toolbarContainer.outlineProvider = null
        } else {
            binding.toolbarContainer.outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }

    /**
     * Returns null for any tag other than the two browse tags.
     */
    private fun createFragment(tag: String, args: Bundle): Fragment? {
        if (FRAGMENT_BROWSE == tag) {
            return BrowseFragment.newInstance(args).apply {
                // Checking the HR option stores the HR code and its label under the TemporaryWork
                // key, and unchecking it removes that key from the presenter.
                setOnHRIndustryClick { isHR ->
                    if (isHR) {
                        this@SearchFilterFragment.presenter.setKeyValue(
                            FilterType.Type.TemporaryWork.key(),
                            HR_AGENCY_IND_CODE,
                            this@SearchFilterFragment.getString(R.string.exclusion_dispatch_work)
                        )
                    } else {
                        this@SearchFilterFragment.presenter.removeKeyValue(FilterType.Type.TemporaryWork.key())
                    }
                }
            }
        } else if (FRAGMENT_BROWSE_COMPANY == tag) {
            return BrowseCompanyFragment.newInstance(args)
        }

        return null
    } // end createFragment

    /**
     * The child view and the presenter are cleared together so they stay in step. On any other
     * active fragment, the left button does nothing.
     */
    private fun clearFragmentSelection() {
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
            if (currentFragment is BrowseFragment) {
                currentFragment.clearSelection()
                presenter.clearSelection()
            } else if (currentFragment is BrowseCompanyFragment) {
                currentFragment.clearSelection()
                presenter.clearSelection()
            }
        } // end if
    }

    /**
     * Does nothing when data is null or the key is neither Location nor JobTitle. Location always
     * logs two events, one for medium and one for small categories, each using its chosen or
     * not-chosen label. JobTitle logs one event.
     */
    private fun logCategoryMenuEvent(key: String, data: List<Map.Entry<String, String>>?, recommendCategoryItems: List<String>?) {
        data?.let {
            if (key == FilterType.Type.Location.key) {
                var small = "沒選推薦小類"
                var medium = "沒選推薦中類"
                // Example: if one selected id is in the recommended list and isMediumCategory is
                // true for it, only the medium label switches to its chosen form, and small keeps
                // its default.
                SearchFilterHelper.toList(data).forEach {
                    if (recommendCategoryItems?.contains(it) == true) {
                        if (SearchFilterHelper.isMediumCategory(it)) {
                            medium = "有選推薦中類"
                        } else {
                            small = "有選推薦小類"
                        }
                    }
                }
                FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction.toString(), "V2[Joblist]篩選-地區$small")
                FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction.toString(), "V2[Joblist]篩選-地區$medium")
            } else if (key == FilterType.Type.JobTitle.key) {
                // any returns true as soon as one selected id is among the recommended items; a
                // null recommended list counts as none chosen.
                val clickType = SearchFilterHelper.toList(data).any {
                    recommendCategoryItems?.contains(it) == true
                }.let {
                    if (it) "有選推薦" else "沒選推薦"
                }
                FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction.toString(), "V2[Joblist]篩選-職務類別-$clickType")
            }
        }
    }

    companion object {
        const val ARGS_FILTER_TYPE = "type"
        const val ARGS_FILTER_PARAMS = "params"
        const val ARGS_FILTER_TITLE = "title"
        const val ARGS_POSITIVE_BUTTON_LABEL = "positive_button_label"
        /**
         * These tags name the child fragments in the activity's support fragment manager, and
         * every branch on the active fragment compares against them.
         */
        const val FRAGMENT_BROWSE = "browse"
        const val FRAGMENT_BROWSE_COMPANY = "browse_company"
        const val FRAGMENT_LIST_PICKER = "list_picker"
        const val FRAGMENT_SALARY_PICKER = "salary_picker"
        const val FRAGMENT_ADDRESS_CONDITION_PICKER = "address_condition_picker"

        /**
         * Stored by the HR callback under the TemporaryWork key.
         */
        private const val HR_AGENCY_IND_CODE = "2"

        /**
         * Has no arguments, so the type defaults to 1, no presenter params are seeded, and the
         * toolbar title is left unchanged.
         */
        fun newInstance(): SearchFilterFragment {
            return SearchFilterFragment()
        }

        /**
         * The keys written here are the ones the lazy fields and onCreate read back; filterParams
         * is stored as a Serializable and comes back as a HashMap.
         */
        fun newInstance(filterArgs: FilterArgument.Filter): SearchFilterFragment {
            val fragment = SearchFilterFragment()
            val args = Bundle().apply {
                putInt(ARGS_FILTER_TYPE, filterArgs.type)
                putSerializable(ARGS_FILTER_PARAMS, filterArgs.filterParams as Serializable)
                putString(ARGS_FILTER_TITLE, filterArgs.filterTitle)
                putString(ARGS_POSITIVE_BUTTON_LABEL, filterArgs.positiveButtonLabel)
                putParcelableArrayList("recommend_category_param_list", filterArgs.recommendCategoryParams)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
