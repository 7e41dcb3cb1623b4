/*
 * Keeps a process-wide stack of weakly held activities. Each new activity goes on the head, so the
 * head is the newest and the tail the oldest. The named wrappers simply delegate to push, remove,
 * first, last and size. Every walk over the list also drops references whose activity has already
 * been collected, so clean-up happens lazily during reads and removals instead of in a separate
 * pass.
 */
package com.m104.presentation.application

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 該類用來記錄整個App的Activity Instance，進而提供一些便利的方式方便操作Activity
 */
object ActivityInstanceManager {
    // 以WeakReference保存，已被回收的Activity會在走訪名單時移除
    private val activityLinkedList = LinkedList<WeakReference<AppCompatActivity>>()
    // 將Activity加入名單列表中
    fun pushActivity(activity: AppCompatActivity) {
        push(activity)
    }
    // 將Activity從名單列表中移除
    fun removeActivity(activity: AppCompatActivity) {
        remove(activity)
    }
    // 取得名單列表中最早加入的Activity
    fun firstActivity(): AppCompatActivity? {
        return first()
    }
    // 取得名單列表中最新加入的Activity
    fun lastActivity(): AppCompatActivity? {
        return last()
    }
    // 取得名單列表中的大小
    val size: Int
        get() = size()

    /**
     * Pushing A and then B gives [B, A]. After that, last() returns B and first() returns A.
     */
    fun push(activity: AppCompatActivity) {
        // 每當呼叫時，會將最新的Activity Instance 添加到List的開頭
        activityLinkedList.push(WeakReference(activity))
    }
    fun remove(activity: AppCompatActivity) {
        // 移除指定的Activity，並順便清除已被回收的 Activity Instance
        val it = activityLinkedList.iterator()
        // The walk runs from newest to oldest. It prunes cleared references only up to the match,
        // so cleared entries after the matched activity stay until a later walk.
        while (it.hasNext()) {
            val next = it.next()
            val currentActivity = next.get()
            if (currentActivity == null) {
                it.remove()
                continue
            }
            // Matching uses equality, and the loop stops at the first hit. If the same instance
            // was pushed twice, only its newest entry is removed.
            if (currentActivity == activity) {
                it.remove()
                break
            }
        }
    }
    // 取得最新加入的Activity（List的開頭）
    @JvmStatic
    fun last(): AppCompatActivity? {
        // Walking from the head gives the newest activity that is still alive.
        return getFirstFromIterator(activityLinkedList.iterator())
    }

    // 取得最早加入的Activity（List的尾端）
    fun first(): AppCompatActivity? {
        // descendingIterator walks from the tail, so its remove() prunes cleared entries at the
        // old end.
        return getFirstFromIterator(activityLinkedList.descendingIterator())
    }

    // 在迭代器中取得第一個Activity，途中移除已被回收的項目
    private fun getFirstFromIterator(refIt: MutableIterator<WeakReference<AppCompatActivity>>): AppCompatActivity? {
        while (refIt.hasNext()) {
            val activityRef = refIt.next()
            val activity = activityRef.get()
            if (activity != null) {
                return activity
            }
            // Only cleared references reach this line. An empty list, or one whose references are
            // all cleared, ends up empty and yields null.
            refIt.remove()
        }
        return null
    }

    // 刪除所有無效的 Activity Instance，並取得List的大小
    private fun size(): Int {
        val it = activityLinkedList.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.get() == null) {
                it.remove()
            }
        }
        // The count covers only activities alive at the moment of the walk.
        return activityLinkedList.size
    }
}
