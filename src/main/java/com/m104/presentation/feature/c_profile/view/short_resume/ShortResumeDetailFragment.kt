/*
 * Hosts the screen that edits every section of one short resume. It reads the user, version
 * number, name and options from its arguments and asks the injected presenter to load the resume.
 * When the presenter calls renderContentView, it builds one FrameLayout per entry of
 * mFragmentContainerMap and places a child section fragment in each, under that entry's tag.
 * Saving, leaving and menu actions look those children up by tag again; each child that implements
 * IValidation supplies validity, error text, changed-field notices, modification state and field
 * values that are folded back into the presenter's entry. Upload status from the overview and
 * background sections flows through PublishSubjects into mCompositeDisposable, which drives the
 * loading overlay and snackbars.
 */
package com.m104.presentation.feature.c_profile.view.short_resume

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.CpFragmentShortResumeDetailBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeStatus
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.ShortResumeRecommendJobActivity
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.c_profile.view.short_resume.section.bonus.BonusSectionFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.demand.DemandSectionFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.edu.EduSectionFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.ExpSectionFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.profile.ShortResumeOverviewFragment
import com.m104.presentation.feature.c_profile.view.short_resume.section.text.TextSectionFragment
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef.Event
import com.m104.presentation.firebase.analytics.FADef.Prefix
import com.m104.presentation.firebase.analytics.FADef.ScreenName
import com.m104.presentation.firebase.analytics.FADef.Value
import com.m104.presentation.firebase.analytics.FADef.Version
import com.m104.presentation.firebase.analytics.FADef.prefixValues
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import com.m104.presentation.view.dialog.TwoButtonDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Acts as the presenter's view, as a Backwardable page whose goBack guards unsaved edits, and as a
 * MultiPage that reports its visibility to a single registered listener.
 */
