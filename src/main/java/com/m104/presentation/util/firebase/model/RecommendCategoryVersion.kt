/*
 * Groups the area and jobcat file entries under their Gson field names.
 */
package com.m104.presentation.util.firebase.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

data class RecommendCategoryVersion(
        @SerializedName("area") var areaInfo: ItemInfo?,
        @SerializedName("jobcat") var jobCatInfo: ItemInfo?,
) {
    companion object {
        /**
         * The default gives both entries empty strings for version and path, not null entries.
         */
        @JvmStatic
        fun getDefault() = RecommendCategoryVersion(ItemInfo("", ""),
                ItemInfo("", ""))
    }
}
