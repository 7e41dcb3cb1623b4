/*
 * Checks that merging a later page into a PaginationResult appends its items, takes over its page
 * number and paging totals, and ends hasMorePage once the last page is in.
 */
package com.m104.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Loading more pages appends them to what the list already holds and takes over the server's paging numbers. */
class PaginationResultTest {

    /**
     * Builds a result whose page, pageCount and recordCount fields are set directly, with content
     * taken from the varargs.
     */
    private fun page(page: Long, pageCount: Long, recordCount: Long, vararg items: String) =
        PaginationResult<String>().apply {
            this.page = page
            this.pageCount = pageCount
            this.recordCount = recordCount
            this.content = items.toList()
        }

    @Test
    fun mergingTheNextPageAppendsItsItemsAndMovesThePagePointer() {
        val loaded = page(1, 2, 3, "a", "b")
        // On page 1 of pageCount 2, there is more to load.
        assertTrue(loaded.hasMorePage())

        // Merging page 2 of 2 moves the page number to 2, which equals pageCount, so hasMorePage
        // turns false.
        loaded.merge(page(2, 2, 3, "c"))

        assertEquals(listOf("a", "b", "c"), loaded.content)
        assertEquals(2L, loaded.page)
        assertEquals(3L, loaded.recordCount)
        assertFalse(loaded.hasMorePage())
    }
}
