/*
 * Converts company-related API response entities into the domain result objects that interactors
 * consume. Every public method follows the same pattern: it checks the response's success flag,
 * then either marks the result OK and attaches a payload built from the data, or marks it failed
 * and attaches an error model from Api.newErrorModelFromEntity. Paginated responses go through
 * transformPaginationEntity with a per-item lambda, and company items become Company through
 * toCompany, often with browseHistoryRepository so browsed state is filled in. The detail mapping
 * also builds phone and fax display text and dial links from localized strings, and resolves tool
 * icons by blocking on the filter repository. Missing strings become "" and missing lists become
 * empty lists.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import android.text.TextUtils

import com.m104.cac.m104v2api.api.company.entity.CompanyDetailEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyFaqEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyMemberSimpleProfileEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyMemberSimpleProfileListEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyPostDetailEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyPostListEntity
import com.m104.cac.m104v2api.api.company.entity.CompanySocialLinkEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyTeamMemberEntity
import com.m104.cac.m104v2api.api.company.entity.CompanyTechStackEntity
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyFrontPageEntity
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyNameEntity
import com.m104.cac.m104v2api.api.company.entity.SuggestedCompanyListEntity
import com.m104.cac.m104v2api.api.company.entity.SuggestedInvoiceListEntity
import com.m104.cac.m104v2api.api.filter.entity.FilteredCompanyListEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity
import com.m104.cac.m104v2api.api.recommend.entity.CompanyIndustryBlockEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendCompanySectionEntity
import com.m104.presentation.R
import com.m104.presentation.data.extension.toCompany
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.data.repository.FilterDataRepository
import com.m104.presentation.domain.function.company.entity.CompanyMemberModel
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockSuggestionResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyMemberSimpleProfileResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyNameResult
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendCompanyByIndustryResult
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendMoreCompanyListResult
import com.m104.presentation.domain.function.company.interactor.model.GetSearchCompanyFrontPageResult
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.company.interactor.model.RecommendCompanyByViewJobsResult
import com.m104.presentation.domain.function.company.interactor.model.SimpleCompanyData
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostFileType
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.domain.model.company.CompanyPostTagActionType
import com.m104.presentation.domain.model.company.CompanyReview
import com.m104.presentation.domain.model.company.CompanyReviewArea
import com.m104.presentation.domain.model.company.CompanyReviewSection
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.domain.model.company.RecommendCompanyBlog
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea
import com.m104.presentation.domain.model.company.RecommendsCompanyArea
import com.m104.presentation.domain.model.company.SearchCompanyTab
import com.m104.presentation.domain.model.tool.ToolIconMappingModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.model.org.CommonlyToolModel
import com.m104.presentation.model.org.JobSearchQAndAModel
import com.m104.presentation.model.org.SocialLinkModel
import com.m104.presentation.model.org.SocialMedia
import com.m104.presentation.model.org.TeamMemberModel
import com.m104.presentation.model.photo.PhotoAttribute

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.random.Random

/**
 * Singleton mapper. The context goes to BaseEntityDataMapper and supplies the localized strings
 * for phone and fax text. browseHistoryRepository marks companies and posts as browsed, and
 * filterDataRepository with filterEntityDataMapper supplies tool icon paths for the detail page.
 */
