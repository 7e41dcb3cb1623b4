/*
 * Collects per-ad view and click counts in debug builds and shows them in a floating window
 * managed by FloatingX. logAdView and logAdClick merge each event into a concurrent map keyed by
 * ad identity, trim the map when a counter passes a cap, then post an adapter refresh to the main
 * thread. initialize must run before showFloatingButton, which inflates the full log view and
 * installs a minimized floating button. Tapping that button swaps the FloatingX content to the
 * full view, and the minimize button swaps it back. hideAll tears down both views and clears the
 * collected data.
 */
package com.m104.presentation.debug.log

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.BuildConfig
import com.m104.presentation.R
import com.m104.presentation.debug.log.adapter.AdStatisticsAdapter
import com.m104.presentation.debug.log.model.AdStatistics
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.utilities.DividerItemDecoration
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.view.IFxInternalHelper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * DebugAdLogTracer - A singleton debug tool for tracking ad performance (views and clicks)
 * during development and testing phases.
 *
 * Features:
 * - Track ad views and clicks with timestamps
 * - Display real-time statistics in a floating window
 * - Memory-safe with automatic cleanup mechanisms
 * - Thread-safe operations using ConcurrentHashMap
 */
class DebugAdLogTracer private constructor() {

    companion object {
        /**
         * Volatile lets the unlocked first read in getInstance see an instance that another thread
         * published.
         */
        @Volatile
        private var INSTANCE: DebugAdLogTracer? = null
        /**
         * Cap checked by ensureMapSizeLimit; once the counter exceeds it, 100 entries are evicted,
         * so 501 entries drop to 401.
         */
        private const val MAX_STATISTICS_ENTRIES = 500

        fun getInstance(): DebugAdLogTracer {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DebugAdLogTracer().also { INSTANCE = it }
            }
        }
    }

    // Core data structures - using ConcurrentHashMap for thread safety
    private val adStatisticsMap = ConcurrentHashMap<String, AdStatistics>()
    /**
     * Counts entries separately from the map: it rises only when compute creates a new entry,
     * drops once per eviction, and is zeroed by resetStatistics and hideAll.
     */
    private val mapSizeCounter = AtomicInteger(0)

    // UI components
    private var floatingView: View? = null
    /**
     * Kept so minimizeLogWindow can swap the button back in after the full window has been shown.
     */
    private var minimizedView: View? = null
    private var adStatisticsAdapter: AdStatisticsAdapter? = null
    /**
     * While null, showFloatingButton returns early and no views can be inflated.
     */
    private var application: Application? = null

    // State management
    private var isFloatingWindowVisible = false
    private var isMinimized = false

    // Concurrency
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Initialize the DebugAdLogTracer with application context
     */
    fun initialize(application: Application) {
        // The stored Application is the Context used for inflation, FloatingX installation, colour
        // lookup and preferences.
        this.application = application
        Timber.d("DebugAdLogTracer initialized")
    }

    /**
     * Log ad view event and update statistics
     */
    fun logAdView(adModel: BaseAdModel) {
        // When the flag is off, nothing is recorded and no UI refresh is posted.
        if (BuildConfig.SHOW_DEBUG_DIALOGS.not()) return

        // Events are grouped by id, title and image URL together, so the same id with a changed
        // title becomes a separate row.
        val key = generateKey(adModel)
        val currentTime = System.currentTimeMillis()

        // compute runs atomically per key, so concurrent logs for one ad are not lost; the stored
        // entry is replaced by a copy, not mutated.
        adStatisticsMap.compute(key) { _, existingStats ->
            val stats = existingStats ?: createNewAdStatistics(adModel)
            stats.copy(
                viewCount = stats.viewCount + 1,
                lastUpdated = currentTime
            )
        }

        // Trimming runs after the insert, so the map can briefly hold one entry over the cap.
        ensureMapSizeLimit()
        // Logging may come from any thread, but the adapter and RecyclerView must only be touched
        // on the main thread.
        updateAdStatisticsAsync()
    }

    /**
     * Log ad click event and update statistics
     */
    fun logAdClick(adModel: BaseAdModel) {
        if (BuildConfig.SHOW_DEBUG_DIALOGS.not()) return

        val key = generateKey(adModel)
        val currentTime = System.currentTimeMillis()

        // Same merge as logAdView, but only clickCount rises, so a click on an ad never viewed
        // creates a row with no added views.
        adStatisticsMap.compute(key) { _, existingStats ->
            val stats = existingStats ?: createNewAdStatistics(adModel)
            stats.copy(
                clickCount = stats.clickCount + 1,
                lastUpdated = currentTime
            )
        }

        ensureMapSizeLimit()
        updateAdStatisticsAsync()
    }

    /**
     * Generate key by joining id, title and image URL
     */
    private fun generateKey(adModel: BaseAdModel): String {
        // Example: id 7, title "Sale" and image "a.png" give the key "7_Sale_a.png"; a null part
        // appears as the text null.
        val rawData = listOf(adModel.getId(), adModel.getText(0), adModel.imageUrl)
            .joinToString("_")
        return rawData
    }

    /**
     * Create new AdStatistics entry
     */
    private fun createNewAdStatistics(adModel: BaseAdModel): AdStatistics {
        // Called only inside compute when the key is absent, so the counter rises once per new
        // key.
        mapSizeCounter.incrementAndGet()
        return AdStatistics(
            adId = adModel.getId(),
            adBoardIdName = adModel.adBoardIdName,
            adTitle = adModel.getText(0),
            adIconUrl = adModel.imageUrl
        )
    }

    /**
     * Ensure map size doesn't exceed limits - cleanup least recently used entries
     */
    private fun ensureMapSizeLimit() {
        // The check reads the counter rather than adStatisticsMap.size, so it relies on the
        // counter staying in step with the map.
        if (mapSizeCounter.get() > MAX_STATISTICS_ENTRIES) {
            // Ascending lastUpdated puts the least recently touched entries first; each trim
            // copies and sorts the whole map.
            val entriesToRemove = adStatisticsMap.entries
                .sortedBy { it.value.lastUpdated }
                .take(100) // Remove oldest 100 entries

            entriesToRemove.forEach { entry ->
                // One decrement per entry actually removed here brings the counter back in line
                // with the map after removal.
                if (adStatisticsMap.remove(entry.key) != null) {
                    mapSizeCounter.decrementAndGet()
                }
            }

            Timber.d("Map size limit reached. Removed %d old entries. Current size: %d", 100, mapSizeCounter.get())
        }
    }

    /**
     * Update ad statistics on main thread asynchronously
     */
    private fun updateAdStatisticsAsync() {
        mainHandler.post {
            try {
                // A fresh snapshot list goes to the adapter, so later map changes on other threads
                // do not alter the list it holds.
                val currentList = adStatisticsMap.values.toList()
                // The adapter is null until the full window exists, so earlier logs only update
                // the map.
                adStatisticsAdapter?.updateStatistics(currentList)
                
                // Scroll back to top after updating data if the list is near the top
                floatingView?.let { view ->
                    view.findViewById<RecyclerView>(R.id.recyclerViewLogs).apply {
                        // The nested post defers the position check to a later main-thread
                        // message, after the adapter has taken the new data.
                        post {
                            val layoutManager = layoutManager as? LinearLayoutManager
                            if (layoutManager != null && shouldAutoScrollTop(layoutManager)) {
                                scrollToPosition(0)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating ad statistics UI")
            }
        }
    }

    /**
     * Determines if the RecyclerView should auto-scroll to top based on current position
     * @param layoutManager The LinearLayoutManager of the RecyclerView
     * @return true if should auto-scroll to top, false otherwise
     */
    private fun shouldAutoScrollTop(layoutManager: LinearLayoutManager): Boolean {
        // Example: if item 2 is the first fully visible row, the list jumps to the top; if item 5
        // is, the user's scroll position is kept.
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Auto-scroll if no item is completely visible or the first completely visible item is within the top four
        return firstVisiblePosition == RecyclerView.NO_POSITION || firstVisiblePosition <= 3
    }

    /**
     * Show the initial floating button
     */
    fun showFloatingButton() {
        val app = application ?: run {
            Timber.e("Application is null, cannot show floating button")
            return
        }

        // A second call while visible is ignored, so FloatingX is not installed twice.
        if (isFloatingWindowVisible) {
            Timber.d("Floating window already visible")
            return
        }

        try {
            // The full view is inflated first, so its adapter exists and the button's click
            // handler has a view to swap in.
            createFloatingWindow()
            installFloatingX(app)
            isFloatingWindowVisible = true
            isMinimized = true // Start with minimized button, not full window
            Timber.d("Floating button shown successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to show floating button")
        }
    }

    /**
     * Install FloatingX with configuration
     */
    private fun installFloatingX(application: Application) {
        val minimizedLayoutView = createMinimizedFloatingView()
        if (minimizedLayoutView == null) {
            Timber.e("Failed to create minimized floating view")
            return
        }

        // FxScopeType.APP attaches the button to the whole application rather than to a single
        // activity.
        val config = FxAppHelper.builder()
            .setContext(application)
            .setLayoutView(minimizedLayoutView)
            .setEnableSafeArea(true)
            .setOnClickListener {
                // Tapping the minimized button is the only path that opens the full log window.
                showLogWindow()
            }
            .setScopeType(FxScopeType.APP)
            .setGravity(FxGravity.RIGHT_OR_CENTER)
            .build()

        // The instance installed here is the one that later FloatingX.control() and
        // configControl() calls act on.
        FloatingX.install(config).show()
    }

    /**
     * Create the minimized floating view
     */
    private fun createMinimizedFloatingView(): View? {
        val inflater = LayoutInflater.from(application) ?: return null
        // Inflated without a parent because FloatingX hosts the view.
        minimizedView = inflater.inflate(R.layout.floating_log_minimized, null)
        return minimizedView
    }

    /**
     * Show the log window (only called when user clicks floating button)
     */
    private fun showLogWindow() {
        // floatingView is null after hideAll, or if createFloatingWindow ran without an
        // application.
        if (floatingView == null) {
            Timber.w("Floating view is null, cannot show log window")
            return
        }

        try {
            // Update the FloatingX view to show the full log window
            updateFloatingViewToLogWindow()
            // Reinstalled each time the window opens, after the content has been swapped.
            setupScrollableContent()
            isMinimized = false
            // Brings the list up to date with the map at the moment the window opens.
            refreshAdStatistics()
            Timber.d("Log window shown successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to show log window")
        }
    }

    /**
     * Update the FloatingX view to show the full log window
     */
    private fun updateFloatingViewToLogWindow() {
        val fullView = floatingView ?: run {
            Timber.e("Cannot update to log window - floating view is null")
            return
        }
        
        // Update FloatingX to show the full log window
        FloatingX.control().updateView {
            // The same view instance is reused on every open, so the adapter and scroll position
            // survive a minimize and reopen.
            fullView
        }
    }

    /**
     * Setup scrollable content for the RecyclerView
     */
    private fun setupScrollableContent() {
        // Configure FloatingX for proper touch handling when RecyclerView is present
        FloatingX.configControl().setTouchListener(object : IFxTouchListener {
            // Returning false means FloatingX never intercepts touches, so swipes reach the
            // RecyclerView instead of dragging the window.
            override fun onInterceptTouchEvent(
                event: MotionEvent,
                control: IFxInternalHelper?
            ): Boolean {
                // Let the RecyclerView handle touch events for scrolling
                return false
            }
        })
    }

    /**
     * Refresh ad statistics when opening log window
     */
    private fun refreshAdStatistics() {
        try {
            val currentList = adStatisticsMap.values.toList()
            adStatisticsAdapter?.updateStatistics(currentList)
        } catch (e: Exception) {
            Timber.e(e, "Error refreshing ad statistics")
        }
    }

    /**
     * Create the full floating log window view
     */
    private fun createFloatingWindow() {
        // The view and adapter are built once per show cycle; hideAll nulls floatingView so the
        // next show rebuilds them.
        if (floatingView == null) {
            application?.let { app ->
                floatingView = LayoutInflater.from(app)
                    .inflate(R.layout.floating_log_window, null)
                setupFloatingWindowViews()
                Timber.d("Floating window created")
            }
        }
    }

    /**
     * Setup views within the floating window
     */
    private fun setupFloatingWindowViews() {
        val view = floatingView ?: return

        setupRecyclerView(view)
        setupControlButtons(view)
    }

    /**
     * Setup RecyclerView with adapter
     */
    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewLogs)
        val currentList = adStatisticsMap.values.toList()

        // The adapter starts with entries already logged, so events from before the window existed
        // still appear.
        adStatisticsAdapter = AdStatisticsAdapter(currentList)

        recyclerView.layoutManager = LinearLayoutManager(application)
        recyclerView.adapter = adStatisticsAdapter
        recyclerView.isNestedScrollingEnabled = true

        // Add item decoration if needed
        application?.let { app ->
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getColor(app, R.color.separate_gray),
                    1
                )
            )
        }
    }

    /**
     * Setup control buttons
     */
    private fun setupControlButtons(view: View) {
        val closeButton = view.findViewById<ImageView>(R.id.btnClose)
        val minimizeButton = view.findViewById<ImageView>(R.id.btnMinimize)
        val clearLogsButton = view.findViewById<ImageView>(R.id.btnClearLogs)
        val resetButton = view.findViewById<View>(R.id.btnReset)

        // Closing also writes the preference to false before the full teardown.
        closeButton.setOnClickListener {
            setLogAdPreferenceFalse()
            hideAll()
        }

        minimizeButton.setOnClickListener {
            minimizeLogWindow()
        }

        // The clear-logs icon and the reset view perform the same reset.
        clearLogsButton.setOnClickListener {
            resetStatistics()
        }

        resetButton.setOnClickListener {
            resetStatistics()
        }
    }

    /**
     * Minimize log window back to floating button
     */
    private fun minimizeLogWindow() {
        // minimizedView is null after hideAll, so a late tap on minimize only logs a warning.
        val minimizedViewToShow = minimizedView ?: run {
            Timber.w("Minimized view is null, cannot minimize window")
            return
        }
        
        try {
            // Update FloatingX to show the minimized button again
            FloatingX.control().updateView {
                minimizedViewToShow
            }
            isMinimized = true
            Timber.d("Log window minimized successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to minimize log window")
        }
    }

    /**
     * Reset all ad statistics
     */
    private fun resetStatistics() {
        try {
            adStatisticsMap.clear()
            // Zeroing the counter together with clearing the map keeps the size bookkeeping in
            // step.
            mapSizeCounter.set(0)
            // Shows the empty list at once rather than waiting for the next log event.
            adStatisticsAdapter?.updateStatistics(emptyList())
            Timber.d("All ad statistics reset")
        } catch (e: Exception) {
            Timber.e(e, "Error resetting statistics")
        }
    }

    /**
     * Hide all floating windows
     */
    fun hideAll() {
        try {
            // Drops any queued UI refreshes so none runs after the views and adapter are released
            // below.
            mainHandler.removeCallbacksAndMessages(null)

            FloatingX.control().hide()
            FloatingX.control().cancel()

            // Clear all data
            adStatisticsMap.clear()
            // Data is discarded along with the views, so statistics do not carry over to the next
            // showFloatingButton.
            mapSizeCounter.set(0)

            // Reset references
            adStatisticsAdapter = null
            // Nulling the views lets createFloatingWindow and installFloatingX inflate fresh ones
            // next time.
            floatingView = null
            minimizedView = null
            // Clearing this flag is what allows showFloatingButton to run again.
            isFloatingWindowVisible = false
            isMinimized = false

            Timber.d("All floating windows hidden")
        } catch (e: Exception) {
            Timber.e(e, "Failed to hide floating windows")
        }
    }

    private fun setLogAdPreferenceFalse() {
        application?.let {
            // Writes false under "log_ad_preference" in the default shared preferences; apply()
            // persists the change asynchronously.
            PreferenceManager.getDefaultSharedPreferences(it)
                .edit()
                .putBoolean("log_ad_preference", false)
                .apply()
        }
    }
}
