/*
 * Drives the profile tab: the avatar, name and resume status header, a list of option rows, badge
 * dots, a news board marquee, a feedback button and a one-time spotlight tip. The fragment is the
 * view half of MyProfileContract. It injects MyProfilePresenter in onCreate and attaches itself in
 * onViewCreated, and the presenter then calls back through render methods such as renderList,
 * renderFab and renderNewsBoardMarqueeList. Login state and badge counts arrive as RxJava streams
 * from UserManager, subscribed once the view exists and let go when it is destroyed. Other screens
 * request a page by calling navigate with a NavigationType, which travels as a fragment result and
 * is routed by navigatePage.
 */
package com.m104.presentation.feature.my_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.application.BulletinBoardHelper
import com.m104.presentation.customview.decoration.VerticalListItemDecoration
import com.m104.presentation.customview.tooltip.ArrowDirection
import com.m104.presentation.customview.tooltip.SpotlightTooltip
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.data.UserEvent
import com.m104.presentation.databinding.FragmentMyProfileBinding
import com.m104.presentation.domain.MyProfileOption
import com.m104.presentation.domain.MyProfileOptionType
import com.m104.presentation.domain.model.notify.NewsBoardMarquee
import com.m104.presentation.domain.model.record.FollowJobTipRecord
import com.m104.presentation.extension.awaitPostExecution
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.account.AccountActivity
import com.m104.presentation.feature.account_privacy.AccountPrivacyActivity
import com.m104.presentation.feature.apply_history.ApplyHistoryActivity
import com.m104.presentation.feature.block_org.BlockOrgActivity
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity
import com.m104.presentation.feature.c_profile.view.director.ResumePageDirectType
import com.m104.presentation.feature.credit.WorkplaceCreditActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.interview.list.MyInterviewActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.my_followed.MyFollowedActivity
import com.m104.presentation.feature.my_followed.MyFollowedSubTab
import com.m104.presentation.feature.my_profile.options.MyProfileOptionAdapter
import com.m104.presentation.feature.newsboard.NewsBoardActivity
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.saved_job.SavedJobActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.activity.MainActivity
import com.m104.presentation.view.custom.NewsBoardMarqueeView
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.BaseTabFragment
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements MyProfileContract.View on top of BaseTabFragment, so the tab host also reports
 * visibility changes through onTabVisibleToUser.
 */
