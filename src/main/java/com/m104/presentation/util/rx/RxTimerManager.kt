/*
 * Keeps one shared RxTimer per string key, creating it on the first getTimer call and calling
 * stopTimer on it when it is removed.
 */
package com.m104.presentation.util.rx

object RxTimerManager {

    val rxTimerMap: MutableMap<String, RxTimer?> = mutableMapOf()

    fun getTimer(timerKey: String) : RxTimer? {

        // A key already stored with a null value stays null, because getTimer does not replace it.
        if (rxTimerMap.containsKey(timerKey)) {
            return rxTimerMap[timerKey]
        } else {
            rxTimerMap[timerKey] = RxTimer()
        }

        return rxTimerMap[timerKey]
    }

    fun removeTimer(timerKey: String) {
        if (rxTimerMap.containsKey(timerKey)) {
            val rxTimer = rxTimerMap[timerKey]
            rxTimerMap.remove(timerKey)
            rxTimer?.stopTimer()
        }
    }

    fun removeAllTimer() {
        rxTimerMap.values.forEach { it?.stopTimer() }
        rxTimerMap.clear()
    }


}
