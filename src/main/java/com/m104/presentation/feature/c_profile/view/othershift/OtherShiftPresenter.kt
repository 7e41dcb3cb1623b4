/*
 * Sends a work-shift tag tracking request for a resume, then tells the view to return its result.
 * init must run before tracking because view, resumeNo and resumeType are lateinit. user and
 * isLogin are read from UserManager anew on each access.
 */
package com.m104.presentation.feature.c_profile.view.othershift

import com.m104.presentation.domain.function.resume.interactor.TrackResumeJobConditionWorkShiftTag
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import javax.inject.Inject

class OtherShiftPresenter @Inject constructor(
    private val trackResumeJobConditionWorkShiftTag: TrackResumeJobConditionWorkShiftTag
) : OtherShiftContract.Presenter {

    private lateinit var view: OtherShiftContract.View
    private lateinit var resumeNo: String
    private lateinit var resumeType: ResumeType

    private val user: User get() = UserManager.getInstance().lastUserEvent.user
    private val isLogin: Boolean get() = UserManager.getInstance().isLogin


    override fun init(view: OtherShiftContract.View, resumeNo: String, resumeType: ResumeType) {
        this.view = view
        this.resumeNo = resumeNo
        this.resumeType = resumeType
    }

    override fun trackResumeJobCondictionWorkShiftTag(workShift: OtherShiftQuickSelectType?) {
        // Either guard returns before any request is made, so setResultAndBack is not called on
        // these paths.
        if (!isLogin) return
        if (resumeType == ResumeType.UNDEFINED) return

        // workShift is null when the text contained no template.
        val param = TrackResumeJobConditionWorkShiftTag.Params(user, resumeNo, resumeType, workShift)
        trackResumeJobConditionWorkShiftTag.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                view.setResultAndBack()
            }

            // A failed request still returns the text to the caller; super.onError is not called.
            override fun onError(e: Throwable) {
                view.setResultAndBack()
            }

            // Left empty because returning is driven by onNext.
            override fun onComplete() {}
        }, param)
    }

}
