/*
 * Settings screen that turns AI message classification on or off and shows two intro tabs.
 * onCreate injects the presenter and inflates the binding. It then pads the root for the system
 * bars, wires up the views, and asks the presenter for the current value, which comes back through
 * renderAiMessageClassificationEnable. Switch taps log an analytics click and pass the new value
 * to the presenter, which can lock the switch with setSwitchLock. Every exit goes through finish,
 * which returns the new value as a result only when it differs from the presenter's original
 * value.
 */
package com.m104.presentation.feature.notify_user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityCompanyContactUserSettingBinding
import com.m104.presentation.extension.disableNativeSwipe
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class CompanyContactUserSettingActivity : PresentationBaseActivity(),
    IHandleEdgeToEdgeListener,
    CompanyContactUserSettingContract.View {

    @Inject
    lateinit var presenter: CompanyContactUserSettingPresenter
    /**
     * Nullable backing field with a non-null getter, so using binding before onCreate inflates it
     * throws.
     */
    private var _binding: ActivityCompanyContactUserSettingBinding? = null
    private val binding: ActivityCompanyContactUserSettingBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because presenter is used later in onCreate.
        getComponent().newCompanyContactUserComponent().inject(this)
        _binding = ActivityCompanyContactUserSettingBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // With edge-to-edge on, the root is padded by the system bar insets so content clears the
        // status and navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The view is attached before the initial load, so the presenter has somewhere to send its
        // result.
        presenter.setView(this)
        initView()
        bindEvents()
        presenter.getAiMessageClassificationEnable()
    }

    private fun initView() {
        binding.toolbarBackImageView.setOnClickListener { finish() }
        
        // Two strings are joined with a newline into one hint.
        binding.aiMessageClassificationHintTextView.setText(
            getString(R.string.new_messages_auto_sort_to_exclusive_and_general)
                .plus("\n")
                .plus(getString(R.string.messages_are_not_automatically_sorted))
        )

        binding.introTabLayout.apply {
            // Adds one tab per enum entry in declaration order. The entry is stored as the tag, so
            // the selection listener can recover it without index mapping.
            CompanyContactUserSettingIntroTab.entries.forEach {
                this.addTab(
                    this.newTab()
                        .apply {
                            this.text = getString(it.titleRes)
                            this.tag = it
                        }
                )
            }
        }
    }

    private fun bindEvents() {
        binding.aiMessageClassificationSwitch.apply {
            disableNativeSwipe()
            setOnClickListener {
                // Read inside the click handler, after the switch has already flipped, so
                // isChecked is the newly requested value. It drives both the analytics value and
                // the update.
                val isEnable = binding.aiMessageClassificationSwitch.isChecked
                FirebaseAnalyticsManager.logClick(
                    event = FirebaseAnalyticsEvent.MY_104,
                    param = if(isEnable) {
                        FirebaseAnalyticsParamValue.CompanyContactUserEnableAIMessageClassification
                    } else {
                        FirebaseAnalyticsParamValue.CompanyContactUserDisableAIMessageClassification
                    }
                )
                presenter.updateAiMessageClassificationEnable(isEnable)
            }
        }
        
        binding.surveyActionTextView.setDebounceOnClickListener {
            presenter.onSurveyActionClicked()
        }
        
        // Registered after the tabs were added, so the automatic selection of the first tab during
        // addTab does not reach renderIntroUi.
        binding.introTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? CompanyContactUserSettingIntroTab)?.let {
                        renderIntroUi(it)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }
    
    private fun renderIntroUi(tabType: CompanyContactUserSettingIntroTab) {
        when (tabType) {
            CompanyContactUserSettingIntroTab.HOW_TO_USE -> {
                binding.introTextView.setText(getString(
                    R.string.based_on_your_history_ai_sorts_jobs_into_exclusive
                ))
                binding.introImageView.setImageResource(
                    R.drawable.ai_message_classification_intro1
                )
            }

            CompanyContactUserSettingIntroTab.HOW_TO_ADJUST_PREFERENCES -> {
                binding.introTextView.setText(getString(
                    R.string.move_messages_to_folders_to_refine_your_preferences
                ))
                binding.introImageView.setImageResource(
                    R.drawable.ai_message_classification_intro2
                )
            }
        }
    }

    /**
     * Meets the contract's getContext by returning the activity itself.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Setting isChecked in code does not fire the switch's click listener, so rendering the loaded
     * value logs no analytics and sends no update back.
     */
    override fun renderAiMessageClassificationEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.aiMessageClassificationSwitch.isChecked = true
            binding.aiMessageClassificationTitleTextView.setText(
                getString(R.string.ai_message_classification_enabled)
            )
            binding.aiMessageClassificationContentTextView.setText(
                getString(R.string.you_will_see_filtered_messages_under_exclusive_and_general)
            )
        } else {
            binding.aiMessageClassificationSwitch.isChecked = false
            binding.aiMessageClassificationTitleTextView.setText(
                getString(R.string.ai_message_classification_disabled)
            )
            binding.aiMessageClassificationContentTextView.setText(
                getString(R.string.all_messages_will_appear_under_all)
            )
        }
    }

    override fun openWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(this, url))
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    /**
     * A locked switch is disabled, so taps on it are ignored until the presenter unlocks it.
     */
    override fun setSwitchLock(isLock: Boolean) {
        binding.aiMessageClassificationSwitch.isEnabled = !isLock
    }

    /**
     * The toolbar back button calls finish, so it takes this path too. For example, if the
     * original value was true and the switch is now off, the result is RESULT_OK with the extra
     * set to false. If nothing changed, no result is set.
     */
    override fun finish() {
        val isOriginAiMessageClassificationEnable = presenter.isOriginAiMessageClassificationEnable
        if (isOriginAiMessageClassificationEnable != binding.aiMessageClassificationSwitch.isChecked) {
            val resultIntent = Intent()
            resultIntent.putExtras(
                bundleOf(
                    IS_AI_MESSAGE_CLASSIFICATION_ENABLE to binding.aiMessageClassificationSwitch.isChecked
                )
            )
            setResult(RESULT_OK, resultIntent)
        }
        super.finish()
    }

    companion object {

        /**
         * Key of the boolean extra in the result intent.
         */
        const val IS_AI_MESSAGE_CLASSIFICATION_ENABLE =
            "IS_AI_MESSAGE_CLASSIFICATION_ENABLE"

        /**
         * The intent carries no extras, so the screen loads its state itself.
         */
        fun createIntent(context: Context) = Intent(context, CompanyContactUserSettingActivity::class.java)
    }
}
