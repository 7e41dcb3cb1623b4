/*
 * Defines the contract for one resume's detail overview screen. The presenter gets its view,
 * resume number, type, deletability and list status through setters, and then loads data with
 * load(force). It answers by calling the view's render methods for the banner, item lists, title,
 * progress, hints, avatar and ads. The view also receives callbacks, such as milestone taps and
 * the hint bar's close icon, which route user actions back to the caller. Milestone links a
 * progress point to its click action.
 */
package com.m104.presentation.feature.c_profile.view.contract

import android.graphics.Bitmap
import android.widget.ImageView
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.Tag
import com.m104.presentation.presenter.BasePresenter

interface ResumeDetailOverviewContract {

    interface Presenter : BasePresenter {

        /**
         * Hands over the view that the presenter will call its render methods on.
         */
        fun setView(view: View)

        fun setResumeNo(resumeNo: String)

        fun setResumeType(resumeType: ResumeType)

        fun setResumeCanBeDelete(isResumeCanBeDelete: Boolean)

        fun setResumeListStatus(resumeListStatus: List<ResumeListStatus>)

        fun load(force: Boolean)

        fun deleteResume()

        fun removeResume()

        fun updateResumeName()

        fun updateEditResult()

        /**
         * 更換履歷大頭貼
         */
        fun updateAvatar(uriPath: String)

        /**
         * 移除履歷大頭貼
         */
        fun removeAvatar()

        /**
         * 查看大頭貼建議
         */
        fun viewAvatarSample()

        /**
         * Takes the whole reordered list of added items, not a single move.
         */
        fun changeAddedItemOrder(addedItems: List<ResumeDetailOverview.AddedItem>)

        fun previewResume()

        /**
         * 重新整理履歷圖片
         */
        fun refreshResumeBannerPhoto()

        fun adView(ad: BaseAdModel)

        fun adClick(ad: BaseAdModel)

        fun resetAdViewHistory()
    }

    interface View : DataLoadingView, Backwardable {

        fun closeView()

        fun renderContent(
            resumeBannerPhoto: Bitmap?,
            addedItemList: List<ResumeDetailOverview.AddedItem>,
            showAllResumeItems: Boolean,
            availableItemList: List<ResumeDetailOverview.AvailableItem>,
            hint: String
        )

        fun renderTitleText(resumeName: CharSequence)

        /**
         * Each milestone is passed to onMilestoneClick when tapped. Progress here is a Float,
         * while renderSubProgress takes an Int.
         */
        fun renderProgress(milestoneList: List<Milestone>, onMilestoneClick: (Milestone) -> Unit, progress: Float)

        fun renderHints(hints: List<Tag>, progress: Float)

        fun renderToolTip(milestone: Milestone, tip: CharSequence)

        fun renderSubProgress(progress: Int)

        fun updateProfileHint(hint: String)

        fun checkDeleteResume(resumeName: String, isAllResumeNo: Boolean)

        fun renderOpenSettingAlert()

        /**
         * needMarquee makes a long hint scroll. onRootClickListener is the action run when the bar
         * is tapped.
         */
        fun showResumeHintBar(hintText: String, needMarquee: Boolean, onRootClickListener: () -> Unit)

        fun hideResumeHintBar()

        fun showSyncResumeEmploymentStatusDialog(jobWantedModifyLink: String)

        fun navigateToProfile()

        /**
         * The view passes its ImageView to the callback, so the caller decides what to load into
         * it.
         */
        fun renderResumePhotoImg(callback: (ImageView) -> Unit)

        fun renderEmptyAvatar()

        fun renderWageAdView(ad: BaseAdModel)

        fun hideWageAdView()

        fun checkParamsEvent()

        /**
         * title defaults to an empty string, so callers can pass only the url.
         */
        fun openWebViewPage(url: String, title: String = "")

        /**
         * @param bitmapJsonData 圖片json檔案資料
         * @return 是否有執行顯示此類cell
         */
        fun renderClinicBigGift(bitmapJsonData: String): Boolean
    }

    class Milestone(@JvmField var progress: Float, var onClick: () -> Unit)
}
