/*
 * Defines the view–presenter contract for the bonus section of a short resume. The presenter gets
 * its view first, then loads a user, resume number and profile entity and drives the view. The
 * host later asks it whether anything changed and for the edited entity.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.bonus

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface BonusSectionContract {

    interface View : BaseViewInterface {

        /**
         * Gives the view the handlers to run when its characteristic and intro buttons are
         * clicked.
         */
        fun renderBonusView(
            onCharacteristicClick: InvokeCallback,
            onIntroClick: InvokeCallback
        )

        fun renderPersonalCharacteristicView(characteristicText: String)

        fun renderPersonalIntroView(introText: String)
    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun load(user: User?, resumeNo: String, data: ShortResumeProfileEntity)

        fun hasModify(): Boolean

        fun getEntry(): ShortResumeProfileEntity
    }
}
