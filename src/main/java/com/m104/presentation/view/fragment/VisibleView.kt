package com.m104.presentation.view.fragment

/**
 * Fragment 是否對用戶可見
 */
interface VisibleView {

    /**
     * 通知這個Fragment被可見
     */
    fun onViewVisible()
}
