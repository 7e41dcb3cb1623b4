package com.m104.presentation.feature.account

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.m104.presentation.R
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.databinding.ViewAboutAppBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.feature.switchdomain.EnvSwitchType
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VersionManager
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.activity.PresentationBaseActivity
import java.util.Calendar

class AboutActivity : PresentationBaseActivity(), SinglePage {

    private var _binding: ViewAboutAppBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var iconClickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ViewAboutAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindClickEvents()
        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.ABOUT_APP)
    }

    private fun initView() {
        // runCatching wraps the whole block, so a failure in any lookup, such as getPackageInfo
        // throwing, replaces every line with the fixed fallback text.
        binding.versionText.text = runCatching {
            val categoryVersionName = VersionManager.getInstance().getCurrentCategoryVersion()
            var appEnvName = AppEnvServiceProvider.getAppEnv()?.envDisplayName.orEmpty()
            // The label is picked in order: the non-empty appEnv display name; else the fixed
            // label for alpha users on PRODUCTION; else, for alpha users, the switch type name
            // followed by env; else env alone.
            if (appEnvName.isEmpty()) {
                appEnvName =
                    if (UserManager.getInstance().isAlpha && AppEnvServiceProvider.getEnvSwitchType() == EnvSwitchType.PRODUCTION) {
                        PROD_ALPHA_SHOW_TEXT
                    } else if (UserManager.getInstance().isAlpha) {
                        "${AppEnvServiceProvider.getEnvSwitchType().name} ${UserManager.getInstance().env}"
                    } else {
                        UserManager.getInstance().env
                    }
            }
            // Flags of 0 ask for no extra package details, since only versionName and versionCode
            // are read. When the config is not develop, the raw string's last line stays empty.
            val appBuildInfo = packageManager.getPackageInfo(packageName, 0)
            """
                ${appBuildInfo.versionName}(${appBuildInfo.versionCode})
                ${getString(R.string.about_categrory_version, categoryVersionName)}
                $appEnvName
                ${if (FirebaseRemoteConfigHelper.isGoogleServiceJsonDevelop()) "Firebase Develop" else ""}
                """.trimIndent()
        }.getOrElse {
            "3.29.0"
        }

        // The year comes from the device clock when the screen is built.
        binding.idAppCopyrightTxt
            .text = getString(R.string.about_app_copyright, "${Calendar.getInstance().get(Calendar.YEAR)}")

        // Makes the toolbar the action bar, so its menu selections reach onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
    }

    //V2上面go back鍵
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the fixed page name required by SinglePage.
     */
    override fun getPageName(): String {
        return PAGE_NAME
    }

    private fun bindClickEvents() {
        binding.icon.apply {
            setOnClickListener {
                iconClickCount++
                val scaleX = ObjectAnimator.ofFloat(binding.icon, "scaleX", 0.8f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(binding.icon, "scaleY", 0.8f, 1.0f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleX, scaleY)
                animatorSet.duration = 200
                animatorSet.start()
            }
        }
    }

    companion object {

        private const val PAGE_NAME = "V2關於工作快找"
        private const val PROD_ALPHA_SHOW_TEXT = "Prod(內部測試)"
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }
}
