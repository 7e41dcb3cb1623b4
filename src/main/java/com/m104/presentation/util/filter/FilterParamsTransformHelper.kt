/*
 * Converts filter parameters between the api map shape and the UI map shape by delegating both
 * directions to WorkTypeHelper and copying its result into a fresh mutable map owned by the
 * caller.
 */
package com.m104.presentation.util.filter

import kotlin.jvm.JvmStatic

object FilterParamsTransformHelper {
    /**
     * 從api格式轉換為UI格式的map集合
     */
    @JvmStatic
    fun transformToUIMap(data: Map<String, List<Map.Entry<String, String>>>) =
        mutableMapOf<String, MutableList<Map.Entry<String, String>>>().apply {
            putAll(WorkTypeHelper.transformToUIMap(data))
        }

    /**
     * 從UI格式轉換為api格式的map集合
     *
     * value: 要保留分割號","
     */
    @JvmStatic
    fun transformToApiMap(data: Map<String, String>) =
        mutableMapOf<String, String>().apply {
            putAll(WorkTypeHelper.transformToApiMap(data))
        }
}
