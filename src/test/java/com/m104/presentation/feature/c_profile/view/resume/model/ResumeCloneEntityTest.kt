package com.m104.presentation.feature.c_profile.view.resume.model

import com.m104.presentation.model.ResumeCloneEntry
import com.m104.presentation.model.ResumeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The resume entry from the server becomes the screen model without nulls: missing texts turn
 * empty, so the add-resume screen can copy any resume.
 */
class ResumeCloneEntityTest {

    @Test
    fun serverEntryBecomesNullFreeModel() {
        val entry = ResumeCloneEntry().apply {
            versionNo = "1001"
            resumeName = null
            isMaster = true
            mapShortResumeCategory = listOf("2001001001")
            resumeType = ResumeType.SHORT
        }

        val entity = ResumeCloneEntity.transferToResumeCloneEntity(entry)

        assertEquals(ResumeCloneEntity("1001", "", true, listOf("2001001001"), ResumeType.SHORT), entity)
        assertFalse(ResumeCloneEntity.isDefault(entity))
        assertTrue(ResumeCloneEntity.isDefault(ResumeCloneEntity.default()))
    }
}
