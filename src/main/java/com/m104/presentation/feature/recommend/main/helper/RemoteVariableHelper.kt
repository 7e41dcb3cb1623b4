/*
 * Supplies the high-reply section title from Firebase Remote Config. When the remote value is
 * empty, it falls back to a caller-given default or a string-resource default.
 */
package com.m104.presentation.feature.recommend.main.helper

import android.content.Context
import android.text.TextUtils
import com.m104.presentation.R
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper

object RemoteVariableHelper {

    @JvmStatic
    fun getHighResponseTitleText(defaultString: String): String {
        val title: String = FirebaseRemoteConfigHelper.getHomePageHighResponseTitleText()
        // TextUtils.isEmpty is true for both null and zero-length text, so either case returns the
        // default.
        if (TextUtils.isEmpty(title)) {
            return defaultString
        }
        return title
    }

    /**
     * This overload takes its default from R.string.recommend_high_reply and delegates to the
     * String overload.
     */
    @JvmStatic
    fun getHighResponseTitleText(mContext: Context): String {
        val defaultString = mContext.getString(R.string.recommend_high_reply)
        return getHighResponseTitleText(defaultString)
    }
}
