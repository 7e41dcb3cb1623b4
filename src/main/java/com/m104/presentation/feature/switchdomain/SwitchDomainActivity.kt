/*
 * Lets the user pick a backend environment, stores the choice, and restarts the app so it takes
 * effect. onCreate reads switchType, host and switchName from the launching intent's URI and shows
 * the stored environment. It then builds the choices with getDomainSelectList: one alpha row when
 * host is given, otherwise five fixed rows. getPickerFragment puts them in a SinglePickerFragment
 * whose submit handler calls setAppEnv, then setConfiguration, clears the version check time,
 * schedules LaunchActivity one second later and ends the process. Leaving by back, home or the
 * exit button saves nothing.
 */
package com.m104.presentation.feature.switchdomain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.data.source.CustomLabConfiguration
import com.m104.presentation.data.source.CustomProductionConfiguration
import com.m104.presentation.data.source.CustomStagingConfiguration
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.ProductionTestConfiguration
import com.m104.presentation.data.source.StagingConfiguration
import com.m104.presentation.databinding.ViewSwitchDomainBinding
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.launch_screen.LaunchActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VersionManager
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.activity.PresentationBaseActivity

import eu.davidea.flexibleadapter.items.IFlexible

import kotlin.system.exitProcess

class SwitchDomainActivity : PresentationBaseActivity() {

    companion object {
        /**
         * Names of the query parameters onCreate reads from the intent's data URI; each absent one
         * is treated as an empty string.
         */
        private const val QUERY_KEY_SWITCH_TYPE = "switchType"
        private const val QUERY_KEY_HOST = "host"
        private const val QUERY_KEY_SWITCH_NAME = "switchName"
    }

    /**
     * The toolbar home button closes the screen without saving, like back and exit; other items go
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 改用 ViewBinding
     */
    private var _binding: ViewSwitchDomainBinding? = null

    /**
     * Valid only after onCreate assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ViewSwitchDomainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnBackPressedCallback {
            finish()
        }

        val viewRoot = binding.viewRootCoordinator
        hideSystemUI(viewRoot)

        // Runs each time the screen opens, even when the user then leaves without choosing an
        // environment.
        UserManager.getInstance().clearPersonalMessagesData()

        binding.exit.setOnClickListener {
            Toast.makeText(applicationContext, R.string.config_exit_without_save, Toast.LENGTH_LONG).show()

            finish()
        }

        renderCurrentEnvHint()

        // Falls back to an empty URI when the intent has no data, so each lookup below gets its
        // default: switchType becomes PRODUCTION through getFromValue, and host and switchName
        // become empty.
        val uri = intent?.data ?: Uri.parse("")
        // 切換類型，決定 alpha 自訂 host 要套用 lab/staging/prod 哪一種設定
        val switchType = EnvSwitchType.getFromValue(uri.getQueryParameter(QUERY_KEY_SWITCH_TYPE) ?: "")
        // 目標主機，有值時只提供 alpha 類型
        val host = uri.getQueryParameter(QUERY_KEY_HOST) ?: ""
        // 根據目標主機，帶出最終顯示的項目，畢竟 alpha 與正常類型顯示本來就不一樣
        val dataList = getDomainSelectList(host)
        // 目標環境名稱
        val switchName = uri.getQueryParameter(QUERY_KEY_SWITCH_NAME) ?: ""

        val fragment = getPickerFragment(dataList, host, switchType, switchName)
        FragmentUtil.addOrShowFragmentToStack(
            supportFragmentManager,
            "picker",
            R.id.fragment_container_content,
            fragment,
            null
        )

    }

    /**
     * The submit handler captures host, envSwitchType and envDisplayName from the URI and commits
     * the chosen row with them.
     */
    private fun getPickerFragment(
        dataList: List<IFlexible<*>>,
        host: String,
        envSwitchType: EnvSwitchType,
        envDisplayName: String
    ): SinglePickerFragment {
        return SinglePickerFragment.newInstance().also { picker ->
            picker.withData(dataList, -1)
            picker.withDivider(true, 56, 0)

            // Rows that are not SwitchDomainItemViewModel are ignored. For the rest, setAppEnv
            // runs before setConfiguration, and both finish before the restart is scheduled,
            // because the process exits right after.
            picker.onSubmit { _, item ->
                if (item !is SwitchDomainItemViewModel) return@onSubmit
                val data = item.switchDomainData
                setAppEnv(data, host, envDisplayName)
                setConfiguration(data, envSwitchType, host)

                VersionManager.getInstance().clearCheckTime()

                // 一秒後重新啟動 app，並結束目前程序
                val restartIntent = Intent(this, LaunchActivity::class.java)
                // CLEAR_TASK with NEW_TASK starts LaunchActivity in a new task with its old
                // activities cleared. NEW_TASK is needed because the alarm starts it from outside
                // an activity.
                restartIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                // Fixed request code: with FLAG_UPDATE_CURRENT, a repeated switch reuses the same
                // PendingIntent and updates its extras instead of adding another one.
                // FLAG_IMMUTABLE marks it unmodifiable, and recent Android versions require a
                // mutability flag.
                val pendingIntentId = 123456
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    pendingIntentId,
                    restartIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC fires at wall-clock time 1000 ms from now and does not wake a sleeping
                // device. The alarm is held by the system, so it outlives this process, which ends
                // below.
                alarmManager.set(AlarmManager.RTC, 1000 + System.currentTimeMillis(), pendingIntent)

                // Removes the task and kills the process so that LaunchActivity starts in a fresh
                // process.
                finishAndRemoveTask()
                exitProcess(0)
            }
        }
    }

