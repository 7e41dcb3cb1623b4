/*
 * Builds a filter screen of pickers whose selection logic lives in the presenter of a
 * SearchFilterFragment, found in the activity's support fragment manager by the tag "filter". This
 * fragment only wires views, forwards taps and logs analytics. The scene type read from the "type"
 * argument decides which pickers are hidden, how the exclude-company count is obtained and which
 * analytics event and prefix are sent. onViewCreated sorts pickers into an in-place expandable
 * group and a list group, and setupViews hands both to the presenter, which later calls
 * showSelectedResult or clearSelection to render labels. Exclude-company and exclude-keyword
 * pickers open activities through result launchers, whose results are written back to the picker
 * and the presenter.
 */
package com.m104.presentation.feature.picker

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.annimon.stream.function.Consumer
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.ExpandablePickerView
import com.m104.presentation.databinding.FragmentBrowseSearchFilterBinding
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FANotationEnum
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity
import com.m104.presentation.feature.picker.model.SceneType
import com.m104.presentation.feature.picker.model.isMatchCondition
import com.m104.presentation.feature.picker.model.isSearchCompanyAll
import com.m104.presentation.feature.picker.model.isSearchJobAll
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.fragment.PresentationBaseFragment
import javax.inject.Inject

/**
 * Needs an AppCompatActivity host holding a SearchFilterFragment tagged "filter". Without it, taps
 * still log analytics, but no presenter is wired or updated.
 */
