/*
 * Runs the launch screen. Once the presenter finishes preparing app data, it opens the preference
 * wizard, goes straight to the main screen, or shows a full-page ad with a skip countdown before
 * the main screen. onCreate wires up the presenter, and the presenter's answers come back through
 * onPrepareAppDataCompleted, showFullPageAd and continueToMainPage. Every exit toward the main
 * screen goes through handleCloseToMainView, and a flag limits it to one launch. An ad click or a
 * linked bulletin button sets a flag that delays that exit until the activity reaches onStart or
 * onResume again.
 */
package com.m104.presentation.feature.launch_screen

import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privitra.modules.utils.Back2FrontManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.application.BulletinSyncKit
import com.m104.presentation.databinding.ViewFullPageWebViewBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.extension.checkAndroidSystemWebViewEnable
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadImage
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.activity.MainActivity
import javax.inject.Inject

class LaunchActivity : BaseUserActivity(), SinglePage, LaunchContract.View, IHandleEdgeToEdgeListener {

    companion object {
        /**
         * Extra milliseconds added to the timer length, so the first tick, which arrives just
         * after start, still shows the full second count.
         */
        private const val COUNT_DOWN_THRESHOLD = 300L
        private const val COUNT_DOWN_INTERVAL = 1000L
        private const val ONE_SECOND = 1000L
    }

    private var _binding: ViewFullPageWebViewBinding? = null
    /**
     * Throws if read before initView has run; adjustViewPadding reads _binding instead, so it does
     * nothing when initView never ran.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mKnockUrls: KnockUrls

    @Inject
    lateinit var presenter: LaunchPresenter

    /**
     * Set by the first call that launches the main screen, so later triggers (timer end, skip tap,
     * return after an ad click, presenter fallback) do nothing.
     */
    private var mHasExecCloseToMainView: Boolean = false

    /**
     * Set when the ad image is tapped; the next onStart, after the user comes back from where the
     * click led, closes to the main screen.
     */
    private var mHasTriggerAction: Boolean = false

    private var bulletinSyncKit: BulletinSyncKit? = null

    /**
     * Set when a bulletin dialog button carries a link; onResume then closes to the main screen
     * instead of waiting for a countdown.
     */
    private var isDialogLinkClick: Boolean = false

