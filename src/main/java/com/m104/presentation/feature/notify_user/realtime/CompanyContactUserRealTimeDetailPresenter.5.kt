/*
 * Acts as the presenter for a real-time chat detail screen, turning each MessageClickEvent from a
 * message item into view calls, use-case executions or analytics logs. All work happens inside
 * mView?.let, so events do nothing until a view is assigned to mView. The presenter keeps
 * per-message state shared across event branches: stored reply parameters for retries, message
 * entities for rebuilding items, resend ids, pending interview reasons and the chat room id. Many
 * branches redraw a message through updateMessage first and then send an event, then roll back the
 * message's actionState if the send fails.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.app.Activity.RESULT_OK
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatType
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.extension.isRiskUrl
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.helper.MessageUIItemHelper
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageResendEvent
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Takes its use cases, analytics instance and environment URL factory through the constructor and
 * implements the contract's presenter side.
 */
class CompanyContactUserRealTimeDetailPresenter(
  private val sendAssistantEvent: SendAssistantEvent,
  private val getUrlWithLoginData: GetUrlWithLoginData,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val envDataStoreFactory: EnvDataStoreFactory
) : CompanyContactUserRealTimeDetailContract.Presenter {

  companion object {
    /**
     * Computed on first access from the class's simple name.
     */
    val TAG: String by lazy { CompanyContactUserRealTimeDetailPresenter::class.java.simpleName }
  }

  /**
   * Nullable, so every branch works only through this reference or the it alias bound from it.
   */
  internal var mView: CompanyContactUserRealTimeDetailContract.View? = null
  /**
   * Records each resent message id mapped to itself; TreeMap keeps the keys sorted.
   */
  private var mResendUILocalMessageIdMap = TreeMap<String, String>()
  /**
   * Message entities keyed by id; UpdateEvent looks up the entity to rebuild a message item.
   */
  private var mMessageMap = TreeMap<String, BaseMessageEntity>()
  /**
   * Reply parameters per message id, insertion-ordered; a retry is possible only for ids still
   * present here.
   */
  private val mReplyMessageParamMap
    = LinkedHashMap<String, ReplyBCChatRoomMessage.Params>()
  /**
   * Pending interview reasons, at most one per message id because SelectedInterviewDateEvent skips
   * ids already present.
   */
  private val mOperateUnCompleteMessageIds = mutableListOf<UnCompleteMessageReason>()
  /**
   * Used for the exam test URL, where null becomes an empty string, and for deleteChannel.
   */
  private var mChatRoomId: String? = null

  /**
   * CheckFileTokenValidEvent pushes true into this subject.
   */
  private var mDrawableMessageTokenCheckEvent = PublishSubject.create<Boolean>()
  /**
   * Holds the most recent invite-satisfaction event once that branch runs.
   */
  private var inviteInterviewSatisfactionEvent: MessageClickEvent.InviteInterviewSatisfactionEvent? =
      null

  /**
   * Dispatches one click event; a null event or a missing view makes the call a no-op.
   */
  fun messageClickEvent(event: MessageClickEvent?) {
    mView?.let {
      when (event) {
        is MessageClickEvent.RetryEvent -> {
          val nv = event.triggerView
          // Both popup options carry localized labels taken from the view's context.
          val items: MutableList<MessageResendEvent> = mutableListOf(
              MessageResendEvent.ResendEvent(it.context().getString(R.string.txt_realtime_message_resend)),
              MessageResendEvent.DeleteEvent(it.context().getString(R.string.txt_realtime_message_give_up_resend)),
          )

          // The callback receives whichever option the user picked in the popup.
          it.renderPopupResendView(nv, items) { uiItem ->
            when (uiItem) {
              is MessageResendEvent.ResendEvent -> {
                val messageId = event.iMessage.id

                // With no stored parameters for this id, choosing resend does nothing; otherwise a
                // one-entry ordered map is sent, so the size argument is 1.
                mReplyMessageParamMap[messageId]?.let { messageParams ->
                  val singleOrderMap = LinkedHashMap<String, ReplyBCChatRoomMessage.Params>()
                  singleOrderMap[messageId] = messageParams
                  mResendUILocalMessageIdMap[messageId] = messageId
                  sendReplyMessage(singleOrderMap, singleOrderMap.size)
                }
              }

              is MessageResendEvent.DeleteEvent -> {
                val messageId = event.iMessage.id
                // Dropping the stored parameters first means this message can no longer be resent.
                mReplyMessageParamMap.remove(messageId)
                doRemoveMessage(messageId!!)
              }
            }
          }
        }

        is MessageClickEvent.ReplyEvent -> {
          // The message is redrawn before the event is sent, so the UI shows the reply before any
          // result arrives.
          sendInterviewReplyEvent(event)
          it.updateMessage(event.iMessage)
          sendEventMessage(event.iMessage, event.eventModel)
        }

        is MessageClickEvent.PhotoEvent -> {
          handlePhotoClickEvent(event.iMessage.id)
        }

        is MessageClickEvent.FileEvent -> handleFileClickEvent(event.name, event.path)

        is MessageClickEvent.UrlEvent -> {
          // Deferred in a lambda so a risky URL opens only after the dialog gets it, while a
          // whitelisted one runs it straight away.
          val defaultEvent = {
            it.triggerUrlEvent(event.url)
          }

          // Links outside the whitelist need the user's confirmation first
          val isRisk = event.url.isRiskUrl(getMNonRiskUrlPatternWhiteList())
          if (isRisk) {
            it.renderExternalUrlDialog(defaultEvent)
          } else {
            defaultEvent()
          }
        }

        is MessageClickEvent.WebViewEvent -> {
          it.openWebViewPage(event.url)
        }

        is MessageClickEvent.TelEvent -> {
          it.triggerTelEvent(event.tel)
        }

        is MessageClickEvent.MapEvent -> {
          it.triggerMapEvent(event.mapAddress)
        }

        is MessageClickEvent.CalendarEvent -> {
          it.triggerCalendarEvent(event.calendarModel)
        }

        is MessageClickEvent.CancelInterviewEvent -> {
          it.triggerCancelInterviewEvent(messageEventModel = event.eventModel) { result ->
            if (result != null && result.isSuccessful) {
              val iMessage = event.iMessage
              val actionState = event.eventModel.replyTypeDesc
              if (!actionState.isNullOrEmpty() && event.iMessage is TextMessage) {
                (event.iMessage as TextMessage).actionState(event.eventModel.replyTypeDesc)
              }
              it.updateMessage(iMessage)
            }
          }
        }

        is MessageClickEvent.ExamReportEvent -> {
          // Logs a fixed click label before the exam-report URL goes through the same whitelist
          // check as UrlEvent.
          FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, "V2[誰通知我詳細頁]查看該職務的測驗結果")

          val defaultEvent = {
            redirectExamUrl(event.url)
          }

          val isRisk = event.url.isRiskUrl(getMNonRiskUrlPatternWhiteList())
          if (isRisk) {
            it.renderExternalUrlDialog(defaultEvent)
          } else {
            defaultEvent()
          }
        }

        is MessageClickEvent.ReplyExamEvent -> {
          val iMessage = event.iMessage
          it.updateMessage(iMessage)
          // A null result, or a successful one, leaves the optimistic update in place; only a
          // failure clears a TextMessage's actionState to an empty string and redraws it.
          sendEventMessage(iMessage, event.eventModel) { messageResult ->
            if (messageResult != null && !messageResult.isSuccessful) {
              if (iMessage is TextMessage) {
                iMessage.actionState("")
                it.updateMessage(iMessage)
              }

              // The action value picks the response: "missingExam" offers the test, and any other
              // action goes to the generic failure popup; a failure with no error shows nothing.
              messageResult.error?.let { error ->

                when (error.action) {
                  "missingExam" -> {
                    it.renderExamDialog {
                      val user = UserManager.getInstance().lastUserEvent.user
                      // The test URL is built from the chat room id and the fixed value
                      // "noresult", then paired with the current user to get a URL carrying login
                      // data.
                      val url = envDataStoreFactory.getCareerPersonalityAptitudeSystemTestUrl(
                          mChatRoomId.orEmpty(),
                          "noresult")

                      val param = GetUrlWithLoginData.Params(user, url)
                      // Only a successful result opens the web page; errors and completion are
                      // ignored.
                      getUrlWithLoginData.execute(object : DisposableObserver<String>() {
                        override fun onNext(url: String) {
                          mView?.openWebViewPage(url)
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                      }, param)
                    }
                  }
                  else -> handleApiFailurePopupView(error)
                }
              }
            }
          }
        }

        is MessageClickEvent.ReplyWillingRejectEvent -> {
          val iMessage = event.iMessage
          it.updateMessage(iMessage)
          // On success the user confirms a dialog, after which the channel is deleted and the
          // screen closes with RESULT_OK; on failure with an error, a popup shows and the
          // actionState is reset.
          sendEventMessage(iMessage, event.eventModel) { messageResult ->
            if (messageResult != null) {
              if (messageResult.isSuccessful) {
                it.renderWillRejectDialog {
                  it.renderLoading(false)
                  deleteChannel(mChatRoomId) {
                    mView?.closeView(RESULT_OK)
                  }
                }
              } else {
                messageResult.error?.let { error ->
                  handleApiFailurePopupView(error)

                  if (iMessage is TextMessage) {
                    iMessage.actionState("")
                    it.updateMessage(iMessage)
                  }
                }
              }
            }
          }
        }

        is MessageClickEvent.InterviewListEvent -> {
          it.openMyInterviewPage()
        }

        is MessageClickEvent.NoShowReportEvent -> {
          // Each postData entry becomes a query parameter, so a base URL with entries a=1 and b=2
          // gains ?a=1&b=2 before opening in the web view.
          val builder = Uri.parse(event.url).buildUpon()

          if (!event.postData.isEmpty()) {
            for ((key, value) in event.postData) {
              builder.appendQueryParameter(key, value.toString())
            }
          }

          val uri = builder.toString()
          entryWebViewPage(uri)
        }

        is MessageClickEvent.CheckFileTokenValidEvent -> {
          // Emits a signal only; this branch neither checks a token nor updates the message
          // itself.
          mDrawableMessageTokenCheckEvent.onNext(true)
        }

        is MessageClickEvent.UpdateEvent -> {
          // Rebuilds the item from the stored entity with current options; the click lambda feeds
          // new events back into messageClickEvent, and its parameter shadows the outer event.
          val newMessage = MessageUIItemHelper.transformMessageUIItem(
              it.context(),
              mMessageMap[event.iMessage.id],
              getUIMessageOption()) { event ->
            messageClickEvent(event)
          }

          updateUIMessageItem(newMessage)
          it.replaceMessage(event.iMessage, newMessage)
        }

        is MessageClickEvent.InterviewSatisfactionSurveyEvent -> {
          FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.ReviewsBcMessage, arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))
          val url = event.url

          // Without a URL nothing opens, although the click is already logged.
          if (url != null) {
            val builder = Uri.parse(url).buildUpon()
            // Null values are skipped here, so entries a=1 and b=null add only a=1.
            if (!event.postData.isEmpty()) {
              for ((key, value) in event.postData) {
                value?.let {
                  builder.appendQueryParameter(key, value.toString())
                }
              }
            }

            val uri = builder.toString()
            entryWebViewPage(uri)
          }
        }

        is MessageClickEvent.InviteInterviewSatisfactionEvent -> {
          inviteInterviewSatisfactionEvent = event
          // A reply type of 4 leads to the attended confirmation, which then marks the interview;
          // any other value opens the unable-interview page for the event id.
          if (event.eventModel.replyType == 4) {
            mView?.showAlreadyInterviewDialog {
              markInterviewAsAttended(event)
            }
          } else {
            mView?.openUnableInterviewPage(event.eventModel.eventId)
          }
        }

        is MessageClickEvent.JobFoundInquiryEvent -> {
          val type = JobFoundInquiryResponseType.tran(event.eventModel.replyType)
          // Maps the response type to an analytics value, and any unmatched type is logged as
          // AlreadyFindJob104.
          val value = when (type) {
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 -> FADef.Value.AlreadyFindJob104
            JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS -> FADef.Value.AlreadyFindJobOthers
            JobFoundInquiryResponseType.STILL_FIND_JOB -> FADef.Value.StillFindJob
            JobFoundInquiryResponseType.STOP_FIND_JOB -> FADef.Value.StopFindJob
            else -> FADef.Value.AlreadyFindJob104
          }

          FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, value, arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))

          it.updateMessage(event.iMessage)
          sendAssistantEvent(event.iMessage, event.eventModel, event.systemMeta, ChatType.JOB_FOUND_INQUIRY)
        }

        is MessageClickEvent.JobFoundInquiryResponseEvent -> {
          handleJobFoundInquiryResponseEvent(event.type)
        }

        // Matched by equality rather than a type check, as this event has a single instance.
        MessageClickEvent.ResumePhoneSettingEvent -> {
          FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.ContactSettingSetNow, arrayOf(FADef.Version.V2, FADef.Prefix.M104Assistant))
          mView?.openResumeVisibilityPage()
        }

        is MessageClickEvent.SelectedInterviewDateEvent -> {
          // A message already waiting for completion is not recorded twice
          val reasonModel = mOperateUnCompleteMessageIds.find { reason -> reason.messageId ==  event.iMessage.id }
          // This return leaves messageClickEvent entirely, which is harmless because nothing
          // follows the when.
          if (reasonModel != null) {
            return
          }

          // Stores the reason carried by the event, keyed through its messageId for the lookups
          // above.
          mOperateUnCompleteMessageIds.add(event.reason)
        }

        is MessageClickEvent.PerformInterviewEvent -> {
          // Clears the pending reason for this message if one exists; otherwise nothing changes.
          val reasonModel = mOperateUnCompleteMessageIds.find { reason -> reason.messageId ==  event.iMessage.id }
          if (reasonModel != null) {
            mOperateUnCompleteMessageIds.remove(reasonModel)
          }
        }

        is MessageClickEvent.ShowSnackbarErrorMessageEvent -> {
          mView?.showSnackBarMsg(event.message)
        }

        // A null event is accepted and ignored.
        null -> {}
      }
    }
  }

}
