package com.m104.presentation.domain.constant

import org.junit.Assert.assertEquals
import org.junit.Test

/** The home feed's high-reply tab picks its API mode from the Remote Config value. */
class RecommendHighReplyTypeTest {

    @Test
    fun remoteConfigValueChoosesTheModeAndAnythingElseFallsBackToDefault() {
        assertEquals("1", RecommendHighReplyType.getByRemoteConfigValue("noHrSeekAction").apiValue)
        assertEquals(RecommendHighReplyType.DEFAULT, RecommendHighReplyType.getByRemoteConfigValue("nohrseekaction"))
        assertEquals(RecommendHighReplyType.DEFAULT, RecommendHighReplyType.getByRemoteConfigValue(""))
    }
}
