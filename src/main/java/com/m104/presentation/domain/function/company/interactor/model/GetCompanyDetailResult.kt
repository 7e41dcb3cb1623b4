/*
 * Carries the outcome of loading one company's detail as a UseCaseResult whose payload is a single
 * immutable Data record. Data gathers everything shown for the company: profile text, banners,
 * contact lists, welfare tags, photos, timeline entries, awards, posts and several optional
 * sections. It implements BaseModel by exposing orgNo as its id. RoadMap is the element type of
 * Data's timeline list.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.model.AdList
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.model.Photo
import com.m104.presentation.model.Tag
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.BaseModel
import com.m104.presentation.model.org.CommonlyToolModel
import com.m104.presentation.model.org.JobSearchQAndAModel
import com.m104.presentation.model.org.SocialLinkModel
import com.m104.presentation.model.org.TeamMemberModel

/**
 * Declares no members of its own; it only fixes UseCaseResult's payload type to Data.
 */
class GetCompanyDetailResult : UseCaseResult<GetCompanyDetailResult.Data>() {

    /**
     * As a data class, equals, hashCode and copy cover every constructor field, so two instances
     * differ if any list, flag or string differs. The last five parameters have defaults, so a
     * caller that omits them gets empty lists and an empty brandVideoUrl.
     */
    data class Data(
        val orgNo: String,
        val name: String,
        val hashTag: List<Tag>,
        val upBanner: Photo?,
        val contentBanner: Photo?,
        val rightBanner: Photo?,
        val indCat: String,
        val indCatDesc: String,
        val employeeNum: String,
        val capital: String,
        val address: String,
        val profile: String,
        val product: String,
        val link: List<Tag>,
        val relatedLinkList: List<Tag>,
        val contactPhone: List<Link>,
        val contactPhoneStr: String,
        val contactFax: List<Link>,
        val contactFaxStr: String,
        val contactWindow: String,
        val management: String,
        val isSaved: Boolean,
        val isSubscribed: Boolean,
        val lon: String,
        val lat: String,
        val logo: String,
        val shareUrl: String,
        val shareText: String,
        val jobNum: String,
        val legalWelfareTag: List<Tag>,
        val welfareTag: List<Tag>,
        val welfare: String,
        val envPhoto: List<Photo>,
        val productPhoto: List<Photo>,
        val roadMap: List<RoadMap>,
        val newsList: List<Tag>,
        val isAdvertising: Boolean,
        val tagAd: AdList?,
        val brandAwardBadges: List<CompanyBrandAward>,
        val brandAwardHistory: List<CompanyBrandAward>,
        val companyPostList: List<CompanyPostListResult.Data>,
        val socialLinkList: List<SocialLinkModel> = emptyList(),
        val brandVideoUrl: String = "",
        val commonlyToolList: List<CommonlyToolModel> = emptyList(),
        val jobSearchQAndAList: List<JobSearchQAndAModel> = emptyList(),
        val teamMemberList: List<TeamMemberModel> = emptyList()
    ) : BaseModel {
        // Computed on every read rather than stored, so a copy with a new orgNo reports the new
        // id; orgNo "A1" gives id "A1".
        override fun getId(): String =
            this.orgNo
    }

    /**
     * One entry of Data.roadMap, pairing a time description with its text; both are kept as plain
     * strings and never parsed here.
     */
    data class RoadMap(
        val timeDesc: String,
        val content: String
    )
}
