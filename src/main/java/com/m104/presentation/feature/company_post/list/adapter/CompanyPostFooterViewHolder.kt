/*
 * Builds and binds the footer row at the end of the company post list. `create` inflates a
 * caller-chosen footer layout into the footer container, and fixes the root size for horizontal
 * lists. `bindData` either shows the loading view or shows the footer content, and routes clicks
 * on the content to `onFooterClick`. In vertical lists the content starts invisible.
 * `setRootViewTopPadding` then measures after layout, pads the content down and slides it in. In
 * horizontal lists the container's first child is bound as the get-more layout so the company logo
 * can load.
 */
package com.m104.presentation.feature.company_post.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemCompanyPostFooterBinding
import com.m104.presentation.databinding.LayoutCompanyPostFooterGetMoreBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.slideVisibility
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.company_post.list.data.CompanyPostListDataItem
import com.m104.presentation.util.utilities.StatusBarUtil

class CompanyPostFooterViewHolder private constructor(
    private val binding: ItemCompanyPostFooterBinding,
    private var direction: Int = RecyclerView.VERTICAL
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: CompanyPostListDataItem.Footer, listener: CompanyPostListListener) {
        // loading 狀態下，直接隱藏內容，顯示 Loading；否則顯示內容區塊
        if (data.isLoading) {
            with(binding) {
                loadingView.root.visible()
                footerLinearLayout.gone()
            }
            // Returning here skips the click wiring and logo loading, so while loading neither is
            // set again on this holder.
            return
        } else {
            binding.loadingView.root.gone()

            if (direction == RecyclerView.VERTICAL) {
                // INVISIBLE keeps the content's space in layout, so the root height measured later
                // includes it before the slide-in shows it.
                binding.footerLinearLayout.visibility = View.INVISIBLE
                setRootViewTopPadding()
            } else {
                binding.footerLinearLayout.visibility = View.VISIBLE
            }
        }
        binding.footerLinearLayout.setOnClickListener {
            listener.onFooterClick()
        }
        if (direction == RecyclerView.HORIZONTAL) {
            val companyLayout = runCatching {
                // If the container has no child, or the child lacks the get-more views, binding
                // throws, the result is null, and logo loading is skipped.
                LayoutCompanyPostFooterGetMoreBinding.bind(binding.footerLinearLayout.get(0))
            }.getOrNull()
            companyLayout?.companyLogoImageView?.loadLogo(
                data.companyLogoUrl,
                data.companyName
            )
        }
    }

    private fun setRootViewTopPadding() {
        with(binding) {
            // Resetting to zero first keeps padding left from an earlier bind on a recycled holder
            // out of the measured height.
            footerLinearLayout.setPadding(0, 0, 0, 0)
            // 動態計算頂部 padding
            root.post {
                // 取得 root 在螢幕的 Y 座標
                val location = IntArray(2)
                root.getLocationOnScreen(location)
                val rootTop = location[1]

                val mainView = (root.context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                // Without an Activity context or content child the height is 0, so the bound is
                // only the status bar height and almost never gets padding.
                val mainViewHeight = mainView?.height ?: 0

                // 根據內容高度與狀態列高度決定畫面下邊界
                val screenTopBound = mainViewHeight + StatusBarUtil.getStatusBarHeight()
                val rootBottom = rootTop + root.height
                if (rootBottom < screenTopBound) {
                    // Example: content height 1800 plus status bar 60 gives a bound of 1860. A
                    // root at top 1500 with height 200 ends at 1700, so 160 of top padding is
                    // added.
                    val paddingValue = screenTopBound - rootBottom
                    if (paddingValue != 0) {
                        footerLinearLayout.setPadding(0, paddingValue, 0, 0)
                    }
                }
                // 以動畫顯示 footerLinearLayout
                footerLinearLayout.slideVisibility(View.VISIBLE)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes footerViewRes: Int, direction: Int): CompanyPostFooterViewHolder {
            val footerView = LayoutInflater.from(parent.context).inflate(footerViewRes, parent, false)
            val binding = ItemCompanyPostFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            if (direction == RecyclerView.HORIZONTAL) {
                // Horizontal footers get a fixed 160 by 420 dp size regardless of the inflated
                // layout.
                binding.root.layoutParams.width = 160.dpToPx()
                binding.root.layoutParams.height = 420.dpToPx()
            }
            binding.footerLinearLayout.addView(footerView)
            return CompanyPostFooterViewHolder(binding, direction)
        }
    }
}
