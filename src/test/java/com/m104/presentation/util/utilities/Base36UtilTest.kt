package com.m104.presentation.util.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Job links carry the job number in base 36; the link handler turns it back into the decimal
 * number the job page loads.
 */
class Base36UtilTest {

    @Test
    fun jobNumberRoundTripsThroughBase36() {
        val code = Base36Util.encode("13579246")
        assertEquals("831ta", code)
        assertEquals("13579246", Base36Util.decodeToString(code!!))
        assertNull(Base36Util.decodeToString("not a code!"))
    }
}
