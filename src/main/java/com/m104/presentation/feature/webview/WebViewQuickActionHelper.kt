/*
 * Builds and shows a quick-action popup menu for a WebView using the QuickAction library. A
 * Builder collects action items, an optional animation, a direction and a click listener.
 * showMoreActionMenu then creates a QuickAction, styles it from app color resources, adds the
 * items in list order and anchors it to a view. Items extend WebviewActionItem, whose exeAction
 * runs against the WebView when no custom listener is set.
 */
package com.m104.presentation.feature.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat

import com.m104.presentation.R

import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

class WebViewQuickActionHelper {
    companion object {
        /**
         * Consecutive values from 0 to 3. Items added in this order with these values as actionIds
         * satisfy addActionItem's rule on the insertion index.
         */
        const val REFRESH = 0
        const val SHARE = 1
        const val COPY = 2
        const val BROWSER = 3
    }

    class Builder {
        @ColorRes
        private var textColorInt = R.color.primary_gray

        @ColorRes
        private var colorInt = R.color.dialog_gray

        @ColorRes
        private var dividerColorInt = Color.parseColor("#eeeeee")

        private var animation: QuickAction.Animation? = null

        /**
         * Passed unchanged to the QuickAction constructor in showMoreActionMenu.
         */
        private var direction = 1

        private var listener: WebviewOnActionItemClickListener? = null
        /**
         * Items appear in the menu in the order they sit in this list.
         */
        private var actionList: ArrayList<WebviewActionItem> = ArrayList()

        fun setTextColorRes(@ColorRes colorRes: Int): Builder {
            textColorInt = colorRes
            return this
        }

        fun setColorRes(@ColorRes colorRes: Int): Builder {
            colorInt = colorRes
            return this
        }

        fun setDividerColorRes(@ColorRes colorRes: Int): Builder {
            dividerColorInt = colorRes
            return this
        }

        fun setAnimationStyle(animation: QuickAction.Animation): Builder {
            this.animation = animation
            return this
        }

        fun setDirection(direction: Int): Builder {
            this.direction = direction
            return this
        }

        fun setOnActionItemClickListener(listener: WebviewOnActionItemClickListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Inserts at index actionId, not at the end, so actionId must lie within 0 to the current
         * size or ArrayList throws IndexOutOfBoundsException. For example, with two items,
         * actionId 2 appends and actionId 1 goes between them.
         */
        fun addActionItem(webviewActionItem: WebviewActionItem): Builder {
            actionList.add(webviewActionItem.actionId, webviewActionItem)
            return this
        }

        /**
         * Appends in the given order and ignores each item's actionId.
         */
        fun addActionItems(webviewActionItems: List<WebviewActionItem>): Builder {
            this.actionList.addAll(webviewActionItems)
            return this
        }

        /**
         * Replaces all existing items; the other adders only accumulate.
         */
        fun setActionItems(webviewActionItems: List<WebviewActionItem>): Builder {
            this.actionList.clear()
            addActionItems(webviewActionItems)
            return this
        }

        /**
         * Builds a fresh QuickAction from the builder's current state on each call. A null context
         * shows nothing.
         */
        fun showMoreActionMenu(context: Context?, webview: WebView, view: View) {
            if (context == null) {
                return
            }
            val action = QuickAction(context, direction)
            action.setTextColor(ContextCompat.getColor(context, textColorInt))
            action.setColor(ContextCompat.getColor(context, colorInt))
            action.setEnabledDivider(true)
            // The divider color is read from R.color.separate_gray and written back to
            // dividerColorInt before it is applied.
            dividerColorInt = ContextCompat.getColor(context, R.color.separate_gray)
            action.setDividerColor(dividerColorInt)
            // setup animation type
            animation?.let {
                // The animation is applied only if setAnimationStyle was called.
                action.setAnimStyle(it)
            }
            // add actions
            for (item in actionList) {
                action.addActionItem(item)
            }
            // add the listener
            if (listener == null) {
                // Default handler: a clicked WebviewActionItem runs exeAction on the webview, and
                // any other ActionItem is ignored.
                action.setOnActionItemClickListener(object : QuickAction.OnActionItemClickListener {
                    override fun onItemClick(item: ActionItem) {
                        val actionId = item.actionId
                        if (item is WebviewActionItem) {
                            item.exeAction(webview)
                        }
                    }
                })
            } else {
                // A custom listener replaces the default handler, so exeAction is not called
                // automatically.
                action.setOnActionItemClickListener(listener!!)
            }
            // and show
            action.show(view)
        }
    }

    /**
     * A subtype of QuickAction's listener, so the Builder accepts only listeners declared for
     * webview menus.
     */
    interface  WebviewOnActionItemClickListener : QuickAction.OnActionItemClickListener {
        fun onActionItemClick(webviewActionItem: WebviewActionItem?) {}

        /**
         * Hands each clicked item to onActionItemClick, as a WebviewActionItem when it is one.
         */
        override fun onItemClick(item: ActionItem) {
            onActionItemClick(item as? WebviewActionItem)
        }
    }

    /**
     * Each item carries its own behavior, and exeAction receives the WebView the menu was shown
     * for when the default click handler is used.
     */
    abstract class WebviewActionItem(@IntegerRes actionId: Int, title: String?, @DrawableRes icon: Int) : ActionItem(actionId, title, icon) {
        /**
         * Items handled by their own click listener carry only a title.
         */
        constructor(title: String) : this(0, title, 0)

        /**
         * execute action which collide clicking item
         */
        open fun exeAction(webview: WebView) {}
    }
}
