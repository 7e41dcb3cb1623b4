/*
 * A labelled tag (job category, skill, welfare item, company news…) with the id it was built with.
 * Title, uri and action come from BaseLinkData; a tag with an action or uri can be tapped. Two tags
 * are equal when id, title, uri and action are all equal.
 */
package com.m104.presentation.model

import com.m104.presentation.model.base.BaseLinkData
import java.util.Objects

class Tag(id: String) : BaseLinkData() {

    private val tagId: String = id

    override fun getId(): String = tagId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag) return false
        return tagId == other.tagId && title == other.title && uri == other.uri && action == other.action
    }

    override fun hashCode(): Int = Objects.hash(tagId, title, uri, action)

    override fun toString(): String = "Tag(id=$tagId, title=$title)"
}
