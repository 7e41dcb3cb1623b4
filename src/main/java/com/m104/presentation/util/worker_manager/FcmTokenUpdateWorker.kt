/*
 * Runs as a background WorkManager job on the IO dispatcher that sends an FCM token, taken from
 * the job's input data, to the user manager. A missing or empty token, or a logged-out user, ends
 * the job with failure and is not retried. Only an exception thrown during the work leads to a
 * retry.
 */
package com.m104.presentation.util.worker_manager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.m104.presentation.exception.FcmTokenRefreshEvent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.utilities.CrashLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 應用層的token 更新
 */
class FcmTokenUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val startRunningTimeMillis = System.currentTimeMillis()
        // A missing key becomes an empty string, so both cases reach the same empty-token failure
        // below.
        val token = inputData.getString(KEY_FCM_TOKEN) ?: ""

        try {
            // Logged before validation, so every run is recorded, even one that then fails on an
            // empty token; the message holds at most the token's first ten characters.
            CrashLogUtil.log(
                FcmTokenRefreshEvent.DelayTokenUpdateCompleteEvent("FcmTokenUpdateWorker doWork"),
                "FcmTokenUpdateWorker > Updating FCM token: ${token.take(10)}",
                "now Time : $startRunningTimeMillis "
                )

            if (token.isEmpty()) {
                Timber.w("FcmTokenUpdateWorker > FCM token is null or empty")
                return@withContext Result.failure()
            }

            // 檢查用戶是否已登入
            val lastUserEvent = UserManager.getInstance().lastUserEvent
            if (!lastUserEvent.isLogin) {
                Timber.w("FcmTokenUpdateWorker > User not logged in, skipping token update")
                return@withContext Result.failure()
            }

            // 執行token更新
            Timber.d("FcmTokenUpdateWorker > Updating FCM token (attempt: $runAttemptCount)")
            UserManager.getInstance().updateFCMToken(
                applicationContext, token, lastUserEvent.user, true
            )

            val endRunningTimeMillis = System.currentTimeMillis()
            val totalTime = endRunningTimeMillis - startRunningTimeMillis
            Timber.d("FcmTokenUpdateWorker > Token update completed in ${totalTime}ms")
            Result.success()

        } catch (e: Exception) {
            Timber.e(e, "FcmTokenUpdateWorker > Synchronous error during FCM token update")

            // 未達最大重試次數時重試
            if (runAttemptCount < MAX_RETRY_COUNT) {
                Timber.d("FcmTokenUpdateWorker > Retrying (attempt: $runAttemptCount/3)")
                Result.retry()
            } else {
                Timber.e("FcmTokenUpdateWorker > Max retry count reached, giving up")
                Result.failure()
            }
        }
    }

    companion object {
        const val WORK_NAME = "fcm_token_update_work"
        const val KEY_FCM_TOKEN = "fcm_token"
        const val DEFAULT_RANDOM_DELAY_SECONDS = 600 // 10分鐘

        private const val MAX_RETRY_COUNT = 3 // 最大重試次數
    }
}
