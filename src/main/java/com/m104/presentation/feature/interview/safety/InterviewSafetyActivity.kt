/*
 * Shows the interview safety screen from an InterviewSafetyModel passed in the launch intent,
 * first copying its contact details into the injected view model and then rendering
 * InterviewSafetyScreen in Compose. The UI state is collected with lifecycle awareness, and every
 * composition hands it to handleUiStateChanges. That method shows a pending error as a toast or
 * opens the dialer, then clears the flag in the view model so the action does not repeat. The
 * feedback entry resolves a URL before opening a web page, and the contact entry dials the stored
 * phone only when one exists.
 */
package com.m104.presentation.feature.interview.safety

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.IntentCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.m104.presentation.extension.openDialer
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyModel
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyUiState
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class InterviewSafetyActivity :
    PresentationBaseActivity(),
    IHandleEdgeToEdgeListener {

    companion object {
        private const val EXTRA_INTERVIEW_SAFETY_MODEL = "extra_interview_safety_model"

        /**
         * The model is stored under the same key that onCreate reads back as a Parcelable, so this
         * is the only supported way to start the screen with contact data.
         */
        fun createIntent(context: Context, model: InterviewSafetyModel): Intent {
            return Intent(context, InterviewSafetyActivity::class.java).apply {
                putExtra(EXTRA_INTERVIEW_SAFETY_MODEL, model)
            }
        }
    }

    /**
     * This is lateinit, so it is only usable after the inject call in onCreate; that call must
     * stay ahead of the intent handling and setContent that use it.
     */
    @Inject
    lateinit var viewModel: InterviewSafetyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注入依賴
        component.newInterviewComponent()
            .inject(this)

        // 處理傳入的 model
        val model = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_INTERVIEW_SAFETY_MODEL,
            InterviewSafetyModel::class.java,
        )
        // If the extra or its contactInfo is missing, the view model keeps its default state, and
        // the contact phone later resolves to an empty string.
        model?.contactInfo?.let { contactInfo ->
            val contactName = contactInfo.name
            val contactPhone = contactInfo.phoneNumber
            viewModel.setContactInfo(InterviewSafetyModel.ContactInfo(contactName, contactPhone))
            Timber.d("InterviewSafetyActivity created with contactName: $contactName, contactPhone: $contactPhone")
        }

        setContent {
            M104Theme {
                // Collection pauses while the activity is below STARTED, so state changes made in
                // the background are only delivered once it is visible again.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                InterviewSafetyScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                    model = viewModel,
                    onBackClick = {
                        finish()
                    },
                    onFeedbackClick = {
                        entryFeedbackPage()
                    },
                    onContactClick = {
                        handleContactClick()
                    },
                )

                // This runs inside composition, so it repeats on every recomposition. The view
                // model flags are cleared inside handleUiStateChanges so each toast or dial
                // happens once per state change.
                handleUiStateChanges(uiState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including returns from the dialer or the feedback web page,
        // so one visit can log several screen views.
        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.INTERVIEW_SAFETY_ASSISTANCE)
    }

    private fun entryFeedbackPage() {
        // The web activity starts only after the URL has been resolved, and lifecycleScope drops
        // the pending launch if the activity is destroyed first.
        lifecycleScope.launch {
            val targetUrl = viewModel.loadFeedbackUrl()
            val intent = AdWebActivity.getLaunchIntent(this@InterviewSafetyActivity, targetUrl)
            startActivity(intent)
        }
    }

    private fun handleContactClick() {
        val contactPhone = viewModel.getContactPhone()
        // An empty string means no contact info was set, so the click does nothing.
        if (contactPhone.isNotEmpty()) {
            openDialer(contactPhone)
        }
    }

    private fun handleUiStateChanges(uiState: InterviewSafetyUiState) {
        // 處理錯誤訊息
        uiState.errorMessage?.let { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
            viewModel.clearErrorMessage()
        }

        // 處理聯絡資訊對話框
        if (uiState.showContactDialog && uiState.contactInfo != null) {
            val contactInfo = uiState.contactInfo
            openDialer(contactInfo.phoneNumber)
            viewModel.dismissContactDialog()
        }
    }
}
