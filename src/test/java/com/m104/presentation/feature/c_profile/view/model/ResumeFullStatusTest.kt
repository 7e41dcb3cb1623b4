/*
 * Builds create-resume data with a chosen number of normal and short resumes and checks the status
 * ResumeFullStatus derives from it.
 */
package com.m104.presentation.feature.c_profile.view.model

import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeFileInfo
import com.m104.presentation.model.ResumeCloneEntry
import com.m104.presentation.model.ResumeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A user keeps at most six normal resumes and one short resume: the add-resume page offers only
 * the kinds still below their limit.
 */
class ResumeFullStatusTest {

    /**
     * Normal entries come first, then short ones; every other field is empty or zero.
     */
    private fun data(normal: Int, short: Int) = GetCreateResumeData(
        List(normal) { ResumeCloneEntry().apply { resumeType = ResumeType.NORMAL } } +
            List(short) { ResumeCloneEntry().apply { resumeType = ResumeType.SHORT } },
        emptyList(), "", emptyList(), UploadAiResumeFileInfo("", "", 0, 0, "")
    )

    @Test
    fun limitsDecideWhichResumeCanBeAdded() {
        // Six normal and no short give RESUME_FULL, with only a short resume still addable.
        val normalFull = ResumeFullStatus.getFromGetCreateResumeData(data(6, 0))
        assertEquals(ResumeFullStatus.RESUME_FULL, normalFull)
        assertFalse(normalFull.canAddResume())
        assertTrue(normalFull.canAddShortResume())

        // Six normal and one short give ALL_FULL; two normal leave room for another.
        assertEquals(ResumeFullStatus.ALL_FULL, ResumeFullStatus.getFromGetCreateResumeData(data(6, 1)))
        assertTrue(ResumeFullStatus.getFromGetCreateResumeData(data(2, 0)).canAddResume())
    }
}
