package com.m104.presentation.util.filter

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The search sends the merged "work type" filter back to the api split into its two real keys.
 */
class WorkTypeHelperTest {

    @Test
    fun workTypeIsSplitBackIntoPartTimeTypeAndRoStatus() {
        val apiMap = WorkTypeHelper.transformToApiMap(
            mapOf(
                "workType" to "parttimeType_1,parttimeType_16,rostatus_1024,unknown_9",
                "area" to "6001001000,6001002000"
            )
        )

        assertEquals(
            mapOf(
                "parttimeType" to "1,16",
                "rostatus" to "1024",
                "area" to "6001001000,6001002000"
            ),
            apiMap
        )
    }
}
