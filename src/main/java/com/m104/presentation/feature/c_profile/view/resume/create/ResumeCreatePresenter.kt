/*
 * Drives the create-resume screen: the view supplies a default name, the current resume count, the
 * list status and optional preselected job categories, then asks to add a resume. addResume builds
 * an AddResume request from the current user, the name, the copy source and, for short resumes
 * only, the chosen categories. On success it either opens the short-resume detail page or closes
 * the fragment; on failure it shows a dialog, a popup or a retry page. The category picker opened
 * by actionJobCatMenu rewrites selectedJobCatList, which later add requests and the detail page
 * both read. Every view call goes through the nullable mView, so setView must come first, and
 * cleanup disposes the use case.
 */
package com.m104.presentation.feature.c_profile.view.resume.create

import android.app.Activity
import androidx.core.content.IntentCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.domain.model.ViewResumeType
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCreateParam
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeDetailParam
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.User
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

@PerFragment
class ResumeCreatePresenter
@Inject
internal constructor(private val mAddResumeUseCase: AddResume,
                     private val firebaseAnalytics: FirebaseAnalytics
) : ResumeCreateContract.Presenter {

    companion object {
        /**
         * errNo value that sends a failed result to a plain error dialog with the server message
         * instead of the generic failed-popup.
         */
        private const val ERROR_NO_COPY_RESUME_IS_DELETED = "404"
        /**
         * Resume count that marks this add as the user's first, which is the only case that logs
         * the analytics events.
         */
        private const val FIRST_ADD_RESUME = 0
        /**
         * Request code handed to the picker and checked again in its result callback.
         */
        private const val REQUEST_CODE_JOB_CAT = 100
    }

    // Set only from setShortResumeParam; the view reads it through isShowSelectCategory.
    private var showSelectCategory = false
    private var mView: ResumeCreateContract.View? = null
    // Decides both first-add logging and whether the detail page is told that other resumes
    // already exist.
    private var mCurrentResumeCount: Int = 0
    private var mDefaultName: String = ""
    private var mCreateResumeType: CreateResumeType = CreateResumeType.EMPTY_RESUME
    // Passed unchanged to the short-resume detail page; holds a single UNKNOWN entry until the
    // view sets it.
    private var mResumeListStatus: ArrayList<ResumeListStatus> = arrayListOf(ResumeListStatus.UNKNOWN)
    // Category ids from the picker or from setSelectedJobCatStringList; shared by the picker's
    // preselection, its recommendations, the add request and the detail page.
    var selectedJobCatList: ArrayList<Long> = arrayListOf()
        private set

    // Read again on every access, so each request uses the latest user event rather than a stored
    // user.
    private val mUser: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isFirstAddResume: Boolean
        get() = mCurrentResumeCount == FIRST_ADD_RESUME

    override fun isShowSelectCategory(): Boolean {
        return showSelectCategory
    }

    override fun setView(view: ResumeCreateContract.View) {
        mView = view
    }

    // Shared by addResume and the connection-error retry action, so a retry repeats exactly the
    // same name, copy source and type.
    private fun addResumeImpl(resumeName: String, copyResumeId: String?, viewResumeType: ViewResumeType) {
        mView?.apply {
            setIsLoadingView(true)
        }

        // Only SHORT maps to the short-resume request type; every other ViewResumeType creates a
        // full resume.
        val copyResumeType = if (ViewResumeType.SHORT == viewResumeType) {
            AddResume.Params.AddResumeType.SHORT_RESUME
        } else {
            AddResume.Params.AddResumeType.RESUME
        }
        val params = AddResume.Params
            .forUser(mUser)
            .name(resumeName)
            .copyFromResume(copyResumeId)
        params.resumeType(copyResumeType)

        // Categories are attached only for short resumes, sent as strings; a full resume ignores
        // any picker selection.
        if (selectedJobCatList.isNotEmpty() && ViewResumeType.SHORT == viewResumeType) {
            params.withJobCategorys(selectedJobCatList.map {
                it.toString()
            }.toMutableList())
        }

        mAddResumeUseCase.execute(object : ErrorHandleDisposableObserver<AddResumeEntry>() {

            override fun onNext(result: AddResumeEntry) {
                super.onNext(result)
                mView?.apply {

                    if (result.isSuccessful) {
                        // Logged before any navigation, and only when the count was zero.
                        logFirstAddResume(viewResumeType)

                        if (ViewResumeType.SHORT == viewResumeType) {
                            result.payload?.let {
                                // The flag is true once the current count is at least one: a count
                                // of 0 gives 1 > 1, false, while a count of 2 gives 3 > 1, true.
                                ShortResumeDetailActivity.launchView(
                                    this as AndroidViewInterface,
                                    ShortResumeDetailParam(
                                        it.versionNo ?: "", resumeName, selectedJobCatList,
                                        (mCurrentResumeCount + 1) > 1, mResumeListStatus), 3000
                                ) { _, resultCode, _ ->
                                    // the view may have been replaced or released while the detail page was open
                                    mView?.apply {
                                        // Only an OK result from the detail page is passed on; any
                                        // other result still closes this fragment.
                                        if (resultCode == Activity.RESULT_OK) {
                                            setViewResult(Activity.RESULT_OK)
                                        }
                                        dismissFragment()
                                    }
                                }
                            }
                        } else {
                            // A full resume needs no further page, so the fragment closes at once.
                            dismissFragment()
                        }
                    } else {
                        // An errNo equal to ERROR_NO_COPY_RESUME_IS_DELETED gets a dialog carrying
                        // the server's message.
                        if (ERROR_NO_COPY_RESUME_IS_DELETED == result.error.errNo) {
                            showErrorDialog(result.error.errMessage)
                        } else {
                            // Every other error goes to the shared failed-popup helper with an
                            // empty callback, so the screen stays open.
                            ViewHelper.bindFailedPopupView(result.error, this@apply) {
                            }
                        }
                    }
                }
            }

            // Stream errors, unlike unsuccessful results, replace the screen with a
            // connection-error page whose retry button calls addResumeImpl again with the same
            // arguments and returns true.
            override fun onError(e: Throwable) {
                mView?.apply {
                    val action = Action<Void, Void>(context().getString(R.string.error_connection))
                    action.positiveAction(context().getString(R.string.btn_load_retry), null) {
                        addResumeImpl(resumeName, copyResumeId, viewResumeType)
                        true
                    }
                    renderFailurePageAction(action)
                }
            }

            // Loading is turned off here on completion; onError does not turn it off.
            override fun onComplete() {
                mView?.apply {
                    setIsLoadingView(false)
                }
            }
        }, params)
    }

    // Events fire only on the first add and only while the view still has an activity; Firebase
    // and the Facebook helper receive the same logValue.
    private fun logFirstAddResume(resumeType: ViewResumeType) {
        if (isFirstAddResume) {
            mView?.apply {
                activity()?.also {
                    FAHelper.logFirstAddResume(firebaseAnalytics, resumeType.logValue)
                    //fb event
                    FBEventHelper.logFirstAddResume(resumeType.logValue)
                }
            }
        }
    }

    // Clears any loading state first; addResumeImpl turns it back on before sending.
    override fun addResume(resumeName: String, copyResumeId: String?, resumeType: ViewResumeType) {
        mView?.setIsLoadingView(false)
        addResumeImpl(resumeName, copyResumeId, resumeType)
    }

    override fun setDefaultName(defaultResumeName: String) {
        mDefaultName = defaultResumeName
    }

    override fun setCurrentResumeCount(count: Int) {
        mCurrentResumeCount = count
    }

    override fun setCreateResumeType(createResumeType: CreateResumeType) {
        mCreateResumeType = createResumeType
    }

    override fun setResumeListStatus(resumeListStatus: ArrayList<ResumeListStatus>) {
        mResumeListStatus = resumeListStatus
    }

    override fun actionJobCatMenu() {
        actionCustomMenuByRemoteConfig()
    }

    override fun setShortResumeParam(shortResumeType: ResumeCreateParam.ShortResumeParam) {
        // Only the enable flag is kept from the param.
        this.showSelectCategory = shortResumeType.isEnableShortResume
    }

    // Opens the short-resume category picker preset with the current selection, at most five
    // picks, select-all off, and recommendations based on the current ids.
    private fun actionCustomMenuByRemoteConfig() {
        mView?.apply {
            context()?.let { context ->

                val refIds = selectedJobCatList.map { it.toString() }
                // The same key names the preselection map and is looked up again in the returned
                // map.
                val shortResume = FilterType.Type.ShortResume.key()
                val selectedMap = SearchFilterPickerHelper.createParamsMap(shortResume, refIds)

                SearchFilterPickerHelper.pickerByShortResume(
                    this as AndroidViewInterface,
                    object : PickFilter.ShortResumeFilter {
                        override fun title(): String {
                            return context.getString(R.string.cp_txt_category_hope_job_cate_title)
                        }

                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                            return selectedMap
                        }

                        override fun disableSelectAll(): Boolean {
                            return true
                        }

                        override fun maxSelected(): Int {
                            return 5
                        }

                        override fun enableRecommend(): Boolean {
                            return true
                        }

                        override fun recommendParams(): List<RecommendCategoryParam> {
                            val jobCategory = selectedJobCatList.map { it.toString() }
                            return listOf(RecommendCategoryParam.RefIds(jobCategory))
                        }
                    }, REQUEST_CODE_JOB_CAT
                ) { requestCode, resultCode, data ->
                    if (requestCode == REQUEST_CODE_JOB_CAT && resultCode == Activity.RESULT_OK) {
                        // The result arrives as a serializable map under "result_selected"; a
                        // missing extra becomes an empty map, which clears the selection.
                        data?.let { dataIntent ->
                            @Suppress("UNCHECKED_CAST")
                            val result = (IntentCompat.getSerializableExtra(dataIntent, "result_selected", HashMap::class.java)
                                    as Map<String, List<Map.Entry<String, String>>>?)
                                    ?: mapOf<String, List<Map.Entry<String, String>>>()
                            val pickAreas = ArrayList<Long>()
                            var pickAreaStrings = ""

                            if (result.containsKey(shortResume)) {
                                val createConditions = result[shortResume] ?: listOf()
                                if (createConditions.isNotEmpty()) {
                                    // Entries keyed "0" are dropped from both the label text and
                                    // the id list, e.g. entries (0,"All"), (12,"A"), (34,"B") give
                                    // the label "A,B" and ids [12, 34].
                                    pickAreaStrings = createConditions
                                            .filter { it.key != "0" }
                                            .joinToString(",") { it.value }

                                    createConditions.forEach {
                                        // Each key is parsed as a Long before the zero check.
                                        val areaId = it.key.toLong()
                                        if (areaId != 0L) {
                                            pickAreas.add(areaId)
                                        }
                                    }
                                }
                            }

                            // Replaces rather than merges, so deselected categories are dropped;
                            // the same list object is refilled, so anyone holding it sees the
                            // change.
                            selectedJobCatList.clear()
                            selectedJobCatList.addAll(pickAreas)
                            mView?.renderDesireJobCat(pickAreaStrings)
                        }
                    }
                }
            }
        }
    }

    // Shows the name from setDefaultName, so that setter must run before viewReady to take effect.
    override fun viewReady() {
        mView?.renderResumeName(mDefaultName)
    }

    override fun viewDestroy() {

    }

    // Disposes the pending add request; mView is left in place.
    override fun cleanup() {
        mAddResumeUseCase.dispose()
    }

    fun setSelectedJobCatStringList(selectedJobCatList: List<String?>?) {
        // Null lists, null entries and non-numeric strings are skipped, e.g. ["7", null, "x",
        // "12"] gives [7, 12].
        val jobCatLongList = selectedJobCatList?.mapNotNull { it?.toLongOrNull() } ?: listOf()
        // A fresh list replaces the field, so lists handed out earlier by getSelectedJobCatList no
        // longer track it.
        this.selectedJobCatList = arrayListOf<Long>().apply {
            addAll(jobCatLongList)
        }
    }

    // Returns the live backing list, not a copy, so later picker results show through it.
    fun getSelectedJobCatList(): List<Long> {
        return selectedJobCatList
    }
}