class BrowseFragment : PresentationBaseFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws through requireNotNull.
     */
    private var _binding: FragmentBrowseSearchFilterBinding? = null
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Receives the new checked state of the exclude-HR-industry switch. While it is null, toggling
     * the switch only logs analytics.
     */
    fun setOnHRIndustryClick(onClick: Consumer<Boolean>) {
        onHRIndustryClick = onClick
    }

    private val binding: FragmentBrowseSearchFilterBinding
        get() = requireNotNull(_binding)

    /**
     * Re-read from the UserManager singleton on every access, so the exclude-company request
     * always uses the latest user event.
     */
    private val user: User
        get() {
            val userManager = UserManager.getInstance()
            return userManager.lastUserEvent.user
        }


    /**
     * Lazy, so arguments are read on first use. A null bundle gives null and an absent key gives
     * 0; both map to SearchJobFullTimeAll.
     */
    private val mType: SceneType by lazy {
        transformFilterType(arguments?.getInt(KEY_TYPE))
    }
    private var onHRIndustryClick: Consumer<Boolean>? = null
    /**
     * Pickers that expand in place. setupViews makes them behave as an accordion, so opening one
     * collapses the others.
     */
    private val mExpandablePickerViews = mutableListOf<ExpandablePickerView>()
    /**
     * Pickers whose tap goes to the presenter. showSelectedResult and clearSelection also update
     * the labels of this group. In the match-condition scene, setupViews replaces it with a copy
     * that also holds the exclude-company picker.
     */
    private var mListPickerViews = mutableListOf<ExpandablePickerView>()

    /**
     * Disposed in onDestroy.
     */
    @Inject
    lateinit var mGetOrgFilterListUseCase: GetExcludeCompanyList


    /**
     * Maps a filter key to the value logged by logFaValue. A key not listed yields an empty
     * string, which logFaValue drops. IndustryArea and IndustryAreaCompanySearch share one label.
     */
    private val mFaValueMap = mapOf(FilterType.Type.TemporaryWork.key to "排除派遣",
            FilterType.Type.ExcludeOrg.key to "排除公司",
            FilterType.Type.ExcludeIndustry.key to "排除產業",
            FilterType.Type.ExcludeKeyword.key to "排除職務關鍵字",
            FilterType.Type.LastUpdate.key to "更新時間",
            FilterType.Type.Location.key to "地區",
            FilterType.Type.JobTitle.key to "職務類別",
            FilterType.Type.JobType.key to "職務性質",
            FilterType.Type.Experience.key to "經歷",
            FilterType.Type.Education.key to "學歷",
            FilterType.Type.Mrt.key to "近捷運",
            FilterType.Type.IndustryArea.key to "園區內",
            FilterType.Type.IndustryAreaCompanySearch.key to "園區內",
            FilterType.Type.AddressCondition.key to "地址搜尋",
            FilterType.Type.Remote.key to "遠端工作",
            FilterType.Type.WorkType.key to "工作性質",
            FilterType.Type.Vocation.key to "休假制度",
            FilterType.Type.OfficeHour.key to "上班時段",
            FilterType.Type.Shift.key to "輪班",
            FilterType.Type.SpecialWorkTime.key to "排班方式",
            FilterType.Type.StartBy.key to "可開始上班日",
            FilterType.Type.Benefit.key to "福利制度",
            FilterType.Type.SalaryType.key to "薪資待遇",
            FilterType.Type.Industry.key to "產業",
            FilterType.Type.CompanyType.key to "公司類型",
            FilterType.Type.Major.key to "科系",
            FilterType.Type.ForeignLanguage.key to "外語能力",
            FilterType.Type.RoStatus.key to "身份類型",
            FilterType.Type.Manage.key to "管理責任",
            FilterType.Type.Disability.key to "接受身心障礙",
            FilterType.Type.Skill.key to "擅長工具",
            FilterType.Type.Cert.key to "具備證照"
    )

    /**
     * Result launchers are registered as field initializers because registration must happen
     * before the fragment is created. This one acts only in the match-condition scene. It shows
     * the returned count (0 clears the label) and passes the chosen org list to the presenter
     * under the ExcludeOrg key.
     */
    private val mExcludeOrgMatchedResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val activity = activity as AppCompatActivity? ?: return@registerForActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                if (mType.isMatchCondition()) {
                    val count = MatchedExcludeOrgActivity.getExcludeOrgCount(data)
                    binding.pickerExcludeCompany.showSelectedText(if (count > 0) getString(
                            R.string.filter_result_exclude_company, count) else "")
                    val orgList = MatchedExcludeOrgActivity.getExcludeOrgValue(data)
                    FragmentUtil.findFragmentByTag(activity.supportFragmentManager,
                            "filter").let { fragment ->
                        ((fragment as? SearchFilterFragment)?.presenter)?.setExcludeOrgData(
                                FilterType.Type.ExcludeOrg.key(), orgList)
                    }
                }
            }
        }
    }

    /**
     * Acts only in job-search scenes and shows just the count. The list is not sent to the
     * presenter here. The activity cast serves only to stop once the fragment is detached.
     */
    private val mExcludeOrgResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activity as AppCompatActivity? ?: return@registerForActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                if (mType.isSearchJobAll()) {
                    val count = SearchFilterOrgActivity.getExcludeOrgCount(data)
                    binding.pickerExcludeCompany.showSelectedText(if (count > 0) getString(
                            R.string.filter_result_exclude_company, count) else "")
                }
            }
        }
    }

    /**
     * Hands the returned keywords and the exclude-keyword picker to the presenter, which both
     * stores and renders them.
     */
    private val mExcludeKeywordResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val activity = activity as AppCompatActivity? ?: return@registerForActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val keywords = ExcludeKeywordActivity.getKeywords(data)
                FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter")
                    .let { fragment ->
                        ((fragment as? SearchFilterFragment)?.presenter)?.setKeywordPicker(binding.pickerExcludeKeyword, keywords)
                    }
            }
        }
    }

    /**
     * Injection happens here, before onViewCreated and the analytics and use-case calls that
     * depend on these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java)
            .newSearchComponent()
            .inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending exclude-company request once the fragment is gone.
        mGetOrgFilterListUseCase.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBrowseSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mExpandablePickerViews.clear()
        mListPickerViews.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mExpandablePickerViews.clear()
        (listOf(
            binding.pickerWorkType,
            binding.pickerJobType,
            binding.pickerVocation,
            binding.pickerOfficeHour,
            binding.pickerShiftOption,
            binding.pickerWorkFromHome,
            binding.pickerEducation,
            binding.pickerLastUpdate,
            binding.pickerExperience,
            binding.pickerForeignLang,
            binding.pickerCompanyType,
            binding.pickerManage,
            binding.pickerDisability,
            binding.pickerSchedulingMethod,
            binding.pickerRoStatus
        )).forEach { view -> mExpandablePickerViews.add(view) }

        // Reset to a fresh list because setupViews may have swapped in a copy that includes the
        // exclude-company picker.
        mListPickerViews = mutableListOf()
        (listOf(
            binding.pickerLocation,
            binding.pickerJobTitle,
            binding.pickerIndustry,
            binding.pickerIndustryArea,
            binding.pickerMrt,
            binding.pickerSalaryPackage,
            binding.pickerMajor,
            binding.pickerSkill,
            binding.pickerCert,
            binding.pickerExcludeIndustry,
            binding.pickerExcludeKeyword,
            binding.pickerBenefit,
            binding.pickerAddressCondition
        )).forEach { view -> mListPickerViews.add(view) }

        // The expand flag is ignored. Each tap on these list pickers asks the presenter to open
        // the matching filter, then logs the filter's label.
        binding.pickerLocation.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Location)
        }
        binding.pickerJobTitle.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.JobTitle)
        }
        binding.pickerIndustry.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Industry)
        }
        binding.pickerSalaryPackage.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.SalaryType)
        }
        binding.pickerMajor.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Major)
        }
        binding.pickerSkill.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Skill)
        }
        binding.pickerCert.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Cert)
        }
        binding.pickerIndustryArea.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.IndustryArea)
        }
        binding.pickerExcludeIndustry.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.ExcludeIndustry)
        }
        // Exclude-keyword opens ExcludeKeywordActivity instead of going through the presenter's
        // selectView.
        binding.pickerExcludeKeyword.setOnExpandListener { expand: Boolean ->
            onPickerClick()
            logFaValue(mType, firebaseAnalytics, mFaValueMap[FilterType.Type.ExcludeKeyword.key].orEmpty())
        }
        binding.pickerBenefit.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Benefit)
        }
        binding.pickerMrt.setOnExpandListener { expand: Boolean ->
            selectFilter(FilterType.Type.Mrt)
        }
        binding.pickerAddressCondition.setOnExpandListener {
            selectFilter(FilterType.Type.AddressCondition)
        }

        // The start-by picker is hidden by default but still joins the expandable group, so it is
        // registered and gets the accordion listener. setupViews may show it for job-search
        // scenes.
        binding.pickerWorkStartBy.gone()
        mExpandablePickerViews.add(binding.pickerWorkStartBy)
        // Must run after both groups are filled, since it registers them with the presenter and
        // installs the accordion listeners.
        setupViews()
    }

    /**
     * Seeds ExcludeKeywordActivity with the keywords the presenter holds for the picker's key.
     * With no presenter, it starts with an empty list.
     */
    private fun onPickerClick() {
        (activity as AppCompatActivity?)?.let { activity ->
            var keywords = emptyList<String>()
            FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter").let { fragment ->
                keywords = ((fragment as? SearchFilterFragment)?.presenter)?.getExcludeKeyword(
                    binding.pickerExcludeKeyword.key).orEmpty()
            }
            ExcludeKeywordActivity.newInstance(activity, keywords).let { intent ->
                mExcludeKeywordResultLauncher.launch(intent)
            }
        }
    }

    /**
     * The label is logged even when no presenter is found. Nothing happens when the host is not an
     * AppCompatActivity.
     */
    private fun selectFilter(type: FilterType.Type) {
        (activity as? AppCompatActivity)?.let { activity ->
            FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter").let { fragment ->
                ((fragment as? SearchFilterFragment)?.presenter)?.selectView(type)
            }
            logFaValue(mType, firebaseAnalytics, mFaValueMap[type.key].orEmpty())
        }
    }

    /**
     * Requests the current user's exclude-company list and shows its size. Responses are ignored
     * unless successful with a payload, and a null list counts as 0. onError does nothing, so the
     * label keeps its previous text.
     */
    private fun questExcludeOrgCount() {
        mGetOrgFilterListUseCase.execute(object :
            ErrorHandleDisposableObserver<GetOrgFilterListResult>() {
            override fun onComplete() {}
            public override fun onError(e: Throwable) {
            }

            override fun onNext(getOrgFilterListResult: GetOrgFilterListResult) {
                super.onNext(getOrgFilterListResult)
                if (getOrgFilterListResult.isSuccessful && (getOrgFilterListResult.payload != null)) {
                    val count = getOrgFilterListResult.payload?.excludeList?.size?:0
                    _binding?.pickerExcludeCompany?.showSelectedText(if (count > 0) getString(
                            R.string.filter_result_exclude_company, count) else "")
                }
            }
        }, GetExcludeCompanyList.Params(user))
    }

    /**
     * In the match-condition scene, the presenter's current list (with nulls removed) is passed to
     * MatchedExcludeOrgActivity. Other scenes launch SearchFilterOrgActivity with no list.
     */
    private fun startExcludeOrg() {
        val activity = activity ?: return
        if (mType.isMatchCondition()) {
            val list = getExcludeOrgList().filterNotNull()
            MatchedExcludeOrgActivity.getLaunchIntent(activity, ArrayList(list)).let {
                mExcludeOrgMatchedResultLauncher.launch(it)
            }
        } else {
            SearchFilterOrgActivity.getLaunchIntent(activity).let {
                mExcludeOrgResultLauncher.launch(it)
            }
        }
    }

    /**
     * Returns an empty list when the fragment is detached, the activity is finishing, or no
     * presenter exists. Otherwise it returns a copy of the presenter's ExcludeOrg data.
     */
    private fun getExcludeOrgList(): ArrayList<ExcludeCompanyData> {
        var list = ArrayList<ExcludeCompanyData>()
        (activity as AppCompatActivity?)?.let { activity ->
            if (!activity.isFinishing){
                FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter").let { fragment->
                    ((fragment as? SearchFilterFragment)?.presenter)?.let { presenter->
                        list = ArrayList(presenter.getExcludeOrgData(FilterType.Type.ExcludeOrg.key()))
                    }
                }
            }
        }
        return list
    }

    /**
     * For example, 3 stored companies show the formatted string with 3, while 0 shows empty text.
     */
    private fun renderExcludeOrgCount() {
        val list = getExcludeOrgList()
        val size = list.size
        binding.pickerExcludeCompany.showSelectedText(if (size > 0) getString(R.string.filter_result_exclude_company, size)
            else "")
    }

    /**
     * Hides pickers per scene, registers the picker groups with the presenter, then installs
     * listeners. Without a presenter, only the registration is skipped.
     */
    private fun setupViews() {
        val activity = activity as AppCompatActivity? ?: return
        FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter").let { fragment->
            (fragment as? SearchFilterFragment)?.presenter?.let { presenter ->
                mType.let { type ->
                    when (type) {
                        SceneType.SearchJobFullTimeAll -> {
                            binding.pickerSkill.gone()
                            binding.pickerCert.gone()
                            binding.pickerWorkType.setEntries(R.array.full_time_work_type_list)
                        }
                        SceneType.SearchJobPartTimeAll -> {
                            binding.switchExcludeHrIndustry.gone()
                            binding.pickerSkill.gone()
                            binding.pickerCert.gone()
                            binding.pickerManage.gone()
                        }
                        SceneType.MatchCondition -> {
                            binding.pickerLastUpdate.gone()
                            binding.pickerLocation.gone()
                            binding.pickerJobTitle.gone()
                            binding.pickerJobType.gone()
                            binding.pickerIndustry.gone()
                        }

                        else -> {
                            //do nothing
                        }
                    }
                }
                // map is used only for its side effect of registering each picker.
                mExpandablePickerViews.map{ picker->
                    presenter.setExpandablePicker(picker)
                }

                mListPickerViews.map{ picker->
                    presenter.setBrowseLayerViews(picker)
                }
                // The tag lets showSelectedResult recognise results for the TemporaryWork key. It
                // is set before the switch is registered with the presenter.
                binding.switchExcludeHrIndustry.tag = FilterType.Type.TemporaryWork.key()
                presenter.setBrowseLayerViews(binding.switchExcludeHrIndustry)
            }
        }

        if (mType.isSearchJobAll()) {
            binding.pickerWorkStartBy.isVisible = FirebaseRemoteConfigHelper.isShowWorkAfterYearsView()
            questExcludeOrgCount()
        } else if (mType.isMatchCondition()) {
            // The exclude-company picker is added after registration, so the presenter does not
            // treat it as a layer view. Its label is still cleared and updated with the list
            // group.
            mListPickerViews = ArrayList(mListPickerViews).apply {
                add(binding.pickerExcludeCompany)
            }
            renderExcludeOrgCount()
        }
        // The expand flag is ignored. Every tap opens the exclude-company activity chosen for the
        // scene.
        binding.pickerExcludeCompany.setOnExpandListener { isExpand ->
            startExcludeOrg()
            logFaValue(mType, firebaseAnalytics, mFaValueMap[FilterType.Type.ExcludeOrg.key].orEmpty())
        }
        // The callback receives the new state on every change, including changes made by
        // showSelectedResult.
        binding.switchExcludeHrIndustry.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.switchExcludeHrIndustry.isChecked = true
                onHRIndustryClick?.accept(true)
            } else {
                onHRIndustryClick?.accept(false)
            }
            logFaValue(mType, firebaseAnalytics, mFaValueMap[FilterType.Type.TemporaryWork.key].orEmpty())
        }
        // Replaces the expand listener of every expandable picker. Opening one collapses the
        // others without animation via setExpand(false, false), and collapsing logs nothing.
        mExpandablePickerViews.forEach { view ->
            view.setOnExpandListener { isExpand ->
                if (isExpand) {
                    // Close all expanded views except for current one
                    mExpandablePickerViews.asSequence()
                        .filter { it !== view }
                        .filter(ExpandablePickerView::isExpanded)
                        .forEach { it.setExpand(false, false) }
                    logFaValue(mType, firebaseAnalytics, mFaValueMap[view.key].orEmpty())

                    if(view.id==R.id.picker_disability){
                        // Posting defers the scroll until the expanded disability picker has been
                        // laid out, so its content ends up in view.
                        binding.scrollview.post {
                            binding.scrollview.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                }
            }
        }

        // Visibility follows the remote-config flag each time setupViews runs.
        binding.pickerAddressCondition.apply {
            if(FirebaseRemoteConfigHelper.isAddressSearchEntry()){
                visible()
            }else{
                gone()
            }
        }
    }



    /**
     * Only list pickers are cleared. Expandable pickers and the switch keep their state.
     */
    fun clearSelection() {
        mListPickerViews.stream()
                .forEach { view -> view.showSelectedText("") }
    }

    /**
     * The switch becomes checked exactly when a non-empty label arrives for its tag's key. Every
     * list picker with a matching key shows the label, or empty text when it is null or empty.
     */
    fun showSelectedResult(key: String, selectedLabel: String?) {
        if ((_binding?.switchExcludeHrIndustry?.tag is String) && _binding?.switchExcludeHrIndustry?.tag == key) {
            _binding?.switchExcludeHrIndustry?.isChecked = !TextUtils.isEmpty(selectedLabel)
        }

        mListPickerViews.stream()
            .filter { view -> view.key == key }
            .forEach { view ->
                if (!TextUtils.isEmpty(selectedLabel)) {
                    view.showSelectedText(selectedLabel!!)
                } else {
                    view.showSelectedText("")
                }
            }
    }

    /**
     * Returns early on an empty value, so filters missing from mFaValueMap log nothing. The event
     * is M104 in the match-condition scene and PrimaryFunction otherwise.
     */
    private fun logFaValue(mType: SceneType, mFirebaseAnalytics: FirebaseAnalytics, value: String) {
        if (value.isEmpty()) return
        val functionName = (if (mType.isMatchCondition()) FADef.Event.M104 else FADef.Event.PrimaryFunction).toString()
        val searchJobAll = mType.isSearchJobAll()
        val faValuePrefixList = getFaValuePrefixList(mType)
        FAHelper.logClick(mFirebaseAnalytics,
                functionName,
                value,
                searchJobAll,
                *faValuePrefixList)
    }

    /**
     * Always two entries: version V2, then a scene prefix. Scenes matching no check fall back to
     * the job-search prefix.
     */
    private fun getFaValuePrefixList(type: SceneType): Array<FADef.StringValue> {
        return arrayOf(FADef.Version.V2,
            when {
                type.isSearchJobAll() -> FADef.Prefix.JobSearchCondition
                type.isSearchCompanyAll() -> FADef.Prefix.OrgSearchCondition
                type.isMatchCondition() -> FADef.Prefix.SubscribeConditionSetting
                else -> FADef.Prefix.JobSearchCondition
            })
    }

    /**
     * Runs on every resume, so returning from an exclude activity logs the screen again.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Only the job-search screen includes the role infix. Scenes matching none of the checks log
     * no screen.
     */
    private fun trackScreenView() {
        activity?.let { activity ->
            if (mType.isSearchJobAll()) {
                //工作搜尋
                FAHelper.screenName(firebaseAnalytics, activity, FADef.Version.V2.toString(),
                        PrefManager.getPrefRole(FANotationEnum.Infix),
                        FADef.ScreenName.JobSearchCondition.toString())
            } else if (mType.isSearchCompanyAll()) {
                FAHelper.screenName(firebaseAnalytics, activity, FADef.Version.V2.toString(), FADef.ScreenName.CompanySearchCondition.toString())

            } else if (mType.isMatchCondition()) {
                FAHelper.screenName(firebaseAnalytics, activity, FADef.Version.V2.toString(), FADef.ScreenName.SubscribeSettingMoreCondition.toString())
            }
        }
    }

    companion object {

        /**
         * The bundle should carry an int under "type". Without one, the scene defaults to
         * full-time job search.
         */
        fun newInstance(bundle: Bundle?): BrowseFragment {
            val fragment = BrowseFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_TYPE = "type"
        /**
         * For example, 4 gives MatchCondition and 3 gives SearchCompanyAll. Null or any unlisted
         * value, such as 0, gives SearchJobFullTimeAll.
         */
        fun transformFilterType(type: Int?): SceneType {
            return when (type) {
                1 -> SceneType.SearchJobFullTimeAll
                2 -> SceneType.SearchJobPartTimeAll
                4 -> SceneType.MatchCondition
                3 -> SceneType.SearchCompanyAll
                else -> SceneType.SearchJobFullTimeAll
            }
        }
    }
}
