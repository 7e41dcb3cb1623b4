/*
 * Builds and serves an in-memory lookup from search filter keys to value-to-label maps, so a
 * stored filter value can be shown by its display text. The companion init runs initImpl as a
 * background task through RxAsyncTask. initImpl fills mCacheData from paired string-array
 * resources, the salary configuration, two fixed strings and a set of GetSearchFilterOption
 * queries whose results arrive through SearchFilterDbCallback. Both getLabel overloads return null
 * until a successful background run sets mHasInit. getCertForLang stands apart: it maps
 * GetCertForLang results into GenericModel3 triples without reading or writing the cache.
 */
package com.m104.presentation.util.search

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import com.m104.presentation.R
import com.m104.presentation.domain.SearchFilter
import com.m104.presentation.domain.function.category.interactor.model.Bar.BarOption
import com.m104.presentation.domain.function.filter.interactor.GetCertForLang
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption
import com.m104.presentation.domain.function.filter.interactor.model.GetLangCertResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.SalaryConfManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.GenericModel3
import com.m104.presentation.util.rx.RxAsyncTask
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SearchFilterLabelCache private constructor() {

    /**
     * Both injected fields must be set before init or getCertForLang runs, because reading an
     * unset lateinit property throws.
     */
    @Inject
    lateinit var mGetSearchFilterOption: GetSearchFilterOption

    @Inject
    lateinit var mGetCertForLang: GetCertForLang

    /**
     * Set only in init's onSuccess, after initImpl has returned, and volatile so that getLabel
     * calls on other threads see the change.
     */
    @Volatile
    private var mHasInit = false
    /**
     * Holds the background task's Disposable so the observer can dispose it once the task succeeds
     * or fails.
     */
    private var mLoadDisposable: Disposable? = null

    /**
     * Maps a FilterType key to its value-to-label map. Some keys share one map instance, such as
     * SalaryMin and SalaryMax, or Location and Area.
     */
    private val mCacheData: MutableMap<String, Map<String, String>?> = HashMap()
    /**
     * Produces one triple per certificate: its id, its description and whether isSupportScore
     * equals 1. A null isSupportScore counts as false.
     */
    fun getCertForLang(langNo: Int): Observable<List<GenericModel3<Long, String, Boolean>>> {
        return mGetCertForLang.getObservable(GetCertForLang.Params.forLang(langNo))
            .map<List<GenericModel3<Long, String, Boolean>>> { result: GetLangCertResult ->
                val dataList: MutableList<GenericModel3<Long, String, Boolean>> = java.util.ArrayList()
                // An unsuccessful result is not turned into an error here: it maps to an empty
                // list, so subscribers get an empty emission rather than onError.
                if (result.isSuccessful) {
                    for (data in result.getPayload()) {
                        dataList.add(GenericModel3(
                            data.id,
                            data.description,
                            data.isSupportScore != null && data.isSupportScore == 1
                        ))
                    }
                }
                dataList
            }
    }

    /**
     * Returns null in three cases: the cache is not yet initialised, no map is stored for key, or
     * that map has no entry for value. For example, with a map {"a" -> "A"} stored under key,
     * value "a" gives "A" and value "b" gives null.
     */
    fun getLabel(key: String?, value: String?): String? {
        if (!mHasInit) {
            return null
        }
        if (mCacheData.containsKey(key)) {
            val labelMap: Map<String, String>? = mCacheData[key]
            if (labelMap != null) {
                return labelMap[value]
            }
        }
        return null
    }

    /**
     * Keeps positions. Each value maps to its label, or to null if the value is absent, so [a, b]
     * with only a known gives [label(a), null]. The whole result is null only when the cache is
     * not ready or key is not stored. A key stored with a null map yields a list of nulls.
     */
    fun getLabel(key: String?, value: List<String>): List<String?>? {
        if (!mHasInit) {
            return null
        }
        if (mCacheData.containsKey(key)) {
            val labelList: List<String?> = value.map { mCacheData[key]?.get(it) }
            return labelList.toMutableList()
        }
        return null
    }

    // Each typed array references string arrays of the form [value, label]
    private fun getValueLabelMap(
        res: Resources,
        vararg resIdArray: Int
    ): Map<String, String> {
        // Later entries overwrite earlier ones with the same value, both within one typed array
        // and across the resIdArray arguments, so argument order decides which label wins for a
        // duplicate value.
        val valueLabelSet: MutableMap<String, String> = HashMap()
        for (resId in resIdArray) {
            try {
                // Each resource is loaded on its own. A failure on one resId is logged and that
                // array is skipped, but any entries already added from it stay in the map.
                val ta: TypedArray = res.obtainTypedArray(resId)
                val length: Int = ta.length()
                for (index in 0 until length) {
                    val id: Int = ta.getResourceId(index, 0)
                    // getResourceId returns the default 0 for a slot that is not a resource
                    // reference, so such slots are skipped.
                    if (id > 0) {
                        val labelArray: Array<String> = res.getStringArray(id)
                        // Only the first two strings are used, and arrays with fewer than two are
                        // ignored.
                        if (labelArray.size >= 2) {
                            valueLabelSet[labelArray[0]] = labelArray[1]
                        }
                    }
                }
                ta.recycle()
            } catch (ex: java.lang.Exception) {
                Timber.w(ex, "Error loading resources array: %d", resId)
            }
        }
        return valueLabelSet
    }

    /**
     * Runs the query and turns each SearchFilter into an entry keyed by its id rendered as a
     * string, so the ids match string filter values. The callback runs once per onNext. onError
     * and onComplete do nothing, so on failure the callback never stores a map and those keys stay
     * absent.
     */
    private fun getDBValueLabelMap(
        params: GetSearchFilterOption.Params,
        callback: SearchFilterDbCallback
    ) {
        mGetSearchFilterOption.execute(object :
            ErrorHandleDisposableObserver<List<SearchFilter>>() {
            override fun onNext(filterList: List<SearchFilter>) {
                super.onNext(filterList)
                // Sized to the list length up front, since there is at most one entry per filter.
                val valueLabelSet = HashMap<String, String>(filterList.size)
                for (searchFilter in filterList) {
                    valueLabelSet["${searchFilter.id}"] = searchFilter.description
                }
                callback.onDataReady(valueLabelSet)
            }

            override fun onComplete() {}
            override fun onError(e: Throwable) {}
        }, params)
    }

    /**
     * Runs on the background task started by init. The resource, salary and fixed-string maps are
     * stored in order as this method runs. The GetSearchFilterOption entries are stored from their
     * callbacks whenever those fire, so those keys can be absent at first, and lookups on them
     * return null until then.
     */
    private fun initImpl(context: Context) {
        val res: Resources = context.resources


        mCacheData[FilterType.Type.JobType.key] =
            getValueLabelMap(res, R.array.job_type_list_for_search)
        mCacheData[FilterType.Type.Vocation.key] =
            getValueLabelMap(res, R.array.vocation_list)

        mCacheData[FilterType.Type.OfficeHour.key] =
            getValueLabelMap(res, R.array.office_hour_list)
        mCacheData[FilterType.Type.Shift.key] =
            getValueLabelMap(res, R.array.shift_option_list)
        mCacheData[FilterType.Type.Education.key] =
            getValueLabelMap(res, R.array.education_list)
        mCacheData[FilterType.Type.LastUpdate.key] =
            getValueLabelMap(res, R.array.last_update_list)
        mCacheData[FilterType.Type.SpecialWorkTime.key] =
            getValueLabelMap(res, R.array.scheduling_method_option_list)

        // benefit: 聯集 extra, holiday, commute, parental, fun activities, education support, health wellness, welfare legacy
        val benefitValueLabelSet = HashMap<String, String>()
        // Benefit merges eight arrays into one map. When two arrays share a value, the label from
        // the later putAll wins.
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.extra_salary_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.holiday_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.commute_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.parental_assistant_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.fun_activities_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.education_support_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.health_wellness_list))
        benefitValueLabelSet.putAll(getValueLabelMap(res, R.array.welfare_legacy_list))

        mCacheData[FilterType.Type.Benefit.key] = benefitValueLabelSet
        mCacheData[FilterType.Type.BenefitAnd.key] =
            getValueLabelMap(res, R.array.benefit_operator_list)
        mCacheData[FilterType.Type.Experience.key] =
            getValueLabelMap(res, R.array.experience_list)
        mCacheData[FilterType.Type.ForeignLanguage.key] =
            getValueLabelMap(res, R.array.foreign_language_list)
        mCacheData[FilterType.Type.Disability.key] =
            getValueLabelMap(res, R.array.disability_list)
        // 兼職類型
        mCacheData[FilterType.Type.ParttimeType.key] =
            getValueLabelMap(res, R.array.part_time_work_type_list)
        // 聯集 manage_list, management_list
        mCacheData[FilterType.Type.Manage.key] =
            getValueLabelMap(res, R.array.manage_list, R.array.management_list)

        mCacheData[FilterType.Type.RoStatus.key] =
            getValueLabelMap(res, R.array.ro_status_list)
        //員工人數
        mCacheData[FilterType.Type.Employee.key] =
            getValueLabelMap(res, R.array.employee_number_list)
        mCacheData[FilterType.Type.Capital.key] =
            getValueLabelMap(res, R.array.capital_list)
        // 遠端工作
        mCacheData[FilterType.Type.Remote.key] =
            getValueLabelMap(res, R.array.remote_option_list)
        // 園區
        mCacheData[FilterType.Type.Zone.key] =
            getValueLabelMap(res,R.array.technology_park_list)
        // 公司類型
        mCacheData[FilterType.Type.CompanyType.key] =
            getValueLabelMap(res, R.array.zone_list)

        // 可到職日
        mCacheData[FilterType.Type.StartBy.key] =
            getValueLabelMap(res, R.array.work_start_by_option_list)

        // 換工作狀態
        mCacheData[FilterType.Type.SwitchStatus.key] =
            getValueLabelMap(res, R.array.hiring_status_list)

        // 科技廊帶
        mCacheData[FilterType.Type.IndustryPark.key] =
            getValueLabelMap(res, R.array.company_filter_technology_park_list)


        // Salary labels come from the search salary configuration held by SalaryConfManager rather
        // than from resources.
        val salaryConfig =
            SalaryConfManager.getInstance().searchSalaryConfig
        val salaryOptionDataList =
            salaryConfig.data.option

        val salaryTypeSet = HashMap<String, String>()
        val salaryValueSet = HashMap<String, String>()
        // Each option adds a type entry mapping value to name. Its nested BarOption values feed
        // one flat value-to-display map shared by all salary types, so a value that appears under
        // two types keeps the last display seen.
        for (salaryOptionData in salaryOptionDataList) {
            salaryTypeSet[salaryOptionData.value] =
                salaryOptionData.name
            val option: BarOption? =
                salaryOptionData.option
            if (option != null) {
                for (salaryData in option.value) {
                    salaryValueSet[salaryData.value] =
                        salaryData.display
                }
            }
        }
        mCacheData[FilterType.Type.SalaryType.key] = salaryTypeSet
        // SalaryMin and SalaryMax point to the same map object, so both keys look up identical
        // labels.
        mCacheData[FilterType.Type.SalaryMin.key] = salaryValueSet
        mCacheData[FilterType.Type.SalaryMax.key] = salaryValueSet


        val diffSet = HashMap<String, String>()
        // This map holds a single entry keyed "1", so any other value under Scstrict returns null.
        diffSet["1"] = res.getString(R.string.txt_accept_starting_values_below)
        mCacheData[FilterType.Type.Scstrict.key] = diffSet

        // 待遇可協商
        val negSet = HashMap<String, String>()
        // Same single-entry shape as the Scstrict map: only "1" has a label.
        negSet["1"] = res.getString(R.string.txt_search_negotiable)
        mCacheData[FilterType.Type.Scneg.key] = negSet

        var params = GetSearchFilterOption.Params.forCountries()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Country.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forLocation()
        // Location and Area are stored from one query result and share the same map.
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Location.key] = valueLabelSet
            mCacheData[FilterType.Type.Area.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forMRT()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Mrt.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forJobTitle()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.JobTitle.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forIndustry()
        // Industry and IndustryOrg share one map from this query.
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Industry.key] = valueLabelSet
            mCacheData[FilterType.Type.IndustryOrg.key] = valueLabelSet
        }

        //產業區域
        params = GetSearchFilterOption.Params.forIndustryArea()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.IndustryArea.key] = valueLabelSet
        }

        // IndustryAreaCompanySearch gets its own map from a separate query built with the same
        // forIndustryArea params.
        params = GetSearchFilterOption.Params.forIndustryArea()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.IndustryAreaCompanySearch.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forMajor()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Major.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forSkill()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Skill.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forCert()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Cert.key] = valueLabelSet
        }

        params = GetSearchFilterOption.Params.forExpertise()
        getDBValueLabelMap(params) { valueLabelSet ->
            mCacheData[FilterType.Type.Expertise.key] = valueLabelSet
        }
    }

    /**
     * Single-method interface, so that initImpl can pass lambdas to getDBValueLabelMap.
     */
    private fun interface SearchFilterDbCallback {
        fun onDataReady(valueLabelSet: Map<String, String>)
    }


    companion object {
        /**
         * Created eagerly with the companion, so init and any direct user of instance share one
         * object.
         */
        @JvmField
        val instance = SearchFilterLabelCache()

        @JvmStatic
        fun getInstance(): SearchFilterLabelCache = instance

        /**
         * Starts loading and returns at once. The returned cache answers null from getLabel until
         * the background run succeeds. Calling init again starts another run that rewrites the
         * same keys.
         */
        fun init(context: Context): SearchFilterLabelCache {
            val globalValueLabelCache: SearchFilterLabelCache =
                instance
            RxAsyncTask.backgroundRunnable(Runnable {
                globalValueLabelCache.initImpl(context)
            })
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {
                        globalValueLabelCache.mLoadDisposable = d
                    }

                    // mHasInit becomes true only here, after initImpl returns without throwing.
                    // The callback-filled keys may still be missing at this point.
                    override fun onSuccess(o: Any) {
                        globalValueLabelCache.mHasInit = true
                        if (null != globalValueLabelCache.mLoadDisposable) {
                            globalValueLabelCache.mLoadDisposable!!.dispose()
                        }
                    }

                    // Only logs and disposes. mHasInit stays false, so both getLabel overloads
                    // keep returning null, even for maps already stored, until a later init
                    // succeeds.
                    override fun onError(e: Throwable) {
                        Timber.w(e, "Error initializing SearchFilterLabelCache")
                        if (null != globalValueLabelCache.mLoadDisposable) {
                            globalValueLabelCache.mLoadDisposable!!.dispose()
                        }
                    }
                })
            return globalValueLabelCache
        }
    }
}
