/*
 * Runs a step-by-step walkthrough: a Spotlight mask highlights every tip's view as a target, while
 * one SimpleTooltip at a time, built from a single inflated tag layout, sits next to the current
 * tip's anchor. showTipView starts at the first tip, and the next, confirm and outside-touch
 * actions call proceedToNextTip, which shows the following tooltip and advances the mask, or
 * dismisses everything after the last tip. Tooltips and optional position watchers are kept in
 * maps keyed by the anchor's hash code, with currentTag marking the one on screen. When a watched
 * anchor moves, a debounced coroutine hides the tooltip and mask and rebuilds both at the new
 * position. clear must be called when the screen goes away.
 */
package com.m104.presentation.customview.tooltip

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.view.BorderRoundedRectangle
import com.m104.presentation.databinding.ItemJobResponseStatusTagBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.dpToPxFloat
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.util.watcher.ViewPositionWatcher
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * 使用方法
 * SpotlightTooltip(activity, tooltipDataList).apply {
 *     showTipView(true, onShown)
 *     onDismissEvent { data, list ->
 *          Timber.d("===== onDismissEvent $data =====")
 *     }
 *  }
 *
 * 退出頁面時清除
 *
 *  override fun onDestroyView() {
 *          super.onDestroyView()
 *          spotlightTooltip?.clear()
 *      }
 */

