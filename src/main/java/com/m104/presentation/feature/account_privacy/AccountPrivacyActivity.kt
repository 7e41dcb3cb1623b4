/*
 * Runs the account privacy and notification settings screen as a passive view for
 * AccountPrivacyPresenter. onCreate injects the presenter, binds the layout and wires the row
 * clicks, then hands itself to the presenter and asks for the initial block-list state. Switch
 * values are requested only after login is confirmed, and arrive through renderPushOption. Each
 * row's `isActivated` flag is the screen's record of its switch. Click handlers read that flag and
 * send its inverse to the presenter. The renderXState callbacks enable the row or show its loading
 * child while a change is in flight.
 */
package com.m104.presentation.feature.account_privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.databinding.ViewAccountPrivacyBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.block_org.BlockOrgActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import javax.inject.Inject

class AccountPrivacyActivity : BaseUserActivity(), AccountPrivacyContract.View, SinglePage {

    /**
     * Nullable backing field for the view binding; the non-null `binding` getter throws if it is
     * read before setContentView assigns it in onCreate.
     */
    private var _binding: ViewAccountPrivacyBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by the inject call in onCreate, so any click handler or lifecycle callback that
     * touches it must run after that.
     */
    @Inject
    lateinit var mPresenter: AccountPrivacyPresenter

