/*
 * Keeps the matched count in UserManager's badge notification in line with rule data. Every update
 * copies the current notification with a new matched value and passes the copy to
 * updateBadgeNotify. Nothing changes when no notification is held.
 */
package com.m104.presentation.feature.matched

import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import com.m104.presentation.manager.UserManager
import timber.log.Timber

class MatchedRuleBadgeStatusHelper {
    companion object {
        private val badgeStatusHelper = MatchedRuleBadgeStatusHelper()

        /**
         * Always returns the single instance held by the companion, never a new object.
         */
        fun newInstance(): MatchedRuleBadgeStatusHelper {
            return badgeStatusHelper
        }
    }

    /**
     * Acts only when position is 2, and then writes back whatever count() returns.
     */
    fun clearBadge(position: Int) {
        if (position == 2) {
            UserManager.instance.currentBadgeNotify?.let {
                UserManager.instance.updateBadgeNotify(it.copy(matched = count()))
            }
        }
    }

    /**
     * Replaces the badge with the sum of every rule's totalNew. For example, "2", "x" and "5" give
     * 7, because "x" throws on toInt and is skipped.
     */
    fun updateBadges(list: List<MatchedRuleItem>) {
        UserManager.instance.currentBadgeNotify?.let {
            var count = 0
            list.forEach { rule ->
                try {
                    count += rule.totalNew.toInt()
                } catch (e: Exception) {
                    // entries whose count isn't a number are skipped
                }
            }
            Timber.d("MatchedRuleItem list: $count")
            val badgeNotify = it.copy(matched = count)
            UserManager.instance.updateBadgeNotify(badgeNotify)
        }
    }

    /**
     * Subtracts one rule's new count from the stored total. A stored 7 and a totalNew of "3" give
     * 4. A non-numeric totalNew counts as 0 and leaves the total unchanged.
     */
    fun updateMatchedBadgeEvent(item: MatchedRuleItem) {
        val itemCount = item.totalNew.toIntOrNull() ?: 0
        Timber.d("MatchedRuleItem: $itemCount")
        UserManager.instance.currentBadgeNotify?.let {
            val matchedCount = it.matched - itemCount
            val event = it.copy(matched = matchedCount)
            UserManager.instance.updateBadgeNotify(event)
        }
    }

    /**
     * Returns 0 when the user is not logged in, even if a notification is stored.
     */
    fun count(): Int {
        return if (UserManager.instance.isLogin) {
            UserManager.instance.currentBadgeNotify?.copy()?.matched ?: 0
        } else {
            0
        }
    }
}
