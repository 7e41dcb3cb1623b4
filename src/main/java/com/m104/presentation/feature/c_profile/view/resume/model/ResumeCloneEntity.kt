/*
 * Holds a non-null, parcelable copy of one resume to clone, so it can be passed between Android
 * components. The companion builds an all-empty default, recognises it, and converts to and from
 * ResumeCloneEntry, whose fields may be null or unset.
 */
package com.m104.presentation.feature.c_profile.view.resume.model

import android.os.Parcelable

import com.m104.presentation.model.ResumeCloneEntry
import com.m104.presentation.model.ResumeType

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResumeCloneEntity(
    val versionNo: String,
    val resumeName: String,
    val isMaster: Boolean,
    val mapShortResumeCategory: List<String>,
    val resumeType: ResumeType,
) : Parcelable {

    companion object {
        /**
         * An empty version number and name, not master, no categories, and NORMAL type.
         */
        fun default() = ResumeCloneEntity("", "", false, listOf(), ResumeType.NORMAL)

        fun isDefault(entity: ResumeCloneEntity): Boolean {
            // Every field must match default(), so a real entry with blank fields and NORMAL type
            // also counts as default.
            return entity.versionNo.isEmpty() &&
                entity.resumeName.isEmpty() &&
                !entity.isMaster &&
                entity.mapShortResumeCategory.isEmpty() &&
                entity.resumeType == ResumeType.NORMAL
        }

        /**
         * Nulls become empty strings, null list items are dropped, and a missing type becomes
         * NORMAL, so the entity never holds null.
         */
        fun transferToResumeCloneEntity(entry: ResumeCloneEntry) = ResumeCloneEntity(
            entry.versionNo.orEmpty(),
            entry.resumeName.orEmpty(),
            entry.isMaster,
            entry.mapShortResumeCategory?.filterNotNull().orEmpty(),
            entry.resumeType ?: ResumeType.NORMAL
        )

        fun transferToResumeCloneEntry(entity: ResumeCloneEntity) =
            ResumeCloneEntry().also {
                it.versionNo = entity.versionNo
                it.resumeName = entity.resumeName
                it.isMaster = entity.isMaster
                // The categories pass through an array into a new list, so the entry does not
                // share this entity's list.
                it.mapShortResumeCategory = entity.mapShortResumeCategory.toTypedArray().toList()
                it.resumeType = entity.resumeType
            }
    }
}
