/*
 * Knocks a URL through KnockUrls; apart from that it only holds a view reference and drops it on
 * destroy.
 */
package com.m104.presentation.feature.ad

import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.internal.di.PerActivity

import javax.inject.Inject

@PerActivity
class AdLogPresenter @Inject
constructor(private val knockUrls: KnockUrls) : AdLogContract.Presenter {

    private var mView: AdLogContract.View? = null

    override fun setView(view: AdLogContract.View) {
        mView= view
    }

    override fun viewReady() {
        // do nothing
    }

    override fun log(url: String?) {
        // Null and empty URLs are ignored here, so callers can pass an intent extra without
        // checking it.
        if(!url.isNullOrEmpty()) knockUrls.knock(url)
    }

    override fun cleanup() {
        // do nothing
    }

    override fun viewDestroy() {
        mView = null
    }
}
