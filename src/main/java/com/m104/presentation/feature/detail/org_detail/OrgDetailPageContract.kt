/*
 * Defines the contract between an organization detail screen and its presenter. The presenter
 * loads company data and handles clicks, and the view renders that data, shows feature blocks,
 * ads, posts and snackbars, and opens other pages. The presenter gets its view through setView,
 * which accepts null, so it can be detached. Loading starts from loadOrgFor with an organization
 * number and a source string. Results come back only through View calls. View extends
 * DataLoadingView and Presenter extends BasePresenter, so both also carry those base contracts.
 */
package com.m104.presentation.feature.detail.org_detail

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.databinding.ViewOrgBrandVideoItemBinding
import com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.model.Photo
import com.m104.presentation.model.logtrace.FirebaseViewTraceData
import com.m104.presentation.model.org.CommonlyToolModel
import com.m104.presentation.model.org.JobSearchQAndAModel
import com.m104.presentation.model.org.SocialLinkModel
import com.m104.presentation.model.org.TeamMemberModel
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.ArrayList

interface OrgDetailPageContract {

    /* View */
    interface View : DataLoadingView {
        fun finishView()

        /**
         * The feature-block renderers receive an existing binding to fill instead of creating
         * their own layout. The four methods after this one share one block binding type and
         * differ only in the model list they draw.
         */
        fun renderBrandVideoView(binding: ViewOrgBrandVideoItemBinding, url: String)
        fun renderTeamMemberView(binding: ViewOrgDetailFeatureBlockBinding, list: List<TeamMemberModel>)
        fun renderJobSearchQAndAView(binding: ViewOrgDetailFeatureBlockBinding, list: List<JobSearchQAndAModel>)
        fun renderSocialLinkView(binding: ViewOrgDetailFeatureBlockBinding, list: List<SocialLinkModel>)
        fun renderCommonlyToolView(binding: ViewOrgDetailFeatureBlockBinding, list: List<CommonlyToolModel>)
        fun refreshOptionMenu()
        fun showOrgData(data: GetCompanyDetailResult.Data)
        fun updateSavedStatus(isSaved: Boolean)
        /**
         * title defaults to an empty string, so callers may pass only the url.
         */
        fun openWebView(url: String, title: String = "")
        fun openLoginPage()

        fun renderFailedSnackBar(message: String)
        fun showOrgSaveSubscribeState(data: GetCompanyDetailResult.Data)
        /**
         * The action is a no-argument callback attached to the snackbar together with its label.
         */
        fun renderActionSnackBar(
            message: String,
            actionTitle: String,
            action: () -> Unit
        )

        /**
         * Items are FlexibleAdapter IFlexible entries, so one list may mix item types. The
         * listener receives the clicked Company and returns a Boolean.
         */
        fun showSimilarCompany(orgList: List<IFlexible<*>>, listener: (Company) -> Boolean)
        /**
         * Same shape as showSimilarCompany, but the listener receives the BaseAdModel of the
         * clicked ad.
         */
        fun showDiamondAds(adList: List<IFlexible<*>>, listener: (BaseAdModel) -> Boolean)
        /**
         * hasMorePage is passed with the current page of posts, so the view can tell whether more
         * posts follow.
         */
        fun showCompanyPostList(
            companyName: String,
            orgNo: String,
            data: List<CompanyPostListResult.Data>,
            hasMorePage: Boolean
        )
        fun registerViewExposureTracker(list: List<FirebaseViewTraceData>)
        fun registerRecyclerViewExposureTracker(view: RecyclerView)
        fun showFocusCompanyBottomSheet(
            companyNo: String,
            companyName: String,
            source: String,
            focusCompanyLogPageType: FocusCompanyLogPageType
        )

        fun openCompanyJobListPage(companyNo: String, companyName: String, source: String)

        fun updateTeamMemberView(list: List<TeamMemberModel>)
        fun openCompanyDetailPage(companyNo: String, source: String = "")
        fun openCompanyEmptyActivity(companyNo: String, companyName: String)
        /**
         * Takes the same four arguments as showFocusCompanyBottomSheet.
         */
        fun showFocusCompanyDetailBottomSheet(
            companyNo: String,
            companyName: String,
            source: String,
            focusCompanyLogPageType: FocusCompanyLogPageType
        )

        fun showJobWarningHint(hint: String, isShow: Boolean)
        fun showCareerFairView(careerFairText: String, adModel: List<BaseAdModel>)
    }


    /* Presenter */
    interface Presenter : BasePresenter {
        fun clearTrackKey()
        /**
         * The parameter is nullable, so a null view clears the presenter's view reference.
         */
        fun setView(view: View)
        fun loadOrgFor(orgNo: String, source: String)
        fun checkMySavedData()
        fun onShareClick()
        fun onClickCompanyAward(award: CompanyBrandAward)
        fun markCompanyPostItemBrowse(model: CompanyPostListResult.Data)
        fun trackCompanyPost(key: String)
        fun onCompanyPostItemPhotoClicked(companyPostListPosition: Int, file: CompanyPostFile)
        fun onCompanyPostItemTagClicked(baseLinkData: CompanyPostTag)
        /**
         * Requires an ArrayList rather than a List, so callers must convert read-only lists first.
         */
        fun onClickCompanyPostMore(orgName: String, orgNoList: ArrayList<String>)
        /**
         * openIndex is a position in photoList. Like the org list above, it must be passed as an
         * ArrayList.
         */
        fun openPhoto(photoList: ArrayList<Photo>, openIndex: Int)
        fun openCompanyPostDetail(orgName: String, postKey: String, channel: String)

        fun setUnFocusCompany(companyNo: String)
        fun openTeamMemberPage(url: String)
        fun openOrgPage(orgNo: String)
        /**
         * onComplete is a no-argument callback alongside the company number, the saved flag and
         * the source.
         */
        fun setCompanySaved(
            companyNo: String,
            isSaved: Boolean,
            source: String,
            onComplete: () -> Unit
        )

        fun onOrgJobClick()
        fun onOrgReportClick()
        fun onOrgSubscribeClick()
        fun openAd(model: BaseAdModel)
        /**
         * Two overloads: one takes a free-text address, the other takes latitude and longitude as
         * strings plus a display label.
         */
        fun openLocation(address: String)
        fun openLocation(lat: String, lon: String, label: String)
        val name: String
        fun getUISourceFromSimilar(): JobFromUiSourcePage
    }
}
