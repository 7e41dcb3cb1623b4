package com.m104.presentation.util.utilities

import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Resume and interview texts arrive base64-encoded; a field the server leaves out comes back as
 * it was instead of failing the whole mapping.
 */
class Base64UtilTest {

    @Test
    fun missingTextDecodesToNull() {
        assertNull(Base64Util.decodeBase64(null))
    }
}
