/*
 * Extends a custom block with a sort order, a layout code and child items, and orders blocks by
 * sortId and then by title.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.Gson

import java.io.Serializable
import java.util.Objects

open class CustomV2Entry : CustomV2BaseEntry(), Comparable<CustomV2Entry>, Cloneable, Serializable {
    var sortId = 0
    var layoutType = CustomLayoutType.Default.value
    var itemList: List<CustomV2BaseEntry>

    init {
        // A new entry always starts with two blank child items, since 0..1 includes both ends.
        itemList = ArrayList()
        for (i in 0..1) {
            (itemList as ArrayList<CustomV2BaseEntry>).add(CustomV2BaseEntry())
        }
    }

    override fun equals(other: Any?): Boolean {
        // Compares child items position by position with CustomV2BaseEntry.equals, so their order
        // matters.
        return (other is CustomV2Entry) && (this.sortId == other.sortId) && (this.layoutType == other.layoutType) && (this.title == other.title) && (this.itemList.toTypedArray() contentEquals other.itemList.toTypedArray()) && super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(sortId, layoutType, title, itemList, super.hashCode())
    }

    override fun compareTo(other: CustomV2Entry): Int {
        // Sorts ascending by sortId, with ties broken alphabetically by title: sortId 2 against 5
        // gives -1, and equal sortIds fall back to comparing titles.
        return if (sortId == other.sortId) {
            title.compareTo(other.title)
        } else {
            if (sortId < other.sortId) -1 else 1
        }
    }

    // Deep copy through a JSON round trip
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this, CustomV2Entry::class.java), CustomV2Entry::class.java)
    }
}
