/*
 * Converts search-history database entities to domain models and back, and builds
 * popular-condition results from API responses. History and address lists are mapped in collection
 * order, and address history keeps at most five records. Both result builders set OK with a
 * payload on success, or set fail with an error model from Api.newErrorModelFromEntity.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicQueryResultEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendJobTopicResultEntity
import com.m104.presentation.data.entity.db.SearchAddressHistoryEntity
import com.m104.presentation.data.entity.db.SearchHistoryEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult
import com.m104.presentation.feature.popular_condition.PopularConditionData
import com.m104.presentation.model.BaseAdModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchEntityDataMapper @Inject constructor(context: Context) :
    BaseEntityDataMapper(context) {

    /**
     * A null entity yields null, which the collection overload drops through mapNotNull; the uid
     * is passed on as a string.
     */
    private fun transformSearchHistory(entity: SearchHistoryEntity?): SearchHistory? {
        entity?.let {
            val type = getSearchHistoryType(entity)
            return SearchHistory(
                entity.uid.toString(), type, entity.displayText, entity.date,
                entity.queryString, entity.queryStringLabel
            )
        }
        return null
    }

    private fun getSearchHistoryType(entity: SearchHistoryEntity): SearchHistory.TYPE {
        val type: SearchHistory.TYPE
        // Any entity type not listed here, including unknown ones, becomes TYPE_PART_TIME.
        when (entity.type) {
            SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT -> type =
                SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT
            SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT -> type =
                SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT
            SearchHistoryEntity.TYPE.TYPE_JOB -> type = SearchHistory.TYPE.TYPE_JOB
            SearchHistoryEntity.TYPE.TYPE_COMPANY -> type = SearchHistory.TYPE.TYPE_COMPANY
            else -> type = SearchHistory.TYPE.TYPE_PART_TIME
        }
        return type
    }

    fun transformSearchHistory(entityCollection: Collection<SearchHistoryEntity>): List<SearchHistory> =
        entityCollection.mapNotNull { transformSearchHistory(it) }

    /**
     * The stored timestamp is the current time at conversion, not a value taken from the domain
     * model.
     */
    fun transformSearchAddressEntity(entity: SearchAddressHistory): SearchAddressHistoryEntity {
        return SearchAddressHistoryEntity(
            entity.id,
            entity.addressText,
            System.currentTimeMillis(),
            entity.latitude,
            entity.longitude
        )
    }

    fun transformSearchAddressHistory(entityCollection: Collection<SearchAddressHistoryEntity>): List<SearchAddressHistory> {
        val result = ArrayList<SearchAddressHistory>(5)
        var searchAddress: SearchAddressHistory
        // At most the first 5 records are kept
        for (entity in entityCollection) {
            // The size check runs before each add, so the loop breaks when it reaches a sixth
            // entity. Which records survive depends only on the collection's iteration order, and
            // an empty collection gives an empty list.
            if (result.size == 5) {
                break
            }
            searchAddress = SearchAddressHistory(
                entity.uid,
                entity.addressText,
                entity.latitude,
                entity.longitude
            )
            result.add(searchAddress)
        }
        return result
    }

    fun transToPopularConditionsResult(entity: ApiResultEntity<RecommendJobTopicResultEntity>): PopularConditionsResult =
        PopularConditionsResult().apply {
            if (entity.success) {
                setOK()
                // Null titles, subtitles and tags become empty values, and the last constructor
                // flag is always false for new items.
                val jobs = entity.data.jobs!!.map {
                    PopularConditionData(
                        it.id,
                        it.title.orEmpty(),
                        it.subtitle.orEmpty(),
                        it.displayTags.orEmpty(),
                        false
                    )
                }
                payload = PopularConditionsResult.Data(jobs)
            } else {
                setFail()
                error = Api.newErrorModelFromEntity(entity)
            }
        }

    fun transToSearchPopularConditionsResult(entity: ApiResultEntity<RecommendJobTopicQueryResultEntity>): SearchPopularConditionsResult =
        SearchPopularConditionsResult().apply {
            if (entity.success) {
                setOK()
                // The search ad in the response is converted by AdEntityDataMapper.transformBaseAd
                // and becomes the whole payload.
                val ad: BaseAdModel = AdEntityDataMapper.transformBaseAd(entity.data.search!!)
                payload = SearchPopularConditionsResult.Data(ad)
            } else {
                setFail()
                error = Api.newErrorModelFromEntity(entity)
            }
        }
}
