/*
 * Declares how the short-resume profile overview screen and its presenter talk to each other. The
 * presenter receives its view through setView and loads a profile entity, which may be null. It
 * then exposes the edited entry, a map of changed fields and whether anything was modified. The
 * view renders the name, image, location, address, driver license and phone. It passes edits back
 * through the three callbacks given to renderProfileView.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.profile

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.presenter.BasePresenter

interface ShortResumeOverviewContract {
    interface View : BaseViewInterface {
        fun renderProfileView(onLocationChange: (value: String) -> Unit,
                              onAddressChange: (value: String) -> Unit,
                              onDriverLicenseChange: (value: String) -> Unit)
        fun renderPersonalName(name: String)
        fun renderPersonalImage()
        fun renderLocationView(location: String)
        fun renderAddressView(address: String)
        fun renderDriveLicenseView(driveLicense: String)
        fun openWebViewPage(url: String, title: String = "")
        fun renderPrimaryCellPhoneView(cellPhone: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun load(data: ShortResumeProfileEntity)
        fun viewAvatarSample()
        fun getEntry(): ShortResumeProfileEntity?
        fun getFieldChangeMap(): Map<String, String>
        /**
         * The caller learns the upload status through statusCallback, since the method returns
         * nothing.
         */
        fun updateAvatar(uriPath: String, statusCallback: (status: FileUploadStatus) -> Unit)
        fun hasModify(): Boolean
    }
}
