/*
 * Drives the profile tab's option list. It builds a fixed set of menu entries and reshapes them
 * from login state, startup preferences, remote config, badge counts and personal messages, then
 * pushes the result to the attached view through renderList. Every change replaces optionList with
 * a freshly mapped copy, so that list is the one shared state read by the stream subscribers and
 * the click handlers. Call setView before load or viewReady, since each returns early without a
 * view. Click handlers start use cases whose observers re-check the view, and cleanup disposes
 * every use case and stream subscription.
 */
package com.m104.presentation.feature.my_profile

import android.content.Intent
import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.application.BulletinBoardHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.MyProfileOption
import com.m104.presentation.domain.MyProfileOptionType
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardMarqueeListResult
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessage
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.showCustomErrorDialog
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.firebase.model.LinkData
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.ParserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Scoped per fragment. The two stream subscriptions made in the constructor last from construction
 * until cleanup, independent of setView and viewDestroy. A detached presenter therefore keeps
 * applying personal-message updates to the list but skips rendering.
 */
@PerFragment
class MyProfilePresenter @Inject constructor(
    private val mAdJobHelper: AdJobHelper,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val getNewsBoardMarqueeList: GetNewsBoardMarqueeList,
    private val mGetResumeOverviewUseCase: GetResumeOverview,
    private val getUrlWithLoginData: GetUrlWithLoginData,
    private val envDataStoreFactory: EnvDataStoreFactory
) : MyProfileContract.Presenter {
    /**
     * Null while detached. Every entry point checks it first, and async callbacks read it again on
     * arrival because the view may be gone between request and result.
     */
    private var mView: MyProfileContract.View? = null
    /**
     * Stays empty until load, so stream updates that arrive earlier map over nothing and render an
     * empty list.
     */
    private var optionList = emptyList<MyProfileOption>()
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from mCompositeDisposable so cleanup can dispose it only while it is still live.
     */
    private val mDisposable: Disposable?
    private val mLinkData: LinkData?

    init {
        // Each startup-pref emission rewrites only the ACCOUNT description. Any role other than
        // full time, including no saved pref, shows the part-time text here, unlike setOptions,
        // which leaves the description untouched when neither role flag is set. Errors from this
        // stream go to the empty consumer and are ignored.
        mDisposable = PrefManager.getStartupPrefObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Skipped while detached because the status strings come from the view's context.
                if (mView == null) {
                    return@subscribe
                }

                optionList = optionList.map { option ->
                    var newOption = option

                    //判斷是否為全職或兼職身份
                    if (MyProfileOptionType.ACCOUNT == newOption.type) {
                        val status = if (PrefManager.lastStartupPref?.isRoleFullTime == true) {
                            mView!!.context().getString(R.string.text_status_full_time)
                        } else {
                            mView!!.context().getString(R.string.text_status_part_time)
                        }
                        newOption = newOption.copy(optionDesc = status)
                    }
                    newOption
                }
                mView!!.renderList(optionList, false)
            }, {})

        // 設定 簡訊、推播通知
        mCompositeDisposable.add(
            UserManager.getInstance().personalMessagesBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { personalMessages: List<PersonalMessage> ->
                    optionList = setPersonalMessagesToListItem(optionList, personalMessages)
                    // The list is updated even without a view, so a later viewReady renders the
                    // latest messages.
                    if (mView != null) {
                        mView!!.renderList(optionList, false)
                    }
                }
        )
        // Read once at construction, so later remote config changes are not seen by this
        // presenter.
        mLinkData = FirebaseRemoteConfigHelper.getMeTabLinkData()
        Timber.i("%s", mLinkData)
    }

    /**
     * Both read the latest user event on every access instead of caching it, so clicks see the
     * current login state.
     */
    private val user
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin
        get() = UserManager.getInstance().lastUserEvent.isLogin

    /**
     * Shows the floating button only when a remote link exists, then re-renders the stored list so
     * it reflects updates made while detached.
     */
    override fun viewReady() {
        if (mView == null) {
            return
        }
        if (mLinkData != null) {
            mView?.renderFab(mLinkData.title) {
                // The click may arrive after viewDestroy, so the view is read again here instead
                // of being captured.
                val view = this.mView ?: return@renderFab
                val intent = Intent(Intent.ACTION_VIEW)
                // The link is parsed as given, and ACTION_VIEW lets the system choose the app that
                // handles it.
                intent.data = Uri.parse(mLinkData.link)
                view.activity().startActivity(intent)
            }
        }
        mView?.renderList(optionList, false)
    }

    /**
     * Only detaches the view. Subscriptions and running use cases continue until cleanup.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Only stores the view; load or viewReady must follow to render anything.
     */
    override fun setView(view: MyProfileContract.View) {
        mView = view
    }

    //region Observers

    //得到案件觸發時機後，將它做成Adjob廣告物件
    override fun toResumeConsultant() {
        // 點醫護室
        if (mView == null || mView!!.activity() == null || mView!!.activity()
                .isFinishing
        ) return

        // Runs only when the activity exists and is not finishing. The ad model is built from the
        // first clinic message for the current login state, so a tap with no matching message
        // sends empty action values.
        mAdJobHelper.adClick(
            getCurrentClinicUseItem(UserManager.getInstance().personalMessages),
            true
        )
    }

    /**
     * Any unsuccessful result or error renders an empty marquee, so the view never keeps stale
     * items after a failed load.
     */
    override fun getNewsBoardMarqueeList() {
        getNewsBoardMarqueeList.execute(
            object :
                ErrorHandleDisposableObserver<GetNewsBoardMarqueeListResult>() {
                override fun onNext(value: GetNewsBoardMarqueeListResult) {
                    super.onNext(value)
                    // The result may arrive after the view is gone, and it is dropped then.
                    val view = mView ?: return
                    if (value.isSuccessful) {
                        view.renderNewsBoardMarqueeList(value.payload.list)
                    } else {
                        view.renderNewsBoardMarqueeList(emptyList())
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.renderNewsBoardMarqueeList(emptyList())
                }

                override fun onComplete() {}
            },
            GetNewsBoardMarqueeList.Param(user)
        )
    }

    /**
     * Resumes the career flow after the login that onCareerClick asked for.
     */
    override fun onCareerLoginSuccess() {
        openCareerWebView()
    }

    /**
     * Disposes all three use cases and both constructor subscriptions. The constructor streams are
     * never re-created, so after this the presenter stops reacting to preference and message
     * changes.
     */
    override fun cleanup() {
        mGetResumeOverviewUseCase.dispose()
        getNewsBoardMarqueeList.dispose()
        getUrlWithLoginData.dispose()
        if (mDisposable?.isDisposed == false) {
            mDisposable.dispose()
        }
        // clear, rather than dispose, leaves the composite reusable, though nothing adds to it
        // again.
        mCompositeDisposable.clear()
    }

    /**
     * Needs an attached view for its strings. Builds the seven default entries, then passes them
     * through filterTanjiOption, setOptions and setPersonalMessagesToListItem in that order. The
     * TANJI entry is removed first when it is not allowed, then remote config and badges are
     * applied, and personal messages go last so their non-empty titles win over earlier values.
     */
    fun load() {
        if (mView == null) {
            return
        }

        // load default list
        optionList = listOf(
            MyProfileOption(
                MyProfileOptionType.RESUME,
                R.drawable.icon_me_profile,
                mView!!.context().getString(R.string.my_resume)
            ),
            MyProfileOption(
                MyProfileOptionType.RESUME_CLINIC,
                R.drawable.icon_me_hospital_selector,
                mView!!.context().getString(R.string.resume_clinic)
            ),
            MyProfileOption(
                MyProfileOptionType.CAREER,
                R.drawable.icon_me_career,
                mView!!.context().getString(R.string.my_career)
            ),
            MyProfileOption(
                MyProfileOptionType.CREDIT,
                R.drawable.ic_icon_list_deco_me_ic_me_guide_enable,
                mView!!.context().getString(R.string.workplace_credit)
            ),
            MyProfileOption(
                MyProfileOptionType.PRIVACY,
                R.drawable.icon_me_lock,
                mView!!.context().getString(R.string.privacy_settings)
            ),
            MyProfileOption(
                MyProfileOptionType.ACCOUNT,
                R.drawable.icon_me_account,
                mView!!.context().getString(R.string.account_assistance)
            ),
            MyProfileOption(
                MyProfileOptionType.TANJI,
                R.drawable.ic_icon_list_deco_me_ic_tanji,
                mView!!.context().getString(R.string.txt_tanji_title)
            )
        )

        optionList = setPersonalMessagesToListItem(
            setOptions(
                filterTanjiOption(optionList)
            ),
            UserManager.getInstance().personalMessages
        )

        mView!!.renderList(optionList, false)
    }

    /**
     * Returns an empty list without a view, which would leave load with an empty optionList. Badge
     * counts come from a copy of the current badge event, and a null event counts as zero.
     */
    private fun setOptions(optionList: List<MyProfileOption>): List<MyProfileOption> {
        val view = mView ?: return emptyList()
        val remoteData = FirebaseRemoteConfigHelper.getMyProfileOptionData()
        val savedEvent = UserManager.getInstance().currentBadgeNotify?.copy()

        return optionList.map { option ->
            var newOption = option
            when (option.type) {
                MyProfileOptionType.RESUME -> {
                    // A null remote entry keeps the defaults. An empty remote title falls back to
                    // the built-in string, while the subtitle is taken as given.
                    newOption = remoteData.myProfileResume?.let { data ->
                        val title = data.title.let { title ->
                            title.ifEmpty {
                                view.context().getString(R.string.my_resume)
                            }
                        }
                        option.copy(
                            optionTitle = title,
                            optionDesc = data.subTitle
                        )
                    } ?: option
                }

                MyProfileOptionType.RESUME_CLINIC -> {
                    // The badge needs login and a clinic count above zero. Elvis binds tighter
                    // than >, so the check reads (resumeClinic ?: 0) > 0: a count of 3 shows the
                    // badge, and a null event does not.
                    newOption = option.copy(
                        isEnable = BulletinBoardHelper.getInstance().isMedicRoomShow,
                        hasNewUpdate = UserManager.getInstance().lastUserEvent.isLogin
                                && savedEvent?.resumeClinic ?: 0 > 0
                    )
                }

                MyProfileOptionType.ACCOUNT -> {
                    // The description stays as built when there is no saved startup pref or when
                    // neither role flag is set.
                    newOption = PrefManager.lastStartupPref?.let { startupPref ->
                        when {
                            startupPref.isRoleFullTime -> {
                                option.copy(
                                    optionDesc = view.context().getString(R.string.text_status_full_time)
                                )
                            }

                            startupPref.isRolePartTime -> {
                                option.copy(
                                    optionDesc = view.context().getString(R.string.text_status_part_time)
                                )
                            }

                            else -> {
                                option
                            }
                        }
                    } ?: option
                }

                MyProfileOptionType.CREDIT -> {
                    // The bitwise or of the two counts is nonzero when either one is. For example,
                    // noShow 0 and noShowPush 2 give 2, so a logged-in user sees the badge and the
                    // notice text.
                    val showCreditBadge: Boolean =
                        (UserManager.getInstance().isLogin
                                && savedEvent?.let { event -> event.noShow or event.noShowPush } ?: 0 > 0)
                    val creditNotify = when (showCreditBadge) {
                        true -> view.context().getString(R.string.txt_workplace_redpoint_notify)
                        false -> null
                    }
                    // When there is no badge, the description is set to empty rather than restored
                    // to an earlier value.
                    newOption = option.copy(
                        optionDesc = creditNotify ?: "",
                        hasNewUpdate = showCreditBadge
                    )
                }

                MyProfileOptionType.CAREER -> {
                    // Same rule as RESUME: the remote title if it is non-empty, otherwise the
                    // built-in career string.
                    newOption = remoteData.career?.let { data ->
                        val title = data.title.let {
                            it.ifEmpty {
                                view.context().getString(R.string.my_career)
                            }
                        }
                        option.copy(
                            optionTitle = title,
                            optionDesc = data.subTitle
                        )
                    } ?: option
                }

                else -> {}
            }
            newOption
        }
    }

    /**
     * Logged-out users are sent to log in first. Otherwise the resume overview is fetched.
     */
    override fun onMyResumeClick() {
        if (!isLogin) {
            mView?.loginToOpenResume()
        } else {
            checkResumeList()
        }
    }

    override fun onCareerClick() {
        // The click is logged before the login check, so it is recorded whether or not the user is
        // logged in.
        FAHelper.logClick(mFirebaseAnalytics, FADef.Event.M104, "V2[關於我]我的轉職分析")
        if (UserManager.getInstance().isLogin) {
            openCareerWebView()
        } else {
            mView?.loginToOpenCareer()
        }
    }

    /**
     * Asks the use case to attach login data to the configured career URL, then opens the returned
     * address in a web view. An unsuccessful result, a missing URL and an error all end without
     * any message.
     */
    private fun openCareerWebView() {
        val param = GetUrlWithLoginData.Params(
            user = UserManager.getInstance().lastUserEvent.user,
            url = envDataStoreFactory.myProfileCareerUrl
        )
        getUrlWithLoginData.execute(
            object : ErrorHandleDisposableObserver<HtmlDataResult>() {
                override fun onNext(value: HtmlDataResult) {
                    super.onNext(value)
                    val view = mView ?: return
                    if (value.isSuccessful) {
                        val url = value.payload?.url ?: return
                        view.openWebView(url)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            },
            param
        )
    }

    /**
     * Works like toResumeConsultant but uses the first tanji-type message, and it has no activity
     * check.
     */
    override fun onTanjiClick() {
        FAHelper.logClick(mFirebaseAnalytics, FADef.Event.M104, "V2[關於我]兼職-探吉")
        mAdJobHelper.adClick(
            getCurrentTanjiUseItem(UserManager.getInstance().personalMessages),
            true
        )
    }

    /**
     * Recomputes only the clinic and credit entries from the pushed event. Here any nonzero clinic
     * count shows the badge, whereas setOptions requires a positive one. Only optionList changes
     * and nothing is rendered, so the result appears on the next renderList call.
     */
    override fun updateBadgeList(badgeNotifyEvent: AppBadgeNotifyEvent) {
        val view = mView ?: return
        optionList = optionList.map { option ->
            var newOption = option
            when (option.type) {
                MyProfileOptionType.RESUME_CLINIC -> {
                    newOption = option.copy(
                        isEnable = BulletinBoardHelper.getInstance().isMedicRoomShow,
                        hasNewUpdate = UserManager.getInstance().isLogin && badgeNotifyEvent.resumeClinic != 0
                    )
                }

                MyProfileOptionType.CREDIT -> {
                    val showCreditBadge = UserManager.getInstance().isLogin
                            && (badgeNotifyEvent.noShow or badgeNotifyEvent.noShowPush) > 0
                    val creditNotify = when (showCreditBadge) {
                        true -> view.context().getString(R.string.txt_workplace_redpoint_notify)
                        false -> ""
                    }
                    newOption = option.copy(
                        optionDesc = creditNotify,
                        hasNewUpdate = showCreditBadge
                    )
                }

                // These entries carry no badge and keep their current values.
                MyProfileOptionType.ACCOUNT -> {
                }

                MyProfileOptionType.TANJI -> {
                }

                MyProfileOptionType.RESUME -> {
                }

                MyProfileOptionType.PRIVACY -> {
                }

                MyProfileOptionType.CAREER -> {
                }

                else -> {
                }
            }
            newOption
        }
    }

    /**
     * Shows loading, then returns the view to content on success, failure or error. Success opens
     * ResumeOverviewActivity with the payload, and failure shows an error dialog.
     */
    override fun checkResumeList() {
        val view = mView ?: return
        view.renderLoading(false)
        mGetResumeOverviewUseCase.execute(
            object :
                ErrorHandleDisposableObserver<GetResumeOverviewResult>() {
                override fun onNext(value: GetResumeOverviewResult) {
                    super.onNext(value)
                    val view = mView ?: return
                    view.renderContent()
                    if (value.isSuccessful) {
                        FAHelper.logClick(
                            mFirebaseAnalytics, FADef.Event.UserProfile,
                            FADef.Value.ProfileMyResume, FADef.Prefix.AboutMe
                        )
                        // A successful result must carry a payload, since the payload is forced
                        // non-null here.
                        view.activity().startActivity(
                            ResumeOverviewActivity.createIntent(
                                view.activity(), value.payload!!
                            )
                        )
                    } else {
                        // For this cast to work, the view must also implement BaseViewInterface.
                        (view as BaseViewInterface).showCustomErrorDialog(
                            value.error, mFirebaseAnalytics
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    val view = mView ?: return
                    view.renderContent()
                    (view as BaseViewInterface).showCustomErrorDialog(
                        ErrorModel().apply {
                            errMessage = e.message
                        }, mFirebaseAnalytics
                    )
                }

                override fun onComplete() {
                }
            },
            GetResumeOverview.Params(user)
        )
    }

    /**
     * filter tanji option
     *
     */
    private fun filterTanjiOption(optionList: List<MyProfileOption>): List<MyProfileOption> {
        // Keeps TANJI only for a logged-in part-time user, and mapNotNull drops it in every other
        // case, including a missing startup pref. A tanji-enabled user gets the enable title and
        // description, and others get the plain title with an empty description. Without a view
        // the whole list comes back empty.
        val view = mView ?: return emptyList()
        val startupPref = PrefManager.lastStartupPref
        return optionList.mapNotNull { option ->
            var newOption: MyProfileOption? = option
            if (option.type == MyProfileOptionType.TANJI) {
                newOption = if (UserManager.getInstance().isLogin && startupPref != null && startupPref.isRolePartTime) {
                    val userEvent = UserManager.getInstance().lastUserEvent
                    if (userEvent.user != null && userEvent.user.isEnableTanji()) {
                        val title = view.context().getString(R.string.txt_tanji_enable_title)
                        val desc = view.context().getString(R.string.txt_tanji_enable_desc)
                        option.copy(
                            optionTitle = title,
                            optionDesc = desc
                        )
                    } else {
                        val title = view.context().getString(R.string.txt_tanji_title)
                        option.copy(
                            optionTitle = title,
                            optionDesc = ""
                        )
                    }
                } else {
                    null
                }
            }

            newOption
        }
    }

    /**
     * 設定 簡訊、推播通知
     */
    private fun setPersonalMessagesToListItem(
        optionList: List<MyProfileOption>,
        personalMessages: List<PersonalMessage>
    ): List<MyProfileOption> {
        // A null user counts as logged out here, and that decides which clinic message type is
        // picked.
        val isNotLogin = UserManager.getInstance().lastUserEvent.user == null
        return optionList.map { option ->
            var newOption = option
            when (option.type) {
                MyProfileOptionType.RESUME_CLINIC -> {
                    // Takes the first message of the matching type, or an empty PersonalMessage
                    // when none match. Blank fields fall back to the entry's current text. For
                    // example, a title of X with a null subtitle sets the title to X and keeps the
                    // description.
                    val resumeClinicMessage: PersonalMessage = Observable.fromIterable(personalMessages)
                        .filter { item -> if (isNotLogin) item.isNotLoggedInClinicType() else item.isLoggedInClinicType() }
                        .blockingFirst(PersonalMessage())

                    val title = resumeClinicMessage.title
                        .orEmpty().ifEmpty { newOption.optionTitle }
                    val subTitle = resumeClinicMessage.subTitle
                        .orEmpty().ifEmpty { newOption.optionDesc }
                    newOption = newOption.copy(
                        optionTitle = title,
                        optionDesc = subTitle
                    )
                }

                MyProfileOptionType.TANJI -> {
                    // TANJI ignores login state and takes the first tanji-type message.
                    val tanjiMessage: PersonalMessage = Observable.fromIterable(personalMessages)
                        .filter { item -> item.isTanjiType() }
                        .blockingFirst(PersonalMessage())

                    val title = tanjiMessage.title
                        .orEmpty().ifEmpty { newOption.optionTitle }
                    val subTitle = tanjiMessage.subTitle.orEmpty()
                        .ifEmpty { newOption.optionDesc }
                    newOption = newOption.copy(
                        optionTitle = title,
                        optionDesc = subTitle
                    )
                }

                // Other entries are left as built.
                MyProfileOptionType.RESUME -> {
                }

                MyProfileOptionType.CREDIT -> {
                }

                MyProfileOptionType.ACCOUNT -> {
                }

                MyProfileOptionType.CAREER -> {
                }

                MyProfileOptionType.PRIVACY -> {
                }

                else -> {
                }
            }

            newOption
        }
    }

    /**
     * Picks the clinic message the same way setPersonalMessagesToListItem does, so the tap acts on
     * the text that was shown. A missing action or param becomes an empty string, and the query
     * map is parsed from param as it is.
     */
    private fun getCurrentClinicUseItem(personalMessages: List<PersonalMessage>): BaseAdModel {
        val isNotLogin = UserManager.getInstance().lastUserEvent.user == null
        val resumeClinicMessage: PersonalMessage = Observable.fromIterable(personalMessages)
            .filter { item -> if (isNotLogin) item.isNotLoggedInClinicType() else item.isLoggedInClinicType() }
            .blockingFirst(PersonalMessage())
        return BaseAdModel(
            id = KEY_RESUME_CLINIC_ITEM,
            action = BaseAdModelActionType.getByActionValue(
                resumeClinicMessage.action ?: ""
            ),
            actionParamRaw = resumeClinicMessage.param ?: "",
            actionParam = ParserUtil.splitQuery(
                resumeClinicMessage.param
            )
        )
    }

    /**
     * Same construction for the tanji message, except that param also falls back to an empty
     * string before it is parsed.
     */
    private fun getCurrentTanjiUseItem(personalMessages: List<PersonalMessage>): BaseAdModel {
        val tanjiMessage: PersonalMessage = Observable.fromIterable(personalMessages)
            .filter { item -> item.isTanjiType() }
            .blockingFirst(PersonalMessage())
        return BaseAdModel(
            id = KEY_TANJI_ITEM,
            action = BaseAdModelActionType.getByActionValue(tanjiMessage.action ?: ""),
            actionParamRaw = tanjiMessage.param ?: "",
            actionParam = ParserUtil.splitQuery(tanjiMessage.param ?: "")
        )
    }

    //endregion

    companion object {

        //Adjob管按鈕點文編
        private const val KEY_RESUME_CLINIC_ITEM = "resume_clinic"
        /**
         * Item key sent with the tanji ad click, paired with KEY_RESUME_CLINIC_ITEM for the clinic
         * button.
         */
        private const val KEY_TANJI_ITEM = "tanji"
    }
}