@Singleton
class CompanyEntityDataMapper @Inject
constructor(context: Context, private val browseHistoryRepository: BrowseHistoryDataRepository,
                     private val filterDataRepository: FilterDataRepository,
                     private val filterEntityDataMapper: FilterEntityDataMapper) : BaseEntityDataMapper(context) {

    // Builds suggestion entries from a paginated name search, using custno as each entry's id;
    // page fields and the entry list both come from transformPaginationEntity.
    fun transformBlockSuggestionByName(entity: ApiResultEntity<PaginationEntity<SuggestedCompanyListEntity>>)
            : GetCompanyBlockSuggestionResult {
        val result = GetCompanyBlockSuggestionResult()
        if (entity.success) {
            result.setOK()
            result.setPayload(transformPaginationEntity(entity.data) { suggestedCompanyListEntity ->
                val payloadData = GetCompanyBlockSuggestionResult.Entry()
                payloadData.setId(suggestedCompanyListEntity.custno)
                payloadData.setName(suggestedCompanyListEntity.name)
                payloadData
            })
        } else {
            // On failure no payload is set, so callers must check the result state before reading
            // it; the error model is built from the whole response, not from its data.
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }
        return result
    }


    // Same shape as the name-based mapping, but the entry id is taken from invoice, so for this
    // source the id slot holds the invoice value rather than custno.
    fun transformBlockSuggestionByTaxNumber(entity: ApiResultEntity<PaginationEntity<SuggestedInvoiceListEntity>>)
            : GetCompanyBlockSuggestionResult {
        val result = GetCompanyBlockSuggestionResult()
        if (entity.success) {
            result.setOK()
            result.setPayload(transformPaginationEntity(entity.data) { suggestedCompanyListEntity ->
                val payloadData = GetCompanyBlockSuggestionResult.Entry()
                payloadData.setId(suggestedCompanyListEntity.invoice)
                payloadData.setName(suggestedCompanyListEntity.name)
                payloadData
            })
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }
        return result
    }


    // Maps similar companies; Api.bindPaginationEntity copies the paging fields onto data before
    // the content is set, and items are converted with toCompany without the browse history
    // repository.
    fun transformSimilarCompany(entity: ApiResultEntity<PaginationEntity<SearchCompanyListEntity>>)
            : GetSimilarCompanyResult {
        val result = GetSimilarCompanyResult()
        if (entity.success) {
            result.setOK()
            val data = GetSimilarCompanyResult.Data()
            Api.bindPaginationEntity(data, entity.data)
            val companyListEntities = entity.data.list
            // A null list still yields a valid payload with an empty content list and the
            // already-bound paging fields.
            if (companyListEntities != null) {
                data.setContent(companyListEntities.map { it.toCompany() })
            } else {
                data.setContent(emptyList<Company>())
            }
            result.setPayload(data)

        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    //company search result page
    fun transformCompanySearch(entity: ApiResultEntity<PaginationWithAdEntity<SearchCompanyListEntity>>)
            : PerformCompanySearchResult {
        // Maps the search result page, including paging and an optional ad list.
        val result = PerformCompanySearchResult()
        if (entity.success) {
            result.setOK()
            val data = PerformCompanySearchResult.Data()
            // Items are converted with browse history so already-viewed companies can be flagged;
            // the paging fields are then copied field by field because Data is a separate type
            // from the pagination result.
            val paginationResult = transformPaginationEntity(entity.data
            ) { companyEntity -> companyEntity.toCompany(browseHistoryRepository) }

            data.setPage(paginationResult.getPage())
            data.setPageCount(paginationResult.getPageCount())
            data.setPageSize(paginationResult.getPageSize())
            data.setRecordCount(paginationResult.getRecordCount())
            data.setContent(paginationResult.getContent())
            // The ad list is set only when the response carries listAd; otherwise Data keeps
            // whatever default it has.
            entity.data?.listAd?.let {
                data.adList = AdEntityDataMapper.transform(it)
            }
            result.setPayload(data)
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }
        return result
    }

    //company result Page
    fun transformCompanyDetail(companyDetailEntity: ApiResultEntity<CompanyDetailEntity>)
            : GetCompanyDetailResult {
        // Builds the company detail payload; on success every field is normalized to a non-null
        // value before being passed to GetCompanyDetailResult.Data.
        val result = GetCompanyDetailResult()
        if (companyDetailEntity.success) {
            result.setOK()
            val data = companyDetailEntity.data
            // The website URL is wrapped in a LinkDataEntity whose title equals the URL and whose
            // action is "browser", so it goes through the same transformLinkDataEntity path as the
            // other links; a null or empty URL gives an empty list.
            val links = if (!data.link.isNullOrEmpty())
                transformLinkDataEntity(listOf(LinkDataEntity().apply {
                    link = data.link
                    title = data.link
                    action = "browser"
                }))
            else
                emptyList()
            // phone keeps the localized not-available text, and phoneLinks stays empty, whenever
            // the contact or its phone is missing.
            var phone = context.getString(R.string.data_txt_not_available)
            val phoneLinks = ArrayList<Link>()
            if (data.contact != null && data.contact!!.phone != null) {
                // prefix accumulates the dial URI and text the human-readable form; both are built
                // from the same parts but trimmed differently.
                val prefix = StringBuilder("tel:")
                val text = StringBuilder()
                // The area code goes into the URI untrimmed, while the number itself is trimmed
                // with a predicate that drops spaces and control characters at both ends.
                if (data.contact!!.phone!!.telArea != null) {
                    prefix.append(data.contact!!.phone!!.telArea)
                }
                prefix.append(data.contact!!.phone!!.tel.trim { it <= ' ' })
                // The extension is appended after a comma only for type "OFFICE" with a non-blank
                // ext. Example: telArea "02", tel "12345678", ext "123" gives prefix
                // "tel:0212345678,123".
                if (data.contact!!.phone!!.type == "OFFICE" && !data.contact!!.phone!!.ext.isNullOrEmpty() && data.contact!!.phone!!
                                .ext!!.trim { it <= ' ' } != "") {
                    prefix.append(',')
                    prefix.append(data.contact!!.phone!!.ext)
                }
                // The display text uses the trimmed area code and adds a hyphen only if something
                // was written. Example: telArea "02", tel "12345678" gives "02-12345678"; a null
                // telArea gives "12345678".
                if (data.contact!!.phone!!.telArea != null) {
                    text.append(data.contact!!.phone!!.telArea!!.trim { it <= ' ' })
                }
                if (text.isNotEmpty()) {
                    text.append("-")
                }
                text.append(data.contact!!.phone!!.tel)

                // For office numbers with a non-blank extension, the display text gets the
                // localized extension label, a separator character and the raw ext, after the
                // number.
                if (TextUtils.equals(data.contact!!.phone!!.type, "OFFICE") && !TextUtils.isEmpty(data.contact!!.phone!!.ext) && data.contact!!.phone!!.ext.trim { it <= ' ' } != "") {
                    val ext = data.contact!!.phone!!.ext!!.trim { it <= ' ' }
                    if (!TextUtils.isEmpty(ext)) {
                        val extStr = String.format("%s%s", context.getString(R.string.data_txt_phone_ext), "\uff1a")
                        text.append(extStr)
                        text.append(data.contact!!.phone!!.ext)
                    }
                }
                // A single Link pairs the dial URI with the display text, and phone is replaced by
                // that same display text.
                phoneLinks.add(Link(prefix.toString(), text.toString()))
                phone = text.toString()
            }
            // Fax follows the phone logic but never includes an extension, and it defaults to the
            // same not-available text.
            var fax = context.getString(R.string.data_txt_not_available)
            val faxLinks = ArrayList<Link>()
            if (data.contact != null && data.contact!!.fax != null) {
                val prefix = StringBuilder("tel:")
                val text = StringBuilder()
                if (data.contact!!.fax!!.telArea != null) {
                    prefix.append(data.contact!!.fax!!.telArea)
                }
                prefix.append(data.contact!!.fax!!.tel.trim { it <= ' ' })
                if (data.contact!!.fax!!.telArea != null) {
                    text.append(data.contact!!.fax!!.telArea!!.trim { it <= ' ' })
                }
                if (text.isNotEmpty()) {
                    text.append("-")
                }
                text.append(data.contact!!.fax!!.tel)
                faxLinks.add(Link(prefix.toString(), text.toString()))
                fax = text.toString()
            }


            // A null roadMap gives an empty list; entries with missing time or content get ""
            // instead of being dropped.
            val roadMap = data.roadMap?.let {
                it.map {
                    GetCompanyDetailResult.RoadMap(it.timeDesc ?: "", it.content ?: "")
                }
            } ?: emptyList()
            // Award tags and awards are mapped the same way into CompanyBrandAward, with "" for a
            // missing title or link.
            val brandAwardTagListEntities = data.brandAwardTagList?.map {
                CompanyBrandAward(it.title ?: "", it.link ?: "")
            } ?: emptyList()
            val brandAwardListEntities = data.brandAwardList?.map {
                CompanyBrandAward(it.title ?: "", it.link ?: "")
            } ?: emptyList()
            val custNo = data.custno ?: ""
            val name = data.name ?: ""
            val hashTagLinks = transformLinkDataEntity(data.hashTag)
            val upBannerPhotoEntities = transformLinkPicDataEntity(data.upBanner)
            val contentBannerPhotoEntities = transformLinkPicDataEntity(data.contentBanner, PhotoAttribute.CORPORATE_IMAGE)
            val rightBannerPhotoEntities = transformLinkPicDataEntityWithCenterCrop(data.rightBanner, PhotoAttribute.CORPORATE_IMAGE_RIGHT)
            val industryCode = data.indcat ?: ""
            val indcat = data.industryDesc ?: ""
            val employeeCount = data.empno ?: ""
            val capital = data.capital ?: ""
            val address = data.address ?: ""
            val detail = data.profile ?: ""
            val product = data.product ?: ""
            val relatedLinks = transformLinkDataEntity(data.relatedLinkList)
            val hrName = data.contact?.hrName ?: ""
            val boss = data.management ?: ""
            // saved and subscribed are interpreted by Api.Response.isTrue rather than read as
            // Kotlin booleans.
            val isInInterestList = Api.Response.isTrue(data.saved)
            val isSendMessageSubscribeOn = Api.Response.isTrue(data.subscribed)

            val longitude = data.lon ?: ""
            val latitude = data.lat ?: ""
            val logoUrl = data.logo ?: ""

            val shareUrl = data.shareUrl ?: ""
            val shareContent = data.shareContent ?: ""
            val jobCount = data.jobNum ?: ""

            val welfareTags = transformLinkDataEntity(data.legalWelfareTag)

            val interestingWelfareTags = transformLinkDataEntity(data.companyWelfareTag)

            val interesting_welfare = data.welfare ?: ""
            val environmentalPhotos = transformLinkPicDataEntity(data.envPicList)
            val productPhotos = transformLinkPicDataEntity(data.productPicList)
            val latestNews = transformLinkDataEntity(data.newsList)

            // advertisementData stays null when the response has no tagAd.
            val advertisingEnabled = data.isAdvertising
            val advertisementData = data.tagAd?.let { AdEntityDataMapper.transform(it) }
            // The recommended comment block is always passed as an empty list by this mapping.
            val recommendCompanyCommentBlockData = emptyList<CompanyPostListResult.Data>()
            // Null elements are removed and null lists become empty before the helpers run,
            // because the helpers take non-null lists of non-null entities.
            val companySocialLinkModels = transformSocialLinksEntity(data.socialLinks?.filterNotNull() ?: emptyList())
            val companyVideoLink = data.storyVideoLink ?: ""
            val commonlyTools = transformCommonlyToolsEntity(data.techStack?.filterNotNull() ?: emptyList())
            val searchQAndAModels = transformJobSearchQAndAEntity(data.faqs?.filterNotNull() ?: emptyList())
            val teamMemberModels = transformTeamMemberEntity(data.teamMembers?.filterNotNull() ?: emptyList())

            // Arguments are positional and many adjacent ones are Strings, so reordering them
            // still compiles but puts values in the wrong fields; keep this order in step with the
            // Data constructor.
            result.setPayload(GetCompanyDetailResult.Data(custNo, name, hashTagLinks,
                    upBannerPhotoEntities, contentBannerPhotoEntities, rightBannerPhotoEntities,
                    industryCode, indcat, employeeCount,
                    capital, address, detail,
                    product, links, relatedLinks,
                    phoneLinks, phone, faxLinks, fax,
                    hrName, boss, isInInterestList, isSendMessageSubscribeOn, longitude, latitude,
                    logoUrl, shareUrl, shareContent, jobCount,
                    welfareTags, interestingWelfareTags, interesting_welfare, environmentalPhotos,
                    productPhotos, roadMap, latestNews, advertisingEnabled, advertisementData, brandAwardTagListEntities, brandAwardListEntities,
                    recommendCompanyCommentBlockData, companySocialLinkModels, companyVideoLink, commonlyTools, searchQAndAModels, teamMemberModels))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(companyDetailEntity))
        }
        return result
    }

    // Keeps only entries with a non-empty link and maps source through SocialMedia.fromApiValue,
    // with "" when source is missing.
    private fun transformSocialLinksEntity(socialLinks: List<CompanySocialLinkEntity>): List<SocialLinkModel> {
        return socialLinks.filter { it.link.isNotEmpty() }
                .map { SocialLinkModel(SocialMedia.fromApiValue(it.source ?: ""),
                        it.link ?: "")
                }
    }

    private fun transformCommonlyToolsEntity(techStacks: List<CompanyTechStackEntity>): List<CommonlyToolModel> {

        // Codes are converted to strings so they match the toolNo keys returned by the icon
        // lookup; all codes are sent in one request.
        val toolNos = techStacks.map { it.code.toString() }.toTypedArray()
        // A failed icon lookup falls back to the default icon for every tool
        val toolIconMappingModelList = runCatching { filterDataRepository.findIconForTools(toolNos).blockingFirst() }.getOrNull()
                ?: emptyList<ToolIconMappingModel>()

        // associateBy keeps the last mapping when two entries share a toolNo.
        val toolIconMappingModelMap = toolIconMappingModelList.associateBy { it.toolNo }
        return techStacks.map {

            // A tool with no icon entry gets the default path. Example: codes 1 and 2 with only
            // tool "1" mapped give that icon for the first tool and the default path for the
            // second.
            val toolIconPath = toolIconMappingModelMap[it.code.toString()]?.toolIcon
                    ?: filterEntityDataMapper.getToolIconDefaultPath()
            CommonlyToolModel(it.name ?: "",toolIconPath)
        }
    }

    // The index passed to JobSearchQAndAModel is the zero-based position in the filtered list, so
    // the first question gets 0.
    private fun transformJobSearchQAndAEntity(faqs: List<CompanyFaqEntity>): List<JobSearchQAndAModel> {
        return faqs.mapIndexed { index, faq -> JobSearchQAndAModel(index, faq.question ?: "", faq.answer ?: "") }
    }

    // Only pid is carried over; the other four TeamMemberModel fields are always empty strings
    // here.
    private fun transformTeamMemberEntity(teamMembers: List<CompanyTeamMemberEntity>): List<TeamMemberModel> {
        return teamMembers.map { TeamMemberModel(it.pid ?: "", "", "", "", "") }
    }

    // Assembles the company search front page from five parts: menu tabs, recommended companies,
    // review sections, blog posts and ad banners.
    fun transToGetSearchCompanyFrontPageResult(entity: ApiResultEntity<SearchCompanyFrontPageEntity>): GetSearchCompanyFrontPageResult {
        val result = GetSearchCompanyFrontPageResult()
        if (entity.success) {
            result.setOK()
            val menu = entity.data.menu.map { SearchCompanyTab(it.icon, it.text) }

            val companyList = entity.data.recommend.list.map { it.toCompany(browseHistoryRepository) }
            val recommendCustNo = entity.data.recommend.recommendCustno
            val recommendCompanyArea = RecommendsCompanyArea(companyList, recommendCustNo)

            val section = entity.data.review.section.map { section ->
                val reviewEntityList = section.reviews
                // Review ranks start at 1, so the first review in each section gets rank 1 and the
                // third gets 3.
                val review = reviewEntityList.mapIndexed { index, review -> CompanyReview(index+1,
                        review.custno,
                        review.logo,
                        review.name,
                        review.jobCounts,
                        review.score,
                        review.link,
                        review.source) }
                section.run { CompanyReviewSection(this.title, review, this.moreLink) }
            }
            // Sections are keyed by title; if two sections share a title, the later one replaces
            // the earlier in the map.
            val reviewSectionMap = section.associateBy({ it.title }, { it })
            val reviewsLink = entity.data.review.reviewsLink
            val companyReviewArea = CompanyReviewArea(reviewSectionMap, reviewsLink)

            val posts = entity.data.blog.posts.map { blog ->
                blog.run { RecommendCompanyBlog(this.title, this.description, this.image, this.link) }
            }
            val moreBlogLink = entity.data.blog.moreLink
            val recommendCompanyBlogArea = RecommendCompanyBlogArea(posts, moreBlogLink)
            // Banner ads are mapped through the shared AdEntityDataMapper.
            val adList = AdEntityDataMapper.transform(entity.data.ad.banner)

            result.setPayload(GetSearchCompanyFrontPageResult.Data(menu, recommendCompanyArea, companyReviewArea, recommendCompanyBlogArea, adList))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Maps a paginated list of company posts, with each item built by the lambda passed to
    // transformPaginationEntity.
    fun transToCompanyPostListResult(entity: ApiResultEntity<PaginationEntity<CompanyPostListEntity>>): CompanyPostListResult {
        val result = CompanyPostListResult()
        if (entity.success) {
            result.setOK()
            result.setPayload(transformPaginationEntity(entity.data) {
                // The first field is a random integer string made on every mapping, so the same
                // post gets a different value each time the list loads. The title is trimmed, null
                // tags are skipped by mapNotNull, a cover object is always built (with empty
                // fields when cover is null), and the browsed flag comes from the repository by
                // postKey.
                CompanyPostListResult.Data(
                        Random.nextInt().toString(),
                        it.postKey ?: "",
                        it.companyName ?: "",
                        it.companyLogo ?: "",
                        (it.title ?: "").trim(),
                        it.content ?: "",
                        it.createdAt ?: "",
                        it.tags?.mapNotNull { transformToCompanyPostTag(it) } ?: emptyList(),
                        CompanyPostFile(CompanyPostFileType.tran(it.cover?.fileType
                                ?: ""), it.cover?.fileName ?: "", it.cover?.fileUrl
                                ?: "", it.cover?.filePreview ?: ""),
                        it.viewKey ?: "",
                        it.viewCount,
                        it.viewDisplay ?: "",
                        it.channel ?: "",
                        it.files?.map {
                            // Each attachment becomes a CompanyPostFile with its type resolved by
                            // CompanyPostFileType.tran; a null files list gives an empty list.
                            CompanyPostFile(
                                    CompanyPostFileType.tran(it.fileType
                                            ?: ""), it.fileName ?: "", it.fileUrl ?: "", it.filePreview
                                    ?: "")

                        }?: emptyList(),
                        browseHistoryRepository.isCompanyPostBrowsed(it.postKey))
            })
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Maps a single post. The fields match the list item, but there is no random value and no
    // browsed flag, and origin is added.
    fun transToCompanyPostDetailResult(entity: ApiResultEntity<CompanyPostDetailEntity>): CompanyPostDetailResult {
        val result = CompanyPostDetailResult()
        if (entity.success) {
            result.setOK()
            val post = entity.data.post
            result.setPayload(CompanyPostDetailResult.Data(
                    post.postKey ?: "",
                    post.companyName ?: "",
                    post.companyLogo ?: "",
                    (post.title ?: "").trim(),
                    post.content ?: "",
                    post.createdAt ?: "",
                    post.tags?.mapNotNull { transformToCompanyPostTag(it) }?: emptyList(),
                    CompanyPostFile(CompanyPostFileType.tran(post.cover?.fileType
                            ?: ""), post.cover?.fileName ?: "", post.cover?.fileUrl
                            ?: "", post.cover?.filePreview ?: ""),
                    post.viewKey ?: "",
                    post.viewCount,
                    post.viewDisplay ?: "",
                    post.channel ?: "",
                    post.origin ?: "",
                    post.files?.map {
                        // Attachments are mapped the same way as in the post list.
                        CompanyPostFile(
                                CompanyPostFileType.tran(it.fileType
                                        ?: ""), it.fileName ?: "", it.fileUrl ?: "", it.filePreview
                                ?: "")
                    }
                            ?: emptyList()))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // A missing action is passed to CompanyPostTagActionType.fromValue as "", and a missing title
    // or link becomes "".
    private fun transformToCompanyPostTag(it: LinkDataEntity) : CompanyPostTag {
        return CompanyPostTag(it.title ?: "", it.link ?: "", CompanyPostTagActionType.fromValue(it.action ?: ""))
    }

    // Converts recommended companies with browse history and passes recommendCustno through
    // unchanged.
    fun transToRecommendCompanyByViewJobsResult(entity: ApiResultEntity<RecommendCompanySectionEntity>): RecommendCompanyByViewJobsResult {
        val result = RecommendCompanyByViewJobsResult()
        if (entity.success) {
            result.setOK()
            val list = entity.data.list.map { it.toCompany(browseHistoryRepository) }
            val recommendCustno = entity.data.recommendCustno
            result.setPayload(RecommendCompanyByViewJobsResult.Data(list, recommendCustno))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Same mapping as the view-jobs recommendation, but wrapped in the more-companies result type.
    fun transToGetRecommendMoreCompanyListResult(entity: ApiResultEntity<RecommendCompanySectionEntity>): GetRecommendMoreCompanyListResult {
        val result = GetRecommendMoreCompanyListResult()
        if (entity.success) {
            result.setOK()
            val list = entity.data.list.map { it.toCompany(browseHistoryRepository) }
            val recommendCustno = entity.data.recommendCustno
            result.setPayload(GetRecommendMoreCompanyListResult.Data(list, recommendCustno))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Industry recommendations pair the company list with ads derived from moreAction through
    // AdEntityDataMapper.transformBaseAd.
    fun transToGetRecommendCompanyByIndustryResult(entity: ApiResultEntity<CompanyIndustryBlockEntity>): GetRecommendCompanyByIndustryResult {
        val result = GetRecommendCompanyByIndustryResult()
        if (entity.success) {
            result.setOK()
            val companyList = entity.data.list.map { it.toCompany(browseHistoryRepository) }
            val moreAction = entity.data.moreAction
            val adList = AdEntityDataMapper.transformBaseAd(moreAction)
            result.setPayload(GetRecommendCompanyByIndustryResult.Data(companyList, adList))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // A null data object or list gives an empty member list, so a successful result always carries
    // a payload.
    fun transToCompanyMemberSimpleProfile(entity: ApiResultEntity<CompanyMemberSimpleProfileListEntity>): GetCompanyMemberSimpleProfileResult {
        val result = GetCompanyMemberSimpleProfileResult()
        if (entity.success) {
            result.setOK()
            val companyMemberModels = entity.data?.list?.map { transToCompanyMemberModel(it) } ?: emptyList()
            result.setPayload(GetCompanyMemberSimpleProfileResult.Data(companyMemberModels))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Maps one member profile, turning each missing field into "".
    fun transToCompanyMemberModel(entity: CompanyMemberSimpleProfileEntity): CompanyMemberModel {
        return CompanyMemberModel(entity.name ?: "", entity.headshotUrl ?: "", entity.jobName ?: "", entity.profileLink ?: "")
    }

    // When data is null the result is marked OK but no payload is set, so callers must handle a
    // missing payload even on success.
    fun transToGetOrgFilterListResult(entity: ApiResultEntity<PaginationEntity<FilteredCompanyListEntity>>): GetOrgFilterListResult {
        val result = GetOrgFilterListResult()
        if (entity.success) {
            result.setOK()
            entity.data?.let {
                result.setPayload(GetOrgFilterListResult.Data(it.list!!.map { ExcludeCompanyData(it.custno, it.name) }))
            }

        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Maps company-name search hits into the same org filter result, with missing custno or name
    // turned into "".
    fun transSearchCompanyNameEntityToGetOrgFilterListResult(entity: ApiResultEntity<SearchCompanyNameEntity>): GetOrgFilterListResult {
        val result = GetOrgFilterListResult()
        if (entity.success) {
            result.setOK()
            val list = entity.data.list
            result.setPayload(GetOrgFilterListResult.Data(list.map { com.m104.presentation.domain.model.company.ExcludeCompanyData(it.custno
                    ?: "", it.name ?: "")}))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }

    // Maps company-name search hits into SimpleCompanyData pairs, turning a missing custno or name
    // into "".
    fun transToGetCompanyNameResult(entity: ApiResultEntity<SearchCompanyNameEntity>): GetCompanyNameResult {
        val result = GetCompanyNameResult()
        if (entity.success) {
            result.setOK()
            result.setPayload(GetCompanyNameResult.Data(entity.data.list.map { SimpleCompanyData(it.custno ?: "", it.name ?: "") }))
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }

        return result
    }
}
