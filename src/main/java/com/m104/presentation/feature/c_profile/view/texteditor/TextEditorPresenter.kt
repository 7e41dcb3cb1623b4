/*
 * Connects the text editor view to ResumeSampleHelper: entryResumeSamplePage loads the user's
 * resume demand data, turns it into a sample-page URL built on the current one and hands that URL
 * to the view. setView must be called before results can be shown, and cleanup releases the helper
 * and detaches the view.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper
import com.m104.presentation.model.User
import javax.inject.Inject

@PerFragment
class TextEditorPresenter @Inject constructor(val resumeSampleHelper: ResumeSampleHelper) : TextEditorContact.Presenter {


    private var view: TextEditorContact.View? = null

    private var getDemandDataResult: GetDemandDataResult? = null


    override fun setView(view: TextEditorContact.View) {
        this.view = view
    }


    override fun entryResumeSamplePage(user: User, resumeNo: String, currentUrl: String) {
        resumeSampleHelper.loadResumeDemand(user, resumeNo) {
            getDemandDataResult = it
            val url = resumeSampleHelper.appendResumeSampleUrl(currentUrl, it)
            view?.entryResumeSamplePage(url)
        }

    }

    override fun cleanup() {
        resumeSampleHelper.cleanup()
        view = null
    }

    // An empty list while no demand result is held.
    override val jobCategory: List<String>
        get() = getDemandDataResult?.payload?.jobCatList ?: listOf()


}