    private val countDownTimer: CountDownTimer by lazy {
        // Example: a remote launchAdTimer of 3 gives 3 * 1000 + 300 = 3300 ms, ticking once per
        // second.
        val millisInFuture = FirebaseRemoteConfigHelper.launchAdTimer * ONE_SECOND + COUNT_DOWN_THRESHOLD
        object : CountDownTimer(millisInFuture, COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 3299 ms shows 3, 2299 ms shows 2, and so on.
                // Without the 300 ms pad, a first tick near 2999 ms would already show 2.
                val second = millisUntilFinished / ONE_SECOND
                binding.countdownTimer.visible()
                binding.countdownTimer.text = getString(R.string.txt_skip_seconds, second)
            }

            override fun onFinish() {
                binding.countdownTimer.gone()
                handleCloseToMainView()
            }
        }
    }

    override fun isRequireLogin(): Boolean = false

    override fun getPageName(): String {
        return "啟動頁"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.newJobComponent().inject(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        checkAndroidSystemWebViewEnable {
            initView()
            bindEvents()
            // When this activity is not the root of its task, it finishes right after inflating
            // and never starts the presenter.
            if (!isTaskRoot) {
                finish()
                return@checkAndroidSystemWebViewEnable
            }
            overridePendingTransition(android.R.anim.fade_in, 0)
            // setView must come before prepareAppData, because the presenter reports back through
            // the view.
            presenter.setView(this)
            presenter.prepareAppData()
        }
        adjustViewPadding()
    }

    private fun initView() {
        _binding = ViewFullPageWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindEvents() {
        binding.countdownTimer.setOnClickListener {
            handleCloseToMainView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset after the call so a later return does not repeat it; the close itself is already
        // one-shot through mHasExecCloseToMainView.
        if (mHasTriggerAction) {
            handleCloseToMainView()
            mHasTriggerAction = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (isDialogLinkClick) {
            handleCloseToMainView()
            isDialogLinkClick = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearBulletinSyncKit()
        presenter.disposeAllUseCase()
        // The timer is lazy, so this may create it only to cancel it; cancelling a CountDownTimer
        // that never started has no effect.
        countDownTimer.cancel()
    }

    /**
     * Every finish path, including the wizard route and the non-root case, drops the bulletin
     * listener and turns off the exit animation.
     */
    override fun finish() {
        super.finish()
        clearBulletinSyncKit()
        overridePendingTransition(0, 0)
    }

    private fun clearBulletinSyncKit() {
        bulletinSyncKit?.removeListener()
        bulletinSyncKit = null
    }

    private fun showLaunchPromoIfPossible() {
        // When allowed, the presenter's ad lookup answers with either showFullPageAd or
        // continueToMainPage.
        if (SharedPreferenceHelper.shouldDisplayAppLaunchPromo(this)) {
            presenter.getFullPageAd()
        } else {
            /* Move to main page directly */
            handleCloseToMainView()
        }
    }

    internal fun handleCloseToMainView() {
        // runOnUiThread keeps the flag reads and writes and the activity start on the main thread,
        // whichever thread calls this.
        runOnUiThread {
            // When DynamicLinkHelper reports an open dynamic link, the flag is cleared and this
            // screen only finishes; the main screen is not started and mHasExecCloseToMainView
            // stays false.
            if (DynamicLinkHelper.isDynamicLinkOpen) {
                DynamicLinkHelper.isDynamicLinkOpen = false
                if (!isFinishing) {
                    finish()
                }
                return@runOnUiThread
            }

            if (!mHasExecCloseToMainView) {
                mHasExecCloseToMainView = true
                launchMainView()
                if (!isFinishing) {
                    finish()
                }
            }
        }
    }

    private fun launchMainView() {
        val intent = MainActivity.getLaunchIntent(this)
        // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking a
        // second one.
        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_FROM_BACKGROUND)
        startActivity(intent)
    }

    private fun routing(): Boolean {
        if (!UserManager.getInstance().isLogin) {
            UserManager.getInstance().tryMigrationM104UserData(applicationContext)
        }

        val lastStartupPref = PrefManager.lastStartupPref
        // A null preference falls through to the promo; only a stored but empty value sends the
        // user to the wizard.
        if (lastStartupPref != null && lastStartupPref.isEmpty()) {
            launchPreferenceWizardView()
            return true
        }

        showLaunchPromoIfPossible()
        // False tells onPrepareAppDataCompleted not to finish here; the promo path finishes
        // through handleCloseToMainView instead.
        return false
    }

    private fun launchPreferenceWizardView() {
        val intent = Intent(this, PreferenceWizardV2Activity::class.java)
        // CLEAR_TASK with NEW_TASK clears the existing task, so the wizard becomes its root and
        // this screen goes away with it.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showBulletin() {
        BulletinSyncKit.isShowBulletin = false
        // Kept in a field so that finish and onDestroy can remove the listener.
        bulletinSyncKit = Back2FrontManager.with(this.application).getKit(BulletinSyncKit::class.java)
        bulletinSyncKit?.run {
            addListener(object : BulletinSyncKit.BulletinSyncKitCallBack {
                override fun onTaskFinish(isBulletinShow: Boolean) {
                    // The countdown starts only when no bulletin appeared, or when a dialog button
                    // without a link is pressed; a linked button leaves the exit to onResume.
                    if (!isBulletinShow) {
                        countDownTimer.start()
                    }
                }

                override fun onDialogButtonClick(link: String) {
                    if (link.isNullOrEmpty()) {
                        countDownTimer.start()
                    } else {
                        isDialogLinkClick = true
                    }
                }
            })
            start(this@LaunchActivity)
        }
    }

    override fun onPrepareAppDataCompleted() {
        // True means the wizard was launched, so this screen closes now.
        if (routing()) {
            finish()
        }
    }

    override fun showFullPageAd(ad: BaseAdModel) {
        // The display is recorded through SharedPreferenceHelper before the image starts loading.
        SharedPreferenceHelper.markDisplayAppLaunchPromo(this)

        binding.fullAdImageView.loadImage(ad.imageUrl)

        // A tap stops the countdown so it cannot close the screen while the ad target is open;
        // onStart closes it once the user returns.
        binding.fullAdImageView.setOnClickListener {
            mHasTriggerAction = true
            countDownTimer.cancel()
            presenter.onClickAd(ad)
        }
        // The countdown is not started here; it waits for the bulletin callbacks registered in
        // showBulletin.
        showBulletin()
    }

    override fun continueToMainPage() {
        handleCloseToMainView()
    }

    private fun adjustViewPadding() {
        _binding?.countdownTimer?.let { countdownTimerView ->
            ViewCompat.setOnApplyWindowInsetsListener(countdownTimerView) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime())
                v.setMargins(
                    v.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0 },
                    v.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 },
                    v.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0 },
                    v.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 },
                )
                // The insets are returned unconsumed, so they still pass on to the view's
                // children.
                windowInsets
            }
        }
    }
}
