/*
 * Holds a share link and a version number that Gson fills from upper-case JSON keys. Both stay
 * null when their key is absent.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.google.gson.annotations.SerializedName
import com.m104.presentation.model.UseCaseResult

class GetShareResumeLinkResult : UseCaseResult<GetShareResumeLinkResult.Data>() {

    class Data {
        @SerializedName("SHARE_LINK")
        var shareLink: String? = null

        @SerializedName("VERSION_NO")
        var versionNo: String? = null
    }
}
