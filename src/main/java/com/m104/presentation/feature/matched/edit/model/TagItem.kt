/*
 * Tag keyword plus a random uuid, so equal keywords stay distinct.
 */
package com.m104.presentation.feature.matched.edit.model

import java.util.UUID

data class TagItem(
    val keyword: String,
    private val uuid: UUID = UUID.randomUUID(),
)