    companion object {

        /**
         * Builds a plain explicit intent with no extras.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent =
            Intent(context, AccountPrivacyActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because bindEvents and the presenter calls below all
        // dereference mPresenter.
        getComponent()
            .newUserComponent()
            .inject(this)
        _binding = DataBindingUtil.setContentView(this, R.layout.view_account_privacy)
        FAHelper.screenName(
            FirebaseAnalytics.getInstance(this@AccountPrivacyActivity),
            this,
            FADef.ScreenName.PrivacySettings
        )
        setSupportActionBar(binding.toolbar.toolbar)
        bindEvents()
        // Pull-to-refresh is turned off, so the swipe layout serves only as the spinner driven by
        // showLoading and hideLoading; the 0 to 500 offset sets where that spinner is drawn.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setProgressViewOffset(false, 0, 500)
        // setView must come before viewReady and getCompanyBlockListIsValid so that any callback
        // the presenter makes already has a view to render into.
        mPresenter.setView(this)
        mPresenter.viewReady()
        mPresenter.getCompanyBlockListIsValid()
    }

    private fun bindEvents() {
        binding.btnResumeSettings.root.setOnClickListener {
            startActivity(ResumeVisibilityActivity.getLaunchIntent(this, false))
        }
        binding.btnBlockedSettings.root.setOnClickListener {
            startActivity(BlockOrgActivity.getLaunchIntent(this))
        }

        binding.btnFindingDeerSettings.root.setOnClickListener {
            binding.btnFindingDeerSettings.root.isActivated =
                !binding.btnFindingDeerSettings.root.isActivated
        }

        // These toggles do not flip their own state; they send the wanted value, for example false
        // when the row is currently activated, and rely on renderPushOption to change the flag.
        binding.btnNotifyUserSettings.root.setOnClickListener {
            mPresenter.onNotifyUserClick(!binding.btnNotifyUserSettings.root.isActivated)
        }

        binding.btnBrowseUserSettings.root.setOnClickListener {
            mPresenter.onBrowseUserClick(!binding.btnBrowseUserSettings.root.isActivated)
        }

        binding.btnNotifyInterviewSettings.root.setOnClickListener {
            mPresenter.onNotifyInterviewClick(!binding.btnNotifyInterviewSettings.root.isActivated)
        }

        binding.btnNotifyCallSettings.root.setOnClickListener {
            mPresenter.onNotifyCallClick(!binding.btnNotifyCallSettings.root.isActivated)
        }

        binding.btnResumeClinicSettings.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                mPresenter.onResumeClinicClick(!binding.btnResumeClinicSettings.root.isActivated)
            }
        })

        binding.btnPersonalizedServiceSettings.root.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(view: View) {
                mPresenter.onPersonalizedServiceClick(!binding.btnPersonalizedServiceSettings.root.isActivated)
            }
        })

        binding.btnEventNewsSettings.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                mPresenter.onEventNewsClick(!binding.btnEventNewsSettings.root.isActivated)
            }
        })

        // Turning company news off needs confirmation: an activated row opens the dialog, while an
        // inactive row sends true at once.
        binding.btnActivityNewsSettings.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                if (binding.btnActivityNewsSettings.root.isActivated) {
                    showCompanyNewsRemindDialog()
                } else {
                    mPresenter.onCompanyNewsClick(!binding.btnActivityNewsSettings.root.isActivated)
                }
            }
        })

        binding.btnActivityMailModify.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                mPresenter.toUserCenterWebView()
            }
        })
        binding.emailNotificationContactCustomerServiceTextView.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(view: View) {
                mPresenter.getContactCustomerServicePath()
            }
        })
    }

    /**
     * The presenter is detached with viewDestroy before cleanup; the binding field is left set.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.viewDestroy()
        mPresenter.cleanup()
    }

    /**
     * The settings load only for a logged-in user; otherwise the rows keep the states from the
     * layout.
     */
    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)
        if (isLogin) {
            mPresenter.loadNotifySwitch(user)
        }
    }

    /**
     * The toolbar home arrow closes the screen; every other item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The only place in this file that sets every toggle's activated flag from server data, so it
     * overwrites any local flips.
     */
    override fun renderPushOption(settings: GetNotifySwitchResult.Data) {
        // 新職推薦
        binding.btnNotifyUserSettings.root.isActivated = settings.isNotifyUserOn
        // 履歷曝光
        binding.btnBrowseUserSettings.root.isActivated = settings.isBrowseUserOn
        // 收到面試通知
        binding.btnNotifyInterviewSettings.root.isActivated = settings.isNotifyInterviewOn
        // 特急件
        binding.btnNotifyCallSettings.root.isActivated = settings.isNotifyCallOn
        // 履歷診療室
        binding.btnResumeClinicSettings.root.isActivated = settings.isResumeClinicOn
        // 個人化服務資訊
        binding.btnPersonalizedServiceSettings.root.isActivated = settings.isPersonalOn
        // 活動優惠情報
        binding.btnEventNewsSettings.root.isActivated = settings.isEventOn
        // 驗證信寄到此信箱email:XXX
        binding.notifyEmailTextView.text =
            getString(R.string.send_to_this_mail_address, settings.email)

        // Valid unless the resume status is OUT or HOLD. With HOLD, for example, the value is
        // false: the attention group is enabled, the company news row is disabled and its label
        // turns third_gray.
        val emailNotificationTipsIsValid =
            settings.resumeStatus != ResumeStatus.OUT && settings.resumeStatus != ResumeStatus.HOLD
        binding.emailNotificationAttentionGroup.enableUse(!emailNotificationTipsIsValid)
        // 公司活動動態
        binding.btnActivityNewsSettings.root.isEnabled = emailNotificationTipsIsValid
        // isSendEmailOn is an integer, and only 1 counts as on, whether or not the row is enabled.
        binding.btnActivityNewsSettings.root.isActivated = settings.isSendEmailOn == 1
        if (emailNotificationTipsIsValid) {
            binding.btnActivityNewsSettings.text1.setTextColor(
                takeColor(
                    R.color.primary_gray
                )
            )
        } else {
            binding.btnActivityNewsSettings.text1.setTextColor(
                takeColor(
                    R.color.third_gray
                )
            )
        }
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Returns the application context, not the activity; callers that need an activity use
     * activity().
     */
    override fun context(): Context = applicationContext

    override fun activity(): Activity = this

    /**
     * Shows or removes the marker icon on the block-list row.
     */
    override fun renderCompanyBlockListIsValid(isVisible: Boolean) {
        if (isVisible) {
            binding.btnBlockedSettings.hasToCheckImageView.visibility = View.VISIBLE
        } else {
            binding.btnBlockedSettings.hasToCheckImageView.visibility = View.GONE
        }
    }

    override fun openWebView(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(this, title, url))
    }

    /**
     * Anchored to the swipe layout and styled by RoundSnackBarHelper before it is shown.
     */
    override fun renderFailedView(message: String) {
        val snackBar = Snackbar.make(binding.swipeRefresh, message, Snackbar.LENGTH_SHORT)
        RoundSnackBarHelper.configSnackBar(this, snackBar)
        snackBar.show()
    }

    /**
     * isEnabled always follows `enable`, but the switcher only changes while enabled: child 1 when
     * loading, child 0 otherwise. With enable false, the switcher keeps whichever child it last
     * showed. The other renderXState methods below follow the same rule.
     */
    override fun renderNotifyUserState(enable: Boolean, loading: Boolean) {
        binding.btnNotifyUserSettings.root.isEnabled = enable
        if (enable) {
            binding.btnNotifyUserSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderBrowseUserState(enable: Boolean, loading: Boolean) {
        binding.btnBrowseUserSettings.root.isEnabled = enable
        if (enable) {
            binding.btnBrowseUserSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderNotifyInterviewState(enable: Boolean, loading: Boolean) {
        binding.btnNotifyInterviewSettings.root.isEnabled = enable
        if (enable) {
            binding.btnNotifyInterviewSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderNotifyCallState(enable: Boolean, loading: Boolean) {
        val checkboxSwitcher = binding.btnNotifyCallSettings.checkboxSwitcher
        binding.btnNotifyCallSettings.root.isEnabled = enable
        if (enable) {
            checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderResumeClinicState(enable: Boolean, loading: Boolean) {
        binding.btnResumeClinicSettings.root.isEnabled = enable
        if (enable) {
            binding.btnResumeClinicSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderPersonalizedServiceState(enable: Boolean, loading: Boolean) {
        binding.btnPersonalizedServiceSettings.root.isEnabled = enable
        if (enable) {
            binding.btnPersonalizedServiceSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderEventNewsState(enable: Boolean, loading: Boolean) {
        binding.btnEventNewsSettings.root.isEnabled = enable
        if (enable) {
            binding.btnEventNewsSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    override fun renderCompanyNewsState(enable: Boolean, loading: Boolean) {
        binding.btnActivityNewsSettings.root.isEnabled = enable
        if (enable) {
            binding.btnActivityNewsSettings.checkboxSwitcher.displayedChild = if (loading) 1 else 0
        }
    }

    /**
     * Two-button dialog without body text. Only the right button has a listener here. It sends the
     * inverse of the current flag, which is false because the dialog opens only for an activated
     * row. The qualified `this@AccountPrivacyActivity` is needed because inside `apply` the
     * receiver is the dialog.
     */
    private fun showCompanyNewsRemindDialog() {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.title_close_company_news_notify),
                getString(R.string.btn_close_company_news_cancel),
                getString(R.string.btn_close_company_news_confirm)
            ),
        ).apply {
            setRightButtonClickListener {
                mPresenter.onCompanyNewsClick(!this@AccountPrivacyActivity.binding.btnActivityNewsSettings.root.isActivated)
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Fixed page name returned for SinglePage.
     */
    override fun getPageName(): String = "V2隱私設定"

    /**
     * Declares that this screen needs a logged-in user.
     */
    override fun isRequireLogin(): Boolean = true
}
