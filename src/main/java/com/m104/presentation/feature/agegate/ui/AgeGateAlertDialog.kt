/*
 * Shows a one-button alert built from an AlertUIModel, but only while the activity is neither
 * finishing nor destroyed. When the model asks for it, tapping the button also ends the task and
 * the whole process.
 */
package com.m104.presentation.feature.agegate.ui

import android.app.Activity
import android.app.AlertDialog
import com.m104.presentation.feature.agegate.ui.models.AlertUIModel
import kotlin.system.exitProcess

object AgeGateAlertDialog {
    fun show(activity: Activity, alertModel: AlertUIModel) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val dialogBuilder = AlertDialog.Builder(activity)
                .setTitle(alertModel.title)
                .setMessage(alertModel.content)
                .setCancelable(alertModel.isCancelable)
                .setPositiveButton(alertModel.buttonText) { dialog, _ ->
                    dialog.dismiss()
                    if (alertModel.shouldCloseApp) closeApp(activity)
                }
            dialogBuilder.show()
        }
    }

    /**
     * Finishes this activity and every activity below it in the task, then exitProcess(0) stops
     * the process.
     */
    private fun closeApp(activity: Activity) {
        activity.finish()
        activity.finishAffinity()
        exitProcess(0)
    }
}
