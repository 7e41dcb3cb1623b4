/*
 * Turns ad-related API responses into the domain result objects used by the presentation layer.
 * Each instance method checks the response's success flag. On success it marks the result OK and
 * builds a payload. On failure it marks the result failed and attaches an error model built by
 * Api.newErrorModelFromEntity. The payloads are built by the companion's static mappers: the
 * list-level transform overloads hand each raw ad entry to transformBaseAd, which produces a
 * BaseAdModel, so every ad list shares one conversion path.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import android.text.TextUtils
import com.m104.cac.m104v2api.api.ad.entity.AdCareerFairPromotionalInformationEntity
import com.m104.cac.m104v2api.api.ad.entity.AdExposureCompanyEntity
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity
import com.m104.cac.m104v2api.api.ad.entity.AdMultipleResultEntity
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity
import com.m104.cac.m104v2api.api.ad.entity.AdRecommendEntity
import com.m104.cac.m104v2api.api.direction.entity.DirectionEntryOutputEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.resumeclinic.entity.ResumeClinicRecommendGiverEntity
import com.m104.presentation.data.extension.toCompany
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.function.ad.interactor.model.AdCareerFairPromotionalInformationResult
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdCollectionResult
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendCompanyADResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendGiverForApplyResult
import com.m104.presentation.domain.function.ad.interactor.model.MultipleAdCollection
import com.m104.presentation.domain.function.ad.interactor.model.RecommendAdList
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.BaseAdModelUiType
import com.m104.presentation.model.ad.AdBoardIdEnum
import com.m104.presentation.util.utilities.ParserUtil
import javax.inject.Inject

/**
 * The browse history repository is used only when company entries are mapped through toCompany;
 * the context goes straight to the base mapper.
 */