class SpotlightTooltip(
    activity: Activity,
    internal val tips: List<SpotlightTooltipData>,
    private val enableWatcher: Boolean = false,  // 預設不開啟位置監聽
) {

    /**
     * Held weakly so this object does not keep the Activity alive; every builder below returns
     * null once it has been collected.
     */
    private val weakContext = WeakReference<Activity>(activity)

    /**
     * Key of the tooltip now on screen, the anchor's hashCode as a string; before the first tip is
     * shown, no map entry is stored under it, so the first lookup dismisses nothing.
     */
    internal var currentTag: String = ""

    /**
     * Set inside showTipView's posted block; null before that, after clear, or when the Activity
     * was finishing or destroyed at build time.
     */
    private var spotlight: Spotlight? = null

    /**
     * Receives the tip whose close button was pressed plus the full list; not called when the
     * walkthrough ends by passing the last tip.
     */
    private var onDismissEvent: ((data: SpotlightTooltipData?, list: List<SpotlightTooltipData>) -> Unit)? =
        null

    /**
     * Filled only when enableWatcher is true, keyed the same way as simpleTooltipMap.
     */
    private val viewPositionWatcherMap = HashMap<String, ViewPositionWatcher>()

    /**
     * Dismissing a tooltip does not remove its entry; entries are only replaced by tag or emptied
     * by clear.
     */
    internal val simpleTooltipMap = HashMap<String, SimpleTooltip>()

    /**
     * Milliseconds a watcher waits after the latest position change before rebuilding.
     */
    internal val debounceDelay = 300L

    // 防抖使用 Job 來跟踪每個 set 的防抖操作
    private var debounceJob: Job? = null

    // 記錄showTipView的邊框設定，重建遮罩時沿用
    private var hasBorder: Boolean = true

    /**
     * Returns this so it can be chained inside apply next to showTipView.
     */
    fun onDismissEvent(onDismiss: (data: SpotlightTooltipData?, list: List<SpotlightTooltipData>) -> Unit) =
        apply {
            onDismissEvent = onDismiss
        }

    /**
     * 顯示提示視圖，並可選地設置是否添加邊框，以及顯示時的回調。
     *
     * @param hasBorder 是否為提示視圖添加邊框，預設為 true。
     * @param onShown 當提示視圖顯示後觸發的回調，預設為 null。
     */
    fun showTipView(hasBorder: Boolean = true, onShown: ((SpotlightTooltipData?) -> Unit)? = null) {
        // Posting to the first tip's view runs the setup after that view is laid out, so sizes and
        // screen positions are known; nothing happens when tips is empty.
        this.hasBorder = hasBorder
        tips.firstOrNull()?.view?.post {
            weakContext.get()?.takeUnless { it.isFinishing }?.let { context ->
                val tipBinding = initializeTooltipBinding(context)
                // first() cannot throw here because the post only happened when firstOrNull was
                // non-null.
                val currentData = tips.first()

                // The tooltip goes up before the mask; its Boolean result is ignored, so the
                // spotlight still starts if the first anchor reports (0,0).
                showCase(currentData, tipBinding)

                // onShown fires only when the spotlight could be built.
                this.spotlight = initializeSpotlight(context, hasBorder)?.apply {
                    start()

                    onShown?.invoke(currentData)
                }
            }
        }
    }

    /**
     * 顯示提示框
     * 顯示前如果需要監聽，要添加
     * simpleTooltipMap
     * viewPositionWatcherMap
     * dismiss上一個
     */
    private fun showCase(
        currentData: SpotlightTooltipData,
        tipBinding: ItemJobResponseStatusTagBinding,
    ): Boolean {
        // An anchor reported at screen (0,0) counts as not laid out; nothing is shown and
        // currentTag stays on the previous tip.
        if (currentData.tipAnchorView.isViewVisible().not()) return false

        val tooltip = setupInitialTooltip(currentData, tipBinding)

        // When the Activity is gone setupInitialTooltip gives null and the method still returns
        // true without showing anything.
        tooltip?.let {
            // 將舊的dismiss
            simpleTooltipMap[currentTag]?.dismiss()

            // An anchor with hashCode 12345 is stored under "12345"; two tips sharing one anchor
            // share a slot, so the later replaces the earlier.
            currentTag = currentData.tipAnchorView.hashCode().toString()

            // 將新的tag存起來
            simpleTooltipMap[currentTag] = tooltip

            // The watcher for this tag is stopped and replaced, keeping at most one watcher per
            // anchor.
            if (enableWatcher) {
                // 清除現在這個item的watcher，watcher會再新增
                clearCurrentWatcher(currentTag)
                val viewPositionWatcher =
                    addViewWatcher(currentData, tipBinding).apply {
                        startWatching()
                    }

                // 對tag也有對應的位置監聽
                viewPositionWatcherMap[currentTag] = viewPositionWatcher
            }

            // show runs after both maps are updated, so the show listener sees the new currentTag.
            it.show()
        }

        return true
    }

    /**
     * 初始化提示框要顯示的view
     */
    private fun initializeTooltipBinding(context: Context): ItemJobResponseStatusTagBinding {
        // Inflated without a parent; the same binding serves every tip, and setupInitialTooltip
        // rewrites its text, page and listeners each time.
        return ItemJobResponseStatusTagBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * 初始化Spotlight，設置遮罩和目標。
     */
    private fun initializeSpotlight(context: Activity, addBorder: Boolean = true): Spotlight? {
        // 配置每個提示項目
        val targets = tips.mapNotNull { createSpotlightTarget(it.view, addBorder) }
        // Targets follow tips order, so spotlight.next() and show(index) line up with tip indexes
        // only when every tip produced a target; mapNotNull drops tips once the Activity is
        // collected.
        return initializeSpotlight(context, targets)
    }

    /**
     * 設置初始提示視圖和對應的Tooltip。
     * @param data 當前的提示數據
     * @param binding 提示視圖的數據綁定對象
     * @return 返回SimpleTooltip對象，如果Context無效則返回null
     */
    internal fun setupInitialTooltip(
        data: SpotlightTooltipData,
        binding: ItemJobResponseStatusTagBinding,
    ): SimpleTooltip? {
        // 根據提示數量和當前索引設置視圖
        val totalTips = tips.size
        // One-based for display, so the second of three tips shows "2/3"; indexOf uses equals, so
        // equal data objects resolve to the first match.
        val currentIndex = tips.indexOf(data) + 1

        // 設置提示內容和頁碼
        binding.contentTextView.text = data.text
        binding.pageTextView.text = "$currentIndex/$totalTips"
        // Page text and next arrow get enableUse(false) when there is only one tip.
        binding.pageTextView.enableUse(totalTips > 1)

        binding.nextImageView.enableUse(totalTips > 1)

        // 如果是最後一項提示
        if (currentIndex == totalTips) {
            // On the last tip, e.g. 3 of 3, the next arrow is hidden and confirm takes its place;
            // with a single tip, confirm and page receive false as well.
            binding.nextImageView.gone() // 隱藏下一圖標
            binding.confirmTextView.enableUse(totalTips > 1) // 顯示確認文本
            binding.pageTextView.enableUse(totalTips > 1) // 顯示頁碼文本
        }
        // Listeners are rebound on every call, so the shared binding's clicks always refer to the
        // tip just bound.
        setupTooltipActions(data, binding)

        // 創建用於顯示提示的Tooltip
        return createTooltip(data.tipAnchorView, binding, data)
    }

    /**
     * 設置提示操作邏輯，包括前進到下一個提示或關閉提示。
     */
    private fun setupTooltipActions(currentData: SpotlightTooltipData, binding: ItemJobResponseStatusTagBinding) {
        // 前進到下一個提示
        binding.nextImageView.setOnClickListener { proceedToNextTip(currentData, binding) }
        // Confirm uses the same path as next; on the last tip proceedToNextTip finds no successor
        // and dismisses everything.
        binding.confirmTextView.setOnClickListener { proceedToNextTip(currentData, binding) }

        // Close ends the whole walkthrough, not just this tip, and then reports which tip was
        // open.
        binding.closeImageView.setOnClickListener {
            dismissTooltip()

            // 回傳關閉的view
            onDismissEvent?.invoke(currentData, tips)
        }
    }

    /**
     * 關閉提示並結束Spotlight。
     */
    private fun dismissTooltip() {
        // 取消防抖
        debounceJob?.cancel()

        // Every stored tooltip is checked, not only currentTag, so none left from an earlier step
        // stays visible.
        simpleTooltipMap.forEach { (_, simple) ->
            if (simple.isShowing) {
                simple.dismiss()
            }
        }

        // The spotlight reference is kept until clear.
        spotlight?.finish()
    }

    /**
     * 清除所有的提示和監聽器，並釋放資源。
     */
    fun clear() {
        // Dismissal runs first, while the maps and spotlight still hold the objects to close, and
        // only then are they dropped.
        dismissTooltip()

        // 清除對話框提示中的tag
        simpleTooltipMap.clear()

        clearWatcher()

        // Dropping the callback and spotlight releases the caller's lambda and the mask views.
        onDismissEvent = null

        spotlight = null
    }

    /**
     * 停止並清除所有位置監聽器
     */
    private fun clearWatcher() {
        if (enableWatcher.not()) return

        viewPositionWatcherMap.forEach { list ->
            list.value.stopWatching()
        }

        viewPositionWatcherMap.clear()
    }

    /**
     * 清除現在這個監聽器
     */
    internal fun clearCurrentWatcher(tag: String) {
        if (enableWatcher.not()) return

        // The tooltip's dismiss listener also calls this, so dismissing a tooltip stops its
        // anchor's watcher.
        viewPositionWatcherMap[tag]?.stopWatching()
        viewPositionWatcherMap.remove(tag)
    }

    /**
     * 初始化Spotlight，設置遮罩和目標。
     */
    private fun initializeSpotlight(context: Activity, targets: List<Target>): Spotlight? =
        if (!context.isFinishing && !context.isDestroyed) {
            // Duration 0 makes mask transitions immediate; the listener callbacks do nothing.
            Spotlight.Builder(context)
                .setTargets(targets)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mask_gray,
                    ),
                )
                .setDuration(0L)
                .setOnSpotlightListener(
                    object : OnSpotlightListener {
                        override fun onStarted() {
                        }

                        override fun onEnded() {
                        }
                    },
                )
                .build()
        } else {
            // Callers treat null as no spotlight: nothing starts, nothing advances.
            null
        }

    /**
     * 根據視圖創建聚光燈目標。
     */
    private fun createSpotlightTarget(view: View, addBorder: Boolean): Target? {
        // Returns null when the Activity is gone, dropping this tip from the target list.
        return weakContext.get()?.let { context ->
            val overlay = FrameLayout(context).apply {
                // A clickable, focusable overlay makes the mask consume touches so views
                // underneath cannot be pressed.
                isClickable = true
                isFocusable = true
            }

            // Without a border the shape is still drawn, only with a transparent edge colour.
            val lineColor = if (addBorder) R.color.sun_orange else R.color.transparent

            // The hole is the view plus 8dp each way: at density 2 a 200×80 px view gives 216×96
            // px with an 8 px corner radius and 2 px border; the size is read now, so later size
            // changes need a rebuilt spotlight.
            return Target.Builder()
                .setAnchor(view)
                .setShape(
                    BorderRoundedRectangle(
                        (view.height + 8.dpToPxFloat()), // 高度
                        (view.width + 8.dpToPxFloat()), // 寬度
                        4.dpToPxFloat(), // 圓角
                        1.dpToPxFloat(), // 邊框寬度
                        ContextCompat.getColor(context, lineColor), // 邊框顏色
                    ),
                )
                .setOverlay(overlay)
                .build()
        }
    }

    /**
     * 創建顯示提示的Tooltip。
     * 默認顯示方式
     */
    private fun createTooltip(
        anchor: View,
        binding: ItemJobResponseStatusTagBinding,
        data: SpotlightTooltipData,
    ): SimpleTooltip? {
        return weakContext.get()?.let {
            // Touches never dismiss the tooltip itself; outside touches reach the listener below,
            // and the view is shifted 12dp horizontally and capped at 280dp wide.
            SimpleTooltip.Builder(it)
                .anchorView(anchor)
                .customView(binding.root)
                .maxWidth(280.dpToPxFloat())
                .gravity(data.gravity)
                .offsetX(12.dpToPx())
                .align(data.align)
                .arrowDirection(data.arrowDrawable.value)
                .arrowAlign(data.arrowAlign)
                .animated(false)
                .transparentOverlay(true)
                .dismissOnInsideTouch(false)
                .dismissOnOutsideTouch(false)
                .onDismissListener {
                    // The tag is rebuilt from this anchor instead of reading currentTag, which may
                    // already name the next tip when this dismiss fires.
                    val currentTag = anchor.hashCode().toString()

                    // 移除指定tag的監聽器
                    clearCurrentWatcher(currentTag)

                    data.onTipDismiss?.invoke(data)
                }
                .onShowListener {
                    data.onTipShow?.invoke(data)
                }
                .onTouchOutSideListener(
                    object : SimpleTooltip.OnTouchOutSideListener {
                        // An outside touch counts as next, so on the last tip it ends the
                        // walkthrough.
                        override fun onTouch(tooltip: SimpleTooltip) {
                            // 對話框外的事件直接為進到下一個
                            proceedToNextTip(data, binding)
                        }
                    },
                )
                .build()
        }
    }

    /**
     * 前進到下一個提示
     */
    private fun proceedToNextTip(currentData: SpotlightTooltipData, binding: ItemJobResponseStatusTagBinding) {
        // 當前提示項目索引
        tips.indexOf(currentData).let { index ->
            val nextDataIndex = index + 1
            // With three tips, index 1 moves to index 2; from index 2, 3 is not below 3 so
            // everything is dismissed; data not in the list gives -1 and restarts at the first
            // tip.
            if (nextDataIndex < tips.size) {
                showCase(tips[nextDataIndex], binding)

                // The mask advances even when showCase declined the next anchor, since its result
                // is ignored.
                spotlight?.next()
            } else {
                dismissTooltip()
            }
        }
    }

    /**
     * 為目標視圖添加位置變化的監聽器，並在檢測到變化後再次設置提示。
     *
     * @param data 當前的提示數據
     * @param binding 提示視圖的數據綁定對象
     */
    private fun addViewWatcher(
        data: SpotlightTooltipData,
        binding: ItemJobResponseStatusTagBinding,
    ): ViewPositionWatcher {
        val targetView = data.tipAnchorView

        // Last seen position, captured by the lambda and updated after each rebuild so only real
        // moves trigger work.
        var location = IntArray(2)

        targetView.getLocationOnScreen(location)

        // Coordinates at or below zero on either axis are ignored, as are reports equal to the
        // stored position.
        return ViewPositionWatcher(targetView) { newX, newY ->
            weakContext.get()?.let { context ->
                if (newX > 0 && newY > 0) {
                    // 如果位置有變化才繼續執行
                    if (location[0] != newX || location[1] != newY) {
                        Timber.d("===== ViewPositionWatcher $newX $newY =====")

                        // 如果有防抖，要取消
                        debounceJob?.cancel()

                        // 防抖確保多次快速調用，只執行最後一次
                        debounceJob = CoroutineScope(Dispatchers.Main).launch {
                            // Tooltip and mask are hidden at once, before the delay, so they never
                            // linger at the old position.
                            simpleTooltipMap[currentTag]?.dismiss()
                            spotlight?.finish()

                            Timber.d("===== CoroutineScope dismiss")

                            delay(debounceDelay)

                            // The anchor is checked again after the wait; if it now reports (0,0)
                            // nothing is rebuilt and the walkthrough stays hidden.
                            if (targetView.isViewVisible().not()) return@launch

                            location = intArrayOf(newX, newY)

                            // Rebinding resets the shared binding's text, page and listeners to
                            // this watched tip.
                            val tooltip = setupInitialTooltip(data, binding)

                            tooltip?.let {
                                currentTag = data.tipAnchorView.hashCode().toString()

                                if (targetView.isViewVisible()) {
                                    // 新的tag重新對應
                                    simpleTooltipMap[currentTag] = it
                                    it.show()

                                    if (enableWatcher) {
                                        clearCurrentWatcher(currentTag)
                                        viewPositionWatcherMap[currentTag] =
                                            addViewWatcher(data, binding).apply { startWatching() }
                                    }

                                    // 重新加入spotlight，確保高亮位置更新
                                    val currentIndex = tips.indexOf(data)
                                    // A new Spotlight is built from all targets so shapes use
                                    // current sizes, and show(currentIndex) jumps straight to this
                                    // tip instead of the first.
                                    spotlight = initializeSpotlight(context, hasBorder)?.apply {
                                        show(currentIndex)
                                    }
                                }
                            }

                            Timber.d("===== setupInitialTooltip show")
                        }
                    }
                }
            }
        }
    }

    /**
     * 檢查給定視圖是否可見。
     *
     * 此函數通過檢查視圖在屏幕上的位置，判斷視圖是否仍然有效且可見。
     * 如果視圖的位置為 (0, 0)，則認為該視圖無效或不可見。
     *
     * @return Boolean 如果視圖可見，則返回 true；否則返回 false。
     */
    internal fun View.isViewVisible(): Boolean {
        // Only exactly (0,0) counts as invisible; negative off-screen positions pass, and the
        // View's visibility flag is not consulted.
        val location = IntArray(2)

        this.getLocationOnScreen(location)

        Timber.d("===== location.x = ${location[0]}, location.y = ${location[1]}")

        return if (location[0] == 0 && location[1] == 0) {
            Timber.d("SimpleTooltip cannot be shown, anchor view is invalid.")
            false
        } else {
            true
        }
    }
}
