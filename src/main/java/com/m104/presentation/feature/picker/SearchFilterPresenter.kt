/*
 * Holds the selections of a search filter screen and passes them to the view. Each selection is
 * stored three ways under a filter key: a comma-joined id string, a comma-joined label string, and
 * the raw list of (id, label) entries. Only the raw list is returned by getAllSelectedData and
 * decides whether the left button is enabled. Pickers and the salary view are held by weak
 * references, and their listeners rewrite all three maps when the user changes a selection.
 * setView must come before viewReady, which loads up to five recent search histories that feed the
 * recommendation params; viewDestroy detaches those listeners and drops the view.
 */
package com.m104.presentation.feature.picker

import android.content.Context
import android.text.TextUtils
import android.widget.Switch

import com.m104.presentation.R
import com.m104.presentation.customview.view.ExpandablePickerView
import com.m104.presentation.customview.view.SalaryView
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.picker.address.AddressConditionResultData
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.picker.welfare.WelfareMatchEnum
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.model.FilterType.Type
import com.m104.presentation.util.utilities.FilterUtil

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.AbstractMap

import javax.inject.Inject

import timber.log.Timber

@PerFragment
class SearchFilterPresenter @Inject
constructor(
    private val getSearchHistoryUseCase: GetSearchHistory,
    private val context: Context,
) :
    SearchFilterContract.Presenter {
    // Nullable so that calls after viewDestroy do nothing: every use either returns early or goes
    // through a safe call.
    private var view: SearchFilterContract.View? = null
    // Decides which search-history categories are queried and, for 3, the company browse layout; a
    // change takes effect at the next viewReady.
    private var type = 1 // default: search job
    // viewDestroy sets this to null, and viewReady creates it again when it is missing.
    private var disposables: CompositeDisposable? = CompositeDisposable()

    // 管理 Picker 的弱參考，避免記憶體洩漏
    private val expandablePickerRef = HashMap<String, WeakReference<ExpandablePickerView>>()
    // Starts as an empty reference, so clearSelection and viewDestroy can call get() before
    // setSalaryPicker has run.
    private var salaryRef: WeakReference<SalaryView?> = WeakReference(null)

    // 存放所有選取的資料
    private val selectedId = HashMap<String, String>()
    // Keyed the same as selectedId: the comma-joined labels, in the same order as the ids.
    private val selectedLabel = HashMap<String, String>()
    
    // 存放所有pair的資料
    private val rawSelectedData = HashMap<String, List<Map.Entry<String, String>>>()
    // Single-value setter: stores id and label unchanged and replaces any raw list for the key
    // with one entry, e.g. ("12", "Taipei") gives [12=Taipei]. It neither refreshes the view nor
    // recomputes the left button.
    override fun setKeyValue(key: String, id: String, label: String) {
        selectedId[key] = id
        selectedLabel[key] = label
        
        // 同步更新 rawSelectedData
        val singleEntry = listOf<Map.Entry<String, String>>(AbstractMap.SimpleEntry(id, label))
        rawSelectedData.put(key, singleEntry)
    }

    // Removes the key from all three maps so they stay in step.
    override fun removeKeyValue(key: String) {
        selectedId.remove(key)
        selectedLabel.remove(key)
        rawSelectedData.remove(key)
    }

    override fun setPickerType(type: Int) {
        this.type = type
    }

    // Replaces the whole selection without showing anything or touching the left button. For a key
    // with entries [(1,"A"),(2,"B")], selectedId becomes "1,2" and selectedLabel "A,B". An empty
    // list gives "" for both and is still kept in rawSelectedData.
    override fun setDataParams(params: Map<String, List<Map.Entry<String, String>>>) {
        //clear old selected
        selectedId.clear()
        selectedLabel.clear()
        rawSelectedData.clear()
        
        // 保存新的原始數據
        rawSelectedData.putAll(params)
        
        // 從 rawSelectedData 生成 selectedId 和 selectedLabel
        params.entries.forEach { (key, entryList) ->
            val ids = ArrayList<String>(entryList.size)
            val labels = ArrayList<String>(entryList.size)
            
            entryList.forEach { entry ->
                ids.add(entry.key)
                labels.add(entry.value)
            }
            
            selectedId[key] = TextUtils.join(",", ids)
            selectedLabel[key] = TextUtils.join(",", labels)
        }
    }

    // Merges instead of replacing: keys missing from params keep their values. Each key in params
    // is overwritten and shown on the view. The left button is recomputed only after the raw data
    // is stored, so it takes the new entries into account.
    override fun addDataParams(params: Map<String, List<Map.Entry<String, String>>>) {
        params.entries.forEach { (key, entryList) ->
            val ids = ArrayList<String>(entryList.size)
            val labels = ArrayList<String>(entryList.size)
            entryList.forEach { entry ->
                ids.add(entry.key)
                labels.add(entry.value)
            }

            selectedId[key] = TextUtils.join(",", ids)
            selectedLabel[key] = TextUtils.join(",", labels)
            view?.showSelectedResultImpl(key, selectedLabel[key])
        }

        // 保存新的原始數據
        rawSelectedData.putAll(params)
        updateLeftButtonState()
    }

    override fun setView(view: SearchFilterContract.View) {
        this.view = view
    }

    // 判斷是否呼叫特定 Picker Fragment，並帶入參數
    override fun selectView(filterType: Type) {
        // Opens the picker for the filter type and passes the current comma-joined ids (empty if
        // none) so it can preselect them, with fixed numeric arguments and recommendation params.
        // Location and JobTitle build their params from current selections and history through
        // getRecommendCategoryParam; the other types use fixed helper params. Does nothing when no
        // view is set.
        val listener = view ?: return
        when (filterType) {
            Type.Location -> listener.showLocationPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                6001000000L,
                getRecommendCategoryParam(filterType.key)
            )

            Type.JobTitle -> listener.showJobTitlePickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                5,
                getRecommendCategoryParam(filterType.key)
            )

            Type.Industry -> listener.showIndustryPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                5,
                RecommendCategoryHelper.getIndustryRecommendCategoryParam()
            )

            Type.IndustryArea -> listener.showIndustryAreaPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                10,
                RecommendCategoryHelper.getIndustryAreaRecommendCategoryParam(),
                false
            )

            // Opens the same picker as IndustryArea; only the final flag differs.
            Type.IndustryAreaCompanySearch -> listener.showIndustryAreaPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                10,
                RecommendCategoryHelper.getIndustryAreaRecommendCategoryParam(),
                true
            )

            Type.Major -> listener.showMajorPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                5,
                RecommendCategoryHelper.getMajorRecommendCategoryParam()
            )

            Type.Skill -> listener.showSkillPickerImpl(selectedId.getOrDefault(filterType.key, ""))
            Type.Cert -> listener.showCertPickerImpl(selectedId.getOrDefault(filterType.key, ""))
            Type.ExcludeIndustry -> listener.showExcludeIndustryPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                10,
                RecommendCategoryHelper.getExcludeIndustryRecommendCategoryParam()
            )

            Type.SalaryType -> {
                // The salary and address pickers get the whole id map because each one covers
                // several keys.
                listener.showSalaryPickerImpl(selectedId)
            }

            Type.Benefit -> {
                // MATCH_ANY/MATCH_ALL
                val selectedMatch = selectedId.getOrDefault(
                    Type.BenefitAnd.key,
                    WelfareMatchEnum.MATCH_ANY.value
                )
                // The match mode is stored under BenefitAnd and defaults to MATCH_ANY when absent.
                // The stored value is split on commas, so a list that contains the MATCH_ALL value
                // anywhere gives true.
                val isMatchAll = listOf(*selectedMatch.split(",")
                    .toTypedArray()).contains(WelfareMatchEnum.MATCH_ALL.value)
                listener.showBenefitPickerImpl(selectedId.getOrDefault(filterType.key, ""), isMatchAll)
            }

            Type.Mrt -> listener.showMrtPickerImpl(
                selectedId.getOrDefault(filterType.key, ""),
                6001000000L
            )

            Type.AddressCondition -> listener.showAddressConditionPickerImpl(selectedId)
            else -> {}
        }
    }

    // Registers a picker by its key, replacing any earlier picker with that key, and seeds it with
    // the stored ids. Its listener rewrites the id and label strings (null becomes ""). It
    // rebuilds the raw list by pairing ids and labels by index and removes the raw list when no id
    // remains, so an emptied picker stops counting toward the left button.
    override fun setExpandablePicker(view: ExpandablePickerView) {
        expandablePickerRef[view.key] = WeakReference(view)
        view.setSelectedId(selectedId.getOrDefault(view.key, ""))
        view.setOnSelectionChangedListener({ key, id, label ->
            selectedId[key] = id?.joinToString(",") ?: ""
            selectedLabel[key] = label?.joinToString(",") ?: ""
            
            // 同步更新原始數據
            if (!id.isNullOrEmpty()) {
                val entries = ArrayList<Map.Entry<String, String>>(id.size)
                for (i in id.indices) {
                    val entryKey = id[i]
                    // A null label list still keeps the ids, each paired with an empty label.
                    val entryValue = label?.get(i) ?: ""
                    entries.add(
                        AbstractMap.SimpleEntry<String, String>(
                            entryKey,
                            entryValue
                        )
                    )
                }
                rawSelectedData[key] = entries
            } else {
                rawSelectedData.remove(key)
            }
            
            updateLeftButtonState()
        }, true)
    }

    override fun setBrowseLayerViews(view: Switch) {
        // The Switch's tag is the filter key; non-String tags are ignored. The stored id is shown
        // rather than a label, and nothing is shown when the key is unset.
        val key = view.tag
        if (key is String) {
            val checkedId = selectedId[key]
            if (checkedId != null) {
                this.view?.showSelectedResultImpl(key, checkedId)
            }
        }
    }

    override fun setBrowseLayerViews(view: ExpandablePickerView) {
        // 1) 抓常數
        val keyType = Type.SalaryType.key

        // 2) 檢查位址條件
        if (view.key == Type.AddressCondition.key) {
            // The address condition row shows the fixed custom-address text only when an address
            // is stored, and otherwise shows nothing.
            if (selectedId.containsKey(Type.Address.key)) {
                this.view?.showSelectedResultImpl(
                    Type.AddressCondition.key,
                    context.getString(R.string.custom_address)
                )
            }
            return
        }

        // 3) 處理薪資
        if (view.key == keyType) {
            // The salary summary comes from five separate label keys (type, negotiable, strict,
            // min, max), and any of them may be null.
            val reference = Type.SalaryMin.key
            val referenceMax = Type.SalaryMax.key
            val keyNegotiable = Type.Scneg.key
            val valueStrict = Type.Scstrict.key
            this.view?.showSelectedResultImpl(
                keyType, FilterUtil.buildSalaryDesc(
                    view.context,
                    selectedLabel[keyType],
                    selectedLabel[keyNegotiable],
                    selectedLabel[valueStrict],
                    selectedLabel[reference],
                    selectedLabel[referenceMax]
                )
            )
            return
        }

        // 4) 其餘欄位
        val checkedId = selectedId[view.key]
        // Any other key shows "" when its id is unset or empty, or when the first id is "0".
        // Otherwise it shows the stored labels: "0,5" shows "", while "3,5" shows its label
        // string.
        if (!TextUtils.isEmpty(checkedId)) {
            val idList: List<String> =
                if (checkedId == null) emptyList<String>() else checkedId.split(",")
            if (idList.isNotEmpty()) {
                if (idList[0] == "0") {
                    this.view?.showSelectedResultImpl(view.key, "")
                } else {
                    // get text by key
                    val label = selectedLabel[view.key]
                    this.view?.showSelectedResultImpl(view.key, label)
                }
            } else {
                this.view?.showSelectedResultImpl(view.key, "")
            }
        } else {
            this.view?.showSelectedResultImpl(view.key, "")
        }
    }

    private fun updateLeftButtonState() {
        // Enables the left button when at least one key has a non-empty raw list. Empty lists
        // stored through setDataParams do not count.
        val listener = view ?: return
        var hasData = 0
        for (key in rawSelectedData.keys) {
            val entries = rawSelectedData[key]
            if (!entries.isNullOrEmpty()) {
                hasData++
            }
        }
        listener.setLeftButtonEnabled(hasData > 0)
    }

    /**
     * 地址條件回傳
     */
    fun setAddressConditionData(addressData: AddressConditionResultData) {
        // Nothing is stored when no view is set.
        val filterView = view ?: return
        var addressCondition = context.getString(R.string.custom_address)
        // data valid, should set
        if (addressData.addressText.isNotEmpty()) {
            // A non-empty address text stores the address, coordinates, transport type, transport
            // time and the condition label, each as a single entry, and shows the custom-address
            // text. An empty text removes all six keys and clears the row.
            val addressEntry = addressData.addressText
            setKeyValue(Type.Address.key(), addressEntry, addressCondition)
            setKeyValue(
                Type.Latitude.key(),
                addressData.latitudeValue,
                addressData.latitudeValue
            )
            setKeyValue(
                Type.Longitude.key(),
                addressData.longitudeValue,
                addressData.longitudeValue
            )
            setKeyValue(
                Type.TransType.key(),
                addressData.transportationTypeValue,
                addressData.transportationTypeValue
            )
            setKeyValue(
                Type.TransTime.key(),
                addressData.transportationTimeValue,
                addressData.transportationTimeValue
            )
            setKeyValue(Type.AddressCondition.key(), addressCondition, addressCondition)
            filterView.showSelectedResultImpl(Type.AddressCondition.key, addressCondition)
        } else {
            removeKeyValue(Type.Address.key())
            removeKeyValue(Type.Latitude.key())
            removeKeyValue(Type.Longitude.key())
            removeKeyValue(Type.TransType.key())
            removeKeyValue(Type.TransTime.key())
            removeKeyValue(Type.AddressCondition.key())
            addressCondition = ""
            filterView.showSelectedResultImpl(Type.AddressCondition.key, addressCondition)
        }
        updateLeftButtonState()
    }

    override fun setSalaryPicker(view: SalaryView) {
        // The weak reference lets clearSelection reset this view. Each change first removes all
        // five salary keys so values missing from the new maps do not linger, then copies the maps
        // in. It builds one raw entry per id key, using the label under the same key or "". The
        // summary is redrawn only when labels exist, and the left button is updated last.
        this.salaryRef = WeakReference<SalaryView?>(view)
        view.setOnSelectionChangedListener { idMap, labelMap ->
            Timber.i("setOnSelectionChangedListener(Salary) -> idMap: %s", idMap)
            Timber.i("setOnSelectionChangedListener(Salary) -> labelMap: %s", labelMap)
            removeKeyValue(Type.SalaryType.key)
            removeKeyValue(Type.Scneg.key)
            removeKeyValue(Type.Scstrict.key)
            removeKeyValue(Type.SalaryMin.key)
            removeKeyValue(Type.SalaryMax.key)
            selectedId.putAll(idMap ?: emptyMap())
            selectedLabel.putAll(labelMap ?: emptyMap())
            
            // 同步更新原始數據
            if (!idMap.isNullOrEmpty()) {
                for (key in idMap.keys) {
                    val entryKey = idMap[key] ?: ""
                    val entryValue = labelMap?.get(key) ?: ""
                    val singleEntry = listOf<Map.Entry<String, String>>(AbstractMap.SimpleEntry(entryKey, entryValue))
                    rawSelectedData[key] = singleEntry
                }
            }
            
            if (!labelMap.isNullOrEmpty()) {
                val label = labelMap[Type.SalaryType.key]
                val negotiable = labelMap[Type.Scneg.key]
                val strict = labelMap[Type.Scstrict.key]
                val salaryMin = labelMap[Type.SalaryMin.key]
                val salaryMax = labelMap[Type.SalaryMax.key]
                // update salary text
                this.view?.showSelectedResultImpl(
                    Type.SalaryType.key,
                    FilterUtil.buildSalaryDesc(
                        context,
                        label,
                        negotiable,
                        strict,
                        salaryMin,
                        salaryMax
                    )
                )
            }
            updateLeftButtonState()
        }
    }

    override fun setKeywordPicker(
        view: ExpandablePickerView,
        keywords: List<String>
    ) {
        // Each keyword becomes both id and label of its own raw entry, and the joined text is set
        // on the picker directly. selectedId and selectedLabel are left unchanged. For example,
        // ["java","kotlin"] gives two entries and the text "java,kotlin".
        val joined = TextUtils.join(",", keywords)
        // Pair 型式的資料
        val entries = ArrayList<Map.Entry<String, String>>()
        for (keyword in keywords) {
            entries.add(AbstractMap.SimpleEntry<String, String>(keyword, keyword))
        }
        rawSelectedData[view.key] = entries
        view.showSelectedText(joined)
    }

    /**
     * 取得所有選中的 (id, label) 配對資料
     * @return 所有選中項目的配對映射
     */
    override fun getAllSelectedData(): HashMap<String, List<Map.Entry<String, String>>> {
        // Returns a new map, so callers can add or remove keys without changing presenter state,
        // but the lists inside are the same objects.
        return HashMap(rawSelectedData)
    }

    override fun clearSelection() {
        // The data is cleared before the views, so the left button update sees empty maps. Pickers
        // that have already been garbage-collected are skipped.
        selectedId.clear()
        selectedLabel.clear()
        rawSelectedData.clear()
        updateLeftButtonState()
        for (weakRef in expandablePickerRef.values) {
            val picker = weakRef.get()
            picker?.clearSelection()
        }
        salaryRef.get()?.clearSelection()
    }

    override fun getExcludeOrgData(key: String): List<ExcludeCompanyData> {
        // Reads raw entries back as company number (id) and company name (label); an unknown key
        // gives an empty list.
        val result: MutableList<ExcludeCompanyData> = ArrayList<ExcludeCompanyData>()
        val selectedList = rawSelectedData[key]
        if (selectedList != null) {
            for (selected in selectedList) {
                result.add(ExcludeCompanyData(selected.key, selected.value))
            }
        }
        return result
    }

    override fun getExcludeKeyword(key: String): List<String> {
        // Entry ids are split on commas, so one entry holding "a,b" gives two keywords. Empty ids
        // are skipped.
        val result: MutableList<String> = ArrayList<String>()
        val selectedList: List<Map.Entry<String, String>>? = rawSelectedData[key]
        if (selectedList != null) {
            for (selected in selectedList) {
                if (selected.key.isNotEmpty()) {
                    result.addAll(listOf(*selected.key.split(",").toTypedArray()))
                }
            }
        }
        return result
    }

    override fun setExcludeOrgData(
        key: String,
        orgList: List<ExcludeCompanyData>
    ) {
        // An empty list removes the key, so it no longer counts toward the left button.
        if (orgList.isNotEmpty()) {
            val extractItem = ArrayList<Map.Entry<String, String>>(orgList.size)
            for (orgData in orgList) {
                extractItem.add(
                    AbstractMap.SimpleEntry<String, String>(
                        orgData.companyNo,
                        orgData.companyName
                    )
                )
            }
            rawSelectedData[key] = extractItem
        } else {
            rawSelectedData.remove(key)
        }
        updateLeftButtonState()
    }

    override fun viewReady() {
        // Both branches query history with the current type; only type 3 shows the company browse
        // layout. The disposable container is created again here if viewDestroy cleared it.
        val listener = view ?: return

        // type 3: company search
        when (type) {
            3 -> {
                querySearchHistoryUseCase(type)
                listener.showBrowseCompanyPickerImpl()
            }

            else -> {
                querySearchHistoryUseCase(type)
                listener.showBrowsePickerImpl()
            }
        }

        if (disposables == null) {
            disposables = CompositeDisposable()
        }
    }

    override fun viewDestroy() {
        // Disposes the container and sets it to null. It then detaches the listeners of
        // still-living pickers and the salary view so they stop writing into this presenter, and
        // finally drops the view. The weak-reference maps themselves are kept.
        val currentDisposables = disposables
        if (currentDisposables != null && !currentDisposables.isDisposed) {
            currentDisposables.dispose()
        }
        disposables = null

        for (weakRef in expandablePickerRef.values) {
            val pickerView = weakRef.get()
            if (pickerView != null) {
                pickerView.setOnSelectionChangedListener(null)
            }
        }
        salaryRef.get()?.setOnSelectionChangedListener(null)
        view = null
    }


    // Holds the last non-empty history result; getRecommendCategoryParam treats index 0 as the
    // newest.
    private val searchHistories = ArrayList<SearchHistory>()

    private fun querySearchHistoryUseCase(filterType: Int) {
        val paramsBuilder = GetSearchHistory.Params.Builder()

        // Types 1, 2 and 4 include jobs and part-time, and 3 includes companies; any other value
        // adds no category. The result count is capped at QUERY_SEARCH_HISTORY_MAX_COUNT.
        if (filterType == 1 || filterType == 2) {
            paramsBuilder.includeSearchJob()
            paramsBuilder.includeSearchPartTime()
        } else if (filterType == 3) {
            paramsBuilder.includeSearchCompany()
        } else if (filterType == 4) {
            paramsBuilder.includeSearchJob()
            paramsBuilder.includeSearchPartTime()
        }

        val params: GetSearchHistory.Params = paramsBuilder.limit(QUERY_SEARCH_HISTORY_MAX_COUNT).build()
        getSearchHistoryUseCase.execute(object : ErrorHandleDisposableObserver<List<SearchHistory>>() {
            override fun onNext(searchHistories: List<SearchHistory>) {
                super.onNext(searchHistories)
                // An empty result keeps the previous list instead of clearing it.
                if (!searchHistories.isEmpty()) {
                    this@SearchFilterPresenter.searchHistories.clear()
                    this@SearchFilterPresenter.searchHistories.addAll(searchHistories)
                }
            }

            override fun onError(e: Throwable) {
                // Errors are only logged, and the stored histories stay as they were.
                Timber.e(e, "$TAG_LOG > Error getting search history !")
            }

            override fun onComplete() {
            }
        }, params)
    }
    
    /**
     * get recommendCategoryParam for each Picker
     */

    fun getRecommendCategoryParam(paramsKey: String): List<RecommendCategoryParam> {
        // Adds a param built from the current selections for this key when any exist and the
        // helper returns non-null. It then adds a keyword param and a ref-ids param, both built
        // from the newest history's query string. With no selections and no history the list is
        // empty.
        val recommendCategoryParamList = ArrayList<RecommendCategoryParam>()

        // add selected ids
        if (!selectedId.isEmpty()) {
            val refIdsRecommendCategoryParam =
                RecommendCategoryHelper.getRefIdsRecommendCategoryParam(paramsKey, selectedId)
            if (refIdsRecommendCategoryParam != null) {
                recommendCategoryParamList.add(refIdsRecommendCategoryParam)
            }
        }

        // add search history keywords
        if (!searchHistories.isEmpty()) {
            // only get newest search history
            val newestSearchHistory = searchHistories.get(0)
            recommendCategoryParamList.add(
                RecommendCategoryHelper.getKeywordRecommendCategoryParam(
                    Type.Keyword.key,
                    newestSearchHistory.queryString
                )
            )
            recommendCategoryParamList.add(
                RecommendCategoryHelper.getRefIdsRecommendCategoryParam(
                    paramsKey,
                    newestSearchHistory.queryString
                )
            )
        }
        return recommendCategoryParamList
    }

    override fun cleanup() {
        // Disposes the use case directly; viewDestroy does not call this, so it must be called
        // separately.
        getSearchHistoryUseCase.dispose()
    }

    companion object {
        private const val TAG_LOG = "SearchFilterPresenter"
        /**
         * Cap passed to the history query, and so the most entries searchHistories can hold.
         */
        private const val QUERY_SEARCH_HISTORY_MAX_COUNT = 5
    }
}
