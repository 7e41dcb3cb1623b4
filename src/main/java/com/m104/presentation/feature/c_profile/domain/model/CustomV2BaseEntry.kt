/*
 * Holds one custom resume block (title, HTML description, link, date range and attached file) with
 * value equality and copying.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper

import java.io.Serializable
import java.util.Objects

open class CustomV2BaseEntry : ResumeData(), Cloneable, Serializable {
    var isOngoing = false
    var title = ""
    var desc = ""
    var url = ""
    var startDate = ""
    var endDate = ""
    var file = FileEntity()

    /**
     * Treats desc as HTML and converts it to plain text for display.
     */
    val descPlainText: String get() = TextEditorHelper.htmlToPlainText(desc).toString()

    override fun equals(other: Any?): Boolean {
        return (other is CustomV2BaseEntry) && (this.title == other.title) && (this.desc == other.desc) && (this.url == other.url) && (this.startDate == other.startDate) && (this.endDate == other.endDate) && (this.isOngoing == other.isOngoing) && (this.file == other.file)
    }

    override fun hashCode(): Int {
        // Title is left out of the hash while equals still checks it, so equal entries always hash
        // alike.
        return Objects.hash(desc, url, startDate, endDate, isOngoing, file)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val baseEntry = super.clone() as CustomV2BaseEntry
        // super.clone copies fields shallowly, so cloning file keeps the copy from sharing its
        // FileEntity with the original.
        baseEntry.file = file.clone()
        return baseEntry
    }
}
