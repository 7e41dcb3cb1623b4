/*
 * Shows one real-time chat channel between the logged-in user and an organization, acting as the
 * passive view of CompanyContactUserRealTimeDetailPresenter. The fragment inflates its bindings,
 * wires the RecyclerView adapters and listeners, and hands itself to the presenter with the
 * channel arguments. After that it mostly renders the messages, lists, dialogs and input-box
 * states the presenter pushes back. User actions such as typing, sending, quick replies,
 * attachment taps and picked photos or documents go back to the presenter; picked files are first
 * checked and copied on a background scheduler. Draft input text is saved per channel in shared
 * preferences on pause and restored whenever the input box is shown.
 */
package com.m104.presentation.feature.notify_user.realtime

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.CalendarContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupMenu

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.annimon.stream.Stream
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.FragmentCompanyContactUserRealtimeDetailBinding
import com.m104.presentation.databinding.ViewBcChannelInputBoxItemBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.getThemedContext
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity
import com.m104.presentation.feature.interview.absent.model.AbsentInterviewModel
import com.m104.presentation.feature.interview.list.MyInterviewActivity
import com.m104.presentation.feature.notify_user.realtime.exception.FileExceedSizeException
import com.m104.presentation.feature.notify_user.realtime.exception.FileExtensionUnSupportedException
import com.m104.presentation.feature.notify_user.realtime.exception.FileInvalidException
import com.m104.presentation.feature.notify_user.realtime.exception.FileRemoteIssueException
import com.m104.presentation.feature.notify_user.realtime.gallery.PhotoGalleryActivity
import com.m104.presentation.feature.notify_user.realtime.gallery.PhotoItem
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.helper.MessageSharedPrefHelper
import com.m104.presentation.feature.notify_user.realtime.model.CanlendarModel
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.notify_user.realtime.model.MessageResendEvent
import com.m104.presentation.feature.notify_user.realtime.model.QuickReply
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewActivity
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.feature.notify_user.realtime.view.CancelInterviewFragment
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageInboxAttachPhotoViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageQuickReplyViewModel
import com.m104.presentation.feature.notify_user.reminder.BcEtiquetteReminderDialog
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.DividerItemDecoration
import com.m104.presentation.util.utilities.FilePathUtil
import com.m104.presentation.util.utilities.FileUriUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implements the contract's View interface, so every override below is a presenter callback.
 * Backwardable routes back navigation into goBack, which can block leaving while unsent data
 * exists.
 */
