/*
 * Merges the work-type options that the api splits between parttimeType and rostatus into one UI
 * workType entry, and splits them back for requests. transformToUIMap re-keys recognised entries
 * under workType with combined "key_value" keys and keeps all other entries under their own key;
 * transformToApiMap reverses this and rejoins each key's values with commas.
 */
package com.m104.presentation.util.filter

import com.m104.presentation.extension.toMapEntry
import com.m104.presentation.util.search.SearchFilterLabelCache

object WorkTypeHelper {
    private const val KEY_WORK_TYPE = "workType"
    private const val KEY_RO_STATUS = "rostatus"
    private const val KEY_PART_TIME_TYPE = "parttimeType"

    /**
     * 從api把工作類型相關資訊轉換成UI類型
     */
    fun transformToUIMap(data: Map<String, List<Map.Entry<String, String>>>): MutableMap<String, MutableList<Map.Entry<String, String>>> {
        val resultMutableMap = mutableMapOf<String, MutableList<Map.Entry<String, String>>>()

        data.forEach { (key, value) ->
            // 因為工作類型在
            // parttimeType 只有長短期兼職選項;
            // rostatus 只有醫師實習、研發替代役選項
            // 要合一 所以特別處理被拆分的工作類型
            if (key == KEY_PART_TIME_TYPE || key == KEY_RO_STATUS) {
                // Recognised entries are re-keyed while keeping their label, e.g. ("2", label)
                // under parttimeType becomes ("parttimeType_2", label).
                val partWorkVOMutableList = value.toMutableList()
                    .mapNotNull {
                        WorkTypeEnum.getWorkType(key, it.key)?.let { type ->
                            // 到快取中找到對應的label
                            SearchFilterLabelCache.getInstance()
                                .getLabel(KEY_WORK_TYPE, type.value)
                            Pair("${type.key}_${type.value}", it.value).toMapEntry()
                        }
                    }
                // Entries that match no enum option stay under their original key, so unknown
                // values survive the conversion.
                val paramVOMutableList = value.toMutableList()
                    .filter {
                        WorkTypeEnum.getWorkType(key, it.key) == null
                    }.toMutableList()
                // A list is created only when it is non-empty, and getOrPut lets both parttimeType
                // and rostatus append to the one shared workType list.
                if (partWorkVOMutableList.isNotEmpty()) {
                    resultMutableMap.getOrPut(KEY_WORK_TYPE) { mutableListOf() }
                        .addAll(partWorkVOMutableList)
                }
                if (paramVOMutableList.isNotEmpty()) {
                    resultMutableMap.getOrPut(key) { mutableListOf() }
                        .addAll(paramVOMutableList)
                }
            } else {
                // Any other key is copied across as is, replacing an earlier list under that key.
                resultMutableMap[key] = value.toMutableList()
            }
        }
        return resultMutableMap
    }

    /**
     * 從自訂UI類型資訊轉換成api類型
     */
    fun transformToApiMap(data: Map<String, String>): MutableMap<String, String> {
        val mapWithQueryArrays = mutableMapOf<String, MutableList<String>>()

        for ((key, value) in data) {
            // Each UI value is a comma-separated list of ids.
            val listValueStrings = value.split(",")

            // Because the key here is "workType", getWorkType matches only combined ids, e.g.
            // "parttimeType_1,rostatus_1024" yields parttimeType [1] and rostatus [1024]; ids
            // matching no option are dropped.
            if (key == KEY_WORK_TYPE) {
                // workType 的值拆回各自原本的 key (parttimeType / rostatus)，再新增到對應 key 的陣列中
                listValueStrings.mapNotNull { valueString ->
                    WorkTypeEnum.getWorkType(key, valueString)?.let { type ->
                        Pair(type.key, type.value)
                    }
                }
                    .groupBy({ it.first }, { it.second })
                    .forEach { (key, values) ->
                        mapWithQueryArrays[key] = ((mapWithQueryArrays[key] ?: emptyList()) + values).toMutableList()
                    }
            } else {
                // Appending instead of overwriting keeps the values that an earlier workType entry
                // has already placed under this key.
                mapWithQueryArrays[key] = ((mapWithQueryArrays[key] ?: emptyList()) + listValueStrings).toMutableList()
            }
        }

        // 將所有陣列(Array)轉換為以 "," 连接的字串
        return mutableMapOf<String, String>().apply {
            putAll(mapWithQueryArrays.mapValues { it.value.joinToString(",") })
        }
    }
}
