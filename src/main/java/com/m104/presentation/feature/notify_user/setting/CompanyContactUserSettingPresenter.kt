/*
 * Loads and saves an on/off setting for AI classification of messages, and opens a survey page in
 * a web view. setView must be called before anything else, because every other method reaches the
 * view. Each load or update first locks the view's switch, then skips the request when no user is
 * logged in. Otherwise it hands an observer to a use case. That observer renders the resulting
 * state, shows a snackbar on failure and unlocks the switch.
 */
package com.m104.presentation.feature.notify_user.setting

import android.net.Uri

import com.m104.presentation.R
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting
import com.m104.presentation.domain.function.bc_message.interactor.UpdateBCChatAiClassificationMessageSetting
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatAiClassificationMessageSettingResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class CompanyContactUserSettingPresenter @Inject constructor(
        private val getBCChatAiClassificationMessageSetting: GetBCChatAiClassificationMessageSetting,
        private val updateBCChatAiClassificationMessageSetting: UpdateBCChatAiClassificationMessageSetting
) : CompanyContactUserSettingContract.Presenter {
    /**
     * Read from UserManager on every access, so each request carries the user from the latest user
     * event rather than a copy taken at construction.
     */
    private val user: User
        get() {
            val userManager = UserManager.getInstance()
            return userManager.lastUserEvent.user
        }

    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    /**
     * Late-initialised: any call before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: CompanyContactUserSettingContract.View

    /**
     * The value last loaded from the server, readable outside but set only here. It starts true
     * and falls back to true when loading fails. Updates never change it.
     */
    var isOriginAiMessageClassificationEnable: Boolean = true
        private set

    companion object {
        private const val FEATURE_SURVEY_WEB_VIEW_URL = "https://survey.example/s/survey"
        private const val FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN18 = "ssn18"
        private const val FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN19 = "ssn19"
        private const val FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN19_VALUE = "1"
        private const val FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN22 = "ssn22"

    }

    override fun setView(view: CompanyContactUserSettingContract.View) {
        this.view = view
    }

    override fun getAiMessageClassificationEnable() {
        view.setSwitchLock(true)
        if (!isLogin) {
            return
        }
        val observer: ErrorHandleDisposableObserver<GetBCChatAiClassificationMessageSettingResult> = object : ErrorHandleDisposableObserver<GetBCChatAiClassificationMessageSettingResult>() {
            override fun onNext(result: GetBCChatAiClassificationMessageSettingResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // A successful result with no payload counts as enabled, so a null payload
                    // renders the switch on.
                    val isAiMessageClassificationEnable: Boolean = result.payload?.isEnable ?: true
                    isOriginAiMessageClassificationEnable = isAiMessageClassificationEnable
                    view.renderAiMessageClassificationEnable(isAiMessageClassificationEnable)
                } else {
                    // On a failed result the switch is shown enabled and the server's message is
                    // shown as is. That message may be blank, because a null message becomes an
                    // empty string.
                    isOriginAiMessageClassificationEnable = true
                    view.renderAiMessageClassificationEnable(true)
                    view.showSnackBar(result.error.errMessage ?: "")
                }
                view.setSwitchLock(false)
            }

            override fun onError(e: Throwable) {
                isOriginAiMessageClassificationEnable = true
                view.renderAiMessageClassificationEnable(true)
                var showMessage = e.message ?: ""
                // A null or empty throwable message is replaced by the default error string, so
                // the snackbar always has text.
                if(showMessage.isEmpty()){
                    showMessage = view.getContext().getString(R.string.error_default_message)
                }
                view.showSnackBar(showMessage)
                view.setSwitchLock(false)
            }

            override fun onComplete() {
            }
        }

        getBCChatAiClassificationMessageSetting.execute(observer, GetBCChatAiClassificationMessageSetting.Params(user))
    }

    /**
     * Saves the value the user chose. On a failed result or error the switch is rendered as the
     * opposite of isEnable, putting it back where it was. For example, turning it on and then
     * failing shows it off again.
     */
    override fun updateAiMessageClassificationEnable(isEnable: Boolean) {
        view.setSwitchLock(true)
        if (!isLogin) {
            return
        }
        val observer: ErrorHandleDisposableObserver<SimpleResult> = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.renderAiMessageClassificationEnable(isEnable)
                } else {
                    view.renderAiMessageClassificationEnable(!isEnable)
                    view.showSnackBar(result.error.errMessage ?: "")
                }
                view.setSwitchLock(false)
            }

            override fun onError(e: Throwable) {
                var showMessage = e.message ?: ""
                if(showMessage.isEmpty()){
                    showMessage = view.getContext().getString(R.string.error_default_message)
                }
                view.renderAiMessageClassificationEnable(!isEnable)
                view.showSnackBar(showMessage)
                view.setSwitchLock(false)
            }

            override fun onComplete() {
            }
        }

        // The request carries both the current user and the requested value.
        updateBCChatAiClassificationMessageSetting.execute(observer, UpdateBCChatAiClassificationMessageSetting.Params(user, isEnable))
    }

    override fun onSurveyActionClicked() {
        // The user's idCkN is read straight from the last user event and becomes the first query
        // value.
        val idCkN = UserManager.getInstance().lastUserEvent.user.idCkN

        // Appends three query parameters to the base survey address in order: the user's idCkN, a
        // fixed value, and the app version. Uri.Builder encodes each value before the string is
        // given to the web view.
        val url = Uri.parse(FEATURE_SURVEY_WEB_VIEW_URL).buildUpon().run {
            appendQueryParameter(FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN18, idCkN)
            appendQueryParameter(FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN19, FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN19_VALUE)
            // app version
            appendQueryParameter(FEATURE_SURVEY_WEB_VIEW_URL_QUERY_PARAM_SSN22, "3.29.0")
        }.toString()

        view.openWebView(url)
    }
}
