package com.m104.presentation.util.watcher

/**
 * 曝光追踪器介面
 * 定義曝光追踪的基本操作方法
 */
interface IExposureTracker {
    /**
     * 執行曝光檢測
     */
    fun check()

    /**
     * 重置曝光狀態
     */
    fun reset()

    /**
     * 釋放資源並停止追踪
     */
    fun dispose()
}
