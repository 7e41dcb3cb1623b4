/*
 * Drives a filter picker screen. selectView picks a data source by filter type (a use case fetch,
 * bundled helper data, or a list the caller passes in), turns it into a tree through
 * FilterDataHelper, and hands it to the view with the preselected id. The view reports selections
 * through selectionChanged, which records key, ids and labels; getSelectedData, the recommendation
 * queries and hasContainRecommendCategory all read that record. Recommendation responses are kept
 * in recommendCategoryItemsList. setView must come before selectView, since the cases call the
 * view during setup. viewDestroy drops the view and clears local subscriptions, while clean
 * disposes the use cases.
 */
package com.m104.presentation.feature.picker.presenter

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.entity.Node
import com.m104.presentation.customview.entity.PickerItemSource
import com.m104.presentation.customview.model.FilterItemModel
import com.m104.presentation.domain.SearchFilter
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategory
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategoryByWord
import com.m104.presentation.domain.function.category.interactor.model.CategoryRecommendEntity
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.domain.function.filter.interactor.GetFilterSuggestion
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.filter.interactor.model.GetFilterSuggestionResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.picker.model.FilterArgument
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VersionManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.User
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.AbstractMap
import java.util.TreeMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Scoped per fragment, so the selection and recommendation state below persists across calls for
 * as long as that fragment scope lives.
 */
