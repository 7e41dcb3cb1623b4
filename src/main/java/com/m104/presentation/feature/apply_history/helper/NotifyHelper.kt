/*
 * Exposes one app-wide PublishSubject; subscribers receive only Boolean update events emitted
 * after they subscribe.
 */
package com.m104.presentation.feature.apply_history.helper

import io.reactivex.subjects.PublishSubject

/***
 *   更新事件通知 Helper
 */
object NotifyHelper {
    val updateEvent: PublishSubject<Boolean> = PublishSubject.create()
}