    /**
     * Read once when the activity is created and shared by the firebase row, its toast and its
     * configuration, so all three use the same prefix.
     */
    private val firebaseUrlPrefix = FirebaseRemoteConfigHelper.getUrlPrefix()

    /**
     * Draws the layout behind the system bars and hides the status and navigation bars; a swipe
     * from the edge shows them briefly.
     */
    private fun hideSystemUI(view: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Configure the behavior of the hidden system bars.
        WindowInsetsControllerCompat(window, view).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Maps the chosen type to an env id, stores it in UserManager and AppEnvServiceProvider, and
     * toasts the new base URL. That URL is the configuration's mobileApiBasePath for built-in
     * types, the firebase urlPrefix, or the raw host for alpha. Every branch assigns id, so the
     * empty initial value is never stored.
     */
    private fun setAppEnv(data: SwitchDomainData, host: String, envDisplayName: String) {
        var id = ""
        when (data.type) {
            SwitchDomainType.LAB -> {
                id = "lab"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, LabConfiguration().mobileApiBasePath),
                    Toast.LENGTH_LONG
                ).show()
            }

            SwitchDomainType.STAGING -> {
                id = "staging"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, StagingConfiguration().mobileApiBasePath),
                    Toast.LENGTH_LONG
                ).show()
            }

            SwitchDomainType.PRODUCTION -> {
                id = "prod"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, ProductionConfiguration().mobileApiBasePath),
                    Toast.LENGTH_LONG
                ).show()
            }

            SwitchDomainType.PRODUCTION_TEST -> {
                id = "prod_test"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, ProductionTestConfiguration().mobileApiBasePath),
                    Toast.LENGTH_LONG
                ).show()
            }

            SwitchDomainType.PRODUCTION_FIREBASE -> {
                id = "production_firebase"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, firebaseUrlPrefix.urlPrefix),
                    Toast.LENGTH_LONG
                ).show()
            }

            SwitchDomainType.ALPHA -> {
                id = "alpha"
                UserManager.getInstance().setEnv(id)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.config_confirm_settings, host),
                    Toast.LENGTH_LONG)
                    .show()
            }
        }
        // envDisplayName is the URI's switchName and may be empty.
        AppEnvServiceProvider.setAppEnv("com.m104", id, false, envDisplayName)
    }

    /**
     * Only firebase and alpha get a custom configuration; the four built-in types pass null.
     * envSwitchType is still passed for those, and it is PRODUCTION whenever the URI gave no valid
     * switchType.
     */
    private fun setConfiguration(data: SwitchDomainData, envSwitchType: EnvSwitchType, host: String) {
        val configuration = when (data.type) {
            SwitchDomainType.LAB -> null
            SwitchDomainType.STAGING -> null
            SwitchDomainType.PRODUCTION -> null
            SwitchDomainType.PRODUCTION_TEST -> null
            SwitchDomainType.PRODUCTION_FIREBASE -> {
                var urlFromFirebase = "${firebaseUrlPrefix.protocol}://${firebaseUrlPrefix.domain}/"
                CustomProductionConfiguration(urlFromFirebase)
            }

            // For alpha, envSwitchType picks the configuration class that wraps the host; the
            // scheme is always https and a trailing slash is added.
            SwitchDomainType.ALPHA -> when (envSwitchType) {
                EnvSwitchType.LAB -> CustomLabConfiguration("https://${host}/")
                EnvSwitchType.STAGING -> CustomStagingConfiguration("https://${host}/")
                EnvSwitchType.PRODUCTION -> CustomProductionConfiguration("https://${host}/")
            }
        }
        AppEnvServiceProvider.setConfiguration(envSwitchType, configuration)
    }

    /**
     * A non-empty host yields only the alpha row; otherwise the five built-in rows are returned,
     * in the order listed below.
     */
    private fun getDomainSelectList(host: String): List<IFlexible<*>> {
        if (host.isNotEmpty()) {
            // 如果有 host 等代表至少是 alpha
            val alpha = SwitchDomainData(
                SwitchDomainType.ALPHA,
                "\uD83E\uDE84 ${getString(R.string.config_name_alpha)}",
                "${getString(R.string.config_alpha_desc)}<br/>${host}"
            )

            return listOf(SwitchDomainItemViewModel(alpha))
        }

        // From here on host is empty, so each description shows just the configuration's base path
        // after the <br/>.
        val lab = SwitchDomainData(
            SwitchDomainType.LAB,
            "\uD83C\uDFC3\uD83C\uDFFB\u200D\u2640\uFE0F ${getString(R.string.config_name_lab)}",
            "${getString(R.string.config_lab_desc)}<br/>${LabConfiguration().mobileApiBasePath}${host}"
        )
        val staging = SwitchDomainData(
            SwitchDomainType.STAGING,
            "\uD83D\uDEB4\uD83C\uDFFB\u200D\u2642\uFE0F ${getString(R.string.config_name_staging)}",
            "${getString(R.string.config_staging_desc)}<br/>${StagingConfiguration().mobileApiBasePath}${host}"
        )
        val production = SwitchDomainData(
            SwitchDomainType.PRODUCTION,
            "\uD83D\uDE99 ${getString(R.string.config_name_prod)}",
            "${getString(R.string.config_prod_desc)}<br/>${ProductionConfiguration().mobileApiBasePath}${host}"
        )
        val productionTest = SwitchDomainData(
            SwitchDomainType.PRODUCTION_TEST,
            "\uD83D\uDE91 ${getString(R.string.config_name_prod_test)}",
            "${getString(R.string.config_prod_test_desc)}<br/>${ProductionTestConfiguration().mobileApiBasePath}${host}"
        )
        val productionFirebase = SwitchDomainData(
            SwitchDomainType.PRODUCTION_FIREBASE,
            "\uD83D\uDE83 ${getString(R.string.config_name_prod_firebase)}",
            "${getString(R.string.config_prod_firebase_desc)}<br/>${firebaseUrlPrefix.urlPrefix}"
        )

        return listOf(
            SwitchDomainItemViewModel(lab),
            SwitchDomainItemViewModel(staging),
            SwitchDomainItemViewModel(production),
            SwitchDomainItemViewModel(productionTest),
            SwitchDomainItemViewModel(productionFirebase)
        )
    }

    /**
     * Shows the stored environment. The first matching UserManager flag, checked in the order
     * alpha, lab, staging, prod, prod test, firebase, supplies a fallback name used only when the
     * stored display name is empty. The text is the prompt, the name, a newline, then the base
     * path. If no flag matches, only the base path is shown, or nothing when no env is stored.
     */
    private fun renderCurrentEnvHint() {
        val appEnv = AppEnvServiceProvider.getAppEnv()
        var text = appEnv?.configuration?.mobileApiBasePath ?: ""
        val envDisplayName = appEnv?.envDisplayName ?: ""

        if (UserManager.getInstance().isAlpha) {
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_alpha)
            }
            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text

        } else if (UserManager.getInstance().isLab) {
            // Example: isLab with an empty display name and base path P shows the prompt and the
            // lab name, then P on the next line.
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_lab)
            }
            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text

        } else if (UserManager.getInstance().isStaging) {
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_staging)
            }
            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text

        } else if (UserManager.getInstance().isProd) {
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_prod)
            }
            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text

        } else if (UserManager.getInstance().isProdTest) {
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_prod_test)
            }
            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text

        } else if (UserManager.getInstance().isProdFirebase) {
            val currentDomain = envDisplayName.ifEmpty {
                getString(R.string.config_name_prod_firebase)
            }

            text = getString(R.string.config_current_settings_prompt) + currentDomain + "\n" + text
        }

        binding.current.text = text
    }
}