class AdEntityDataMapper @Inject constructor(
    context: Context?,
    private val browseHistoryRepository: BrowseHistoryDataRepository
) :
    BaseEntityDataMapper(context) {

    /**
     * When the call succeeds but data is null, the payload is still an empty RecommendAdList
     * rather than null, so callers always get a payload on success.
     */
    fun transformRecommend(entity: ApiResultEntity<AdRecommendEntity>): GetRecommendAdListResult {
        val result = GetRecommendAdListResult()

        if (entity.success) {
            result.setOK()
            val data = entity.data
            val list = RecommendAdList()
            if (data != null) {
                // The data is mapped through the static AdPaginationEntity overload, and
                // jobZonePhoto is always left empty here.
                list.adList = transform(data as AdPaginationEntity)
                list.jobZonePhoto = emptyList()
            }
            result.payload = list
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    fun transform(response: ApiResultEntity<AdPaginationEntity>): GetAdListResult {
        val apiCall = GetAdListResult();

        if (response.success) {
            apiCall.setOK();
            // A null data field still yields an AdList with empty index and ad list, because the
            // static transform handles null.
            apiCall.payload = transform(response.data);
        } else {
            apiCall.setFail();
            apiCall.error = Api.newErrorModelFromEntity(response);
        }

        return apiCall;
    }

    fun transformMultipleAd(response: ApiResultEntity<AdMultipleResultEntity>): GetMultipleAdCollectionResult {
        val apiCall = GetMultipleAdCollectionResult();

        if (response.success) {
            apiCall.setOK();
            apiCall.payload = transform(response.data);
        } else {
            apiCall.setFail();
            apiCall.error = Api.newErrorModelFromEntity(response);
        }

        return apiCall;
    }

    fun transformBaseAd(response: ApiResultEntity<AdListEntity>): GetAdListResult {
        val result = GetAdListResult();

        if (response.success) {
            result.setOK();
            // A single ad entity is wrapped in a one-element list so it can reuse the list mapper;
            // the result holds exactly one BaseAdModel.
            result.payload = transform(listOf(response.data as AdListEntity));
        } else {
            result.setFail();
            result.error = Api.newErrorModelFromEntity(response);
        }
        return result;
    }

    fun transToGetRecommendCompanyADResult( entity :ApiResultEntity<AdExposureCompanyEntity>) : GetRecommendCompanyADResult {
        val result = GetRecommendCompanyADResult();
        
        if(entity.success){
            result.setOK();
            // Every company in the list is converted with browse history in hand, and the nested
            // more entry goes through transformBaseAd.
            val data = GetRecommendCompanyADResult.Data(
                companies = entity.data.list.map {it.toCompany(browseHistoryRepository)},
                moreAd = transformBaseAd(entity.data.more)
            )
            result.payload = data;
        }else{
            result.setFail();
            result.error = Api.newErrorModelFromEntity(entity);
        }
        
        return result;
    }
    
    fun transToGetRecommendGiverForApplyResult(entity: ApiResultEntity<ResumeClinicRecommendGiverEntity>): GetRecommendGiverForApplyResult{
        val result = GetRecommendGiverForApplyResult();
        
        if(entity.success){
            result.setOK();
            // A null title or content becomes an empty string, so the payload never carries null
            // text.
            val data = GetRecommendGiverForApplyResult.Data(
                transform(entity.data.givers),
                entity.data.title ?: "",
                entity.data.content ?: ""
            )
            
            result.payload = data;
        }else{
            result.setFail();
            result.error = Api.newErrorModelFromEntity(entity);
        }
        
        return result;
    }

    /**
     * The promo response is checked first and the direction response second, so the overall status
     * is the one the second check sets. An error model attached by the first check stays on the
     * result.
     */
    fun transform(response: ApiResultEntity<DirectionEntryOutputEntity>, responsePromo : ApiResultEntity<AdPaginationEntity>): GetMultipleAdListResult {
        val result = GetMultipleAdListResult()
        // The payload is attached before either response is checked, so it exists even when both
        // calls fail.
        val payload = GetMultipleAdListResult.Data()
        result.payload = payload

        if (responsePromo.success) {
            result.setOK()
            GetMultipleAdListResult.setServicePromo(payload, transform(responsePromo.data))
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(responsePromo)
        }

        if (response.success) {
            result.setOK()

            // When data is null on success, both the post ad and the post list are set to empty
            // AdLists, so consumers always find both entries.
            if(response.data != null){
                GetMultipleAdListResult.setPostAd(payload, transform(response.data!!.blogAd))
                val list = AdList();
                val adList = mutableListOf<BaseAdModel>()
                list.adList = adList
                if (response.data!!.blogList != null) {
                    response.data!!.blogList.forEach {
                        adList.add(BaseAdModel(
                            id = it.id,
                            imageUrl = it.imageUrl,
                            textList = listOf(it.title, it.brief),
                            action = BaseAdModelActionType.WEB_VIEW,
                            actionParam = mapOf("url" to it.webUrl),
                            actionParamRaw = "url" + "=" + it.webUrl
                        ))
                    }
                }
                GetMultipleAdListResult.setPostList(payload, list)
            } else {
                GetMultipleAdListResult.setPostAd(payload, AdList())
                GetMultipleAdListResult.setPostList(payload, AdList())
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(response)
        }
        return result
    }

    /**
     * Merges one ad group's response into an existing multi-group result, or into a new one when
     * input is null, storing the group under groupId. Callers can call it once per group against
     * the same result.
     */
    fun transform(input: GetMultipleAdListResult?,
                  groupId: String,
                  response: ApiResultEntity<AdPaginationEntity>,
                  isMainGroup: Boolean) : GetMultipleAdListResult {

        val result = input ?: GetMultipleAdListResult().apply {
            payload = GetMultipleAdListResult.Data()
        }

        val payload = result.payload

        // Only a failure in the main group marks the whole result failed. A failing secondary
        // group just gets an empty AdList, so the other groups still display.
        if (isMainGroup) {
            if (response.success) {
                result.setOK()
                payload[groupId] = transform(response.data)
            } else {
                result.setFail()
                result.error = Api.newErrorModelFromEntity(response)
            }
        } else {
            if (response.success) {
                payload[groupId] = transform(response.data)
            } else {
                payload[groupId] = AdList()
            }
        }

        return result
    }

    companion object {
        @JvmStatic
        fun transform(dataEntity: AdPaginationEntity?) : AdList {
            val item = AdList()
            item.index  = emptyList()
            item.adList = mutableListOf()

            if (dataEntity != null) {
                if (dataEntity.index != null) {
                    item.index = ArrayList(dataEntity.index)
                }

                if (dataEntity.list != null) {
                    val adList = mutableListOf<BaseAdModel>()
                    dataEntity.list.forEach { adList.add(transformBaseAd(it)) }
                    item.adList = adList
                }
            }
            return item
        }

        @JvmStatic
        fun transform(dataEntity: List<AdListEntity>) : AdList {
            val item = AdList()
            item.index  = listOf()
            item.adList = mutableListOf()

            dataEntity.also {
                val adList = mutableListOf<BaseAdModel>()
                dataEntity.forEach { entity -> adList.add(transformBaseAd(entity)) }
                item.adList = adList
            }
            return item
        }

        /** Replaces [originSplit] with [transSplit] in each ad's param before mapping it. */
        @JvmStatic
        fun transformMiniBannerB(
            originSplit: String?,
            transSplit: String?,
            dataEntityList: List<AdListEntity>?
        ): AdList {
            // Changes each entity's param in place before mapping, so the caller's entities keep
            // the replaced text afterwards. Both splits must be non-null whenever the list is
            // non-null, or the non-null assertions throw.
            val item = AdList().apply {
                index = emptyList()
                adList = mutableListOf()
            }
            if (dataEntityList != null) {
                item.adList = dataEntityList.map { entity ->
                    val transEntity = entity.apply {
                        this.param = this.param.replace(originSplit!!, transSplit!!)
                    }
                    transformBaseAd(transEntity)
                }
            }

            return item
        }

        @JvmStatic
        fun transform(dataEntity: AdMultipleResultEntity?): MultipleAdCollection {
            val dataList = mutableMapOf<AdType, AdList>()
            dataEntity?.adList?.forEach {
                dataList[AdType.getFormId(it.adIdType)] = transform(it.ad)
            }
            return MultipleAdCollection(dataList)
        }

        @JvmStatic
        fun transformBaseAd(dataEntity: AdListEntity): BaseAdModel {
            val impressionList = mutableListOf<String>()
            // The impression list holds viewAd only when it is non-empty, so it has zero or one
            // tracking entry.
            if (!TextUtils.isEmpty(dataEntity.viewAd)) {
                impressionList.add(dataEntity.viewAd)
            }

            val clickList = mutableListOf<String>()
            // The click list gathers clickAd and then clickNcc, skipping empty ones. For example,
            // clickAd "a" with clickNcc "" gives ["a"], and both set gives ["a", clickNcc] in that
            // order.
            if (!TextUtils.isEmpty(dataEntity.clickAd)) {
                clickList.add(dataEntity.clickAd)
            }

            if (!TextUtils.isEmpty(dataEntity.clickNcc)) {
                clickList.add(dataEntity.clickNcc)
            }

            return BaseAdModel(
                dataEntity.id,
                dataEntity.image ?: "",
                when (dataEntity.words) {
                    // Words are copied into a new ArrayList so later changes to the entity's list
                    // do not reach the model.
                    null -> emptyList()
                    else -> ArrayList(dataEntity.words)
                },
                dataEntity.source ?: "",

                actionView = impressionList,
                actionClick = clickList,

                uiType = BaseAdModelUiType.getByApiValue(dataEntity.ui ?: ""),
                action = BaseAdModelActionType.getByActionValue(dataEntity.action),
                actionParam = when (dataEntity.param) {
                    // The param string is parsed as a query string into a key/value map, while url
                    // keeps the raw string unparsed. If ParserUtil.splitQuery returns null, the
                    // map falls back to empty.
                    null -> emptyMap()
                    else -> ParserUtil.splitQuery(dataEntity.param) ?: emptyMap()
                },
                actionParamRaw = dataEntity.param ?: "",
                extraParam = when (dataEntity.extra) {
                    // Null extra entries are dropped, and if two entries share a key, toMap keeps
                    // the last value.
                    null -> emptyMap()
                    else -> dataEntity.extra.mapNotNull {
                        if (it != null) it.extraKey to it.extraValue else null
                    }.toMap()
                },
                adTag = dataEntity.tag ?: "",
                adBoardIdName = AdBoardIdEnum.fromId(dataEntity.boardIdentity ?: "").let {
                    // The board id prefers the display name of the matched AdBoardIdEnum. If
                    // nothing matches, or the name is null or empty, it falls back to the ad id,
                    // then to an empty string.
                    when (val displayName = it?.displayName) {
                        null, "" -> dataEntity.id ?: ""
                        else -> displayName
                    }
                }
            )
        }
    }
    
    /**
     * On success with null data or null promotional text, the payload holds empty text and an
     * empty image list instead of null.
     */
    fun transToAdCareerFairPromotionalInformationResult(entity: ApiResultEntity<AdCareerFairPromotionalInformationEntity>): AdCareerFairPromotionalInformationResult{
        val result = AdCareerFairPromotionalInformationResult();
    
        if(entity.success){
            result.setOK();
            result.payload = AdCareerFairPromotionalInformationResult.Data(
                normalText = entity.data?.promotionalText?.normalText ?: "",
                careerFairAds = entity.data?.promotionalText?.careerFairAds?.map {
                    // Career fair ads reuse the shared single-ad mapper, so they get the same
                    // tracking, param and board id handling as other ads.
                    transformBaseAd(it)
                } ?: emptyList()
            )
        }else{
            result.setFail();
            result.error = Api.newErrorModelFromEntity(entity);
        }
        
        return result;
    }
}
