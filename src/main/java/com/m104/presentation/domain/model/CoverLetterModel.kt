/*
 * Holds a cover letter for the presentation layer. It uses letterId as its BaseModel id and
 * reports through type whether it is a system or custom letter.
 */
package com.m104.presentation.domain.model

import com.m104.presentation.model.base.BaseModel
import java.io.Serializable

open class CoverLetterModel(
    open val letterId: String,
    open val title: String,
    open var content: String,
    open val type: CoverLetterType,
    open var formatUpdateTime: String
) : BaseModel, Serializable {
    override fun getId(): String =
        letterId

    val isSystem: Boolean
        get() = type == CoverLetterType.SYSTEM

    val isCustom: Boolean
        get() = type == CoverLetterType.CUSTOM

    override fun toString(): String {
        // The full content is printed, so long letters give long strings.
        return String.format("{CoverLetter - id: %s, type: %s, text: %s}", letterId, type, content)
    }

    /**
     * This hand-written copy always builds a plain CoverLetterModel, so copying a subclass
     * instance returns the base type.
     */
    fun copy(
        letterId: String = this.letterId,
        title: String = this.title,
        content: String = this.content,
        type: CoverLetterType = this.type,
        formatUpdateTime: String = this.formatUpdateTime
    ) = CoverLetterModel(letterId, title, content, type, formatUpdateTime)
}
