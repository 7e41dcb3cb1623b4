/*
 * Runs once after the message container's first global layout: it removes itself at once and, 50
 * ms later, scrolls to the bottom or unread position and checks the job inquiry log.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.view.ViewTreeObserver

import com.m104.presentation.databinding.FragmentCompanyContactUserRealtimeDetailBinding

class MessageListLayoutListener(
  private val binding: FragmentCompanyContactUserRealtimeDetailBinding,
  private val fragment: CompanyContactUserRealTimeDetailFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    binding.idMessageContainer.postDelayed({
      fragment.mPresenter.scrollToBottomOrUnReadPosition()
      fragment.checkNeedLogFindJobInquiry()
    }, 50)
    binding.idMessageContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
  }
}
