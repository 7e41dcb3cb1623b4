/*
 * Shows the user's current job-seeking role, full-time or part-time, and lets them switch to the
 * other one, open a help page or cancel. Role changes are posted to PrefManager as a new
 * StartupPrefEvent, and the screen redraws from PrefManager.getStartupPrefObservable() instead of
 * changing its own views, so the icon, button label and description always follow the latest
 * posted preference. A deep link whose last path segment is "ft" or "pt" sets the role directly
 * and closes the screen. Subscriptions are collected in mDisposables and cleared in onDestroy.
 */
package com.m104.presentation.feature.pref_wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewPreferenceSwitchBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class PreferenceSwitchActivity : PresentationBaseActivity(), SinglePage {

    /**
     * Null until onCreate inflates the layout.
     */
    private var _binding: ViewPreferenceSwitchBinding? = null

    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding: ViewPreferenceSwitchBinding
        get() = _binding!!

    @Inject
    lateinit var mGetUrlForSwitchRoleUseCase: GetUrlForSwitchRole

    @Inject
    lateinit var mDeleteSearchHistoryUseCase: DeleteSearchHistory

    /**
     * Holds the first role label shown; while empty, the next emission is shown without animation.
     */
    private var mCurrentRole = ""

    /**
     * Asks for confirmation first, because switching also clears search history; nothing changes
     * if the user dismisses the dialog.
     */
    private fun onSwitchRoleClick() {
        val dialog = AppCommonDialogFragment
            .newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    getString(R.string.clear_history_switch_notice),
                    getString(R.string.not_yet),
                    getString(R.string.confirm_to_switch)
                )
            )

        dialog.setRightButtonClickListener {
            // Does nothing when no preference has been posted yet.
            PrefManager.lastStartupPref?.let {

                val fullTime = it.isRoleFullTime

                // Builds a copy of the last event and flips its role. Role code "1" goes with the
                // full-time label and "2" with part-time, so a full-time user gets "2" and the
                // part-time label.
                val startupPref = StartupPrefEvent.fromEvent(it)
                startupPref.role(
                    if (fullTime) "2" else "1",
                    if (fullTime) dialog.getString(R.string.text_pref_status_part_time)
                    else dialog.getString(R.string.text_pref_status_full_time)
                )

                // Posting makes the observer in onCreate redraw the screen with the new role.
                PrefManager.post(startupPref, true)

                mDeleteSearchHistoryUseCase.delete { Timber.d("Switch role & delete %s search histories", it) }
            }
        }

        dialog.show(supportFragmentManager, null)
    }

    /**
     * Sets the role to the one asked for rather than toggling it, then closes the screen.
     * PrefManager.lastStartupPref must already be set, because the !! throws otherwise.
     */
    private fun switchRoleForTest(fullTime: Boolean) {

        val lastStartupPref = PrefManager.lastStartupPref!!

        val startupPref = StartupPrefEvent.fromEvent(lastStartupPref)
        startupPref.role(
            if (fullTime) "1" else "2",
            if (fullTime) getString(R.string.text_pref_status_full_time)
            else getString(R.string.text_pref_status_part_time)
        )

        PrefManager.post(startupPref, true)

        finish()
    }

    /**
     * The result is already RESULT_CANCELED from onCreate; it is set again here before closing.
     */
    private fun onCancelClick() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Fetches the help URL through the use case and opens it in AdWebActivity; errors are ignored,
     * so nothing opens on failure.
     */
    private fun onHelpClick() {
        mGetUrlForSwitchRoleUseCase.execute(object : ErrorHandleDisposableObserver<String>() {
            override fun onComplete() {}

            override fun onNext(url: String) {
                super.onNext(url)

                val intent = AdWebActivity.getLaunchIntent(
                    this@PreferenceSwitchActivity,
                    getString(R.string.title_startup_preference_help),
                    url
                )
                startActivity(intent)
            }

            override fun onError(e: Throwable) {}
        }, null)
    }

    private val mFactory = ViewSwitcher.ViewFactory {
        val textView = TextView(this@PreferenceSwitchActivity)
        textView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        textView.setTextColor(ResourcesCompat.getColor(resources, R.color.pumpkin_orange, null))
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        textView
    }

    override fun getPageName() = "V2求職偏好"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles deep links before injection and inflation. switchRoleForTest calls finish(), but
        // the rest of onCreate still runs.
        intent?.let {
            if (it.data != null) {
                when (it.data!!.lastPathSegment) {
                    "ft" -> switchRoleForTest(true)
                    "pt" -> switchRoleForTest(false)
                }
            }
        }

        // Must run before any click listener can reach the injected use cases.
        component.newUserComponent().inject(this)

        _binding = ViewPreferenceSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnSwitch.setOnClickListener { onSwitchRoleClick() }
        binding.btnCancel.setOnClickListener { onCancelClick() }
        binding.btnHelp.setOnClickListener { onHelpClick() }

        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.MY_IDENTITY)

        // The factory has to be set before setCurrentText or setText is called in the observer
        // below.
        binding.currentStartupPref.setFactory(mFactory)
        binding.currentStartupPref.setInAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.cv_text_slide_in_from_top
            )
        )
        binding.currentStartupPref.setOutAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.cv_text_slide_out_to_bottom
            )
        )

        // The observable can emit right when subscribed, so the layout and switcher are prepared
        // above first. The Disposable goes into mDisposables so onDestroy can end the
        // subscription.
        PrefManager.getStartupPrefObservable().subscribe(object : Observer<StartupPrefEvent> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(pref: StartupPrefEvent) {

                // 目前的求職身分
                val myStatus = if (pref.isRoleFullTime) getString(R.string.find_full_time_job)
                else getString(R.string.find_part_time_job)

                // 要切換的目標身分
                val targetStatus = if (pref.isRoleFullTime) getString(R.string.find_part_time_job)
                else getString(R.string.find_full_time_job)

                // Uses applicationContext, so the load is not tied to this activity's lifecycle.
                Glide.with(applicationContext)
                    .load(if (pref.isRoleFullTime) R.drawable.ic_pic_id_fulltime else R.drawable.pic_id_parttime)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.icon)

                // The button names the opposite role. For a full-time user it reads switch_to with
                // the part-time text.
                binding.btnSwitch.text = getString(R.string.switch_to, targetStatus)

                val currentRole = getString(R.string.current_job_preference, myStatus)
                // The first emission sets the text without animation. Later emissions go through
                // setText, which plays the slide-out and slide-in animations. mCurrentRole is only
                // assigned here, so after the first emission every change animates.
                if (TextUtils.isEmpty(mCurrentRole)) {
                    mCurrentRole = currentRole
                    binding.currentStartupPref.setCurrentText(mCurrentRole)
                } else {
                    binding.currentStartupPref.setText(currentRole)
                }

                renderRoleViews(pref.isRoleFullTime)
            }

            override fun onError(e: Throwable) {}
        })

        // Cancelled is the default result unless something else sets it later.
        setResult(RESULT_CANCELED)
    }

    override fun onDestroy() {
        // Ends the preference subscription, the delete use case and the help URL use case before
        // the base teardown.
        mDisposables.clear()
        mDeleteSearchHistoryUseCase.dispose()
        mGetUrlForSwitchRoleUseCase.dispose()
        super.onDestroy()
    }

    private fun renderRoleViews(fullTime: Boolean) {
        binding.preferenceDescTextView.text = if (fullTime) {
            getString(R.string.job_type_full_time_full_desc)
        } else {
            getString(R.string.job_type_part_time_full_desc)
        }
    }

    companion object {
        fun getLaunchIntent(context: Context) = Intent(context, PreferenceSwitchActivity::class.java)
    }
}
