/*
 * Supplies resume data to the domain layer from three sources: the remote resume API, a bundled
 * local database and a downloaded JSON file. The recommend-category flow zips the master resume
 * request with a database query that groups industry filters. Each of those two sources falls back
 * to an empty value on error, and the mapper combines them. The foreigner-content flow emits an
 * empty list first and then the parsed eligibility items once the download finishes. The API
 * client and the database are created lazily on first use and shared by this singleton.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.google.common.reflect.TypeToken
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api
import com.m104.presentation.data.db.PrepopulatedDatabase
import com.m104.presentation.data.entity.db.SearchFilterEntity
import com.m104.presentation.data.mapper.FilterEntityDataMapper
import com.m104.presentation.data.mapper.ResumeV3EntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.net.ForeignerService
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.SearchFilter
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.function.resume.repository.ResumeRepository
import com.m104.presentation.domain.model.foreigner.EligibilityItem
import com.m104.presentation.feature.c_profile.view.texteditor.ExtraArgsHelper
import com.m104.presentation.model.User
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.use
import kotlin.text.Charsets

/**
 * Resume 資料來源
 */
@Singleton
class ResumeDataRepository @Inject constructor(
    private val mContext: Context,
    private val mResumeEntityDataMapper: ResumeV3EntityDataMapper,
    private val filterEntityDataMapper: FilterEntityDataMapper,
    private val mEnvDataStoreFactory: EnvDataStoreFactory,
    private val foreignerService: ForeignerService,
) : ResumeRepository {

    /**
     * Created on first access and reused for every later call.
     */
    private val resumeApi by lazy { ResumeV3Api() }

    /**
     * Opened only when the industry query first runs.
     */
    private val prepopulatedDatabase by lazy {
        PrepopulatedDatabase.getAppDatabase(mContext)
    }

    override fun getResumeRecommendCategory(user: User?): Observable<ResumeRecommendCategoryResult> {

        // Without a user no request is made, and the mapper's default result is emitted at once.
        if (user == null) {
            return Observable.just(mResumeEntityDataMapper.defaultRecommendCategoryResult())
        }

        // Built per call from the configured API URL and the user, then passed to the resume
        // request.
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)

        // 用於推薦經歷時 判斷類型以及文案
        val industryAreaSource: Observable<Map<String, List<SearchFilter>>> =
            getIndustryAreaObservable()
                .onErrorReturn {
                    // An empty map lets the zip still emit, so the mapper runs without industry
                    // groups instead of the whole stream failing.
                    Timber.e(it)
                    HashMap()
                }
                .toObservable()

        val resumeSource = resumeApi.getMasterResumeSync(
            baseMethod
        ).onErrorReturn {
            Timber.e(it)
            // A failed request becomes a successful entity with no data, so the zip below still
            // produces a result.
            successResultEntity()
        }

        // Zip emits only when both sources have produced an item, pairing their items in order.
        return Observable.zip(industryAreaSource,
            resumeSource,
            BiFunction { industryAreaMap, apiResultEntity ->
                mResumeEntityDataMapper.transformRecommendCategoryResult(
                    apiResultEntity,
                    industryAreaMap,
                )
            })
    }

    // 履歷取得失敗時，以空的成功結果代替
    private fun <T> successResultEntity(): ApiResultEntity<T> {
        // Only the success flag is set; every other field keeps the entity's defaults.
        val result = ApiResultEntity<T>()
        result.setSuccess(true)
        return result
    }

    override fun downloadForeignerCustomContent(
        url: String,
    ): Observable<List<EligibilityItem>> {

        return Observable.create<List<EligibilityItem>> { emitter ->

            try {

                // A placeholder is sent before the download starts, so subscribers always receive
                // an empty list first.
                emitter.onNext(emptyList<EligibilityItem>())

                // The inner download's outcome is forwarded to the outer emitter through these two
                // consumers.
                val disposable =
                    foreignerService.downloadExpatPersona(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                            { response ->

                                if (!response.isSuccessful) {
                                    // Throwing inside the success consumer ends the subscription
                                    // and routes this exception to the error consumer below.
                                    throw IOException("HTTP ${response.code()}: ${response.message()}")
                                }

                                val body = response.body()
                                    ?: throw IOException("Empty response body")


                                // TypeToken keeps the generic Map type available to Gson at
                                // runtime.
                                val mapType = object : TypeToken<Map<String, EligibilityItem>>() {}.type

                                // use closes the body stream even when parsing throws.
                                val eligibilityItemList = body.byteStream().use { inputStream ->
                                    val gensonRes: Map<String, EligibilityItem?> = try {
                                        // Gson returns null for a JSON null document; that case
                                        // becomes an empty map.
                                        ExtraArgsHelper.gson.fromJson(
                                            InputStreamReader(inputStream, Charsets.UTF_8)
                                                .buffered(8 * 1024),
                                            mapType
                                        ) ?: emptyMap<String, EligibilityItem>()
                                    } catch (e: Exception) {
                                        // Any parse failure is rewrapped as an IOException
                                        // carrying the original cause.
                                        throw IOException("JSON parse error: ${e.message}", e)
                                    }

                                    // Each map key is copied into its item, so an entry "a" gives
                                    // an item whose deepLinkKey is "a".
                                    return@use gensonRes.mapNotNull { (key, eligibilityItem) ->
                                        eligibilityItem?.copy(id = key)
                                    }
                                }

                                // The full list follows the placeholder, and then the stream
                                // completes.
                                emitter.onNext(eligibilityItemList)
                                emitter.onComplete()

                            },
                            { error ->
                                emitter.onError(error)
                            },
                        )

                // ✅ cancel 時中斷下載
                emitter.setCancellable {
                    // Disposing the outer stream disposes the inner subscription and stops the
                    // download.
                    disposable.dispose()
                }

            } catch (e: Exception) {
                // Catches failures that occur while setting up the inner subscription.
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // 取得產業職務
    private fun getIndustryAreaObservable(): Flowable<Map<String, List<SearchFilter>>> {
        // Each list emitted by the DAO is regrouped from scratch into a new map.
        return prepopulatedDatabase.searchFilterDao().getAllIndustryAreas().map { searchFilterEntities ->

            // 產業僅「二級」類別 須做 MAP
            val industryAreaMap = mutableMapOf<String, MutableList<SearchFilter>>()

            // Only level-2 entries that have a parent_no are kept; for example, two such entries
            // with parent 100 both end up in the list under key "100".
            searchFilterEntities.forEach { filterEntity: SearchFilterEntity? ->
                if (filterEntity?.parentNo != null && filterEntity.level == 2) {
                    val key = filterEntity.parentNo.toString()
                    if (industryAreaMap.containsKey(key)) {
                        industryAreaMap[key]?.addAll(listOf(filterEntityDataMapper.transformSearchFilter(
                            filterEntity)))
                    } else {
                        industryAreaMap[key] = mutableListOf(filterEntityDataMapper.transformSearchFilter(
                            filterEntity))
                    }
                }
            }

            // The map can be empty when no entry qualifies.
            industryAreaMap
        }
    }
}