class ShortResumeDetailFragment : BaseFragment(),
    ShortResumeDetailContract.View,
    Backwardable,
    MultiPage {
    companion object {
        /**
         * Argument keys shared by getArgs, onCreate, the lazy mResumeListStatus and onViewCreated;
         * a key renamed in one place must be renamed in all of them.
         */
        private const val ARGS_USER = "user"
        private const val ARGS_VERSION_NO = "version_no"
        private const val ARGS_RESUME_NAME = "resume_name"
        private const val ARGS_IS_CAN_REMOVE = "is_can_remove"
        private const val ARGS_RESUME_LIST_STATUS = "resume_list_status"
        private const val ARGS_KEY_JOB_CAT_NO_LIST = "key_job_cat_no_list"

        fun newInstance(args: Bundle) = ShortResumeDetailFragment().apply {
            arguments = args
        }

        /**
         * Shorthand that fills every optional value with the same defaults as the full overload. A
         * caller passing only user and version number gets an empty name, an empty job category
         * list, removal allowed and a single UNKNOWN list status.
         */
        fun getArgs(user: User, versionNo: String) = getArgs(
            user, versionNo, "", ArrayList(), true, arrayListOf(ResumeListStatus.UNKNOWN)
        )

        fun getArgs(
            user: User,
            versionNo: String,
            resumeName: String = "",
            jobCatNoList: ArrayList<Long>? = ArrayList(),
            isCanRemove: Boolean = true,
            resumeListStatus: ArrayList<ResumeListStatus> = arrayListOf(ResumeListStatus.UNKNOWN),
        ): Bundle {
            // The constructor argument only sizes the initial capacity; the bundle still grows to
            // hold all six entries.
            return Bundle(1).apply {
                putSerializable(ARGS_USER, user)
                putString(ARGS_VERSION_NO, versionNo)
                // A null jobCatNoList leaves the key out, so onViewCreated finds nothing under it
                // and passes an empty list to the presenter.
                jobCatNoList?.run {
                    putSerializable(ARGS_KEY_JOB_CAT_NO_LIST, this)
                }
                putString(ARGS_RESUME_NAME, resumeName)
                putBoolean(ARGS_IS_CAN_REMOVE, isCanRemove)
                putParcelableArrayList(ARGS_RESUME_LIST_STATUS, resumeListStatus)
            }
        }

        /**
         * Result key this fragment posts on childFragmentManager after it has scrolled to the
         * demand section in answer to a fill-work-shift hint click.
         */
        const val FRAGMENT_RESULT_KEY_ON_SCROLL_TO_WORK_SHIFT: String =
            "FRAGMENT_RESULT_KEY_ON_SCROLL_TO_WORK_SHIFT"
    }

    @Inject
    lateinit var mPresenter: ShortResumeDetailPresenter

    private var mUser: User? = null
    private var resumeNo: String = ""
    private var mResumeName: String = ""

    /**
     * Read once, on first access in onViewCreated. A missing arguments bundle or missing list
     * falls back to an empty list rather than null.
     */
    private val mResumeListStatus: ArrayList<ResumeListStatus> by lazy {
        arguments?.let {
            BundleCompat.getParcelableArrayList(
                it, ARGS_RESUME_LIST_STATUS, ResumeListStatus::class.java
            )
        } ?: arrayListOf()
    }

    /**
     * Maps each section's tag to the container id it is placed in. mapOf keeps insertion order, so
     * this order sets the vertical order of the sections in renderContentView. It also sets the
     * order in which validation runs, fields are filled and the first invalid block is found. The
     * profile slot uses a literal tag because its fragment is ShortResumeOverviewFragment, and
     * onActivityResult looks it up by the same literal.
     */
    private val mFragmentContainerMap = mapOf(
        /* idx 0 */ TextSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_0,
        /* idx 1 */ "ProfileSectionFragment" to R.id.cp_short_resume_section_1,
        /* idx 2 */ EduSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_2,
        /* idx 3 */ DemandSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_3,
        /* idx 4 */ ExpSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_4,
        /* idx 5 */ BonusSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_5,
        /* idx 6 */ BackgroundSectionFragment::class.java.simpleName to R.id.cp_short_resume_section_6
    )

    private var mBinding: CpFragmentShortResumeDetailBinding? = null
    private var mDataViewControl: DataViewControl? = null
    private var mPageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * Set true only at the end of renderContentView. Until then onCreateOptionsMenu inflates
     * nothing, so delete and rename cannot be picked before data exists.
     */
    private var isViewReady: Boolean = false
    private var isCanRemove = true

    /**
     * Holds the subscriptions to section upload events; it is cleared in onDestroy, not
     * onDestroyView.
     */
    private var mCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing name or version number becomes an empty string, and an empty mResumeName makes
        // renderContentView take the name from the loaded data. An absent removal flag reads as
        // false here.
        arguments?.apply {
            mUser = BundleCompat.getSerializable(this, ARGS_USER, User::class.java)
            resumeNo = getString(ARGS_VERSION_NO) ?: ""
            mResumeName = getString(ARGS_RESUME_NAME) ?: ""
            isCanRemove = getBoolean(ARGS_IS_CAN_REMOVE, false)
        }

        // Injection runs only when the host is a DynamicBaseActivity, and mPresenter is filled
        // only in that case.
        activity?.takeIf { it is DynamicBaseActivity }?.also {
            (it as DynamicBaseActivity).activityComponent.fragmentComponent().inject(this)
        }
    }

    override fun closeView(resultCode: Int?) {
        return
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        return
    }

    override fun isRoot() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The binding is kept in mBinding, and every
        // later access goes through a null-safe call.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.cp_fragment_short_resume_detail, container, false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DataViewControl carries the content, failure and popup states that the render overrides
        // below delegate to.
        mDataViewControl = DataViewControl.bind(this, view)
        // Registered here because the listener is tied to viewLifecycleOwner, which exists only
        // once the view has been created.
        setFragmentResultListener()

        // Copies the job category numbers from the arguments into a fresh list. The cast matches
        // what getArgs stores under that key, an ArrayList<Long>.
        val jobCatNoList = ArrayList<Long>().apply {
            arguments?.apply {
                BundleCompat.getSerializable(
                    this, ARGS_KEY_JOB_CAT_NO_LIST, ArrayList::class.java
                )?.also {
                    addAll(it as ArrayList<Long>)
                }
            }
        }

        mBinding?.apply {
            // Pull-to-refresh is off; swipeRefresh shows its spinner only through renderLoading.
            swipeRefresh.isEnabled = false
            renderResumeName(mResumeName)
            context?.apply {
                toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_icon_top_nav_ic_more)
            }
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            // Save logs the click, hides the keyboard, then validates every section. If all pass,
            // the section values are written into the presenter's entry before
            // checkFieldChangeAlert runs. The update then waits behind an alert only when some
            // section reports changed fields and removal is allowed; otherwise doUpdate runs at
            // once. If any section fails, an error snackbar is shown and the first invalid section
            // is scrolled into view.
            btnSave.setOnClickListener {
                sendFaEvent(prefixValues(Value.ShortResumeSave, Version.V2, Prefix.ShortResume))
                hideKeyboard(view)

                if (checkAllFieldValid()) {
                    mPresenter.updateEntry(fillResumeField(mPresenter.entry))
                    val map = checkFieldChangeAlert()
                    if (map.isNotEmpty() && isCanRemove) {
                        // The changed-field names are joined with the ideographic comma into both
                        // title and message, so keys A and B give "A、B". The update runs only
                        // after the user confirms.
                        showAlertTip(
                            getString(R.string.cp_title_sync_other_resume, TextUtils.join("、", map.keys)),
                            getString(R.string.cp_msg_sync_other_resume, TextUtils.join("、", map.keys))
                        )
                        {
                            mPresenter.doUpdate(resumeNo, mResumeName)
                        }
                    } else {
                        mPresenter.doUpdate(resumeNo, mResumeName)
                    }
                } else {
                    checkShowFieldErrorSnackbarView()
                    checkAndScrollToInValidBlock()
                }
            }
            // Every scroll change re-checks whether the background section is on screen so it can
            // load its content once it appears.
            idScrollviewContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
               checkSectionIsVisible(BackgroundSectionFragment::class.java.simpleName)
            })
        }

        // The view and list status are assigned before load, so anything load reports back already
        // has a target.
        mPresenter.apply {
            setView(this@ShortResumeDetailFragment)
            setResumeListStatus(mResumeListStatus)
            load(mUser, resumeNo, jobCatNoList)
        }

        // The menu is requested now but stays empty until isViewReady; renderContentView calls
        // invalidateOptionsMenu to rebuild it.
        setHasOptionsMenu(true)
    }

    /**
     * Calls checkValidation on every present IValidation section and collects all results without
     * stopping early, so every section's check runs. Returns true only if no result was false;
     * when no sections are found yet, it returns true.
     */
    private fun checkAllFieldValid() = ArrayList<Boolean>().apply {
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation) {
                    add(fragment.checkValidation())
                }
            }
        }
    }.contains(false).not()

    private fun checkShowFieldErrorSnackbarView() {
        // LinkedHashMap keeps sections in map order and each section's fields in that section's
        // own order, so first() is the first error of the earliest section. A later section with
        // the same key overwrites the value but keeps the earlier position.
        val map = LinkedHashMap<String, String>()
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation) {
                    if (fragment.getFieldErrorMap().isNotEmpty()) {
                        map.putAll(fragment.getFieldErrorMap())
                    }
                }
            }
        }
        // For a single error the message is chosen as follows. For the photo key the value is
        // shown alone, as the comment below notes. If the value already starts with the key, it is
        // also shown alone. Otherwise the key, a space and the value are shown, so key "Name" and
        // value "required" give "Name required". With two or more errors, the generic
        // incorrect-fields message replaces whatever was chosen.
        context?.takeIf { map.isNotEmpty() }?.also { context ->
            showSnackBarMsg(
                when {
                    TextUtils.equals( /* 相片不是欄位名, 因此特別處理 */
                        map.keys.first(), context.getString(R.string.cp_short_resume_personal_picture)
                    ) -> map.values.first()
                    map.values.first().startsWith(map.keys.first()) -> map.values.first()
                    else -> map.keys.first() + " " + map.values.first()
                }.run {
                    // 若是有多個錯誤 則改用通用錯誤訊息
                    if (map.size > 1) context.getString(R.string.msg_fields_incorrect)
                    else this
                }
            )
        }
    }

    /**
     * Merges each section's fieldChangeMap in section order. The save flow uses only the keys, as
     * the names listed in the sync alert, and an empty result skips the alert.
     */
    private fun checkFieldChangeAlert() = LinkedHashMap<String, String>().apply {
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation) {
                    putAll(fragment.getFieldChangeMap())
                }
            }
        }
    }

    /**
     * Threads the entry through each section in map order, with each setResumeField receiving the
     * previous section's result, so a later section can overwrite fields written by an earlier
     * one. Sections not yet attached are skipped, and their part of the entry stays as it was.
     */
    private fun fillResumeField(data: ShortResumeDetail): ShortResumeDetail {
        var mData = data
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation) {
                    mData = fragment.setResumeField(mData)
                }
            }
        }
        return mData
    }

    /**
     * True when at least one present section reports hasModified. An empty list, as before any
     * sections exist, and an all-false list both give false, so goBack then leaves without asking.
     */
    private fun isFieldModify(): Boolean = ArrayList<Boolean>().apply {
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation) {
                    add(fragment.hasModified())
                }
            }
        }
    }.run {
        when {
            isEmpty() -> false
            contains(true) -> true
            else -> false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Before content is rendered, the menu stays empty.
        if (isViewReady) {
            inflater.inflate(R.menu.cp_short_resume_menu, menu)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delete and home are consumed by returning true. Rename opens the rename page and then
        // still returns the superclass result, and any other item goes to the superclass.
        when (item.itemId) {
            R.id.action_delete -> processResumeDeleteAlert()
            R.id.action_resume_rename -> {
                processResumeRenamePage()
                return super.onOptionsItemSelected(item)
            }
            android.R.id.home -> goBack()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Logs the back click, then either asks before discarding edits or finishes the activity
     * directly. In the dialog the left button finishes the activity, while the right one only
     * dismisses it and leaves the user on the page.
     */
    override fun goBack() {
        sendFaEvent(prefixValues(Value.ShortResumeBack, Version.V2, Prefix.ShortResume))
        if (isFieldModify()) {
            activity?.run {
                TwoButtonDialog.makeDialog(this)
                    .title(getString(R.string.the_content_has_not_been_saved))
                    .leftButton(R.string.return_confirm)
                    .leftListener { dialog, _ ->
                        dialog.dismiss()
                        activity?.finish()
                    }
                    .rightButton(R.string.confirm_continue)
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Builds the header text as a plain prefix followed by a link phrase. The phrase's
     * ClickableSpan asks the presenter to open the sample page. The span covers the whole phrase,
     * from index 0 to its length, and draws it in link_blue without an underline. The finished
     * text is handed to a TextSectionFragment, which becomes section 0.
     */
    private fun createHeaderFragment(): Fragment = SpannableStringBuilder().apply {
        append(SpannableString(getString(R.string.cp_txt_short_resume_view_sample_prefix)))
        val link = getString(R.string.cp_txt_short_resume_view_sample)
        val spannableString = SpannableString(link)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mPresenter.entryShortResumeSample(StaticUrlType.VIEW_SHORT_RESUME_SAMPLE)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context(), R.color.link_blue)
                    ds.isUnderlineText = false
                }
            },
            0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        append(spannableString)
    }.run {
        TextSectionFragment.newInstance(TextSectionFragment.getArgs(mUser, this))
    }

    /**
     * Chooses the section fragment for a tag and passes it the matching slice of the loaded
     * resume. Any unknown tag, including null, falls back to the profile overview fragment. The
     * text section is therefore never built here; renderContentView gets it from
     * createHeaderFragment instead.
     */
    fun createFragment(tag: String?, data: ShortResumeDetail): Fragment = when (tag) {
        ExpSectionFragment::class.java.simpleName -> {
            ExpSectionFragment.newInstance(
                ExpSectionFragment.getArgs(mUser, data.jobsMaxAllowed, data.jobs)
            )
        }
        EduSectionFragment::class.java.simpleName ->
            EduSectionFragment.newInstance(EduSectionFragment.getArgs(mUser, data.eduList))
        DemandSectionFragment::class.java.simpleName ->
            DemandSectionFragment.newInstance(resumeNo, data.jobRequirement)
        "ProfileSectionFragment" -> getProfileSectionFragment(data)
        BonusSectionFragment::class.java.simpleName ->
            BonusSectionFragment.newInstance(BonusSectionFragment.getArgs(mUser, resumeNo, data.profile))
        BackgroundSectionFragment::class.java.simpleName -> getBackgroundSectionFragment(data)
        else -> getProfileSectionFragment(data) /* default */
    }

    /**
     * The phone callback picks a dialog by the value it receives. An empty value leads to a dialog
     * that sends the user straight to the member page through the presenter. A non-empty value
     * leads to a dialog that first validates and saves the resume, then redirects.
     */
    private fun getProfileSectionFragment(data: ShortResumeDetail) =
        ShortResumeOverviewFragment.newInstance(
            data = data.profile, isShowFillWorkShiftHint = data.hasFillWorkShiftHintTag()
        ).apply {
            setPhoneClickCallback {
                if (it.isEmpty()) {
                    showDialogDirectToMemberEditingPage(
                        GetAccountCenterData.AcPageTab.SETTING.javaName, R.string.message_modify_personal_info
                    )
                } else {
                    showDialogToMemberEditingPage(
                        GetAccountCenterData.AcPageTab.SETTING.javaName, R.string.message_modify_personal_info
                    )
                }
            }
            // Subscribing to the section's upload subject lets its upload progress drive this
            // fragment's loading overlay and snackbar.
            addUploadEvent(upLoadEvent)
        }

    private fun getBackgroundSectionFragment(data: ShortResumeDetail) =
        BackgroundSectionFragment.newInstance(
            BackgroundSectionFragment.getArgs(mUser, resumeNo, data.layout)
        ).apply {
            addUploadEvent(upLoadEvent)
        }

    /**
     * Subscribes to a section's upload status and adds the subscription to mCompositeDisposable.
     * Uploading shows the loading overlay and leaves the message empty; the other three statuses
     * hide the overlay and resolve their message resource. Only a non-empty message reaches the
     * snackbar, so Uploading never shows one.
     */
    private fun addUploadEvent(
        uploadStatusEvent: PublishSubject<FileUploadStatus>
    ) = mCompositeDisposable.add(
        uploadStatusEvent.subscribe { status ->
            val msg: String
            when (status) {
                is FileUploadStatus.Uploading -> {
                    renderLoading(true)
                    msg = ""
                }
                is FileUploadStatus.Success -> {
                    renderLoading(false)
                    msg = getString(status.message)
                }
                is FileUploadStatus.Failure -> {
                    renderLoading(false)
                    msg = getString(status.message)
                }
                is FileUploadStatus.Error -> {
                    renderLoading(false)
                    msg = getString(status.message)
                }
            }.apply {
                (msg as CharSequence).takeIf { it.isNotEmpty() }?.also {
                    showSnackBarMsg(it)
                }
            }
        }
    )

    /**
     * Before redirecting, this path validates and saves: the section values go into the entry, and
     * doUpdate receives the tab and true. If validation fails, the dialog is already dismissed,
     * the error snackbar shows and the page scrolls to the first invalid section, so nothing is
     * saved or opened.
     */
    private fun showDialogToMemberEditingPage(tab: String, dialogMessageRes: Int) {
        TwoButtonDialog.makeDialog(activity)
            .title(R.string.title_user_center)
            .message(dialogMessageRes)
            .leftButton(R.string.not_yet)
            .rightButton(R.string.cp_btn_confirm_go)
            .leftListener { dialog, _ -> dialog.dismiss() }
            .rightListener { dialog, _ ->
                dialog.dismiss()
                if (checkAllFieldValid()) {
                    mPresenter.updateEntry(fillResumeField(mPresenter.entry))
                    mPresenter.doUpdate(resumeNo, mResumeName, tab, true)
                } else {
                    checkShowFieldErrorSnackbarView()
                    checkAndScrollToInValidBlock()
                }
            }
            .show()
    }

    /**
     * Unlike the saving variant above, confirming here only asks the presenter to redirect,
     * without validating or writing any section values.
     */
    private fun showDialogDirectToMemberEditingPage(tab: String, dialogMessageRes: Int) {
        TwoButtonDialog.makeDialog(activity)
            .title(R.string.title_user_center)
            .message(dialogMessageRes)
            .leftButton(R.string.not_yet)
            .rightButton(R.string.cp_btn_confirm_go)
            .leftListener { dialog, _ -> dialog.dismiss() }
            .rightListener { dialog, _ ->
                dialog.dismiss()
                mPresenter.redirectToMemberPage(tab)
            }
            .show()
    }

    override fun renderResumeName(resumeName: String) {
        mBinding?.apply {
            toolbar.title = resumeName
        }
    }

    /**
     * idBlockView is toggled together with the refresh spinner, visible only while loading.
     */
    override fun renderLoading(isShowLoading: Boolean) {
        mBinding?.apply {
            swipeRefresh.isRefreshing = isShowLoading
            idBlockView.visibility = if (isShowLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the sections anew on each call. For every map entry, in order, it adds a new
     * FrameLayout with that entry's id to idFragmentSectionContainer and removes any fragment
     * already registered under the tag. It then replaces the container's content with a new
     * fragment under the same tag. The commits allow state loss, so a render that arrives after
     * state was saved does not throw, though such a transaction is not kept in the saved state.
     */
    override fun renderContentView(data: ShortResumeDetail) {
        mDataViewControl?.apply {
            renderContent()
            this.setSwipeRefreshEnabled(false)
        }

        val containerMap = LinkedHashMap<String, FrameLayout>()
        context?.apply {
            mFragmentContainerMap.forEach { (tag, id) ->
                FrameLayout(this).apply {
                    setId(id)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )

                    mBinding?.idFragmentSectionContainer?.addView(this)
                    containerMap[tag] = this
                }.run {
                    FragmentUtil.findFragmentByTag(childFragmentManager, tag)?.run {
                        // The removal is committed on its own and before the replace, so an old
                        // instance registered under this tag does not stay attached beside the new
                        // one.
                        this@ShortResumeDetailFragment.childFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                    }

                    (if (tag == TextSectionFragment::class.java.simpleName) createHeaderFragment()
                    else createFragment(tag, data)).also { fragment ->
                        childFragmentManager.beginTransaction().apply {
                            this.replace(id, fragment, tag)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
        mBinding?.apply {
            // The bottom layout becomes visible only after content has been rendered.
            idBottomLayout.visibility = View.VISIBLE
        }

        // Only an empty name from the arguments is replaced; a null name in the data also becomes
        // empty, which leaves the toolbar title blank.
        if (mResumeName.isEmpty()) {
            mResumeName = data.resumeInfo.resumeName ?: ""
            renderResumeName(mResumeName)
        }

        // The flag is set first and the menu invalidated second, so the rebuilt menu inflates
        // delete and rename.
        isViewReady = true
        invalidateOptionsMenu()
    }

    /**
     * Opens the recommended-job screen for the saved version and name; nothing happens when no
     * context is attached.
     */
    override fun entryShortResumeComplete(versionNo: String, resumeName: String) {
        context?.apply {
            startActivity(ShortResumeRecommendJobActivity.getInstance(this, mUser, versionNo, resumeName))
        }
    }

    override fun openWebViewPage(url: String, title: String) {
        // requireContext throws if the fragment is detached, unlike the context-guarded starts
        // elsewhere in this class.
        startActivity(
            AdWebActivity.getLaunchIntent(
                requireContext(), title, url
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // Failure and popup rendering are passed unchanged to DataViewControl; before
        // onViewCreated binds it, these calls do nothing.
        mDataViewControl?.apply {
            renderFailureView(failureText, buttonText, buttonCallback)
        }
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.apply {
            renderFailurePageAction(action)
        }
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.apply {
            renderPopupView(text, buttonText, buttonCallback)
        }
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.apply {
            renderPopupAction(action)
        }
    }

    /**
     * Presenter cleanup, subscription clearing and listener removal happen when the fragment
     * itself is destroyed, after onDestroyView has already told the presenter its view is gone.
     */
    override fun onDestroy() {
        mPresenter.cleanup()
        mCompositeDisposable.clear()
        removePageChangedListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.viewDestroy()
        super.onDestroyView()
    }

    /**
     * Returns true and calls loadBackground when any part of the background section's view is
     * visible. getHitRect fills r only to confirm the scroll view exists, and a null binding or
     * missing fragment returns false. getLocalVisibleRect then fills r again, and its Boolean
     * result decides. loadBackground runs on every scroll event while the section is visible.
     */
    private fun checkSectionIsVisible(tag: String): Boolean {
        val r = Rect()
        mBinding?.idScrollviewContainer?.getHitRect(r) ?: return false
        FragmentUtil.findFragmentByTag(childFragmentManager, tag)?.run {
            if (this is BackgroundSectionFragment) {
                view?.getLocalVisibleRect(r)?.run {
                    if (this) {
                        loadBackground()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * One-button alert: the left button is hidden, and the action runs before the dialog is
     * dismissed.
     */
    private fun showAlertTip(title: String, message: String, action: () -> Unit) {
        activity?.run {
            TwoButtonDialog.makeDialog(this)
                .title(title)
                .message(message)
                .setLeftVisible(false)
                .rightButton(R.string.btn_confirm)
                .rightListener { dialog, _ ->
                    action()
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Logs the delete click, then picks an alert by the presenter's resume status. ONLY_ONE shows
     * a message with a single confirm button and no delete action. ON uses the open-status title
     * and message. NOT_COMPLETE, CLOSE and any other status share the plain confirm-delete text.
     * In every deleting branch the confirm button is the left one and runs onDelete, while cancel
     * is on the right and only dismisses.
     */
    private fun processResumeDeleteAlert() {
        sendFaEvent(prefixValues(Value.Delete, Version.V2, Prefix.ShortResume))
        when (mPresenter.resumeStatus) {
            ShortResumeStatus.ONLY_ONE -> {
                showResumeDeleteAlert(getString(R.string.cp_message), getString(R.string.cp_delete_error_resume_must_more_than_one),
                    rightBtn = getString(R.string.btn_confirm_ok))
            }
            ShortResumeStatus.ON -> {
                showResumeDeleteAlert(
                    getString(R.string.cp_title_resume_status_open_confirm_delete, mResumeName),
                    getString(R.string.cp_msg_resume_status_open_confirm_delete),
                    getString(R.string.btn_confirm_ok),
                    {
                        mPresenter.onDelete()
                    },
                    getString(R.string.btn_cancel)
                )
            }
            ShortResumeStatus.NOT_COMPLETE -> {
                showResumeDeleteAlert(
                    getString(R.string.cp_title_confirm_delete, mResumeName),
                    getString(R.string.cp_msg_confirm_delete),
                    getString(R.string.btn_confirm_ok),
                    {
                        mPresenter.onDelete()
                    },
                    getString(R.string.btn_cancel)
                )
            }
            ShortResumeStatus.CLOSE -> {
                showResumeDeleteAlert(
                    getString(R.string.cp_title_confirm_delete, mResumeName),
                    getString(R.string.cp_msg_confirm_delete),
                    getString(R.string.btn_confirm_ok),
                    {
                        mPresenter.onDelete()
                    },
                    getString(R.string.btn_cancel)
                )
            }
            else -> {
                showResumeDeleteAlert(
                    getString(R.string.cp_title_confirm_delete, mResumeName),
                    getString(R.string.cp_msg_confirm_delete),
                    getString(R.string.btn_confirm_ok),
                    {
                        mPresenter.onDelete()
                    },
                    getString(R.string.btn_cancel)
                )
            }
        }
    }

    /**
     * Each button is visible only when its label is non-empty, and both callbacks run after the
     * dialog is dismissed. The window background is made transparent before the dialog is shown.
     */
    private fun showResumeDeleteAlert(title: String,
                                      message: String,
                                      leftBtn: String? = "",
                                      leftCallback: (Dialog) -> Unit = {},
                                      rightBtn: String? = "",
                                      rightCallback: (Dialog) -> Unit = {}) {
        activity?.let {
            val alertDialog = TwoButtonDialog(it)
                .title(title)
                .message(message)
                .setLeftVisible(!TextUtils.isEmpty(leftBtn))
                .setRightVisible(!TextUtils.isEmpty(rightBtn))
                .leftButton(leftBtn)
                .rightButton(rightBtn)
                .leftListener { dialog, _ ->
                    dialog.dismiss()
                    leftCallback(dialog)
                }
                .rightListener { dialog, _ ->
                    dialog.dismiss()
                    rightCallback(dialog)
                }
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
        }
    }

    /**
     * Logs the rename click and hands the current version number and name to the presenter's
     * rename entry.
     */
    private fun processResumeRenamePage() {
        sendFaEvent(prefixValues(Value.ShortResumeSaveAlterName, Version.V2, Prefix.ShortResume))
        mPresenter.entryResumeRenamePage(resumeNo, mResumeName)
    }

    override fun onResume() {
        super.onResume()
        // Screen logging and the page-visible notice are skipped while the activity is finishing;
        // onPause reports the page gone without that check.
        activity?.takeIf { !it.isFinishing }?.also {
            FAHelper.addLogScreenName(
                FirebaseAnalytics.getInstance(it), it, ScreenName.ShortResumeEditAllField
            )
            mPageChangedListener?.apply {
                onPageVisible(pageName)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.apply {
            onPageGone(pageName)
        }
    }

    /**
     * Click events are dropped once the activity is finishing or the fragment is detached.
     */
    private fun sendFaEvent(value: String) {
        activity?.takeIf { !it.isFinishing }?.also {
            FAHelper.addLogClick(FirebaseAnalytics.getInstance(it), Event.M104, value)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result, whatever its request code, to the profile section, which
        // is found by its literal tag.
        childFragmentManager.findFragmentByTag("ProfileSectionFragment")?.also {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stops at the first section, in map order, whose checkValidation fails. It clears any focus
     * so no field keeps the keyboard, then smooth-scrolls to the top of that section's
     * FrameLayout, the parent of the section's view. checkValidation runs here a second time,
     * after checkAllFieldValid has already run it.
     */
    private fun checkAndScrollToInValidBlock() {
        mFragmentContainerMap.keys.forEach { tag ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager, tag
            )?.also { fragment ->
                if (fragment is IValidation && !fragment.checkValidation()) {
                    this.view?.apply {
                        // check keyboard
                        findFocus()?.run {
                            clearFocus()
                        }
                        // scroll to first invalidate block
                        fragment.view?.parent?.run {
                            (this as View).top.also { topY ->
                                mBinding?.idScrollviewContainer?.smoothScrollTo(0, topY)
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Clears focus from whichever view holds it in this tree, then hides the soft keyboard using
     * the given view's window token.
     */
    private fun hideKeyboard(view: View?) {
        view?.apply {
            findFocus()?.run {
                clearFocus()
            }

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Only one listener is kept: a new one replaces the old, and onDestroy clears it.
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String = "[簡歷] 編輯所有欄位"

    override val containerName: String
        get() = this::class.java.simpleName

    /**
     * When a child posts the fill-work-shift hint result, this clears focus and jumps, without
     * animation, to the top of the demand section's container. It then posts
     * FRAGMENT_RESULT_KEY_ON_SCROLL_TO_WORK_SHIFT with an empty bundle on the same child manager.
     * That result is posted even when the demand section is not found.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_KEY_ON_CLICK_FILL_WORK_SHIFT_HINT",
            viewLifecycleOwner
        ) { _, _ ->
            FragmentUtil.findFragmentByTag(
                childFragmentManager,
                DemandSectionFragment::class.java.simpleName,
            )?.also { demandSectionFragment ->
                view?.findFocus()?.run { clearFocus() }
                demandSectionFragment.view?.parent?.run {
                    (this as View).top.also { topY ->
                        mBinding?.idScrollviewContainer?.scrollTo(0, topY)
                    }
                }
            }

            childFragmentManager.setFragmentResult(
                FRAGMENT_RESULT_KEY_ON_SCROLL_TO_WORK_SHIFT, bundleOf()
            )
        }
    }
}
