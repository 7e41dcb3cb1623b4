/*
 * Handles text submitted from the cancel-interview dialog: it shows the dialog's refresh
 * indicator, stores the text as the event's reply content and sends the event through the chat
 * presenter. When the result arrives it hides the indicator and either pops the dialog on success
 * or shows a failure popup.
 */
package com.m104.presentation.feature.notify_user.realtime

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.notify_user.realtime.view.CancelInterviewFragment

import kotlin.jvm.internal.Ref

class CancelInterviewSubmitListener(
  private val fragmentRef: Ref.ObjectRef<Fragment?>,
  private val messageEvent: MessageEventModel,
  private val fragment: CompanyContactUserRealTimeDetailFragment,
  private val callback: ((MessageIdResult?) -> Unit)?
) : CancelInterviewFragment.OnTextSubmit {
  /**
   * this.fragment is the chat fragment property, not the CancelInterviewFragment parameter; the
   * dialog is read from fragmentRef both before sending and inside the callback.
   */
  override fun onTextSubmit(fragment: CancelInterviewFragment, text: CharSequence?) {
    (fragmentRef.element as CancelInterviewFragment).setSwipeRefreshing(true)
    messageEvent.replyContent = text.toString()
    this.fragment.mPresenter.sendEventMessage(eventModel = messageEvent) { result ->
      (fragmentRef.element as CancelInterviewFragment).setSwipeRefreshing(false)
      if (result?.isSuccessful == true) {
        // 收回 Cancel Interview 彈窗
        (this.fragment.activity as? AppCompatActivity)?.let { activity ->
          FragmentUtil.popFragment(activity.supportFragmentManager)
        }
      } else if (result != null) {
        ViewHelper.bindFailedPopupView(result.error, this.fragment, null)
      }
      // Runs after the UI handling in every case, including a null result, which neither pops the
      // dialog nor shows a popup.
      callback?.invoke(result)
    }
  }
}
