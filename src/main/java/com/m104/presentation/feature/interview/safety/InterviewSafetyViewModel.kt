/*
 * Keeps the safety screen's state in one MutableStateFlow that is exposed read-only. Each mutator
 * replaces the whole value with a copy that changes a single field, so collectors always receive a
 * new state object. It also builds the feedback URL by passing the current user and the
 * customer-service URL through GetUrlWithLoginData.
 */
package com.m104.presentation.feature.interview.safety

import androidx.lifecycle.ViewModel
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyModel
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyUiState
import com.m104.presentation.manager.UserManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await

class InterviewSafetyViewModel @Inject constructor(
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val getUrlWithLoginData: GetUrlWithLoginData,
) : ViewModel() {

    private val _uiState = MutableStateFlow(InterviewSafetyUiState())
    val uiState: StateFlow<InterviewSafetyUiState> = _uiState.asStateFlow()

    /**
     * This is resolved once, on first access, and every later feedback load reuses that value.
     */
    val contactCustomerServiceUrl: String by lazy {
        envDataStoreFactory.contactCustomerServiceUrl
    }

    suspend fun loadFeedbackUrl(): String {
        // The user is read at call time, so the URL reflects whoever is logged in when feedback is
        // opened.
        val user = UserManager.getInstance().lastUserEvent.user
        val result = getUrlWithLoginData.getObservable(
            GetUrlWithLoginData.Params(
                user,
                contactCustomerServiceUrl,
            ),
        ).firstOrError()
            .await()

        return result.payload.url
    }

    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    fun setContactInfo(contactInfo: InterviewSafetyModel.ContactInfo) {
        _uiState.value = _uiState.value.copy(contactInfo = contactInfo)
    }

    fun dismissContactDialog() {
        _uiState.value = _uiState.value.copy(showContactDialog = false)
    }

    fun getContactName(): String {
        // This returns an empty string when no contact info was set, and the activity relies on
        // that to skip dialing.
        return _uiState.value.contactInfo?.name ?: ""
    }

    fun getContactPhone(): String {
        return _uiState.value.contactInfo?.phoneNumber ?: ""
    }
}
