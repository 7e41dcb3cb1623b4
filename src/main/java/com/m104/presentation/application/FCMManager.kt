/*
 * Shares push-notification state across the app through two serialized BehaviorSubjects, one for
 * token changes and one for incoming remote messages. Each subject is seeded with an initial value
 * and replays its latest value to new subscribers, and serialization makes it safe to post from
 * any thread. The token getter reads UserManager instead of the subject, so posting a token does
 * not change it.
 */
package com.m104.presentation.application

import com.google.firebase.messaging.RemoteMessage
import com.m104.presentation.firebase.message.RemoteMessageCacheManager
import com.m104.presentation.firebase.message.RemoteMessageEvent
import com.m104.presentation.manager.UserManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

object FCMManager {
    /**
     * 用於通知 Token 變動
     */
    private val mTokenEventBus: Subject<String> = BehaviorSubject.createDefault("").toSerialized()

    private val mRemoteMessageEventBus: Subject<RemoteMessageEvent> =
        BehaviorSubject.createDefault(RemoteMessageEvent(null)).toSerialized()

    /**
     * Keeps the most recent event; a null message is wrapped in an event rather than skipped.
     */
    private var mLastRemoteMessageEvent: RemoteMessageEvent = RemoteMessageEvent(null)

    val token: String
        get() = UserManager.getInstance().getFcmToken()

    val tokenObservable: Observable<String>
        get() = mTokenEventBus

    fun postToken(token: String) {
        mTokenEventBus.onNext(token)
    }

    val remoteMessageObservable: Observable<RemoteMessageEvent>
        get() = mRemoteMessageEventBus

    /**
     * The event is stored first and then emitted, so the stored event and the subject's latest
     * value always match.
     */
    fun postRemoteMessage(message: RemoteMessage?) {
        mLastRemoteMessageEvent = RemoteMessageEvent(message)
        mRemoteMessageEventBus.onNext(mLastRemoteMessageEvent)
    }

    /**
     * 依 id 取得快取的 RemoteMessage
     */
    fun getRemoteMessageFor(id: Long) = RemoteMessageCacheManager.get(id)
}
