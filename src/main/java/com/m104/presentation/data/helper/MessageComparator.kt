/*
 * Orders message entities by their inputDate text, for use when sorting chat messages.
 */
package com.m104.presentation.data.helper

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity

class MessageComparator : Comparator<BaseMessageEntity> {
    override fun compare(o1: BaseMessageEntity?, o2: BaseMessageEntity?): Int {
        // A null entity compares as equal to anything, so it keeps its place rather than throwing.
        if (o1 == null || o2 == null) {
            return 0
        }

        // A message without a date sorts before the dated ones, as empty text would, and two such
        // messages compare as equal.
        if (o1.inputDate.isNullOrEmpty() || o2.inputDate.isNullOrEmpty()) {
            return o1.inputDate.orEmpty().compareTo(o2.inputDate.orEmpty())
        }

        // The dates are compared as plain strings, character by character, so "b" sorts after "a",
        // and equal text gives 0.
        try {
            if (o1.inputDate.compareTo(o2.inputDate) < 0) {
                return -1
            }

            if (o1.inputDate.compareTo(o2.inputDate) > 0) {
                return 1
            }
        } catch (ex: Exception) {
            // Any failure during comparison is printed and treated as equal order.
            ex.printStackTrace()
            return 0
        }
        return 0
    }
}
