/*
 * Turns a typed array resource, whose entries each point to a string array, into a map from each
 * inner array's first item to its second.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.content.Context
import androidx.annotation.ArrayRes
import timber.log.Timber

object StringArrayUtil {

    private val optionMap: MutableMap<Int, MutableMap<String, String>> = mutableMapOf()

    /**
     * 以Resources.obtainTypedArray的方式重構共同方法，從resource裡取得值與顯示文字的Map
     * @param context Context
     * @param resId resource id
     */

    @JvmStatic
    fun getValueLabelMap(context: Context?, @ArrayRes resId: Int): Map<String, String> {
        // 先查找是否有已緩存的數據
        if (optionMap.containsKey(resId) && !optionMap[resId].isNullOrEmpty()) {
            // A cached non-empty map is returned as a fresh copy, so callers cannot change the
            // cached entries.
            return mutableMapOf<String, String>().apply {
                putAll(optionMap[resId] ?: mapOf())
            }
        }

        // 如果沒有的話重新取得數據
        val targetMap = mutableMapOf<String, String>()
        try {
            val typedArray = context?.resources?.obtainTypedArray(resId)
            val arrayLength = typedArray?.length()
            for (i in 0 until (arrayLength ?: 0)) {
                // Entries with resource id 0 are skipped, and so are inner arrays with fewer than
                // two items; a repeated key keeps the later label.
                val id = typedArray?.getResourceId(i, 0)
                if (id != null) {
                    if (id > 0) {
                        val item = context!!.resources.getStringArray(id)
                        if (item.size >= 2) {
                            targetMap[item[0]] = item[1]
                        }
                    }
                }
            }
            typedArray?.recycle()
        } catch (e: Exception) {
            // A failure is logged, and any entries read before it are still returned; a null
            // context gives an empty map.
            Timber.w(e, "Error loading resources array: %d", resId)
        }

        return targetMap
    }
}
