/*
 * Reports each tracked standalone view once, the first time it is found visible, keyed by its view
 * id. Views are held through weak references, so tracking does not keep them alive, and collected
 * views are skipped. A check runs when views are added, when the app process returns to the
 * foreground (which clears the record first), or when check is called. Each check is posted to the
 * first live view so it runs after pending layout on the main thread. There is no scroll or layout
 * listener, so a view that becomes visible later is reported only at the next such call.
 */
package com.m104.presentation.util.watcher

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * 單一 View 或 View 列表曝光追踪器
 *
 * - 以 View 的 id 記錄已曝光的 View，沒有 id 的 View 不追踪
 */
class ViewExposureTracker(
    views: List<View>,
    private val onExposed: (View) -> Unit
) : DefaultLifecycleObserver, IExposureTracker {

    private val viewRefs = mutableListOf<WeakReference<View>>()
    private val exposedIds = mutableSetOf<Int>()
    private var isDisposed = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        addViews(views)
    }

    /**
     * 加入要追踪的 View；沒有 id 或已在追踪中的 View 會略過
     *
     * @param views 要追踪的 View 列表
     */
    fun addViews(views: List<View>) {
        if (isDisposed) return

        var added = false
        for (v in views) {
            if (v.id == View.NO_ID) {
                continue
            }
            // Duplicates are found by equality among still-live references, so the same instance
            // added twice is tracked once.
            if (viewRefs.none { it.get() == v }) {
                viewRefs.add(WeakReference(v))
                added = true
            }
        }

        if (added) check()
    }

    override fun check() {
        if (isDisposed) return
        // With no live view there is nothing to post to, so the check is dropped.
        val view = viewRefs.firstNotNullOfOrNull { it.get() } ?: return
        view.post { performCheck() }
    }

    private fun performCheck() {
        if (isDisposed) return

        viewRefs.forEach { viewRef ->
            viewRef.get()?.let { view ->
                if (!exposedIds.contains(view.id)) {
                    if (isActuallyVisible(view)) {
                        // Two tracked views that share an id share one entry, so only the first
                        // one found visible is reported.
                        exposedIds.add(view.id)
                        onExposed(view)
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isDisposed) return
        reset()
        check()
    }

    override fun reset() {
        exposedIds.clear()
    }

    override fun dispose() {
        isDisposed = true
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        exposedIds.clear()
    }

    private fun isActuallyVisible(view: View): Boolean {
        val visibility = view.visibility
        val isShown = view.isShown
        val alpha = view.alpha
        val width = view.width
        val height = view.height
        val rect = Rect()
        val globalVisibleRect = view.getGlobalVisibleRect(rect)

        // 詳細的日誌輸出
        Timber.d("View ${view.id}: visibility=$visibility, isShown=$isShown, alpha=$alpha, size=${width}x$height, globalVisibleRect=$globalVisibleRect, rect=$rect")

        if (visibility != View.VISIBLE) {
            Timber.d("View ${view.id} failed: visibility != VISIBLE")
            return false
        }
        if (!isShown) {
            Timber.d("View ${view.id} failed: !isShown")
            return false
        }
        if (alpha == 0f) { // 只有完全透明才不可見
            Timber.d("View ${view.id} failed: alpha == 0f")
            return false
        }
        if (width == 0 || height == 0) { // 只有零尺寸才不可見
            Timber.d("View ${view.id} failed: zero dimensions")
            return false
        }
        // Passes when any non-empty part of the view is on screen; a view clipped entirely by a
        // parent or scrolled off screen fails here.
        if (!globalVisibleRect || rect.width() <= 0 || rect.height() <= 0) {
            Timber.d("View ${view.id} failed: no global visible rect")
            return false
        }

        Timber.d("View ${view.id} passed all visibility checks")
        return true
    }
}