@PerFragment
class PickerPresenter @Inject constructor(private val getSearchFilterOptionUseCase: GetSearchFilterOption,
                      private val getFilterSuggestionUseCase: GetFilterSuggestion,
                      private val getSearchFilterOptionsByKeyUseCase: GetSearchFilterOptionsByKey,
                      private val getRecommendCategoryUseCase: GetRecommendCategory,
                      private val getRecommendCategoryByWordUseCase: GetRecommendCategoryByWord,
                      private val context: Context) : PickerContract.Presenter {
    /**
     * Category code sent with suggestion queries. While it is 0, its initial value,
     * querySuggestion does nothing. Cases that offer a search bar set it, and cases that do not
     * set it leave it at whatever value it already held.
     */
    private var mPickerCategory: Int = 0
    private var mView: PickerContract.View? = null
    /**
     * Filter key. It comes from the arguments in selectView and is replaced by selectionChanged.
     * It is the only key in the maps that getSelectedData and getRecommendList return.
     */
    private var mKey = ""
    /**
     * Parallel to mSelectedLabel: the id at index i belongs with the label at index i.
     */
    private var mSelectedId: List<String> = emptyList()
    private var mSelectedLabel: List<String> = emptyList()
    /**
     * Set from args.maxSize, and maxLimitSelectCount may overwrite it. When it equals
     * ONLY_CHOOSE_ONE, selectionChanged returns a result right away instead of only updating the
     * button.
     */
    private var mMaxSelected: Int = DEFAULT_MAX_SELECT_COUNT
    /**
     * In single-choice mode, the first selectionChanged call only clears this flag. That call
     * neither stores its selection nor returns a result.
     */
    private var isFirstSelectedChange = true

    /**
     * Holds the Single subscriptions from the cert and disability cases. viewDestroy clears it
     * rather than disposing it, so the same container can take new subscriptions afterwards.
     */
    private val mDisposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Recommended ids from the most recent recommendation response. Only the by-id and by-keyword
     * callbacks replace it.
     */
    private var recommendCategoryItemsList: List<String> = ArrayList()

    override fun setView(view: PickerContract.View) {
        mView = view
    }

    /**
     * Records the key and selection limit before dispatching, so that selectionChanged and
     * getSelectedData see the new key. selectedId is a single id that is passed straight to
     * renderList. A type with no branch here renders nothing.
     */
    override fun selectView(args: FilterArgument.Picker) {
        mKey = args.type.key
        mMaxSelected = args.maxSize
        val selectedId = args.selectedId
        when (args.type) {
            FilterType.Type.Location -> locationCase(selectedId, args)

            FilterType.Type.Mrt -> mrtCase(selectedId, args)

            FilterType.Type.JobTitle -> jobTypeCase(selectedId, args)

            FilterType.Type.Industry -> industryCase(selectedId, args)

            FilterType.Type.IndustryArea, FilterType.Type.IndustryAreaCompanySearch -> industryAreaCase(selectedId)

            FilterType.Type.Major -> majorCase(selectedId)

            FilterType.Type.Skill -> skillCase(selectedId)

            FilterType.Type.Cert -> certCase(selectedId)

            FilterType.Type.CertNoLanguage -> certNoLanguageCase(selectedId)
            FilterType.Type.Disability -> disabilityCase(selectedId)

            FilterType.Type.ExcludeIndustry -> excludeIndustryCase(selectedId)

            FilterType.Type.Benefit -> benefitCase(selectedId)

            FilterType.Type.OfficeHour -> officeHourCase(selectedId)

            FilterType.Type.Custom -> customCase(selectedId, args)

            FilterType.Type.Expertise -> expertiseCase(selectedId)

            FilterType.Type.Country -> eduAreaCase(selectedId)

            FilterType.Type.Nationality -> nationalityCase(selectedId)

            FilterType.Type.ShortResume -> shortResumeCase(selectedId, args)

            else -> {
            }
        }
    }

    /**
     * Cancel all requests.
     */
    override fun clean() {
        // Each use case is disposed on its own. mDisposables is left untouched here and is cleared
        // in viewDestroy instead.
        getSearchFilterOptionUseCase.dispose()
        getFilterSuggestionUseCase.dispose()
        getSearchFilterOptionsByKeyUseCase.dispose()
        getRecommendCategoryUseCase.dispose()
        getRecommendCategoryByWordUseCase.dispose()
    }

    override fun viewDestroy() {
        // Clearing first means pending Single results never reach a view that is being torn down.
        // Setting the view to null makes the use case callbacks skip their rendering.
        mDisposables.clear()
        mView = null
    }

    /**
     * The filtered data is built before any state changes, from the arguments rather than the
     * stored fields. Example in single-choice mode: the first call only clears
     * isFirstSelectedChange. A later call with ids ["12"] and labels ["B"] stores them and sends
     * {key: [12=B]} to backResult. An empty id or label list stores nothing and returns nothing.
     */
    override fun selectionChanged(key: String,
                                  selectedId: List<String>,
                                  selectedLabel: List<String>) {
        val selectedData = getSelectedData(key, selectedId, selectedLabel)
        // mKey is compared before it is reassigned. A Custom picker limited to one item therefore
        // still takes the multi-select branch.
        if (mMaxSelected == ONLY_CHOOSE_ONE && mKey != FilterType.Type.Custom.key) {
            if (selectedId.isNotEmpty() && selectedLabel.isNotEmpty() && !isFirstSelectedChange) {
                mKey = key
                mSelectedId = selectedId
                mSelectedLabel = selectedLabel
                mView?.backResult(selectedData)
            }
            isFirstSelectedChange = false
        } else {
            mKey = key
            mSelectedId = selectedId
            mSelectedLabel = selectedLabel
            // The left button is enabled only if some kept entry has an id other than "0". For
            // example, ids ["0"] with the "any" label are filtered out entirely and give false.
            mView?.updateLeftButtonState(selectedData[key]?.any { it.key != "0" } == true)
        }
    }

    /**
     * Asks for recommendations only when the item came from the list or from a suggestion, and
     * only when its id is already in the recorded selection. selectionChanged must therefore have
     * recorded it first.
     */
    override fun queryRecommendBySelectedId(type: FilterType.Type, itemSource: PickerItemSource,
                                            selectedId: String) {
        if ((itemSource == PickerItemSource.LIST || itemSource == PickerItemSource.SUGGESTION)) {
            if (mSelectedId.isNotEmpty() && mSelectedId.contains(selectedId))
                recommendCategoryById(transformRecommendType(type.key), selectedId)
        }
    }

    /**
     * Fetches recommendations for the given id, with defaultDisplayIds as the fallback when
     * nothing comes back.
     */
    override fun queryRecommendByCategoryId(type: FilterType.Type, selectedId: String,
                                            defaultDisplayIds: List<String>) {
        recommendCategoryById(transformRecommendType(type.key), selectedId, defaultDisplayIds)
    }

    /**
     * Fetches recommendations for the typed keyword, with defaultDisplayIds as the fallback when
     * the lookup yields nothing.
     */
    override fun queryRecommendByKeyword(type: FilterType.Type, keyword: String,
                                         defaultDisplayIds: List<String>) {
        recommendCategoryByKeyword(transformRecommendType(type.key), keyword, defaultDisplayIds)
    }

    /**
     * True as soon as one recommended id is currently selected. An empty recommendation list gives
     * false.
     */
    override fun hasContainRecommendCategory(): Boolean {
        if (recommendCategoryItemsList.isNotEmpty()) {
            for (item in recommendCategoryItemsList) {
                if (mSelectedId.contains(item)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns a single-entry map under the current key, holding the stored recommendation list
     * itself.
     */
    override fun getRecommendList(): HashMap<String, List<String>> {
        val hashMap = HashMap<String, List<String>>()
        hashMap[mKey] = recommendCategoryItemsList
        return hashMap
    }

    override fun getSelectedData(): Map<String, List<Map.Entry<String, String>>> {
        return getSelectedData(mKey, mSelectedId, mSelectedLabel)
    }

    /**
     * Does nothing unless a case has set a non-zero category and the text is non-empty.
     */
    override fun querySuggestion(text: String) {
        if (mPickerCategory == 0) {
            return
        } else if (text.isEmpty()) {
            return
        }

        // Each result row becomes one FilterItemModel. An unsuccessful result and a thrown error
        // both show the same connection message.
        getFilterSuggestionUseCase.execute(object : ErrorHandleDisposableObserver<GetFilterSuggestionResult>() {
            override fun onNext(result: GetFilterSuggestionResult) {
                super.onNext(result)
                mView?.let {
                    if (result.isSuccessful) {
                        val rawItemList = result.payload!!.content
                        val filterItemModelList = mutableListOf<FilterItemModel>().apply {
                            rawItemList.forEach {
                                // addParent is chained with the level-1 pair first and the level-2
                                // pair second, and the returned node is what gets added to the
                                // list.
                                val node = FilterItemModel(it.jobCatId, it.jobCatDesc)
                                        .addParent(FilterItemModel(it.jobCatLevel1,
                                                it.jobCatLevel1Desc))
                                        .addParent(FilterItemModel(it.jobCatLevel2,
                                                it.jobCatLevel2Desc))
                                node.let { n ->
                                    add(n)
                                }
                            }
                        }
                        mView?.showQueryResult(filterItemModelList)
                    } else {
                        mView?.showQueryMessage(R.string.error_connection)
                    }
                }

            }

            override fun onError(e: Throwable) {
                Timber.w(e, "Failed to get from Filtering Suggestion API")
                mView?.showQueryMessage(R.string.error_connection)
            }
            override fun onComplete() {
            }
        }, GetFilterSuggestion.Params
                .forCategory(mPickerCategory)
                .keyword(text))
    }

    /**
     * Counts the selectable leaves in the tree. A node that has children contributes only its
     * descendants' count, and headers, expandable nodes, exclusive entries and dividers count
     * nothing. Example: two parents with three plain leaves each give 6. Recursive calls also
     * write mMaxSelected, but the outermost call writes last. A result of 1 puts selectionChanged
     * into single-choice mode, and an empty tree gives 0.
     */
    override fun maxLimitSelectCount(tree: TreeMap<Long, Node>): Int {
        var count = 0
        tree.values.forEach {
            if (it.childNodes.isNotEmpty()) {
                count += maxLimitSelectCount(it.childNodes)
            } else if (!it.isHeader && !it.isExpandableNode && !it.isMasterExclusive
                    && !it.isExclusive && !it.isDivider && it.isLeaf) {
                count ++
            }
        }
        mMaxSelected = count
        return count
    }

    /**
     * Builds a one-key, insertion-ordered map of id to label pairs. A pair is skipped only when
     * the id is "0" and the label equals the "any" string resource. selectedLabel must be at least
     * as long as selectedId. Example: ids ["0","3"] with labels [any,"B"] give {key: [3=B]}.
     */
    private fun getSelectedData(@FilterType.Type.Key key: String,
                                selectedId: List<String>,
                                selectedLabel: List<String>): Map<String, List<Map.Entry<String, String>>> {
        return LinkedHashMap<String, List<Map.Entry<String, String>>>().apply {
            put(key, ArrayList<Map.Entry<String, String>>(selectedId.size).apply {
                if (selectedId.isNotEmpty()) {
                    for (i in selectedId.indices) {
                        if (!(selectedId[i] == "0" && selectedLabel[i] == context.getString(R.string.filter_content_any))) {
                            add(AbstractMap.SimpleEntry(selectedId[i],
                                    selectedLabel[i]))
                        }
                    }
                }
            })
        }
    }

    /**
     * The flags from the arguments are passed to the tree builder, which decides the
     * master-exclusive and exclude-all handling.
     */
    private fun locationCase(selectedId: String, args: FilterArgument.Picker) {
        mPickerCategory = 6
        getSearchFilterOption(GetSearchFilterOption.Params.forLocation(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Location)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getLocationTreeList(context,
                        it, args.isShowMasterExclusive, args.isExcludeAll), selectedId)
            }
        })
    }

    /**
     * Uses the MRT query but builds its tree with the same builder and flags as locationCase.
     */
    private fun mrtCase(selectedId: String, args: FilterArgument.Picker) {
        mPickerCategory = 15
        getSearchFilterOption(GetSearchFilterOption.Params.forMRT(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Location)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getLocationTreeList(context,
                        it, args.isShowMasterExclusive, args.isExcludeAll), selectedId)
            }
        })
    }

    /**
     * The search bar is rendered before the fetch starts, so it appears before the list arrives.
     */
    private fun jobTypeCase(selectedId: String, args: FilterArgument.Picker) {
        mPickerCategory = 2
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_job_title))

        getSearchFilterOption(GetSearchFilterOption.Params.forJobTitle(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Search Title)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getJobTitleTreeList(context,
                        it, args.isShowMasterExclusive, args.isExcludeAll), selectedId)
            }
        })
    }

    private fun industryCase(selectedId: String, args: FilterArgument.Picker) {
        mPickerCategory = 1
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_industry))

        getSearchFilterOption(GetSearchFilterOption.Params.forIndustry(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Industry)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getIndustryTreeList(context,
                        it, args.isShowMasterExclusive, args.isExcludeAll), selectedId)
            }
        })
    }

    /**
     * Builds its tree from the fetched list alone, with no flags from the arguments.
     */
    private fun industryAreaCase(selectedId: String) {
        mPickerCategory = 8
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_industry_area))

        getSearchFilterOption(GetSearchFilterOption.Params.forIndustryArea(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (IndustryArea)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getIndustryAreaTreeList(it), selectedId)
            }
        })
    }

    private fun majorCase(selectedId: String) {
        mPickerCategory = 3
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_major))

        getSearchFilterOption(GetSearchFilterOption.Params.forMajor(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Major)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getMajorTreeList(it), selectedId)
            }
        })
    }

    private fun skillCase(selectedId: String) {
        mPickerCategory = 12
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_tool))

        getSearchFilterOption(GetSearchFilterOption.Params.forSkill(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Skill)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getTreeNodeList(it), selectedId)
            }
        })
    }

    /**
     * The sorted tree is built on the io scheduler and rendered on the main thread. The
     * subscription goes into mDisposables, so viewDestroy drops any pending render. An empty list
     * is passed as the second builder argument.
     */
    private fun certCase(selectedId: String) {
        mPickerCategory = 104
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_cert))

        getSearchFilterOption(GetSearchFilterOption.Params.forCert(), InvokeCallback1 { list ->
            Timber.i("%s loaded with %d entries for view: %s",
                    "FilterType (Cert)",
                    list.size,
                    this)
            mDisposables.add(Single.create<TreeMap<Long, Node>> { emitter ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(FilterDataHelper.getTreeNodeListWithComparator(list,
                            emptyList()))
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mView?.let { view ->
                            view.renderList(it, selectedId)
                        }
                    })
        })
    }

    /**
     * Same query as certCase. It differs only in its category code and in the one-element list
     * passed to the tree builder.
     */
    private fun certNoLanguageCase(selectedId: String) {
        mPickerCategory = 4
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_cert))

        getSearchFilterOption(GetSearchFilterOption.Params.forCert(), InvokeCallback1 { list ->
            Timber.i("%s loaded with %d entries for view: %s",
                    "FilterType (Cert)",
                    list.size,
                    this)
            mDisposables.add(Single.create<TreeMap<Long, Node>> { emitter ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(FilterDataHelper.getTreeNodeListWithComparator(list,
                            listOf(4001000000L)))
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mView?.let { view ->
                            view.renderList(it, selectedId)
                        }
                    })
        })
    }

    /**
     * The list comes from bundled data, is built on the io scheduler and needs no fetch. A build
     * failure is only logged and nothing is rendered. mPickerCategory and the search bar are left
     * unchanged.
     */
    private fun disabilityCase(selectedId: String){
        mDisposables.add(Single.create<TreeMap<Long, Node>> { emitter ->
            if (!emitter.isDisposed) {
                emitter.onSuccess(FilterDataHelper.getDisableList(context))
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.let { view ->
                        view.renderList(it, selectedId)
                    }
                }, {
                    Timber.w(it, "Failed to parse the disability array from resources!")
                }))
    }

    /**
     * Same query and category code as industryCase, but the builder is called without the argument
     * flags.
     */
    private fun excludeIndustryCase(selectedId: String) {
        mPickerCategory = 1
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_industry))

        getSearchFilterOption(GetSearchFilterOption.Params.forIndustry(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Industry)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getIndustryTreeList(context,
                        it), selectedId)
            }
        })
    }

    /**
     * Renders synchronously from local data, using a title bar instead of a search bar.
     */
    private fun benefitCase(selectedId: String) {
        mView?.renderTitleBar(context.getString(R.string.filter_title_welfare))
        mView?.renderList(FilterDataHelper.getWelfareList(context), selectedId)
    }

    private fun officeHourCase(selectedId: String) {
        mView?.renderTitleBar(context.getString(R.string.filter_title_office_hour))
        // Like benefitCase, this renders at once from local data and never sets mPickerCategory.
        mView?.renderList(FilterDataHelper.getOfficeHourList(context),
                selectedId)
    }

    /**
     * Uses the list supplied by the caller. A null list renders an empty tree.
     */
    private fun customCase(selectedId: String, args: FilterArgument.Picker) {
        mView?.renderList(FilterDataHelper.getCustomTreeList(
                args.customList ?: ArrayList()), selectedId)
    }

    /**
     * Shares its category code and search hint with skillCase but fetches with the expertise
     * parameters.
     */
    private fun expertiseCase(selectedId: String) {
        mPickerCategory = 12
        mView?.renderSearchBar(context.getString(R.string.filter_search_hint_tool))

        getSearchFilterOption(GetSearchFilterOption.Params.forExpertise(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Expertise)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getTreeNodeList(it), selectedId)
            }
        })
    }

    /**
     * Same query as nationalityCase; the two differ only in which country tree builder they use.
     */
    private fun eduAreaCase(selectedId: String) {
        getSearchFilterOption(GetSearchFilterOption.Params.forCountries(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Country)",
                        it.size,
                        view)
                view.renderList(FilterDataHelper.getCountryTreeList(it),
                        selectedId)
            }
        })
    }

    /**
     * Same fetch as eduAreaCase, with a different tree builder applied to the result.
     */
    private fun nationalityCase(selectedId: String) {
        getSearchFilterOption(GetSearchFilterOption.Params.forCountries(), InvokeCallback1 {
            mView?.let { view ->
                Timber.i("FilterType (Country) loaded with %d entries for view: %s", it.size, view)
                view.renderList(FilterDataHelper.getCountryTreeListWithoutTaiwan(it),
                        selectedId)
            }
        })
    }

    /**
     * The keys come from the resumeCategoryList on VersionManager and are fetched through the
     * by-key use case. enableSort is passed on to the job-title builder.
     */
    private fun shortResumeCase(selectedId: String, args: FilterArgument.Picker) {
        getSearchFilterOptionsByKey(VersionManager.getInstance().getResumeCategoryList(),
                InvokeCallback1 {
                    mView?.let { view ->
                        view.renderList(FilterDataHelper.getJobTitleTreeList(context, it,
                                args.isShowMasterExclusive, args.isExcludeAll, args.enableSort),
                                selectedId)
                    }
                })
    }

    /**
     * Shared wrapper for option fetches. The callback runs on every emission whether or not a view
     * is attached, so each caller checks mView itself. Errors are only logged and the view is
     * never told.
     */
    private fun getSearchFilterOption(params: GetSearchFilterOption.Params,
                                      callback: InvokeCallback1<List<SearchFilter>>) {
        getSearchFilterOptionUseCase.execute(object : ErrorHandleDisposableObserver<List<SearchFilter>>() {
            override fun onNext(result: List<SearchFilter>) {
                super.onNext(result)
                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (Country)",
                        result.size,
                        mView)
                callback.invoke(result)
            }

            override fun onError(e: Throwable) {
                Timber.w(e, "Get Search Filter (Country) failed")
            }

            override fun onComplete() {

            }
        }, params)
    }

    /**
     * Unlike getSearchFilterOption, this one skips the callback when no view is attached. On error
     * it only logs, and the view is not updated.
     */
    private fun getSearchFilterOptionsByKey(list: List<String>,
                                            callback: InvokeCallback1<List<SearchFilter>>) {
        getSearchFilterOptionsByKeyUseCase.execute(object : ErrorHandleDisposableObserver<List<SearchFilter>>() {
            override fun onNext(result: List<SearchFilter>) {
                super.onNext(result)

                mView ?: return

                callback.invoke(result)
            }

            override fun onError(e: Throwable) {
                mView ?: return

                Timber.i("%s loaded with %d entries for view: %s",
                        "FilterType (list)",
                        list.size,
                        mView)
            }

            override fun onComplete() {

            }
        }, GetSearchFilterOptionsByKey.Params.forKeys(list))
    }


    /**
     * Maps a filter key to a recommendation type, and every unlisted key gives NONE. Example:
     * IndustryArea maps to AREA. Major maps to MAJOR, which recommendCategoryById then ignores,
     * though the keyword path still sends it.
     */
    private fun transformRecommendType(@FilterType.Type.Key key: String)
            : CategoryRepository.RecommendCategoryType {
        return when (key) {
            FilterType.Type.Location.key -> {
                CategoryRepository.RecommendCategoryType.AREA
            }
            FilterType.Type.IndustryArea.key -> {
                CategoryRepository.RecommendCategoryType.AREA
            }
            FilterType.Type.JobTitle.key -> {
                CategoryRepository.RecommendCategoryType.JOB
            }
            FilterType.Type.ShortResume.key -> {
                CategoryRepository.RecommendCategoryType.JOB
            }
            FilterType.Type.Major.key -> {
                CategoryRepository.RecommendCategoryType.MAJOR
            }
            else -> {
                CategoryRepository.RecommendCategoryType.NONE
            }
        }
    }

    /**
     * Only JOB and AREA are queried; any other type returns without touching state or the view.
     * Errors are swallowed, which leaves both the stored list and the rendered list as they were.
     */
    private fun recommendCategoryById(type: CategoryRepository.RecommendCategoryType,
                                      selectId: String,
                                      defaultDisplayIds: List<String> = emptyList()) {
        if (CategoryRepository.RecommendCategoryType.JOB != type && CategoryRepository.RecommendCategoryType.AREA != type) {
            return
        }

        getRecommendCategoryUseCase.execute(object : ErrorHandleDisposableObserver<UseCaseResult<List<CategoryRecommendEntity>>>() {
            override fun onNext(result: UseCaseResult<List<CategoryRecommendEntity>>) {
                super.onNext(result)

                // The view receives the ids of every returned entity combined. It falls back to
                // defaultDisplayIds when the payload is null or that combined list is empty.
                // Example: entities with [a,b] and [c] store [a,b] and render [a,b,c].
                result.payload?.let {
                    // 僅顯示此次查詢的推薦職務(行業地區)
                    recommendCategoryItemsList = it.firstOrNull()?.recommendIds?: ArrayList()

                    Timber.d("recommend size: %d", it.size)

                    // 此次查詢的所有推薦
                    val recommendItemsList = ArrayList<String>()
                    it.forEach { recommendCategory ->
                        recommendItemsList.addAll(recommendCategory.recommendIds)
                    }
                    mView?.renderRecommendList(if (recommendItemsList.isNotEmpty()) {
                        recommendItemsList
                    } else defaultDisplayIds)
                } ?: mView?.renderRecommendList(defaultDisplayIds)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        }, GetRecommendCategory.Params
                .from(selectId)
                .recommendType(type))
    }

    private fun recommendCategoryByKeyword(type: CategoryRepository.RecommendCategoryType,
                                           keyword: String,
                                           defaultDisplayIds: List<String> = emptyList()) {
        // If the last user event carries no user, a new default User is sent with the query.
        val user = UserManager.getInstance().lastUserEvent.user ?: User()

        // Results are dropped when no view is attached. A successful result replaces the stored
        // list, with a null payload storing an empty list. An unsuccessful one keeps the old list
        // and renders defaultDisplayIds. Errors change nothing.
        getRecommendCategoryByWordUseCase.execute(object : ErrorHandleDisposableObserver<UseCaseResult<List<String>>>() {
            override fun onNext(result: UseCaseResult<List<String>>) {
                super.onNext(result)

                mView ?: return

                if (result.isSuccessful) {
                    recommendCategoryItemsList = result.payload ?: ArrayList()
                }

                // Renders the payload only when the result succeeded and the payload is non-empty;
                // otherwise defaultDisplayIds are rendered.
                mView?.renderRecommendList(if (result.isSuccessful && !result.payload.isNullOrEmpty()) {
                    result.payload!!
                } else defaultDisplayIds)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        }, GetRecommendCategoryByWord.Params(user, type, keyword))
    }

    companion object {
        private const val DEFAULT_PICKER_CATEGORY = 0
        /**
         * Starting selection limit, in effect until selectView or maxLimitSelectCount replaces it.
         */
        private const val DEFAULT_MAX_SELECT_COUNT = 10
        /**
         * When mMaxSelected holds this value, the picker returns its result on selection.
         */
        private const val ONLY_CHOOSE_ONE = 1
    }
}
