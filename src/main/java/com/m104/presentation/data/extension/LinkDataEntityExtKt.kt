/*
 * Converts company link entities into Tag models, one Tag per entity, keeping the list order.
 */
package com.m104.presentation.data.extension

import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity
import com.m104.presentation.model.Tag

/**
 * 企業tag list
 */
fun LinkDataEntity.toTag(): Tag {
    // The constructor receives title and link joined together, then the apply block copies action,
    // title and link (as uri) into the Tag.
    return Tag(title + link).apply {
        action = this@toTag.action
        title = this@toTag.title
        uri = this@toTag.link
    }
}

fun List<LinkDataEntity>.toTagList(): List<Tag> {
    return this.map { entity ->
        entity.toTag()
    }
}
