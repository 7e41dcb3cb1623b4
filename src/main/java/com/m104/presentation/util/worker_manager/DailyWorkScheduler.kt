/*
 * Schedules a named WorkManager job that repeats every 24 hours, with the first run delayed to the
 * next local occurrence of a chosen hour and minute, and cancels the job by the same name.
 */
package com.m104.presentation.util.worker_manager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

object DailyWorkScheduler {

    const val RESET_EXPAT_PREFS_WORK = "reset_expat_prefs_work"

    /**
     * 排程每日定時執行的 WorkManager 任務
     * @param context 通常傳入 applicationContext
     * @param workerKlass 例如 ResetExpatPrefsWorker::class
     * @param uniqueWorkName 唯一名稱，方便後續取消或重覆
     * @param hour 幾點執行（0-23）
     * @param minute 幾分執行（0-59）
     * @param constraints 限制條件（例如只在網路連線、充電時執行）
     * @param existingWorkPolicy 當已存在相同名稱時的處理策略，預設 REPLACE
     * @param tags 附加標籤，方便查詢
     */
    fun scheduleDailyAt(
        context: Context,
        workerKlass: KClass<out ListenableWorker>,
        uniqueWorkName: String,
        hour: Int = 6,
        minute: Int = 0,
        constraints: Constraints? = null,
        existingWorkPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE,
        tags: List<String> = emptyList()
    ) {
        val delayMillis = computeInitialDelayMillis(hour, minute)

        // Only the first run is aligned to the chosen time; later runs follow the 24-hour period
        // as WorkManager spaces them. With REPLACE, each call restarts the schedule with a fresh
        // delay.
        val builder = PeriodicWorkRequest.Builder(workerKlass.java, 24, TimeUnit.HOURS)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)

        val workRequestBuilder = if (constraints != null) {
            builder.setConstraints(constraints)
        } else builder

        val request: PeriodicWorkRequest = workRequestBuilder
            .apply { tags.forEach { addTag(it) } }
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            uniqueWorkName,
            existingWorkPolicy,
            request
        )
    }

    /**
     * 取消已排程的任務
     */
    fun cancel(context: Context, uniqueWorkName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    /**
     * 計算從現在到「下一個指定時間 (hour:minute)」的初始延遲毫秒
     */
    private fun computeInitialDelayMillis(hour: Int, minute: Int): Long {
        // Uses the device's default time zone. At 07:30 with hour 6 and minute 0, today's 06:00 is
        // not after now, so a day is added and the delay is 22.5 hours, or 81,000,000 ms; at 05:00
        // the delay is 3,600,000 ms.
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // 若目標時間已過，排到明天同一時間
        if (!target.after(now)) {
            // A target equal to now also moves to tomorrow, so the returned delay is always
            // positive.
            target.add(Calendar.DAY_OF_YEAR, 1)
        }
        return target.timeInMillis - now.timeInMillis
    }
}