class CompanyContactUserRealTimeDetailFragment : PresentationBaseFragment(), Backwardable,
    CompanyContactUserRealTimeDetailContract.View {
    /**
     * Set in onCreateView and read through null-safe calls everywhere else, so a presenter
     * callback that arrives when there is no view does nothing instead of crashing.
     */
    private var mBinding: FragmentCompanyContactUserRealtimeDetailBinding? = null

    @Inject
    lateinit var mPresenter: CompanyContactUserRealTimeDetailPresenter

    private var mUser: User? = null
    /**
     * Inflated on its own with no parent in onViewCreated, then attached to or detached from
     * bottomBarContainer at runtime by renderInputInboxView and renderInputInboxStatusView.
     */
    private var mInBoxInputBinding: ViewBcChannelInputBoxItemBinding? = null
    /**
     * Set in onPause and consumed in onResume, so the read API and socket call runs only when the
     * user returns to the screen, not on the first resume.
     */
    private var hasBeenPaused = false

    /**
     * Records whether injection happened. onCreate skips injection for a logged-out user, and
     * onResume, onDestroyView and onDestroy check this flag before touching mPresenter.
     */
    private var isPresenterInit = false

    companion object {
        private const val PREVENT_BACK_PRESS_DIALOG_TAG = "PREVENT_BACK_PRESS_DIALOG"
        private const val WILL_REJECT_DIALOG_TAG = "WILL_REJECT_DIALOG"
        private const val BLOCK_DIALOG_TAG = "BLOCK_DIALOG"
        private const val EXAM_DIALOG_TAG = "EXAM_DIALOG"
        private const val HAS_UN_SEND_DATA_DIALOG_TAG = "HAS_UN_SEND_DATA_DIALOG"
        private const val UNPERFORMED_INTERVIEW_DIALOG_TAG = "UNPERFORMED_INTERVIEW_DIALOG"
        private const val PREFERENCE_SHOW_REMINDER_KEY = "REMINDER"
        private const val PREFERENCE_SHOW_REMINDER_STATE_KEY = "STATE"
        /**
         * onDestroyView removes every child fragment found under these tags. A dialog shown with
         * another tag, or with no tag, is not part of this cleanup; EXTERNAL_URL_DIALOG_TAG is
         * removed separately.
         */
        private fun getAllDialogTag(): List<String> {
            return listOf(
                PREVENT_BACK_PRESS_DIALOG_TAG,
                WILL_REJECT_DIALOG_TAG,
                BLOCK_DIALOG_TAG,
                EXAM_DIALOG_TAG,
                HAS_UN_SEND_DATA_DIALOG_TAG,
                UNPERFORMED_INTERVIEW_DIALOG_TAG
            )
        }


        private const val EXTERNAL_URL_DIALOG_TAG = "external_url_dialog_tag"
        private const val BUNDLE_KEY_COMPANY_NAME = "BUNDLE_KEY_COMPANY_NAME"
        private const val BUNDLE_KEY_ICON_URL = "BUNDLE_KEY_ICON_URL"
        /**
         * The room id is stored under this key. newInstance writes it and the channelId delegate
         * reads it, so both must keep using the same constant.
         */
        private const val BUNDLE_KEY_ROOM_ID = "BUNDLE_KEY_CHANNEL_ID"
        private const val BUNDLE_KEY_JOB_SOURCE = "BUNDLE_KEY_JOB_SOURCE"

        private const val MB_SIZE = 1024 * 1024
        private const val FILE_MAX_SIZE = 10
        /**
         * Gives 1,048,576 × 10 = 10,485,760 bytes. handleCloudFile rejects sizes greater than or
         * equal to this, so a file of exactly 10,485,760 bytes is already refused.
         */
        private const val FILE_MB_MAX_SIZE = MB_SIZE * FILE_MAX_SIZE

        private const val ITEM_DECORATION_DP_HEIGHT = 1
        /**
         * Puts all four values into the fragment arguments so they survive recreation. They are
         * read back lazily by the delegates below.
         */
        fun newInstance(
            orgName: String,
            roomId: String,
            iconUrl: String,
            jobSource: String
        ): CompanyContactUserRealTimeDetailFragment {
            val fragment = CompanyContactUserRealTimeDetailFragment()

            val bundle = bundleOf(
                BUNDLE_KEY_COMPANY_NAME to orgName,
                BUNDLE_KEY_ROOM_ID to roomId,
                BUNDLE_KEY_ICON_URL to iconUrl,
                BUNDLE_KEY_JOB_SOURCE to jobSource
            )
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Used only by the startActivityForResult fallbacks (legacy gallery and document picker)
         * and matched again in onActivityResult. The Activity Result launchers below do not use
         * them.
         */
        private const val REQUEST_CODE_PHOTO = 100
        private const val REQUEST_CODE_DOCUMENT = 200
    }

    /**
     * Computed on first access and cached afterwards. Null arguments or a missing key both give an
     * empty string, never null.
     */
    private val orgName: String by lazy {
        return@lazy arguments?.getString(BUNDLE_KEY_COMPANY_NAME, "") ?: ""
    }
    val channelId: String by lazy {
        return@lazy arguments?.getString(BUNDLE_KEY_ROOM_ID, "") ?: ""
    }

    private val iconUrl: String by lazy {
        return@lazy arguments?.getString(BUNDLE_KEY_ICON_URL, "") ?: ""
    }

    private val jobSource: String by lazy {
        return@lazy arguments?.getString(BUNDLE_KEY_JOB_SOURCE, "") ?: ""
    }

    /**
     * A logged-out user finishes the host activity and injection is skipped, which leaves
     * mPresenter uninitialized. onViewCreated detects this through isInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            activity?.finish()
        } else {
            mUser = userEvent.user
            getComponent(MainActivityComponent::class.java).newCompanyContactUserComponent()
                .inject(this)
        }
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * The action is rendered twice: once on the activity's currently active fragment through the
     * static DataViewControl helper, so it appears over whatever fragment is on top (for example
     * CancelInterviewFragment), and once through this fragment's own control if one is bound.
     */
    override fun renderPopupAction(action: Action<*, *>) {
        val curActivity = activity
        if (curActivity is AppCompatActivity) {
            val activeFragment =
                FragmentUtil.getActiveFragment(curActivity.supportFragmentManager)
            activeFragment?.let {
                DataViewControl.renderPopupAction(it.context, it.view, action)
            }
        }
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Follows the same two-step pattern as renderPopupAction: first the active fragment's view,
     * then this fragment's own DataViewControl.
     */
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        val curActivity = activity
        if (curActivity is AppCompatActivity) {
            val activeFragment =
                FragmentUtil.getActiveFragment(curActivity.supportFragmentManager)
            activeFragment?.let {
                DataViewControl.renderPopupView(it.context, it.view, text, buttonText, buttonCallback)
            }
        }
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attaching is left to the fragment framework (attachToParent false). The later non-null
        // assertions in onCreateView and onViewCreated depend on this assignment.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_company_contact_user_realtime_detail,
            container, false
        )

        return mBinding!!.root
    }

    override fun renderOrgName(orgName: String?) {
        mBinding?.run {
            if (!orgName.isNullOrEmpty()) {
                toolbar.title = orgName
            }
        }
    }

    /**
     * The input box is removed before it is added because ViewGroup.addView throws if the child
     * already has a parent. The saved draft is restored first so the box appears with its text
     * already filled in.
     */
    override fun renderInputInboxView(isShow: Boolean) {
        mBinding?.run {
            if (isShow) {
                restoreInputBoxText()
                bottomBarContainer.removeView(mInBoxInputBinding?.root)
                bottomBarContainer.addView(mInBoxInputBinding?.root)
            } else {
                bottomBarContainer.removeAllViews()
            }
        }
    }

    /**
     * Switches the box to status mode: the input container is hidden and the message is shown. The
     * box is re-added with the same remove-then-add step so repeated calls do not attach it twice.
     */
    override fun renderInputInboxStatusView(message: String) {
        mBinding?.let {
            mInBoxInputBinding?.run {
                idInputBoxContainer.visibility = View.GONE
                idStatusText.visibility = View.VISIBLE
                idStatusText.text = message
            }
            it.bottomBarContainer.removeView(mInBoxInputBinding?.root)
            it.bottomBarContainer.addView(mInBoxInputBinding?.root)
        }
    }

    override fun renderInboxActionItems(viewModelList: List<IFlexible<*>>) {
        mInboxActionAdapter.updateDataSet(viewModelList)
    }

    /**
     * The list is shown only when there are attachments. latestPosition is the last index, clamped
     * at zero; for example 3 items give position 2 and 0 items give 0. Scrolling happens only when
     * the caller asks for it.
     */
    override fun renderInboxAttachItems(
        viewModelList: List<IFlexible<*>>,
        isScrollToLastItem: Boolean
    ) {
        mInboxAttachAdapter.updateDataSet(viewModelList)

        mInBoxInputBinding?.run {
            if (!viewModelList.isNullOrEmpty()) {
                attachmentFileList.visibility = View.VISIBLE
            } else {
                attachmentFileList.visibility = View.GONE
            }
            val itemCount = attachmentFileList.adapter?.itemCount ?: 0
            val latestPosition = if (itemCount > 0) itemCount - 1 else 0
            if (isScrollToLastItem) {
                attachmentFileList.smoothScrollToPosition(latestPosition)
            }
        }
    }

    override fun renderMessageEventItems(viewModelList: List<IFlexible<*>>) {
        mMessageEventAdapter.updateDataSet(viewModelList)
    }

    override fun renderQuickReplyItems(viewModelList: List<IFlexible<*>>) {
        mQuickReplyMessageAdapter.updateDataSet(viewModelList)
    }

    override fun renderInputBoxMessage(replyMessage: String) {
        mInBoxInputBinding?.run {
            chatUiInputField.setText(replyMessage)
        }
    }

    /**
     * Stores the callback that onOptionsItemSelected runs for action_entry_job_detail.
     * invalidateOptionsMenu rebuilds the menu, and onCreateOptionsMenu inflates the items only
     * when the presenter reports job info.
     */
    override fun renderJobMenuOption(callback: InvokeCallback) {
        mEntryJobCallback = callback
        mBinding?.run {
            context?.let {
                toolbar.overflowIcon =
                    ContextCompat.getDrawable(it, R.drawable.ic_icon_top_nav_ic_more)
            }
        }
        setHasOptionsMenu(true)
        invalidateOptionsMenu()
    }

    /**
     * Logs the click event to analytics before opening the picker. Nothing happens when the
     * fragment has no activity.
     */
    override fun showSelectGallery() {
        activity?.let {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.PrimaryFunction,
                "V2[誰通知我詳細頁]點擊上傳圖片"
            )
            launchGallery()
        }
    }

    // PhotoPicker 取圖片
    private val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                // A null result from the photo picker, such as the user backing out, is ignored
                // here. The legacy path reports a null uri as an error through handlePhoto
                // instead.
                handlePhoto(uri)
            }
        }

    /**
     * Uses the system photo picker when the device has it, limited to images. Otherwise it falls
     * back to an ACTION_PICK chooser, whose result arrives in onActivityResult under
     * REQUEST_CODE_PHOTO.
     */
    private fun launchGallery() {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            val getIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(
                Intent.createChooser(getIntent, "Choose Picture"),
                REQUEST_CODE_PHOTO
            )
        }
    }

    override fun showSelectFile() {
        activity?.let {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.PrimaryFunction,
                "V2[誰通知我詳細頁]點擊上傳附件"
            )
            launchDocument()
        }
    }

    override fun renderSelectAttachOverMaxCount(count: Int) {
        showSnackBarMsg(getString(R.string.txt_realtime_detail_upload_file_maximum_desc, count))
    }

    /**
     * Replaces the whole list without scrolling, then attaches the scroll and layout listeners.
     * When the content fits on screen no scroll event can happen, so the job header is requested
     * from the presenter directly.
     */
    override fun renderMessageList(iMessageList: List<IMessage>) {
        mBinding?.let {
            it.idMessageContainer.setMessages(iMessageList, false)
            it.idMessageContainer.addScrollListener(MessageListScrollListener(it, this))

            if (!it.idMessageContainer.canScrollVertically(1)
                && !it.idMessageContainer.canScrollVertically(-1)
            ) { // list cannot scroll in either direction
                mPresenter.setJobHeader()
            }
            it.idMessageContainer.viewTreeObserver
                .addOnGlobalLayoutListener(MessageListLayoutListener(it, this))
        }
    }

    override fun addMessage(iMessage: IMessage, isAutoScroll: Boolean) {
        mBinding?.let {
            it.idMessageContainer.addMessage(isAutoScroll, iMessage)
        }
    }

    override fun addMessages(iMessageList: List<IMessage>, isAutoScroll: Boolean) {
        mBinding?.let {
            it.idMessageContainer.addMessages(isAutoScroll, iMessageList)
        }
    }

    override fun replaceMessage(oldMessage: IMessage, newMessage: IMessage) {
        mBinding?.let {
            it.idMessageContainer.replaceMessage(oldMessage, newMessage)
        }
    }

    override fun replaceMessage(messageId: String, newMessage: IMessage) {
        mBinding?.let {
            it.idMessageContainer.replaceMessage(messageId, newMessage)
        }
    }

    override fun addMessageToFront(iMessage: IMessage) {
        mBinding?.let {
            it.idMessageContainer.addMessagesToFront(iMessage)
        }
    }

    override fun addMessageToFront(iMessageList: List<IMessage>) {
        mBinding?.let {
            it.idMessageContainer.addMessagesToFront(iMessageList)
        }
    }

    override fun removeMessage(messageId: String) {
        mBinding?.let {
            it.idMessageContainer.removeMessage(messageId)
        }
    }

    override fun removeMessage(iMessage: IMessage) {
        mBinding?.let {
            it.idMessageContainer.removeMessage(iMessage)
        }
    }

    override fun updateMessage(iMessage: IMessage) {
        mBinding?.let {
            it.idMessageContainer.notifyMessageUpdate(iMessage)
        }
    }

    /**
     * A loading placeholder is an ordinary message added without auto-scroll. removeLoadingMessage
     * later removes it by id.
     */
    override fun addLoadingMessage(iMessage: IMessage) {
        addMessage(iMessage, isAutoScroll = false)
    }

    override fun removeLoadingMessage(messageId: String) {
        removeMessage(messageId)
    }

    /**
     * A null or zero delay scrolls at once. Any other value posts the scroll on the message
     * container; for example 300 scrolls 300 ms later, after pending layout has had a chance to
     * run.
     */
    override fun jumpToMessage(messageId: String, offset: Int, delay: Long?) {
        mBinding?.let {
            if (delay != null && delay != 0L) {
                it.idMessageContainer.postDelayed(
                    {
                        it.idMessageContainer.scrollToMessage(messageId, offset)
                    },
                    delay
                )
            } else {
                it.idMessageContainer.scrollToMessage(messageId, offset)
            }
        }
    }

    /**
     * Posting with a zero delay defers the visibility change until the current layout pass has
     * finished, so the change does not interrupt a list update that is still in progress.
     */
    override fun renderQuickReturnNewMessage(isShow: Boolean) {
        mBinding?.let {
            it.idMessageContainer.postDelayed(
                {
                    if (isShow) {
                        it.idQuickReturnView.visibility = View.VISIBLE
                    } else {
                        it.idQuickReturnView.visibility = View.GONE
                    }
                },
                0
            )
        }
    }

    /**
     * Runs after pending layout. If the newest message is already visible, the list follows it to
     * the bottom and the jump button is hidden; otherwise the button is shown so the user can
     * choose when to jump.
     */
    override fun checkQuickReturnNewMessageVisible() {
        mBinding?.let {
            it.idMessageContainer.postDelayed(
                {
                    val isLastMsgVisible = it.idMessageContainer.isLastItemVisible()
                    if (!isLastMsgVisible) {
                        it.idQuickReturnView.visibility = View.VISIBLE
                    } else {
                        it.idMessageContainer.scrollToBottom(true)
                        it.idQuickReturnView.visibility = View.GONE
                    }
                },
                0
            )
        }
    }

    /**
     * Titles keep the list order, and showPopupView uses each title's index as the menu item id.
     * For example, with events [A, B], tapping B yields id 1 and the callback receives
     * messageResendEventList[1], which is B.
     */
    override fun renderPopupResendView(
        triggerView: View,
        messageResendEventList: List<MessageResendEvent>,
        callback: (MessageResendEvent) -> Unit
    ) {
        val titleList = Stream.of(messageResendEventList)
            .map { it.title }
            .toList()

        showPopupView(triggerView, titleList) {
            callback(messageResendEventList[it])
        }
    }

    /**
     * Clears the stored draft before clearing the field, so a later restoreInputBoxText cannot
     * bring the old text back.
     */
    override fun clearInputBoxMessage() {
        context?.run {
            MessageSharedPrefHelper.setChannelInputBoxText(this, channelId, "")
        }
        renderInputBoxMessage("")
    }

    override fun showGalleryView(imageList: List<PhotoItem>, index: Int, apiKey: String) {
        context?.let {
            it.startActivity(
                PhotoGalleryActivity.getLaunchIntent(it, imageList?.toCollection(ArrayList()), index, apiKey)
            )
        }
    }

    /**
     * Builds a geo URI with a 0,0 centre and the text as the search query. The system chooses
     * which app handles ACTION_VIEW.
     */
    override fun triggerMapEvent(uriString: String) {
        val gmmIntentUri = Uri.parse("geo:0,0?q=$uriString")
        startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
    }

    override fun triggerTelEvent(uriString: String) {
        val apiTelUri = Uri.parse("tel://$uriString")
        startActivity(Intent(Intent.ACTION_VIEW, apiTelUri))
    }

    /**
     * beginTime must match the pattern yyyy-MM-dd HH:mm. When beginTime is null, no times are set
     * and the calendar app uses its own defaults. The end time is the begin time plus 2 hours,
     * which is 7,200,000 ms.
     */
    override fun triggerCalendarEvent(canlendarModel: CanlendarModel) {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)

        val date = canlendarModel.beginTime?.let {
            dateFormatter.parse(it)
        }
        date?.let {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.time)
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                date.time + TimeUnit.HOURS.toMillis(2)
            )
        }
        intent.putExtra(CalendarContract.Events.TITLE, canlendarModel.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, canlendarModel.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, canlendarModel.location)
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        startActivity(intent)
    }

    /**
     * Reuses a fragment already registered under the tag, otherwise creates a
     * CancelInterviewFragment prefilled with the event's reply content. Exit and the left button
     * both just pop the back stack. The right button hands the submit to
     * TriggerCancelInterviewSubmit together with the event and the callback, and the fragment is
     * then pushed into fragment_container.
     */
    override fun triggerCancelInterviewEvent(
        tag: String,
        messageEvent: MessageEventModel,
        callback: (MessageIdResult?) -> Unit
    ) {
        if (activity is AppCompatActivity) {
            var activeFragment: Fragment? = FragmentUtil.findFragmentByTag(
                (activity() as AppCompatActivity).supportFragmentManager, tag
            )
            if (activeFragment == null) {
                activeFragment = createFragment(tag, (messageEvent.replyContent ?: ""))
            }
            (activeFragment as? CancelInterviewFragment)
                ?.rightButtonText(getString(R.string.cancel_interview))
                ?.leftButtonText(getString(R.string.think_again))
                ?.onExit(object : CancelInterviewFragment.OnExitWithoutSubmit {
                    override fun onExit(
                        f: CancelInterviewFragment,
                        s: CharSequence?
                    ) {
                        (activity as? AppCompatActivity)?.run {
                            FragmentUtil.popFragment(this.supportFragmentManager)
                        }
                    }
                })
                ?.onLeftClickSubmit(object : CancelInterviewFragment.OnTextSubmit {
                    override fun onTextSubmit(
                        f: CancelInterviewFragment,
                        s: CharSequence?
                    ) {
                        (activity as? AppCompatActivity)?.run {
                            FragmentUtil.popFragment(this.supportFragmentManager)
                        }
                    }
                })
                ?.onRightClickSubmit(
                    CancelInterviewSubmitListener(
                        Ref.ObjectRef<Fragment?>().apply { element = activeFragment },
                        messageEvent,
                        this,
                        callback
                    )
                )

            FragmentUtil.addFragmentToStack(
                (activity as AppCompatActivity).supportFragmentManager,
                tag,
                R.id.fragment_container
            ) { _, _ -> activeFragment }
        }
    }

    /**
     * Downloads only after the base activity grants permission. A failure while building or
     * queueing the request is logged and swallowed, and a rejection does nothing.
     */
    override fun triggerDownloadFileEvent(
        fileName: String,
        fileUrl: String,
        headerMap: Map<String, String>
    ) {
        getBaseActivity()?.askDownloadPermission(object : BaseActivity.PermissionCallBack {
            override fun onGranted() {
                try {
                    downloadFile(fileUrl, fileName, headerMap)
                } catch (e: Exception) {
                    CrashLogUtil.logException(e)
                }
            }

            override fun onRejected() {
            }
        })
    }

    /**
     * Resolved on first use. It is null if the service cannot be cast to DownloadManager, in which
     * case enqueue is skipped.
     */
    private val downloadManager by lazy {
        context().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    /**
     * Copies every supplied header onto the request, shows a notification that stays after
     * completion, and saves the file in the public Downloads directory under fileName.
     */
    private fun downloadFile(url: String, fileName: String, headerMap: Map<String, String>?) {
        val request = DownloadManager.Request(Uri.parse(url))
            .apply {
                headerMap?.entries?.map {
                    addRequestHeader(it.key, it.value)
                }
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setVisibleInDownloadsUi(true)
                allowScanningByMediaScanner()
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }
        downloadManager?.enqueue(request)
    }

    override fun triggerUrlEvent(uri: String) {
        val requireContext = requireContext()
        requireContext.openBrowser(uri)
    }

    /**
     * Holds the subscriptions created by handleCloudFile. It is cleared in onDestroy so pending
     * file copies no longer deliver results to this fragment.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun renderInputBoxSendButtonStatus(isEnable: Boolean) {
        mInBoxInputBinding?.run {
            chatUiInputSend.isEnabled = isEnable
            idSendView.isEnabled = isEnable
        }
    }

    /**
     * An empty message restores the normal border and hides the label. Any other text switches to
     * the error border and shows that text under the field.
     */
    override fun renderInputBoxErrorMessage(errorMessage: String) {
        mInBoxInputBinding?.let {
            val bgResId: Int
            val errorVisibility: Int
            if (errorMessage.isNotEmpty()) {
                bgResId = R.drawable.bg_gb_grey_8dp_error_round_border
                errorVisibility = View.VISIBLE
            } else {
                bgResId = R.drawable.bg_field_grey_8dp_round_border
                errorVisibility = View.GONE
            }
            it.apply {
                chatUiInputField.setBackgroundResource(bgResId)
                chatUiInputBarErrorLabel.visibility = errorVisibility
                chatUiInputBarErrorLabel.text = errorMessage
            }
        }
    }

    override fun setOverlayView(iFlexibleItem: AbstractFlexibleItem<*>) {
        mBinding?.run {
            idMessageContainer.setOverlayView(iFlexibleItem)
        }
    }

    /**
     * Shown only while the activity is not finishing. Only the right button runs the callback; the
     * tag lets onDestroyView remove the dialog.
     */
    override fun renderExamDialog(callback: () -> Unit) {
        activity?.let {
            if (!it.isFinishing) {
                AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButton(
                        title = it.getString(R.string.txt_exam_message_dialog_title),
                        content = it.getString(R.string.txt_exam_message_dialog_content),
                        leftButton = it.getString(R.string.txt_exam_message_dialog_action1),
                        rightButton = it.getString(R.string.txt_exam_message_dialog_action2)
                    )
                ).apply {
                    setRightButtonClickListener {
                        callback()
                    }
                }.show(childFragmentManager, EXAM_DIALOG_TAG)
            }
        }
    }

    /**
     * Bound to the root view in onViewCreated. Loading, content and failure rendering all go
     * through it and do nothing while it is null.
     */
    private var mDataViewControl: DataViewControl? = null
    private var mEntryJobCallback: InvokeCallback? = null

    // 選取檔案
    private fun launchDocument() {
        // Accepts any MIME type. Size and extension limits are applied afterwards in
        // handleCloudFile, not by the picker.
        val intent = Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            type = "*/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, "Choose File"),
            REQUEST_CODE_DOCUMENT
        )
    }

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    /**
     * The four adapters are created with the fragment and outlive its view. onDestroyView empties
     * only the inbox action and attachment adapters.
     */
    private val mMessageEventAdapter =
        FlexibleAdapter<IFlexible<*>>(null, true, true)
    private val mQuickReplyMessageAdapter =
        FlexibleAdapter<IFlexible<*>>(null, true, true)
    private val mInboxAttachAdapter =
        FlexibleAdapter<IFlexible<*>>(null, true, true)

    private val mInboxActionAdapter =
        FlexibleAdapter<IFlexible<*>>(null, true, true)

    /**
     * Tapping a photo attachment asks the presenter to remove it. Other attachment item types are
     * ignored.
     */
    private val mOnAttachFileItemClickListener =
        FlexibleAdapter.OnItemClickListener { _, position ->
            val clickItem =
                mInboxAttachAdapter.getItem(
                    position
                )

            if (clickItem is MessageInboxAttachPhotoViewModel) {
                mPresenter.removeAttachFile(clickItem)
            }
            false
        }
    /**
     * A template reply replaces the whole input text through setText, which also reaches the
     * presenter through the text-change stream. The edit entry opens the quick-reply overview for
     * a result, but only while the activity is not finishing.
     */
    private val mOnQuickReplyItemClickListener =
        FlexibleAdapter.OnItemClickListener { _, position ->
            val clickItem =
                mQuickReplyMessageAdapter.getItem(
                    position
                )

            if (clickItem is MessageQuickReplyViewModel) {
                when (val model = clickItem.model) {
                    is QuickReply.MessageQuickReply -> {
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction,
                            "V2[誰通知我詳細頁]常用語"
                        )
                        val message = model.entity?.templateMessage ?: ""
                        renderInputBoxMessage(message)
                    }
                    is QuickReply.EditQuickReply -> {
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction,
                            "V2[誰通知我詳細頁]常用語編輯"
                        )
                        activity?.let {
                            if (!it.isFinishing) {
                                quickReplyLauncher.launch(
                                    QuickReplyMessageOverviewActivity.createIntent(
                                        requireContext()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            false
        }

    /**
     * On RESULT_OK it reads the data extra as an array of ChatTemplateMessageEntity and rebuilds
     * the quick-reply row through the presenter. An empty array or any other type leaves the
     * current items unchanged.
     */
    private val quickReplyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getSerializableExtra("data")
                ?.let { serializableData ->
                    if (serializableData is Array<*>) {
                        val entityList = serializableData.filterIsInstance<ChatTemplateMessageEntity>()
                        if (entityList.isNotEmpty()) {
                            renderQuickReplyItems(mPresenter.transformQuickReplyItem(entityList))
                        }
                    }
                }
        }
    }

    /**
     * The presenter marks the interview as absent only when the absent-interview screen returns
     * RESULT_OK.
     */
    private val absentInterviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.markInterviewAsAbsent()
        }
    }

    /**
     * Waits 50 ms so the container has settled. A list that is both at the top and the bottom fits
     * on screen, which gives false and stacks from the start. stackFromEnd is changed only when
     * the value differs, which avoids a needless relayout on every layout pass.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        mBinding?.let {
            it.idMessageContainer.postDelayed(
                { // Stack from end only when the list is scrollable
                    val atBottom =
                        !(it.idMessageContainer.isAtBottom && it.idMessageContainer.isAtTop)
                    if (it.idMessageContainer.isStackFromEnd != atBottom)
                        it.idMessageContainer.setStackFromEnd(atBottom)
                },
                50L
            )
        }
    }

    /**
     * After a layout of the event list, if the first expanded event is still in the adapter and
     * still expanded, and the message list's first item is visible, the message list scrolls to
     * its top.
     */
    private val onEventListOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        mMessageEventAdapter.expandedItems.firstOrNull()?.let { it ->
            if (mMessageEventAdapter.getGlobalPositionOf(it) != RecyclerView.NO_POSITION) {
                if (mMessageEventAdapter.isExpanded(it)) {
                    mBinding?.let {
                        if (it.idMessageContainer.isFirstItemVisible) {
                            it.idMessageContainer.scrollToTop(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the same listener instance that clearContainerListener removes, so the add and
     * remove calls must keep using this field.
     */
    private fun setupContainerListener() {
        mBinding?.run {
            idMessageContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun clearContainerListener() {
        mBinding?.run {
            idMessageContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Paired with clearTopEventListener in onDestroyView, and it removes the same instance.
     */
    private fun setupTopEventListener() {
        mBinding?.run {
            idEventList.viewTreeObserver.addOnGlobalLayoutListener(onEventListOnGlobalLayoutListener)
        }
    }

    private fun clearTopEventListener() {
        mBinding?.run {
            idEventList.viewTreeObserver.removeOnGlobalLayoutListener(
                onEventListOnGlobalLayoutListener
            )
        }
    }

    /**
     * Adds 1 dp white dividers. Turning off change animations stops item updates, such as
     * expanding an event, from cross-fading.
     */
    private fun setupMessageEventContainer() {
        mBinding?.run {
            idEventList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mMessageEventAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        ContextCompat.getColor(context().getThemedContext(), R.color.white),
                        ITEM_DECORATION_DP_HEIGHT
                    )
                )
            }
            setupTopEventListener()
            if (idEventList.itemAnimator is SimpleItemAnimator) {
                (idEventList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            }
        }
    }

    private fun setupQuickReplyContainer() {
        mBinding?.run {
            idQuickReplyContainer.run {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                mQuickReplyMessageAdapter.addListener(mOnQuickReplyItemClickListener)
                adapter = mQuickReplyMessageAdapter
            }
        }
    }

    /**
     * Must run after mInBoxInputBinding is inflated in onViewCreated. Every text edit is pushed to
     * the presenter. Send goes through the reminder dialog until the reminder has been accepted
     * once; after that it sends the field text directly.
     */
    private fun setupInboxContainer() {
        mInBoxInputBinding?.run {
            actionItemList.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = mInboxActionAdapter
            }

            attachmentFileList.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                mInboxAttachAdapter.addListener(mOnAttachFileItemClickListener)
                adapter = mInboxAttachAdapter
            }

            chatUiInputField
                .afterTextChangeEvents()
                .subscribe {
                    mPresenter.setInputBoxMessage(it.editable.toString())
                }

            chatUiInputSend.setOnClickListener {
                if (!isReminderAccepted()) {
                    showReminderDialog()
                } else {
                    mPresenter.sendReplyMessages(chatUiInputField.text.toString())
                }
            }
            ContentDescriptionManager.setSendMessageButtonContentDescription(chatUiInputSend)
        }
    }

    /**
     * Reads a boolean from the REMINDER preferences file. A missing activity or a missing value
     * both count as not accepted.
     */
    private fun isReminderAccepted(): Boolean {
        return activity?.getSharedPreferences(PREFERENCE_SHOW_REMINDER_KEY, Context.MODE_PRIVATE)
            ?.getBoolean(PREFERENCE_SHOW_REMINDER_STATE_KEY, false) ?: false
    }

    /**
     * The dialog starts with its checkbox ticked and disabled and cannot be cancelled, so the only
     * way forward is its click. That click sends the current text, stores the acceptance and
     * dismisses the dialog.
     */
    private fun showReminderDialog() {
        val fm = fragmentManager
        fm?.let { manager ->
            BcEtiquetteReminderDialog().apply {
                autoChecked()
                checkBoxDisable()
                bcDialogEvent = object : BcEtiquetteReminderDialog.BcDialogEvent {
                    override fun click() {
                        mInBoxInputBinding?.let {
                            mPresenter.sendReplyMessages(it.chatUiInputField.text.toString())
                            setReminderAccepted()
                            dismiss()
                        }
                    }
                }
                show(manager, "dialog")
                isCancelable = false
            }
        }
    }

    /**
     * Written with apply, which stores the flag asynchronously. Later sends then skip showing the
     * reminder dialog.
     */
    private fun setReminderAccepted() {
        activity?.getSharedPreferences(PREFERENCE_SHOW_REMINDER_KEY, Context.MODE_PRIVATE)?.edit()
            ?.apply {
                putBoolean(PREFERENCE_SHOW_REMINDER_STATE_KEY, true)
                apply()
            }
    }

    /**
     * Home runs goBack and consumes the event. The job detail item runs the stored callback and
     * then falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            goBack()
            return true
        } else if (id == R.id.action_entry_job_detail) {
            mEntryJobCallback?.invoke()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each title's list index becomes its menu item id, and the click callback receives that id
     * back as the index.
     */
    private fun showPopupView(attachView: View, items: List<String>, callback: (Int) -> Unit) {
        context?.let {
            val popMenu = PopupMenu(it, attachView)
            items.forEachIndexed { index, title ->
                popMenu.menu.add(Menu.NONE, index, Menu.NONE, title)
            }
            popMenu.setOnMenuItemClickListener { menuItem ->
                callback(menuItem.itemId)
                return@setOnMenuItemClickListener true
            }
            popMenu.show()
        }
    }

    /**
     * Returns null when there is no activity, when it is not a BaseActivity, or when it is
     * finishing.
     */
    private fun getBaseActivity(): BaseActivity? {
        return if (activity != null &&
            activity is BaseActivity &&
            !requireActivity().isFinishing
        ) {
            activity as BaseActivity
        } else {
            null
        }
    }

    /**
     * With unsent data, a confirmation dialog opens, and its right button clears the stored draft
     * before finishing the activity. Otherwise the activity finishes only when the presenter
     * allows it.
     */
    override fun goBack() {
        activity?.let { act ->
            if (mPresenter.hasUnSendData()) {
                AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButton(
                        title = act.getString(R.string.txt_realtime_message_unsend_back_dialog_title),
                        content = act.getString(R.string.txt_realtime_message_unsend_back_dialog_message),
                        leftButton = act.getString(R.string.txt_realtime_message_unsend_back_dialog_action1),
                        rightButton = act.getString(R.string.txt_realtime_message_unsend_back_dialog_action2)
                    )
                ).apply {
                    setRightButtonClickListener {
                        activity?.let { activity ->
                            MessageSharedPrefHelper.setChannelInputBoxText(
                                activity,
                                channelId,
                                ""
                            )
                            act.finish()
                        }
                    }
                }.show(childFragmentManager, HAS_UN_SEND_DATA_DIALOG_TAG)
            }else{
                if (mPresenter.canGoBack()) {
                    act.finish()
                }
            }
        }
    }

    /**
     * Tells the presenter first, while the view still exists. Listeners are removed, the inbox
     * adapters are emptied, and tagged dialogs are removed with commitAllowingStateLoss because
     * this can run after the state has been saved.
     */
    override fun onDestroyView() {
        if (isPresenterInit) {
            mPresenter.viewDestroy()
        }
        super.onDestroyView()
        clearContainerListener()
        clearTopEventListener()
        mInboxActionAdapter.updateDataSet(null)
        mInboxAttachAdapter.updateDataSet(null)

        val fragment = childFragmentManager.findFragmentByTag(EXTERNAL_URL_DIALOG_TAG)
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }

        getAllDialogTag().forEach {
            val fragment = childFragmentManager.findFragmentByTag(it)
            if (fragment != null) {
                childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Presenter cleanup runs only if injection happened. Clearing the disposables stops pending
     * file-copy results from reaching this fragment.
     */
    override fun onDestroy() {
        if (isPresenterInit) {
            mPresenter.cleanup()
        }
        super.onDestroy()
        mCompositeDisposable.clear()
    }

    /**
     * Handles only the legacy picker results. Anything other than RESULT_OK, including a cancel,
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PHOTO -> intent?.let { handlePhoto(it.data) }
                REQUEST_CODE_DOCUMENT -> intent?.let { handleFile(it.data) }
            }
        }
    }

    /**
     * A null uri shows an error. Otherwise the photo is validated and copied first, then only its
     * bounds are decoded, which fills outWidth and outHeight without allocating pixels. Without an
     * activity the dimensions are left unset, but the upload still starts.
     */
    private fun handlePhoto(uri: Uri?) {
        if (uri == null) {
            showSnackBarMsg(getString(R.string.txt_fetch_file_error_message_3))
            return
        }

        handleCloudFile(uri) { targetUri ->
            val attach = InboxAttach.InboxAttachPhoto(targetUri)
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            activity?.let {
                BitmapFactory.decodeFile(FilePathUtil.getPath(it.application, targetUri), options)

                attach.withWidth(options.outWidth)
                attach.withHeight(options.outHeight)
            }

            mPresenter.uploadAttachFile(attach)
        }
    }

    /**
     * Classifies the copied file by its real path. No path gives a plain file, an image MIME type
     * gives a photo with decoded width and height, and anything else gives a plain file.
     */
    private fun handleFile(uri: Uri?) {
        if (uri == null) {
            showSnackBarMsg(getString(R.string.txt_fetch_file_error_message_3))
            return
        }

        handleCloudFile(uri) { targetUri ->
            val filePath = FileUriUtil.getRealPathFromUri(
                context().contentResolver,
                targetUri
            )
            val attach = when {
                filePath.isNullOrEmpty() -> InboxAttach.InboxAttachFile(targetUri)
                FileUriUtil.isImageMimeType(filePath) -> {
                    val photo = InboxAttach.InboxAttachPhoto(targetUri)
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    activity?.let {
                        BitmapFactory.decodeFile(
                            FilePathUtil.getPath(it.application, targetUri),
                            options
                        )

                        photo.withWidth(options.outWidth)
                        photo.withHeight(options.outHeight)
                    }
                    photo
                }
                else -> InboxAttach.InboxAttachFile(targetUri)
            }
            mPresenter.uploadAttachFile(attach)
        }
    }

    /**
     * Metadata is read before subscribing, and the checks run in order: size 0 fails as invalid,
     * 10,485,760 bytes or more fails as too big, an unsupported extension fails, and otherwise the
     * file is copied to a local path. An empty name skips the extension check. An empty copy path
     * fails as a remote issue. Work runs through RxSchedulers.io_main and results go to
     * HandleCloudFileObserver.
     */
    private fun handleCloudFile(uri: Uri, fetchCallback: (Uri) -> Unit) {
        activity?.takeIf { !it.isFinishing }?.let { act ->
            val metaData = FileUriUtil.dumpFileMetaData(act.contentResolver, uri)

            mCompositeDisposable.add(
                Observable.create<Uri> { emitter ->
                    val name = metaData.name ?: ""
                    val fileSize = metaData.fileSize
                    when {
                        fileSize == 0L -> emitter.onError(FileInvalidException())
                        fileSize >= FILE_MB_MAX_SIZE ->
                            emitter.onError(FileExceedSizeException())
                        name.isNotEmpty() &&
                            isFileExtensionUnSupported(FileUriUtil.getFileExtension(name)) ->
                            emitter.onError(FileExtensionUnSupportedException())
                        else -> {
                            val path = FileUriUtil.downloadFileFromUri(
                                act.application,
                                uri,
                                name,
                                fileSize
                            ) ?: ""

                            if (path.isNotEmpty()) {
                                emitter.onNext(Uri.parse(path))
                            } else {
                                emitter.onError(FileRemoteIssueException())
                            }
                        }
                    }
                }.compose(RxSchedulers.io_main())
                    .subscribeWith(
                        CloudFileFetchObserver(
                            fetchCallback,
                            this,
                            act
                        )
                    )
            )
        }
    }

    /**
     * The extension must equal a list entry exactly. The extension comes from
     * FileUriUtil.getFileExtension.
     */
    private fun isFileExtensionUnSupported(extension: String): Boolean {
        return listOf("exe").contains(extension)
    }

    /**
     * Menu items appear only when the presenter has job info. renderJobMenuOption calls
     * invalidateOptionsMenu to run this again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (mPresenter.hasJobInfoData()) {
            inflater.inflate(R.menu.bc_realtime_detail_items, menu)
        }
    }

    /**
     * Builds the cancel dialog fragment with its title, description, placeholder and the given
     * prefilled content.
     */
    private fun createFragment(tag: String?, content: CharSequence): Fragment {
        return CancelInterviewFragment
            .newInstance(
                getString(R.string.cancel_interview_title),
                getString(R.string.cancel_interview_desc),
                content,
                getString(R.string.cancel_reason_placeholder),
                1000
            )
    }

    /**
     * Registers the broadcast receiver and binds the socket service with BIND_AUTO_CREATE, using
     * the configured socket path and the token. Both use the application context.
     */
    override fun actionSocketConnect(token: String) {
        activity?.let {
            SocketBroadcastHelper.registerReceiver(it.application)
            SocketIOManager.bindService(
                it.application,
                SocketIOManager.genConnectBundle(BCApiManager.getInstance().getSocketPath(), token),
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun renderAnotherTypingView(isShow: Boolean) {
        mBinding?.run {
            if (isShow) {
                idTypingView.visibility = View.VISIBLE
            } else {
                idTypingView.visibility = View.GONE
            }
        }
    }

    override fun renderSendBlockDialog(title: String, message: String) {
        renderBlockDialog(title, message)
    }

    /**
     * Only the left button runs the callback. The dialog is skipped when the activity is
     * finishing.
     */
    override fun renderWillRejectDialog(callback: () -> Unit) {
        activity?.takeIf { !it.isFinishing }?.let { act ->
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButton(
                    title = act.getString(R.string.txt_realtime_message_dialog_willing_reject_title),
                    content = act.getString(R.string.txt_realtime_message_dialog_willing_reject_message),
                    leftButton = act.getString(R.string.delete_confirm),
                    rightButton = act
                        .getString(R.string.txt_realtime_message_dialog_willing_reject_action_right)
                )
            ).apply {
                setLeftButtonClickListener {
                    callback()
                }
            }.show(childFragmentManager, WILL_REJECT_DIALOG_TAG)
        }
    }

    override fun isFragmentInForeground(): Boolean = isResumed

    override fun openResumeVisibilityPage() {
        startActivity(ResumeVisibilityActivity.getLaunchIntent(requireContext(), true))
    }

    override fun openMyInterviewPage() {
        startActivity(
            MyInterviewActivity.createIntent(requireContext())
        )
    }

    override fun openWebViewPage(url: String) {
        startActivity(
            AdWebActivity.getLaunchIntent(requireContext(), url)
        )
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        startActivity(
            JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source)
        )
    }

    /**
     * The result comes back through absentInterviewLauncher, which marks the interview absent on
     * RESULT_OK.
     */
    override fun openUnableInterviewPage(eventId: String) {
        absentInterviewLauncher.launch(
            AbsentInterviewActivity.createIntent(
                requireContext(),
                AbsentInterviewModel(
                    interviewId = 1,
                    eventId = eventId,
                    absentType = InterviewNotAttendedReason.DefaultReason
                )
            )
        )
    }

    /**
     * Shown with a null tag, so the dialog-tag cleanup in onDestroyView does not find it.
     */
    override fun showAlreadyInterviewDialog(callback: () -> Unit) {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                title = getString(R.string.confirm_attendance_alert_title),
                content = getString(R.string.confirm_attendance_alert_desc),
                leftButton = getString(R.string.cancel),
                rightButton = getString(R.string.confirm_attendance)
            )
        ).apply {
            setRightButtonClickListener {
                callback()
            }
        }.show(childFragmentManager, null)
    }

    /**
     * Nothing is shown when there is no activity or it is finishing. The right button runs the
     * callback that continues to the external page.
     */
    override fun renderExternalUrlDialog(activeCallback: () -> Unit) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                title = getString(R.string.will_leaving_104_be_careful_personal_information),
                leftButton = getString(R.string.not_yet),
                rightButton = getString(R.string.confirm_to_go)
            )
        )
        dialog.setRightButtonClickListener {
            activeCallback()
        }

        dialog.show(childFragmentManager, EXTERNAL_URL_DIALOG_TAG)
    }

    override fun showSnackBarMsg(errorMsg: String) {
        super.showSnackBarMsg(errorMsg)
    }

    /**
     * Inside apply the receiver is the dialog, so this.activity is the dialog's host activity. The
     * left button finishes that activity, and the right button only closes the dialog.
     */
    override fun renderUnPerformedInterviewDialog(reason: UnCompleteMessageReason) {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.havent_accepted_interview_exit_confirm),
                leftButton = getString(R.string.return_confirm),
                rightButton = getString(R.string.stay_in_chat_room)
            )

        ).apply {
            setLeftButtonClickListener {
                val activity = this.activity
                activity?.finish()
            }
        }.show(childFragmentManager, UNPERFORMED_INTERVIEW_DIALOG_TAG)
    }

    /**
     * Shows a one-button dialog under BLOCK_DIALOG_TAG, so onDestroyView can remove it. It is
     * skipped when the activity is finishing.
     */
    fun renderBlockDialog(title: String, message: String) {
        activity?.takeIf { !it.isFinishing }?.let { act ->
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.OneButton(
                    title = title,
                    content = message,
                    buttonString = act.getString(R.string.btn_info_ack)
                )
            ).show(childFragmentManager, BLOCK_DIALOG_TAG)
        }
    }

    /**
     * After a pause the read state is sent again. Screen analytics are logged and the message list
     * is refreshed. A missing binding returns early, which skips the assistant-event reset and
     * check below.
     */
    override fun onResume() {
        super.onResume()
        if (!isPresenterInit) return
        if (hasBeenPaused) {
            mPresenter.sendReadApiAndSocket()
            hasBeenPaused = false
        }

        activity?.let { it ->
            if (!it.isFinishing) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                FAHelper.screenName(firebaseAnalytics, it, "V2誰通知我詳細頁")
            }
            mBinding?.run {
                idMessageContainer.notifyDataSetChanged()
            } ?: return
        }
        mPresenter.clearLoggedAssistantEventList()
        checkNeedLogFindJobInquiry()
    }

    /**
     * Skipped when there is no input box, no context or an empty channelId, so drafts are only
     * stored under a real channel key.
     */
    private fun saveInputBoxText() {
        if (mInBoxInputBinding == null || context == null) return
        if (channelId.isNotEmpty()) {
            mInBoxInputBinding?.run {
                MessageSharedPrefHelper
                    .setChannelInputBoxText(
                        context(),
                        channelId,
                        chatUiInputField.text.toString()
                    )
            }
        }
    }

    /**
     * Uses the same guards as saveInputBoxText. The restored text goes through
     * renderInputBoxMessage, so it also reaches the presenter through the text-change stream.
     */
    private fun restoreInputBoxText() {
        if (mInBoxInputBinding == null || context == null) return
        if (channelId.isNotEmpty()) {
            renderInputBoxMessage(
                MessageSharedPrefHelper
                    .getChannelInputBoxText(context(), channelId)
            )
        }
    }

    /**
     * Asks the presenter about each message item currently on screen; items of other types are
     * skipped.
     */
    fun checkNeedLogFindJobInquiry() {
        mBinding?.let {
            it.idMessageContainer.screenVisibleItems.forEach {
                if (it is AbstractMessageItemViewModel) {
                    mPresenter.checkLogAssistantEvent(it.message.id!!)
                }
            }
        }
    }

    /**
     * Saves the draft only when the activity is not finishing; drafts dropped through goBack are
     * cleared there instead.
     */
    override fun onPause() {
        super.onPause()
        hasBeenPaused = true
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing) {
            saveInputBoxText()
        }
    }

    /**
     * Tapping the jump button scrolls to the bottom without animation and hides the button right
     * away.
     */
    private fun setupQuickReturnMessageEvent() {
        mBinding?.let { binding ->
            binding.idQuickReturnView.setOnClickListener {
                binding.idMessageContainer.scrollToBottom(false)
                binding.idQuickReturnView.visibility = View.GONE
            }
        }
    }

    /**
     * The order matters here. The data view control and the input box must exist before the setup
     * calls, setupInboxContainer needs mInBoxInputBinding, and the presenter's load runs last so
     * its render callbacks find every view ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding!!.let { binding ->
            mDataViewControl = DataViewControl.bind(this, binding.root)?.apply {
                setSwipeRefreshEnabled(false)
            }

            mInBoxInputBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.view_bc_channel_input_box_item,
                null,
                false
            )

            mBinding?.run {
                toolbar.title = orgName
                setupMessageEventContainer()
                setupQuickReplyContainer()
                setupInboxContainer()
                setupQuickReturnMessageEvent()
                setupContainerListener()
                (activity as? AppCompatActivity)?.run {
                    setSupportActionBar(toolbar)
                }
            }

            // Guards the presenter setup for the case where onCreate finished the activity without
            // injecting.
            isPresenterInit = this::mPresenter.isInitialized
            if (isPresenterInit) {
                mPresenter.run {
                    setView(this@CompanyContactUserRealTimeDetailFragment)
                    setOrgInfo(orgName, iconUrl)
                    setJobSource(jobSource)
                    load(channelId)
                }
            }
            setHasOptionsMenu(true)
        }
    }

    /**
     * Reports this fragment as a root screen to the base fragment class.
     */
    override fun isRoot(): Boolean = true
}
