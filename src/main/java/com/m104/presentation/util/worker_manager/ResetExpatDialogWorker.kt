/*
 * The daily job (scheduled by UserManager for 06:00) that clears the "expat dialog shown" mark, so
 * the foreign-talent survey dialog may be offered again.
 */
package com.m104.presentation.util.worker_manager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.m104.presentation.util.helpers.SharedPreferenceHelper

class ResetExpatDialogWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        SharedPreferenceHelper.setExpatDialogState(applicationContext, false)
        return Result.success()
    }
}
