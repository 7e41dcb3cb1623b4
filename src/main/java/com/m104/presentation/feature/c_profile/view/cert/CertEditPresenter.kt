/*
 * Drives the certificate section editor of a resume. It fetches the certificate entry, keeps it as
 * a mutable working copy next to a baseline copy, and renders it on the attached view. The
 * certificate picker, the free-text input fragment and onDelete all write straight into the
 * working entry, and onSave and onDelete send it through the same update use case. Layout config
 * loading and updating and the certificate ad hint are separate requests that only touch the view.
 * setView must come first, because nearly every step and callback reads the current view and stops
 * when it is null; viewDestroy clears it and cleanup disposes every use case.
 */
package com.m104.presentation.feature.c_profile.view.cert

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.view.TextBlockInputFragment
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.Certificate
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.model.CertEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCertResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.InputFilterUtil
import timber.log.Timber
import javax.inject.Inject

/**
 * PerFragment scope keeps one instance, and so one set of entry state, for the scope it is
 * injected into.
 */
@PerFragment
class CertEditPresenter @Inject constructor(
    // region use cases
    private val getCertEntryUseCase: Certificate.Get,
    private val updateCertEntryUseCase: Certificate.Update,
    private val layoutConfigUseCase: LayoutConfig.Get,
    private val updateCertLayoutUseCase: LayoutConfig.UpdateCert,
    internal val getResumePreviewDataUseCase: GetResumePreviewData,
    private val getAdList: GetAdList,
    // endregion
    private val adJobHelper: AdJobHelper,
    private val knockUrls: KnockUrls
) : CertEditContract.Presenter {

    /**
     * Nullable so async callbacks can tell that the screen is gone; most of them re-read it and
     * return early when it is null.
     */
    private var view: CertEditContract.View? = null
    /**
     * Stays empty until a loadEntry call sets it; onSave and onDelete do nothing while it is
     * empty.
     */
    private var resumeNo = ""
    /**
     * Working copy that is changed in place by the picker callback, the text input submit handler
     * and onDelete; getData hands out this same object.
     */
    private var certEntry: CertEntry? = null
    /**
     * Baseline for hasModified. The fetching loadEntry stores a clone here, while the overload
     * that receives data stores the given original, or the same object as certEntry without one.
     */
    override var originalData: CertEntry? = null
        private set
    /**
     * Read from UserManager on every access, so each request uses the user current at call time.
     */
    internal val user get() = UserManager.getInstance().lastUserEvent.user
    internal val isLogin get() = UserManager.getInstance().lastUserEvent.isLogin
    /**
     * Set by getNabiCertCenterHint and read by logCertAdImpression; null until an ad arrives.
     */
    private var certAd: BaseAdModel? = null

    override fun setView(view: CertEditContract.View) {
        this.view = view
    }

    override fun viewReady() {

    }

    /**
     * Renders the entry with two click handlers: one opens the certificate picker and one opens
     * the free-text input with otherCert. Does nothing until both a view and an entry exist.
     */
    private fun updateEntry() {
        val view = this.view ?: return
        val entry = certEntry ?: return

        view.renderEntry(
            entry,
            {
                // Turns the current certNoList into the picker's preselection, so the picker opens
                // with the saved choices ticked.
                val certNoSelected = SearchFilterPickerHelper.createParamsMap(
                    FilterType.Type.CertNoLanguage.key(), entry.certNoList
                )
                SearchFilterPickerHelper.certNoLanguagePicker(
                    view,
                    object : PickFilter.CertFilter {
                        // The picker allows at most 20 choices and turns off select-all.
                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> = certNoSelected
                        override fun disableSelectAll() = true
                        override fun maxSelected() = 20
                    },
                    5001
                ) callback@{ _, resultCode, data ->
                    if (resultCode != Activity.RESULT_OK) return@callback

                    // An unchecked cast; if the extra is missing or not a map, result is null and
                    // control falls through to the clearing branch below.
                    val result = data?.let {
                        IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                    } as? HashMap<String, List<Map.Entry<String, String>>>

                    result?.let {
                        val key = FilterType.Type.CertNoLanguage.key
                        if (it.containsKey(key)) {
                            // A present key mapped to null is treated like an empty selection.
                            var value: List<Map.Entry<String, String>> = it[key] ?: ArrayList()

                            if (value.isEmpty()) {
                                entry.certNoList = emptyList()
                                entry.certName = ""
                                view.renderCertValue(entry.certName)
                                return@callback
                            }

                            // Codes are sorted but labels keep picker order, e.g. picks (B12, "X")
                            // then (A03, "Y") give certNoList [A03, B12] and certName "X,Y".
                            var keyList: MutableList<String> = value.map { t -> t.key }.toMutableList()
                            val entryList: List<String> = value.map { t -> t.value }
                            keyList.sort()

                            entry.certNoList = keyList
                            entry.certName = TextUtils.join(",", entryList)
                            view.renderCertValue(entry.certName)
                            return@callback
                        }
                    }

                    // Reached when the result is null or lacks the key; clears both the codes and
                    // the displayed name.
                    entry.certNoList = emptyList()
                    entry.certName = ""
                    view.renderCertValue(entry.certName)
                }
            },
            {
                openTextBlockInput(entry.otherCert)
            }
        )
    }

    /**
     * Returns the live working entry, so changes the caller makes to it affect hasModified and the
     * next save.
     */
    override val data get() = certEntry


    /**
     * On success the payload's certification value is stored in string form; a null payload still
     * renders a RemoteLayoutConfigData left at its defaults.
     */
    override fun loadLayoutConfig(resumeNo: String) {
        layoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            override fun onNext(@io.reactivex.annotations.NonNull result: GetLayoutConfigResult) {
                super.onNext(result)

                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, result.status)

                // Read after the response, so a detached screen gets no render.
                val view = this@CertEditPresenter.view ?: return

                if (result.isSuccessful) {
                    val config = result.payload
                    val data = RemoteLayoutConfigData()

                    config?.let {
                        data.layoutConfigSetting = config.certification.toString()
                    }
                    view.renderLayoutConfigData(data)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(user, resumeNo))
    }

    /**
     * Requires login and a view. The view is captured here, not re-read, so the callbacks below
     * use this instance.
     */
    override fun updateLayoutConfig(resumeNo: String, configValue: String?, isShowPreview: Boolean) {
        if (!isLogin) return

        val view = this.view ?: return

        view.renderLayoutConfigViewLoading(true)

        updateCertLayoutUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(@io.reactivex.annotations.NonNull result: SimpleResult) {
                super.onNext(result)
                view.renderLayoutConfigViewLoading(false)
                if (result.isSuccessful) {
                    // A non-empty server message replaces the default success text.
                    var message = view.context().getString(R.string.cp_txt_update_success)
                    if (result.payload != null && !TextUtils.isEmpty(result.payload!!.message)) {
                        message = result.payload!!.message
                    }

                    var action: Action<Any, Any>? = null

                    // With isShowPreview, the closing message gets a preview button that fetches
                    // the resume preview URL and opens it in a web view; the handler returns true
                    // whether or not it starts the fetch.
                    if (isShowPreview) {
                        action = Action.simpleAction(message)
                                .positiveAction(view.getStringDefault(R.string.cp_layout_config_action_preview, ""), null
                                ) { _ ->
                                    if (isLogin) {
                                        getResumePreviewDataUseCase.get(user, resumeNo)
                                        { url, error ->
                                            if (view.activity() == null || view.activity().isFinishing) {
                                                // Skips opening the page when the activity is gone
                                                // or finishing by the time the preview URL arrives.
                                                return@get;
                                            }
                                            val previewUrl = url ?: return@get
                                            val title = view.context().getString(R.string.cp_txt_resume_preview)
                                            view.openWebViewPage(previewUrl, title)
                                        }
                                    }

                                    true
                                }
                    }
                    // Closes the config view with the optional action and sets RESULT_OK on the
                    // view's result.
                    view.closeLayoutConfigView(action)
                    view.setViewResult(Activity.RESULT_OK)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(user, resumeNo, configValue))
    }

    /**
     * Logs the click through knockUrls before adJobHelper handles it.
     */
    override fun onClickAd(ad: BaseAdModel) {
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    /**
     * A no-op until an ad has been stored by getNabiCertCenterHint.
     */
    override fun logCertAdImpression() {
        val ad: BaseAdModel? = certAd
        ad?.let { knockUrls.logAdView(it) }
    }

    /**
     * With null data this falls back to fetching. Otherwise the given data becomes the working
     * entry and the given original, or the data itself, the baseline without any request.
     */
    override fun loadEntry(resumeNo: String, data: CertEntry?, originalData: CertEntry?) {
        data ?: return loadEntry(resumeNo)

        this.resumeNo = resumeNo
        this.certEntry = data
        this.originalData = originalData ?: data

        view?.renderContent()
        updateEntry()
        // Passing null never creates a new input fragment; it only re-attaches handlers to a
        // TextBlockInputFragment that is already active.
        openTextBlockInput(null)
    }

    /**
     * Shows loading and fetches the entry. On success it derives certName from certNoList, e.g. an
     * empty list gives "" and codes give their labels joined by commas; it then clones the
     * baseline and renders.
     */
    override fun loadEntry(resumeNo: String) {
        this.resumeNo = resumeNo
        view?.renderLoading(true)
        getCertEntryUseCase.execute(object : ErrorHandleDisposableObserver<GetCertResult>() {
            override fun onNext(result: GetCertResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    certEntry = result.payload

                    val entry = certEntry!!

                    if (entry.certNoList.isNotEmpty()) {
                        entry.certName = TextUtils.join(
                            ",",
                            SearchFilterPickerHelper.getFilterValueLabel(
                                FilterType.Type.Cert.key(), entry.certNoList
                            )
                        )
                    } else {
                        entry.certName = ""
                    }

                    // If cloning fails, originalData keeps its earlier value, which is null on the
                    // first load, so hasModified returns false.
                    try {
                        originalData = entry.clone() as CertEntry
                    } catch (e: CloneNotSupportedException) {
                        Timber.w(e, "Cannot create clone of CertEntry")
                    }

                    view?.renderContent()
                    updateEntry()
                    return
                }

                val view = this@CertEditPresenter.view
                // The failure view gets a retry that runs the same fetch again.
                ViewHelper.bindFailedView(result.error, view) { loadEntry(resumeNo) }
            }

            override fun onError(e: Throwable) {
                val view = this@CertEditPresenter.view
                // Both callbacks given to the error view retry the fetch.
                ViewHelper.bindErrorView(e, view,
                    InvokeCallback1 {loadEntry(resumeNo) }) {
                    loadEntry(resumeNo)
                }
            }

            override fun onComplete() {}
        }, Certificate.Params.get(user, resumeNo))
    }

    /**
     * Reuses an active TextBlockInputFragment, such as one restored on the stack. It creates a new
     * one only when oriText is non-null, and returns when it has neither.
     */
    private fun openTextBlockInput(oriText: CharSequence?) {
        val view = view ?: return
        val activity = view.activity() as? AppCompatActivity ?: return
        val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
        val textBlockInputFragment =
            currentFragment as? TextBlockInputFragment ?: if (oriText != null) {
                TextBlockInputFragment.newInstance(
                    activity.getString(R.string.cp_certificate_other_certificate_title),
                    oriText, activity.getString(R.string.cp_certificate_other_certificate_content_hint), 500
                )
            } else {
                null
            } ?: return

        // Handlers are set on every call, so a reused fragment gets handlers bound to the current
        // entry and view.
        textBlockInputFragment
            .onTextSubmit { _, text ->
                certEntry!!.otherCert = text.toString()
                view.renderOtherCertValue(text.toString())
                FragmentUtil.popFragment(activity.supportFragmentManager)
            }
            .onExit { _, text ->
                val oriTextString = if (!TextUtils.isEmpty(oriText)) oriText.toString() else ""
                TextEditorHelper(view.activity())
                    .checkContentEqual(oriTextString, text.toString()) {
                        // Exit pops the fragment only through TextEditorHelper's callback after it
                        // compares the original and current text.
                        FragmentUtil.popFragment(activity.supportFragmentManager)
                    }
            }
            .confirmButtonText(ViewHelper.getString(view, R.string.btn_confirm))
            .filter(InputFilterUtil.emojiFilter)

        // A reused fragment is already on the stack, so only a new one is added.
        if (currentFragment !is TextBlockInputFragment) {
            FragmentUtil.addOrShowFragmentToStack(
                activity.supportFragmentManager,
                "TextBlockInputFragment",
                R.id.fragment_container,
                textBlockInputFragment,
                null
            )
        }
    }

    /**
     * Clears the view so pending callbacks that re-read it stop early; callbacks that captured it
     * earlier still hold it.
     */
    override fun viewDestroy() {
        view = null
    }

    /**
     * Disposes every use case, including knockUrls.
     */
    override fun cleanup() {
        getCertEntryUseCase.dispose()
        updateCertEntryUseCase.dispose()
        layoutConfigUseCase.dispose()
        updateCertLayoutUseCase.dispose()
        getResumePreviewDataUseCase.dispose()
        getAdList.dispose()
        knockUrls.dispose()
    }

    /**
     * Saves, then on success returns RESULT_OK with a popup message in the result intent and
     * closes the view.
     */
    override fun onSave() {
        val view = this.view ?: return

        onSave {
            val message = view.context().getString(R.string.cp_certificate_was_updated)
            val intent = Intent()
                .putExtra("ACTION_SIMPLE_POPUP", message)
            view.setReturnResult(Activity.RESULT_OK, intent)
            intent.putExtra("ACTION_UPDATE", "");
            view.closeView(null)
        }
    }

    /**
     * Returns silently without a view, with an empty resumeNo, when logged out, or with no entry;
     * it sends the whole working entry.
     */
    override fun onSave(successCallback: InvokeCallback1<SimpleResult>?) {
        val view = this.view ?: return
        if (resumeNo.isEmpty()) return
        if (!isLogin) return
        val entry = certEntry ?: return

        view.renderLoading(false)

        updateCertEntryUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(t: SimpleResult) {
                super.onNext(t)
                // If the view was detached during the request, successCallback is not called.
                val view = this@CertEditPresenter.view ?: return

                if (!t.isSuccessful) {
                    ViewHelper.bindFailedPopupView(t.error, view, null)
                    return
                }
                view.renderContent()
                successCallback?.invoke(t)
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, Certificate.Params.update(user, resumeNo, entry))
    }

    /**
     * Deleting is an update that sends the entry with certNoList and otherCert cleared. The
     * clearing happens before the request, so the working entry stays cleared if the request
     * fails; certName is left as is.
     */
    override fun onDelete() {
        val view = this.view ?: return
        if (resumeNo.isEmpty()) return
        if (!isLogin) return
        val entry = certEntry ?: return

        view.renderLoading(false)

        entry.certNoList = emptyList()
        entry.otherCert = ""

        updateCertEntryUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                val view = this@CertEditPresenter.view ?: return
                if (!result.isSuccessful) {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                    return
                }

                view.renderContent()

                // On success it returns RESULT_OK with a popup message in the result intent and
                // closes the view.
                var message = view.context().getString(R.string.cp_certificate_was_deleted)
                val intent = Intent()
                    .putExtra("ACTION_SIMPLE_POPUP", message)
                view.setReturnResult(Activity.RESULT_OK, intent)
                intent.putExtra("ACTION_DELETE", "");
                view.closeView(null)
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, Certificate.Params.update(user, resumeNo, entry))
    }

    /**
     * Returns false when either copy is missing. Otherwise it compares with !=, which calls
     * CertEntry's equals, so a baseline that is the same object as the working entry never counts
     * as modified.
     */
    override fun hasModified(): Boolean {
        val oldData = originalData ?: return false
        val newData = certEntry ?: return false

        if (oldData != newData) {
            return true
        }
        return false
    }

    /**
     * Needs a view at call time. It requests CERTIFICATE_LINK ads and keeps only the first; an
     * empty list or an error changes nothing, and errors are dropped without a message.
     */
    override fun getNabiCertCenterHint() {
        view?: return

        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                val view = view ?: return

                if (result.isSuccessful) {
                    var ad: BaseAdModel?

                    ad = result.payload!!.adList.firstOrNull()


                    ad?.let { it ->
                        certAd = it
                        // Stores the ad, shows it and logs its impression right away.
                        view.setNabiCertCenterHint(it)
                        logCertAdImpression()
                    }
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        }, GetAdList.Params(user, AdType.CERTIFICATE_LINK))
    }

    companion object {
        /**
         * Tag used in the layout config debug log.
         */
        private const val TAG_LOG = "CertEditPresenter"
    }
}
