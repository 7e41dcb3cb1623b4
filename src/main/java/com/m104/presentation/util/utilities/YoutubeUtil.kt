/*
 * Opens a YouTube ad video either in the app or in an external app. The choice depends on whether
 * remote config supplies a non-empty YouTube API key. The in-app path hands the whole BaseAdModel
 * to YoutubePlayerActivity. The external path reads only the link stored under
 * QUERY_KEY_YOUTUBE_LINK in extraParam.
 */
package com.m104.presentation.util.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.m104.presentation.R
import com.m104.presentation.feature.player.YoutubePlayerActivity
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import timber.log.Timber

object YoutubeUtil {

    fun openYoutubeAd(context: Context, newTask: Boolean, baseAdModel: BaseAdModel) {
        if (!TextUtils.isEmpty(FirebaseRemoteConfigHelper.getYoutubeAPIKey())) {
            openInternalYoutubeVideo(context, newTask, baseAdModel)
        } else {
            openExternalYoutubeVideo(context, baseAdModel)
        }
    }

    private fun openInternalYoutubeVideo(
        context: Context, newTask: Boolean, baseAdModel: BaseAdModel
    ) {
        val intent: Intent = YoutubePlayerActivity.getLaunchIntent(context, baseAdModel)
        if (newTask) {
            // Assigning flags replaces any flags already set on the launch intent rather than
            // adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Key in BaseAdModel.extraParam that holds the video URL for the external path.
     */
    const val QUERY_KEY_YOUTUBE_LINK = "youtube_link"
    fun openExternalYoutubeVideo(
        context: Context, baseAdModel: BaseAdModel
    ) {
        try {
            val youtubeUrl: String? = baseAdModel.extraParam[QUERY_KEY_YOUTUBE_LINK]
            // A missing or empty link is only logged, and no message is shown to the user.
            if (youtubeUrl.isNullOrEmpty()) {
                Timber.w("Youtube link is empty in baseAdModel")
                return
            }
            val uri: Uri = Uri.parse(youtubeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to open external Youtube video")
            Toast.makeText(context, R.string.open_external_app_failure, Toast.LENGTH_SHORT).show()
        }
    }
}
