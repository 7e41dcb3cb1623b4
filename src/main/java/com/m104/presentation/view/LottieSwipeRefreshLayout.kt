/*
 * The pull-to-refresh container of the apply-complete page; it refreshes as SwipeRefreshLayout
 * does.
 */
package com.m104.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LottieSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
