/*
 * Builds the account settings screen: login, account center, logout, account closing, startup page
 * choice, dark mode, rating, feedback and an expandable terms section. It inflates the view
 * binding, wires the click listeners, then hands control to the injected presenter through setView
 * and viewReady. The presenter calls back through the view contract, for example
 * renderLoginActions, to store click callbacks and enable buttons. Child screens for the startup
 * page and dark mode are started for a result, and onActivityResult reacts to them by finishing or
 * by reapplying the night mode.
 */
package com.m104.presentation.feature.account

import android.app.Activity
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.databinding.ViewAccountBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.dark_mode.DarkModeSettingActivity
import com.m104.presentation.feature.dark_mode.model.DarkModeDataState
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.launch_screen.LaunchActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.util.utilities.AnimateUtil
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.dialog.TwoButtonDialog
import javax.inject.Inject
import timber.log.Timber

/**
 * The view side of the account screen: it renders what the presenter decides and forwards user
 * actions either to the presenter or to callbacks the presenter supplied.
 */
class AccountActivity :
    PresentationBaseActivity(),
    AccountViewContract.View {

    /**
     * Filled by the user component in onCreate, so it must not be touched before that injection
     * runs.
     */
    @Inject
    lateinit var mPresenter: AccountViewPresenter

    private var _binding: ViewAccountBinding? = null
    /**
     * Throws if read while _binding is still null, so every binding access must come after the
     * inflate in onCreate.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use, the first logged click, so screens that log nothing never fetch the
     * instance.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of mPresenter below.
        component.newUserComponent().inject(this)

        _binding = ViewAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because the listeners and the dark mode text both dereference
        // binding.
        bindEvents()
        setDarkModeStateText()

        // The view is attached before viewReady so that the presenter can render into it straight
        // away.
        mPresenter.setView(this)
        mPresenter.viewReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the presenter the view is gone, then releases its resources, in that order.
        mPresenter.viewDestroy()
        mPresenter.cleanup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow arrives here because bindEvents installs the toolbar as the
            // action bar.
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Keeps the presenter's callbacks for the click handlers and toggles the buttons by login
     * state: logout, account center and account closing are enabled only when logged in, and login
     * only when logged out.
     */
    override fun renderLoginActions(
        isLogin: Boolean,
        accountCenterCallback: ((View) -> Unit),
        logoutCallback: ((View) -> Unit),
        loginCallback: ((View) -> Unit)
    ) {
        mAccountCenterCallback = accountCenterCallback
        mLogoutCallback = logoutCallback
        mLoginCallback = loginCallback

        binding.btnLogout.enableUse(isLogin)
        binding.btnAccountCenter.enableUse(isLogin)
        binding.btnLogin.enableUse(!isLogin)

        binding.btnAccountClose.enableUse(isLogin)
    }

    /**
     * resStr is a string resource id and imgId is loaded by Glide with a circle crop into the
     * startup page icon.
     */
    override fun renderStartupPref(resStr: Int, imgId: Int) {
        binding.startupPrefText.setText(resStr)

        Glide.with(applicationContext).load(imgId)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.startupPrefIcon)
    }

    override fun openWebViewPage(url: String, title: String) {
        val intent: Intent = AdWebActivity.getLaunchIntent(this, title, url)
        startActivity(intent)
    }

    override fun openLoginPage() {
        val intent: Intent = LoginActivity.getLaunchIntent(this)
        startActivity(intent)
    }

    /**
     * Hands out the application context rather than the activity, so holders of it do not keep
     * this screen alive.
     */
    override fun context(): Context {
        return applicationContext
    }

    override fun activity(): Activity {
        return this
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SWITCH -> {
                when (resultCode) {
                    // A confirmed startup page switch closes this screen; any other result leaves
                    // it open.
                    RESULT_OK ->
                        finish()
                }
            }
            REQUEST_DARK_MODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Refreshes the label first, then applies the stored choice to the app.
                        setDarkModeStateText()

                        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                        // Undefined follows the system, open forces night, and every other stored
                        // value forces day.
                        when (SharedPreferenceHelper.getDarkModeFlag(this)) {
                            DarkModeDataState.MODE_NIGHT_UNDEFINED.status -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                                // UiModeManager.setApplicationNightMode exists only from Android
                                // 12 (API 31); older versions rely on AppCompatDelegate alone.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                                }
                            }
                            DarkModeDataState.MODE_NIGHT_OPEN.status -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                                }
                            }
                            else -> {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                                }
                            }
                        }
                    }
                }
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 設定夜間模式狀態文字
     */
    private fun setDarkModeStateText() {
        // The stored flag is used as an index into the enum's declaration order, so it must lie
        // between 0 and the number of constants minus one. For example, a flag of 1 selects the
        // second constant.
        when (DarkModeDataState.values()[SharedPreferenceHelper.getDarkModeFlag(this)]) {
            DarkModeDataState.MODE_NIGHT_UNDEFINED -> {
                binding.tvDarkMode.text = DarkModeDataState.MODE_NIGHT_UNDEFINED.statusDesc
            }
            DarkModeDataState.MODE_NIGHT_OPEN -> {
                binding.tvDarkMode.text = DarkModeDataState.MODE_NIGHT_OPEN.statusDesc
            }
            DarkModeDataState.MODE_NIGHT_CLOSE -> {
                binding.tvDarkMode.text = DarkModeDataState.MODE_NIGHT_CLOSE.statusDesc
            }
        }
    }

    /**
     * Wires every click target, installs the toolbar and sets up the terms section to start out
     * collapsed.
     */
    private fun bindEvents() {
        binding.btnSwitch.setOnClickListener {
            onSwitchPrefClick()
        }
        binding.btnLogin.setOnClickListener {
            onLoginClick(it)
        }
        binding.btnAccountCenter.setOnClickListener {
            onAccountCenterClick(it)
        }
        binding.btnDarkMode.setOnClickListener {
            onDarkModeClick()
        }
        binding.btnLogout.setOnClickListener {
            onLogoutClick(it)
        }
        binding.btnAboutApp.setOnClickListener {
            onAboutAppClick()
        }
        binding.btnRateApp.setOnClickListener {
            onRateAppClick()
        }
        binding.btnFeedback.setOnClickListener {
            onFeedbackClick()
        }
        // Makes the toolbar the action bar so that its home button is routed to
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)

        // 移除帳號
        binding.btnAccountClose.setOnClickListener { entryCloseAccount() }

        // 線上幫助
        binding.btnFaq.setOnClickListener { mPresenter.entryFaqPage() }

        // 服務條款
        binding.blockTermsOfService.visible()
        // The terms block is made visible so it can be laid out once. On the first layout pass it
        // is hidden, its arrow reset to 0 degrees and a collapse run. The listener removes itself
        // so this happens only once.
        binding.blockTermsOfService.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.blockTermsOfService.gone()
                binding.blockTermsOfService.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.imageTermsOfService.animate().rotation(0f)
                expandAnimate(binding.blockTermsOfService, false)
            }
        })

        // Uses the same 300 ms as the arrow rotation and the expand animation.
        binding.termsOfServiceHeader.setOnClickListener(object : SingleClickListener(ANIMATE_DURATIOM) {
            override fun onSingleClick(v: View) {
                // Toggles from the current visibility. A shown block rotates the arrow to 0
                // degrees and collapses, while a hidden one rotates it to 180 degrees and expands.
                val shown = binding.blockTermsOfService.isShown
                binding.imageTermsOfService.animate().setDuration(ANIMATE_DURATIOM).rotation(if (shown) 0f else 180f)
                expandAnimate(binding.blockTermsOfService, !shown)
            }
        })

        binding.btnPolicyContract.setOnClickListener { mPresenter.entryPolicyContractPage() }
        binding.btnPrivacyPolicy.setOnClickListener { mPresenter.entryPrivacyPolicyPage() }
    }

    /**
     * After the base recreate, LaunchActivity is started with NEW_TASK and CLEAR_TASK, which
     * clears the task stack so the app restarts from the launch screen.
     */
    override fun recreate() {
        super.recreate()

        val mIntent = Intent()
        mIntent.setClass(this, LaunchActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mIntent)
    }

    /**
     * 開啟切換預設開啟頁Activity
     */
    private fun onSwitchPrefClick() {
        // Each handler logs its click under the UserProfile event with the Account prefix before
        // acting, and only the value differs.
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountMyIdentity,
            *arrayOf(FADef.Prefix.Account)
        )

        val switchIntent = PreferenceSwitchActivity.getLaunchIntent(this)
        // Its RESULT_OK is handled in onActivityResult by finishing this screen.
        startActivityForResult(switchIntent, REQUEST_SWITCH)
    }

    /**
     * 切換夜間模式
     */
    private fun onDarkModeClick() {
        val intent = DarkModeSettingActivity.getLaunchIntent(this)
        // Its RESULT_OK is handled in onActivityResult by reapplying the night mode.
        startActivityForResult(intent, REQUEST_DARK_MODE)
    }

    /**
     * 會員登入
     *
     * @param   mView
     */
    private fun onLoginClick(mView: View?) {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountLogin,
            *arrayOf(FADef.Prefix.Account)
        )
        // Runs the login callback that the presenter last passed to renderLoginActions.
        ViewHelper.invokeCallback(mLoginCallback, mView)
    }

    /**
     * 會員中心
     *
     * @param   mView
     */
    private fun onAccountCenterClick(mView: View?) {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountMemberWebCenter,
            *arrayOf(FADef.Prefix.Account)
        )
        ViewHelper.invokeCallback(mAccountCenterCallback, mView)
    }

    /**
     * 登出
     *
     * @param   mView
     */
    private fun onLogoutClick(mView: View?) {
        // The click is logged at once, but the logout callback runs only from the dialog's right
        // button, and either button dismisses the dialog.
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountLogout,
            *arrayOf(FADef.Prefix.Account)
        )
        (
            TwoButtonDialog(this@AccountActivity)
                .title(R.string.title_before_log_out_dialog)
                .message(R.string.text_before_log_out_dialog)
                .leftButton(R.string.btn_reconsider)
                .rightButton(R.string.bnt_confirm_log_out)
                .leftListener { dialog, _ -> dialog.dismiss() }
                .rightListener { dialog, _ ->
                    ViewHelper.invokeCallback(mLogoutCallback, mView)
                    dialog.dismiss()
                }
            ).apply {
            // 設定背景透明，顯示Dialog角落弧度
            if (window != null) {
                // A transparent window background lets the dialog's rounded corners show.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }.show()
    }

    /**
     * 關於此APP
     */
    private fun onAboutAppClick() {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountAboutApp,
            *arrayOf(FADef.Prefix.Account)
        )
        startActivity(AboutActivity.createIntent(this))
    }

    /**
     * 評價
     */
    private fun onRateAppClick() {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountRateApp,
            *arrayOf(FADef.Prefix.Account)
        )
        val appPackageName = packageName // getPackageName() from Context or Activity object
        try {
            // Tries the store app first through the market scheme with this app's package name.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as a separate task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // When no app handles the market URI, the same listing is opened as an https page
            // instead.
            Timber.e(anfe, " unable to find market app")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * 檢舉投訴
     */
    private fun onFeedbackClick() {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.AccountFeedback,
            *arrayOf(FADef.Prefix.Account)
        )
        // The presenter decides how the report or feedback page is opened.
        mPresenter.onReportClick()
    }

    /**
     * 移除帳號
     */
    private fun entryCloseAccount() {
        // Started without a result, so closing the account gives this screen no callback.
        startActivity(Intent(this, AccountCloseActivity::class.java))
    }

    private fun expandAnimate(view: View, isExpand: Boolean) {
        AnimateUtil.expandAnimate(view, isExpand, ANIMATE_DURATIOM)
    }

    /**
     * getLaunchIntent carries no extras, so callers only need a Context.
     */
    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context) =
            Intent(context, AccountActivity::class.java)

        /**
         * Arbitrary distinct codes that onActivityResult uses to tell the two child screens apart.
         */
        private const val REQUEST_SWITCH = 9981
        private const val REQUEST_DARK_MODE = 9982
        /**
         * In milliseconds, shared by the arrow rotation, the expand animation and the single-click
         * listener.
         */
        private const val ANIMATE_DURATIOM: Long = 300
    }



    /**
     * These stay null until the presenter calls renderLoginActions, and each call replaces all
     * three.
     */
    private var mLoginCallback: ((View) -> Unit)? = null
    private var mAccountCenterCallback: ((View) -> Unit)? = null
    private var mLogoutCallback: ((View) -> Unit)? = null
}
