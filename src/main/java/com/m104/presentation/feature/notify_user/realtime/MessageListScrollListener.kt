/*
 * Watches the chat list's scrolling: when scrolling settles at the top it asks the presenter for
 * previous data, and while scrolling it hides the new-message prompt near the bottom or refreshes
 * the job header near the top.
 */
package com.m104.presentation.feature.notify_user.realtime

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.databinding.FragmentCompanyContactUserRealtimeDetailBinding

import timber.log.Timber

class MessageListScrollListener(
  private val binding: FragmentCompanyContactUserRealtimeDetailBinding,
  private val fragment: CompanyContactUserRealTimeDetailFragment
) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(
    recyclerView: RecyclerView,
    newState: Int
  ) {
    super.onScrollStateChanged(recyclerView, newState)
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (!recyclerView.canScrollVertically(-1)) {
        Timber.d("onScrollStateChanged = top")
        // Skips the load while the swipe refresh indicator is showing, so settling at the top does
        // not start a second load.
        if (binding.swipeRefresh.isRefreshing) return
        if (fragment.mPresenter.hasPreMessageData()) {
          fragment.mPresenter.loadPreviousData(fragment.channelId)
        }
      } else if (!recyclerView.canScrollVertically(1)) {
        Timber.d("onScrollStateChanged = bottom")
      }
      fragment.checkNeedLogFindJobInquiry()
    }
  }

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    super.onScrolled(recyclerView, dx, dy)
    recyclerView.layoutManager?.let { lm ->
      if (lm is LinearLayoutManager) {
        val itemCount = lm.itemCount
        val firstPosition = lm.findFirstCompletelyVisibleItemPosition()
        val lastPosition = lm.findLastCompletelyVisibleItemPosition()
        // 接近底部時隱藏新訊息提示
        when {
          // when takes only the first match: with 20 items, lastPosition 18 exceeds 17 and hides
          // the prompt, and setJobHeader is then skipped even if firstPosition is also below 3.
          lastPosition > itemCount - 3 -> fragment.renderQuickReturnNewMessage(false)
          firstPosition < 3 -> fragment.mPresenter.setJobHeader()
        }
      }
    }
  }
}
