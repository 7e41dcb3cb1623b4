/*
 * Declares the contract for the certificate edit screen: a Presenter that loads, saves and deletes
 * a CertEntry, and a View that it drives through render calls. Besides the entry, the presenter
 * handles an ad hint and a remote layout config, whose loading state and data the View renders. It
 * keeps the edited data apart from the originalData returned by the server.
 */
package com.m104.presentation.feature.c_profile.view.cert

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.CertEntry
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.presenter.BasePresenter

interface CertEditContract {
    interface View : DataLoadingView, Backwardable {
        /**
         * The two callbacks let the view pass clicks on the cert and other-cert fields back to
         * whoever rendered the entry.
         */
        fun renderEntry(
                data: CertEntry, onCertClick: InvokeCallback,
                onOtherCertClick: InvokeCallback
        )

        fun renderCertValue(value: String)

        fun renderOtherCertValue(value: String)

        fun renderLayoutConfigData(data: RemoteLayoutConfigData)

        fun renderLayoutConfigViewLoading(isLoading: Boolean)

        fun closeLayoutConfigView(action: Action<*, *>?)

        fun setNabiCertCenterHint(data: BaseAdModel)

        /**
         * The title defaults to an empty string, so a caller may pass only the URL.
         */
        fun openWebViewPage(
                url: String,
                title: String = ""
        )
    }

    interface Presenter : BasePresenter {
        /**
         * Accepts null, so the presenter can be detached from its view.
         */
        fun setView(view: CertEditContract.View)

        val data: CertEntry?

        /**
         * 視情況將資料載入
         *
         *
         * 如果是從編輯頁進來的 resumeNo、data、originalData 都有給值
         * 如果是從新增頁進來的只有 resumeNo 有值，data 為 empty, originalData 為 null
         */
        fun loadEntry(resumeNo: String, data: CertEntry?, originalData: CertEntry?)

        /**
         * 直接查詢 data 資料
         */
        fun loadEntry(resumeNo: String)

        /**
         * 記錄是否有編輯到資料
         *
         * @return 資料是否產生變動
         */
        fun hasModified(): Boolean

        /**
         * 儲存資料
         */
        fun onSave()

        /**
         * 儲存資料
         */
        fun onSave(successCallback: InvokeCallback1<SimpleResult>?)

        /**
         * 刪除資料
         */
        fun onDelete()

        /**
         * 點擊 Ad
         */
        fun onClickAd(ad: BaseAdModel)

        /**
         * 取得看準證照中心廣告
         */
        fun getNabiCertCenterHint()

        /**
         * 記錄 Cert AD Impression logs
         */
        fun logCertAdImpression()

        fun loadLayoutConfig(resumeNo: String)

        /**
         * Takes the new config value and whether a preview is shown, along with the same resume
         * number that loadLayoutConfig uses.
         */
        fun updateLayoutConfig(
                resumeNo: String,
                configValue: String?,
                isShowPreview: Boolean
        )

        /**
         * 原先從server回來的資料
         *
         * @return the original data
         */
        val originalData: CertEntry?
    }
}