class MyProfileFragment :
    BaseTabFragment(),
    MyProfileContract.View {
    /**
     * Read once, on first access, from shared preferences. If no context is attached at that
     * moment it falls back to the default record. The tooltip's doNext later updates this
     * in-memory copy, so renderTipView stops showing the tip without reading preferences again.
     */
    private val mTipRecord: FollowJobTipRecord by lazy {
        context?.let { SharedPreferenceHelper.getFollowJobTipRecord(it) }
            ?: FollowJobTipRecord.default()
    }

    /**
     * Registered while the fragment is being constructed, because result launchers have to be
     * registered before the fragment is created. Only RESULT_OK continues the career flow; a
     * cancelled login does nothing.
     */
    private val careerLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loginResult ->
            if (loginResult.resultCode == Activity.RESULT_OK) {
                mPresenter.onCareerLoginSuccess()
            }
        }

    /**
     * Same login round trip as careerLoginLauncher, but a successful login continues with the
     * presenter's resume check instead.
     */
    private val resumeLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loginResult ->
            if (loginResult.resultCode == Activity.RESULT_OK) {
                mPresenter.checkResumeList()
            }
        }

    /**
     * Set by renderFab. While it is null, the floating button falls back to opening the feedback
     * survey in onFeedbackFabClicked.
     */
    private var mFabCallback: (() -> Unit)? = null
    /**
     * Built at field initialisation, but the lambda only reads mPresenter when a row is clicked,
     * which is after injection in onCreate. Rows that lead straight to a screen log a click and
     * start it. RESUME, TANJI and CAREER are handed to the presenter, which decides whether login
     * is needed first.
     */
    private val mAdapter = MyProfileOptionAdapter { optionType ->
        when (optionType) {
            MyProfileOptionType.ACCOUNT -> {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.ProfileAccountSettings,
                    FADef.Prefix.AboutMe
                )
                startActivity(AccountActivity.getLaunchIntent(requireContext()))
            }
            MyProfileOptionType.PRIVACY -> {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.ProfilePrivacySettings,
                    FADef.Prefix.AboutMe
                )
                startActivity(AccountPrivacyActivity.getLaunchIntent(requireContext()))
            }
            MyProfileOptionType.RESUME_CLINIC -> {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.ProfileResumeConsultant,
                    FADef.Prefix.AboutMe
                )
                launchResumeConsultant()
            }
            MyProfileOptionType.RESUME -> {
                mPresenter.onMyResumeClick()
            }
            MyProfileOptionType.CREDIT -> {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.WorkplaceCreditClick,
                    FADef.Prefix.AboutMe
                )
                startActivity(WorkplaceCreditActivity.getLaunchIntent(requireContext()))
            }
            MyProfileOptionType.TANJI -> {
                mPresenter.onTanjiClick()
            }
            MyProfileOptionType.CAREER -> {
                mPresenter.onCareerClick()
            }
        }
    }

    /**
     * Injected in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mPresenter: MyProfilePresenter
    @Inject lateinit var adJobHelper: AdJobHelper

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so callbacks that can arrive late check _binding instead.
     */
    private var _binding: FragmentMyProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the user-stream subscription captured in onSubscribe. It is disposed by hand in
     * onDestroyView, unlike the streams passed to addViewDisposable.
     */
    private var mDisposable: Disposable? = null
    /**
     * Invoked once at the end of view setup in onViewCreated and then cleared, so a recreated view
     * does not run it again.
     */
    private var pushNavigatePageCallback: (() -> Unit)? = null
    /**
     * Latest login flag from the user stream. Profile and avatar clicks use it to choose between
     * the resume flow and the login screen.
     */
    private var mIsUserLogin = false

    /**
     * The spotlight currently on screen, if any. releaseTipView clears it when the tab is hidden,
     * on goBack and when the view is destroyed.
     */
    internal var spotlightTooltip: SpotlightTooltip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so mPresenter is ready before onViewCreated uses it.
        getComponent(MainActivityComponent::class.java).newUserComponent()
            .inject(this)
        // Registered in onCreate rather than with the view. A navigate request sent before the
        // view exists is held by the FragmentManager and delivered once this fragment is started.
        bindFragmentResultListener()
    }

    private fun bindFragmentResultListener() {
        // The key matches the one navigate() uses. A bundle without a NavigationType under
        // KEY_NAVIGATION_TYPE yields null and is ignored.
        setFragmentResultListener(REQUEST_CODE_NAVIGATE_PAGE) { _, bundle ->
            BundleCompat.getParcelable(bundle, KEY_NAVIGATION_TYPE, NavigationType::class.java)?.let { navigationType ->
                navigatePage(navigationType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with the AppThemeMaterial overlay, so the layout resolves its
        // attributes from that theme whatever the host activity's theme is. Passing false leaves
        // attaching the root to the fragment manager.
        _binding = FragmentMyProfileBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppThemeMaterial)),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached and the adapter installed before viewReady and the observers run,
        // so any list or render call from the presenter finds both in place.
        mPresenter.setView(this)
        setupRecyclerView()

        mPresenter.viewReady()
        initView()
        bindEvents()
        observerData()
        pushNavigatePageCallback?.invoke()
        pushNavigatePageCallback = null
        // Asked for here once, and again on every user event in observerData.
        mPresenter.getNewsBoardMarqueeList()
    }

    private fun initView() {
        // Pull-to-refresh is turned off; the swipe layout only serves as a loading spinner through
        // renderLoading and renderContent.
        binding.mainSwipeRefresh.isEnabled = false
        (binding.topSection.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = 0
        }
        binding.lottieAnimationView.setAnimation(PROFILE_BACKGROUND_ANIMATION_SOURCE)
    }

    private fun observerData() {
        // Every user event rewrites the whole header, so a logout fully resets what a login filled
        // in.
        UserManager.getInstance()
            .userObservable
            .subscribe(object : Observer<UserEvent> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(userEvent: UserEvent) {
                    // Stored first so that click handlers see the newest login state even if a
                    // later step in this handler fails.
                    mIsUserLogin = userEvent.isLogin
                    if (userEvent.isLogin) {
                        context?.let {
                            // The avatar is reloaded only when the event marks the bitmap as
                            // changed, so events that change only the name or status keep the
                            // current image. A null bitmap falls back to the default avatar
                            // drawable, cropped to a circle like a real photo.
                            if (userEvent.isChangeBitmap) {
                                Glide.with(it)
                                    .load(userEvent.bitmap)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .apply(RequestOptions.circleCropTransform())
                                    .fallback(R.drawable.my_profile_default_avatar)
                                    .into(binding.profileAvatar)
                            }
                        }
                        binding.profileName.text = userEvent.user.name
                        binding.profileStatus.visible()
                        // Flags are tested in a fixed order (open, partial, incomplete, closed),
                        // and the first true one picks the label. If none is set, the status line
                        // is emptied and hidden.
                        if (userEvent.user.isResumeOpen) {
                            binding.profileStatus.setText(R.string.resume_status_open)
                        } else if (userEvent.user.isResumePartialOpen) {
                            binding.profileStatus.setText(R.string.resume_status_partial)
                        } else if (userEvent.user.isResumeIncomplete) {
                            binding.profileStatus.setText(R.string.resume_status_incomplete)
                        } else if (userEvent.user.isResumeClosed) {
                            binding.profileStatus.setText(R.string.resume_status_close)
                        } else {
                            binding.profileStatus.text = ""
                            binding.profileStatus.gone()
                        }
                        // A logged-in event reloads the presenter so the option rows match the new
                        // user.
                        loadData()
                    } else {
                        // Logged out: default avatar, the logout placeholder name and no status
                        // line.
                        binding.profileAvatar.setImageResource(R.drawable.my_profile_default_avatar)
                        binding.profileName.setText(R.string.text_logout_profile_name)
                        binding.profileStatus.text = ""
                        binding.profileStatus.gone()
                    }
                    // The red dot is computed from UserManager.lastUserEvent rather than from this
                    // event; see isShowAvatarRedDot.
                    binding.profileAvatarBadgeDot.enableUse(isShowAvatarRedDot())
                    mPresenter.getNewsBoardMarqueeList()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

        // Badge events are moved to the main thread before they touch views. Each one updates the
        // follow and interview dots and is passed to the presenter's updateBadgeList. Errors are
        // only logged.
        val badgeNotifyObservable = UserManager.getInstance()
            .badgeNotifyObservable
            .observeOn(AndroidSchedulers.mainThread())
        addViewDisposable(
            badgeNotifyObservable.subscribe(
                {
                    updateBadge(it)
                    mPresenter.updateBadgeList(it)
                },
                {
                    Timber.w(it, "Error getting badge update")
                }
            )
        )
        // Any bulletin board event reloads the presenter. BulletinBoardHelper state such as
        // isMedicRoomShow is also consulted when a row is clicked.
        addViewDisposable(BulletinBoardHelper.getInstance().event
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mPresenter.load()
            })
    }

    private fun bindEvents() {
        binding.fab.setOnClickListener { onFeedbackFabClicked() }
        binding.applyHistory.setOnClickListener { onApplyHistoryClicked() }
        binding.favoriteJob.setOnClickListener { onFavoriteJobClicked() }
        binding.myInterview.setOnClickListener { onMyInterviewClicked() }
        binding.myFollowConstraintLayout.setOnClickListener { onMyFollowedCompanyClicked() }
        binding.profileSection.setOnClickListener { onProfileSectionClicked() }
        binding.profileAvatar.setOnClickListener { onProfileAvatarClicked() }
        binding.newsBoardConstraintLayout.setOnClickListener {
            // Logs the news board entry click with a fixed label and version, then opens the news
            // board list.
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.PrimaryFunction,
                "\u5feb\u8a0a\u4f48\u544a\u6b04-\u5165\u53e3",
                FADef.Version.V2,
                FADef.Prefix.AboutMe
            )
            startActivity(NewsBoardActivity.createIntent(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached first. The adapter is then removed because mAdapter is a field
        // that outlives this view, and leaving it set would keep the old RecyclerView referenced
        // through it. The tip is released before _binding is cleared because it points at views in
        // that binding.
        mPresenter.viewDestroy()
        binding.list.adapter = null
        releaseTipView()
        _binding = null

        // Disposes the user subscription from observerData; the isDisposed check makes a second
        // call harmless.
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the option list and tries the follow-job tip again; renderTipView
        // skips it once it has been seen.
        mPresenter.load()
        renderTipView()
    }

    override fun onDestroy() {
        // The pending navigate listener is removed only when the fragment itself is destroyed, not
        // when its view is.
        mPresenter.cleanup()
        super.onDestroy()

        clearFragmentResultListener(REQUEST_CODE_NAVIGATE_PAGE)
    }

    /**
     * The presenter supplies both the label and the action, and the action replaces the default
     * survey link in onFeedbackFabClicked.
     */
    override fun renderFab(text: CharSequence, callback: () -> Unit) {
        mFabCallback = callback
        binding.fab.text = text
    }

    override fun renderNewsBoardMarqueeList(list: List<NewsBoardMarquee>) {
        // The list is requested asynchronously, so it can arrive after onDestroyView; in that case
        // it is dropped.
        if (_binding == null) {
            return
        }

        with(binding.newsBoardConstraintLayout) {
            // An empty list passes false to enableUse for the container and skips rebuilding the
            // flipper.
            enableUse(list.isNotEmpty())
            if (list.isNotEmpty()) {
                setNewsBoardMarquee(list)
            }
        }
    }

    override fun openWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), url))
    }

    /**
     * The login result comes back through careerLoginLauncher, which resumes the career flow only
     * on RESULT_OK.
     */
    override fun loginToOpenCareer() {
        val loginIntent = LoginActivity.getLaunchIntent(requireContext())
        careerLoginLauncher.launch(loginIntent)
    }

    /**
     * The login result comes back through resumeLoginLauncher, which calls checkResumeList on
     * success.
     */
    override fun loginToOpenResume() {
        val loginIntent = LoginActivity.getLaunchIntent(requireContext())
        resumeLoginLauncher.launch(loginIntent)
    }

    /**
     * Does nothing unless the activity is alive and BulletinBoardHelper reports isMedicRoomShow.
     * The caller has already logged the click either way.
     */
    private fun launchResumeConsultant() {
        val activity = activity
        if (activity == null || activity.isFinishing ||
                !BulletinBoardHelper.getInstance().isMedicRoomShow) {
            return
        }

        mPresenter.toResumeConsultant()
    }

    private fun onMyInterviewClicked() {
        val activity = activity
        // Bails out when detached or when the activity is finishing, before logging or starting
        // anything.
        if (activity == null || requireActivity().isFinishing) return

        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.ProfileMyInterview,
            FADef.Prefix.AboutMe
        )
        val intent = MyInterviewActivity.createIntent(requireContext())
        startActivity(intent)
        // After opening the interview list, the current badge is copied with appointment set to 0
        // and pushed back through UserManager. For example, subscribed=2, appointment=3 becomes
        // subscribed=2, appointment=0, so the interview count is cleared while the follow count
        // stays.
        val userManager = UserManager.getInstance()
        userManager.currentBadgeNotify?.let { currentBadge ->
            userManager.updateBadgeNotify(currentBadge.copy(appointment = 0))
        }
    }

    /**
     * Logged-in users go to the presenter's resume flow. Logged-out users get a plain login screen
     * with no result launcher, so the header then refreshes through the user stream instead.
     */
    private fun onProfileSectionClicked() {
        if (mIsUserLogin) {
            mPresenter.onMyResumeClick()
        } else {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.ProfileLogin,
                FADef.Prefix.AboutMe
            )
            startActivity(LoginActivity.getLaunchIntent(requireContext()))
        }
    }

    private fun onProfileAvatarClicked() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.ProfileAvatar,
            FADef.Prefix.AboutMe
        )
        // Three outcomes: logged in with the red dot opens the upload tip dialog, logged in
        // without it follows the resume flow, and logged out opens login.
        if (mIsUserLogin) {
            if (isShowAvatarRedDot()) {
                showUploadAvatarTipDialog()
            } else {
                mPresenter.onMyResumeClick()
            }
        } else {
            startActivity(LoginActivity.getLaunchIntent(requireContext()))
        }
    }

    /**
     * When the tab is hidden the spotlight is cleared so its overlay does not stay over another
     * tab. When it is shown, the screen name is logged.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (isVisible) {
            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                FADef.ScreenName.TabMyProfile,
                true
            )
        } else {
            releaseTipView()
        }
    }

    /**
     * Only the items are used; hasMorePage has no effect on this screen.
     */
    override fun renderList(data: List<MyProfileOption>, hasMorePage: Boolean) {
        mAdapter.submitList(data)
    }

    /**
     * Stops the local spinner and, when the host is MainActivity, tells it to show its content as
     * well.
     */
    override fun renderContent() {
        binding.mainSwipeRefresh.isRefreshing = false
        (activity as? MainActivity)?.renderContent()
    }

    /**
     * Mirrors renderContent: starts the spinner here and the host's loading state too.
     * fullPageLoad is not used.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        binding.mainSwipeRefresh.isRefreshing = true
        (activity as? MainActivity)?.renderLoading()
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        // Not handled on this page
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // Not handled on this page
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        // Not handled on this page
    }

    override fun renderPopupAction(action: Action<*, *>) {
        // Not handled on this page
    }

    /**
     * Back handling on this tab only dismisses the tip.
     */
    override fun goBack() {
        releaseTipView()
    }

    override fun isRoot(): Boolean {
        return false
    }

    /**
     * Both throw IllegalStateException when the fragment is not attached, so the presenter must
     * call them only while the view is live.
     */
    override fun context(): Context = requireContext()

    override fun activity(): Activity = requireActivity()

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    private fun loadData() {
        mPresenter.load()
    }

    /**
     * Rows use a vertical linear layout. Dividers are inset on the left by the 56dp dimension,
     * drawn over the items and left off after the last row.
     */
    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context())
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
        }
        val itemDecoration = VerticalListItemDecoration(context())
            .withDrawDividerOnLastItem(false)
            .withLeftMargin(context().resources.getDimensionPixelSize(R.dimen.dimen_56dp), 1)
            .withDrawOver(true)
        binding.list.addItemDecoration(itemDecoration)
    }

    /**
     * A dot shows for any positive count. For example, subscribed=2 shows the follow dot, while
     * appointment=0 hides the interview dot.
     */
    private fun updateBadge(event: AppBadgeNotifyEvent) {
        binding.myFollowBadgeDot.enableUse(event.subscribed > 0)
        binding.myInterviewBadgeDot.enableUse(event.appointment > 0)
    }

    private fun updateCProfileBadge() {
        mPresenter.load()
    }

    /**
     * True only when the last user event is logged in, has no bitmap and the resume is open.
     * Uploading a photo makes bitmap non-null and turns the dot off on the next event.
     */
    private fun isShowAvatarRedDot(): Boolean {
        val userManager = UserManager.getInstance()
        val lastUserEvent = userManager.lastUserEvent
        return lastUserEvent.isLogin && lastUserEvent.bitmap == null &&
                lastUserEvent.user.isResumeOpen
    }

    /**
     * Skipped if the activity is finishing. The dialog is shown in childFragmentManager, so its
     * lifetime is tied to this fragment.
     */
    private fun showUploadAvatarTipDialog() {
        if (activity().isFinishing) {
            return
        }

        val dialogType =
            AppCommonDialogType.TwoButton(
                getString(R.string.txt_my_profile_fragment_avatar_tip_dialog_title),
                getString(R.string.txt_my_profile_fragment_avatar_tip_dialog_content),
                getString(R.string.txt_my_profile_fragment_avatar_tip_dialog_left_button),
                getString(R.string.txt_my_profile_fragment_avatar_tip_dialog_right_button)
            )
        val avatarTipDialogFragment = AppCommonDialogFragment.newInstance(dialogType)
        // The right button logs a fixed label, then opens the resume detail page with
        // show_avatar_dialog set. SINGLE_TOP with CLEAR_TOP reuses an existing instance of that
        // page rather than stacking another one.
        avatarTipDialogFragment.setRightButtonClickListener {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.M104,
                "V2[\u95dc\u65bc\u6211]\u5927\u982d\u7167_\u7acb\u5373\u65b0\u589e"
            )
            val mentorResumeIntent =
                ResumeEntryPageDirectorActivity.createMaserResumeIntent(
                    activity(),
                    ResumePageDirectType.RESUME_DETAIL,
                    bundleOf("show_avatar_dialog" to true)
                )
            mentorResumeIntent.apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity().startActivity(mentorResumeIntent)
        }
        avatarTipDialogFragment.show(childFragmentManager, null)
    }

    private fun onFeedbackFabClicked() {
        // A presenter callback, if set, wins. Otherwise the survey link is built, with the user's
        // idCkN added when lastUserEvent has a user. Locale.US keeps the formatting independent of
        // the device locale, and ACTION_VIEW hands the link to whichever app handles it.
        mFabCallback?.let { it() } ?: run {
            var url = "https://feedback.example/s/survey?ssn23=android"
            val userManager = UserManager.getInstance()
            userManager.lastUserEvent.let {
                if (it.user != null) {
                    url = String.format(
                        Locale.US,
                        "https://feedback.example/s/survey?ssn22=%s&ssn23=android",
                        it.user.idCkN
                    )
                }
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun navigatePage(navigationType: NavigationType) {
        // Parameterless types are matched with ==. SavedJob and CompanyPost are matched with is
        // because they carry data (filterType, channel) that is passed on. A type that matches no
        // branch does nothing.
        if (navigationType == NavigationType.AppliedHistory) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.ProfileApplyHistory,
                FADef.Prefix.AboutMe
            )
            // The last ad model is read and cleared at once, so its jobSource is passed to one
            // apply-history launch only; without one, an empty string is passed.
            val lastAdModel = AdJobHelper.lastAdModel
            val jobSource = lastAdModel?.jobSource ?: ""

            AdJobHelper.clearLastAdModel()
            val applyHistoryIntent = ApplyHistoryActivity.getLaunchIntent(requireContext(), jobSource)
            startActivity(applyHistoryIntent)
        } else if (navigationType is NavigationType.SavedJob) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.M104,
                FADef.Value.ProfileMySaveJob,
                FADef.Version.V2,
                FADef.Prefix.AboutMe
            )
            startActivity(SavedJobActivity.createIntent(requireContext(), navigationType.filterType))
        } else if (navigationType == NavigationType.FollowedCompany) {
            startActivity(MyFollowedActivity.createIntent(requireContext(), MyFollowedSubTab.FollowedCompany))
        } else if (navigationType is NavigationType.CompanyPost) {
            startActivity(MyFollowedActivity.createIntent(requireContext(), MyFollowedSubTab.CompanyPost(navigationType.channel)))
        } else if (navigationType == NavigationType.SubscribeJobs) {
            startActivity(MyFollowedActivity.createIntent(requireContext(), MyFollowedSubTab.SubscribedCompany))
        } else if (navigationType == NavigationType.ResumeVisibility) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.ProfilePrivacySettings,
                FADef.Prefix.AboutMe
            )
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.UserBrowseResumeVisibilitySettings,
                FADef.Prefix.OrgBrowseUser
            )
            val resumeVisibilityIntent = ResumeVisibilityActivity.getLaunchIntent(requireContext(), false)
            // Both activities are started as one stack, privacy settings below and visibility on
            // top, so Back from the visibility screen lands on privacy settings. Two click events
            // are logged first, each under its own prefix.
            ContextCompat.startActivities(
                requireContext(),
                arrayOf(
                    AccountPrivacyActivity.getLaunchIntent(requireContext()),
                    resumeVisibilityIntent
                )
            )
        } else if (navigationType == NavigationType.Appointment) {
            context?.let {
                val intent = MyInterviewActivity.createIntent(it)
                startActivity(intent)
            }
        } else if (navigationType == NavigationType.NoShow) {
            context?.let {
                val intent = WorkplaceCreditActivity.getLaunchIntent(it)
                startActivity(intent)
            }
        } else if (navigationType == NavigationType.AccountPrivacy) {
            // Returns quietly if the fragment is detached, as do the context ?: return checks in
            // the next branch.
            val intent = AccountPrivacyActivity.getLaunchIntent(context ?: return)
            startActivity(intent)
        } else if (navigationType == NavigationType.ExcludedCompany) {
            val excludeOrgIntent = BlockOrgActivity.getLaunchIntent(context ?: return)
            val privacyIntent = AccountPrivacyActivity.getLaunchIntent(context ?: return)
            // Same stacking as the visibility case: Back from the blocked-organisation screen
            // returns to privacy settings.
            ContextCompat.startActivities(context ?: return, arrayOf(privacyIntent, excludeOrgIntent))
        } else if (navigationType == NavigationType.Help) {
            context?.let {
                val intent = AccountActivity.getLaunchIntent(it)
                startActivity(intent)
            }
        }
    }

    private fun onApplyHistoryClicked() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.ProfileApplyHistory,
            FADef.Prefix.AboutMe
        )
        startActivity(ApplyHistoryActivity.getLaunchIntent(requireContext()))
    }

    private fun onFavoriteJobClicked() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.ProfileMySaveJob,
            FADef.Version.V2,
            FADef.Prefix.AboutMe
        )
        startActivity(SavedJobActivity.createIntent(requireContext()))
    }

    private fun onMyFollowedCompanyClicked() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.ProfileMyFollowed,
            FADef.Version.V2,
            FADef.Prefix.AboutMe
        )
        startActivity(MyFollowedActivity.createIntent(requireContext(), MyFollowedSubTab.FollowedCompany))
    }

    private fun setNewsBoardMarquee(dataList: List<NewsBoardMarquee>) {
        val marqueeViewFlipper = binding.marqueeViewFlipper
        // Old views are removed first, so repeated calls replace the marquee rather than adding to
        // it.
        marqueeViewFlipper.removeAllViews()

        val inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        val outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)
        marqueeViewFlipper.inAnimation = inAnimation
        marqueeViewFlipper.outAnimation = outAnimation
        // One NewsBoardMarqueeView per entry, each bound to its entry, in list order.
        dataList.forEach {
            val customView = NewsBoardMarqueeView(requireContext()).apply {
                bindData(it)
            }
            marqueeViewFlipper.addView(customView)
        }

        marqueeViewFlipper.flipInterval = NEWS_BOARD_MARQUEE_FLIP_INTERVAL

        // Flipping only starts with more than SHOULD_START_FLIPPING_NUMBER entries. One entry
        // stays static; three entries rotate every 7000 ms.
        if (dataList.size > SHOULD_START_FLIPPING_NUMBER) {
            marqueeViewFlipper.startFlipping()
        }
    }

    /**
     * Builds a single spotlight on myFollowTextView with its arrow pointing up, using two joined
     * strings as the text. When the user moves past it, doNext stores the seen flag in preferences
     * and copies it into mTipRecord, so later resumes skip the tip.
     */
    private fun showFollowJobTip(binding: FragmentMyProfileBinding, layout: FrameLayout, activity: FragmentActivity) {
        val followJobText = getString(R.string.your_favorite_jobs_are_collected_in_save_job) +
            "\n" +
            getString(R.string.check_information_about_the_company_and_job_you_follow)

        val tooltips = arrayListOf<SpotlightTooltipData>()
        SpotlightTooltipData(
            view = binding.myFollowTextView,
            text = followJobText,
            arrowDrawable = ArrowDirection.TOP,
            onTipDismiss = { ssToolTipData ->
                context?.let {
                    val record = SharedPreferenceHelper.markFollowJobTipRecordCaseMyProfile(it)
                    mTipRecord.isMyProfileEverSeen = record.isMyProfileEverSeen
                }
            }
        ).let {
            tooltips.add(it)
        }

        if (tooltips.isNotEmpty()) {
            // A tip still showing from an earlier resume is cleared first.
            releaseTipView()
            // Kept in spotlightTooltip so releaseTipView can clear it later.
            val tooltip = SpotlightTooltip(activity, tooltips, true)
            tooltip.showTipView()
            spotlightTooltip = tooltip
        }
    }

    /**
     * Skipped when the activity is gone or finishing, when the view is gone, or once the tip has
     * been seen.
     */
    private fun renderTipView() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }

        val binding = _binding ?: return
        if (mTipRecord.isMyProfileEverSeen) {
            // nothing to do
        } else {
            val saveBlockLayout = binding.saveBlockLayout
            // The tip is deferred through saveBlockLayout.awaitPostExecution inside the view
            // lifecycle scope, so the coroutine is cancelled if the view is destroyed before it
            // runs.
            viewLifecycleOwner.lifecycleScope.launch {
                saveBlockLayout.awaitPostExecution {
                    showFollowJobTip(binding, saveBlockLayout, activity)
                }
            }
        }
    }

    /**
     * Can be called any number of times; once the field is null, later calls do nothing.
     */
    private fun releaseTipView() {
        spotlightTooltip?.clear()
        spotlightTooltip = null
    }

    companion object {
        /**
         * Fragment result key shared by navigate and bindFragmentResultListener; the two must stay
         * equal.
         */
        private const val REQUEST_CODE_NAVIGATE_PAGE = "my_profile_fragment_navigate_page"

        private const val KEY_NAVIGATION_TYPE = "navigationType"

        private const val PROFILE_BACKGROUND_ANIMATION_SOURCE = "chinese_new_year_animation.json"

        /**
         * Flip interval in milliseconds for the marquee ViewFlipper.
         */
        private const val NEWS_BOARD_MARQUEE_FLIP_INTERVAL = 7000

        private const val SHOULD_START_FLIPPING_NUMBER = 1

        private val TAG_LOG = "MyProfileFragment"

        fun newInstance() = MyProfileFragment()

        /**
         * Posts the request on the given manager. It only reaches this fragment when that manager
         * is the one its result listener was registered on, its parent fragment manager. If
         * several requests arrive before delivery, only the latest is kept. The NavigationType
         * must be Parcelable, because it is read back with BundleCompat.getParcelable.
         */
        fun navigate(
            fragmentManager: FragmentManager,
            navigationType: NavigationType,
        ) {
            fragmentManager.setFragmentResult(
                REQUEST_CODE_NAVIGATE_PAGE,
                bundleOf(KEY_NAVIGATION_TYPE to navigationType)
            )
        }
    }
}
