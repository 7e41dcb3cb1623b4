/*
 * Merges string arrays referenced by typed arrays into one map, taking each inner array's first
 * string as the key and its second as the label.
 */
package com.m104.presentation.util.helpers

import android.content.res.Resources
import timber.log.Timber

object XmlStringArrayHelper {
    /**
     * 透過傳入 string[] 的 id 陣列，取得所有資料並輸出成 Map名值對
     */
    fun getValueLabelMap(res: Resources, vararg resIdArray: Int): Map<String, String> {
        val map = mutableMapOf<String, String>()

        for (eachArrayId in resIdArray) {
            try {
                val categoryArrayId = res.obtainTypedArray(eachArrayId)
                for (i in 0 until categoryArrayId.length()) {
                    val id = categoryArrayId.getResourceId(i, 0)
                    // Items that are not references give the default 0 and are skipped.
                    if (id > 0) {
                        val valueLabel = res.getStringArray(id)
                        if (valueLabel.size >= 2) {
                            // A repeated key keeps the label read last, and strings past the
                            // second are ignored.
                            map[valueLabel[0]] = valueLabel[1]
                        }
                    }
                }
                categoryArrayId.recycle()
            } catch (e: Exception) {
                Timber.w(e, "Error loading resources array: %d", eachArrayId)
            }
        }
        return map
    }
}
