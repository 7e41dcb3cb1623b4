/*
 * Detects the soft keyboard appearing or hiding by watching the height of the window's visible
 * frame on each global layout pass of the decor view. The first pass stores a baseline height.
 * Later passes compare against it and report a show or a hide with the height difference, and they
 * move the baseline only when a report is made. Callers go through setListener, which creates the
 * instance and attaches the callback, because the setter is private.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * To provide [SoftKeyBoardListener].
 */

class SoftKeyBoardListener(activity: Activity) {

    private var rootView : View = activity.window.decorView
    private var rootViewVisibleHeight: Int = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    /**
     * 設置鍵盤監聽
     */
    private fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    init {

        //監聽視圖樹中的全局佈局事件,監聽視圖的變化
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                //獲取當前界面可視部分
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = r.height()
                println("" + screenHeight)

                //獲取兩次可視螢幕高度之間的差值
                //初始化可視區高度
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = screenHeight
                    return@addOnGlobalLayoutListener
                }
                //第一種情況： 如果兩次高度一樣，認爲軟件盤狀態沒有改變，不做處理
                if (rootViewVisibleHeight == screenHeight) {
                    return@addOnGlobalLayoutListener
                }
                //第二種情況： 如果高度差超過200，一般認爲超過200，認爲是軟鍵盤顯示
                if (rootViewVisibleHeight - screenHeight > 200) {
                    onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - screenHeight)
                    rootViewVisibleHeight = screenHeight
                    return@addOnGlobalLayoutListener
                }
                //第三種情況： 如果高度差超過200，一般認爲超過200，認爲是軟鍵盤隱藏
                if (screenHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener?.keyBoardHide(screenHeight - rootViewVisibleHeight)
                    rootViewVisibleHeight = screenHeight
                    return@addOnGlobalLayoutListener
                }
            }
    }

    companion object {

        @JvmStatic
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).apply {
                setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
            }
        }
    }
}
