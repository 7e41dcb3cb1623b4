/*
 * Round-trips a short resume detail through Java serialization in memory and checks that its
 * profile survives the trip.
 */
package com.m104.presentation.feature.c_profile.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** A short resume written out as a Serializable and read back keeps its profile. */
class ShortResumeDetailTest {

    @Test
    fun serializedDetailReadsBackWithItsProfile() {
        val detail = ShortResumeDetail(
            profile = ShortResumeProfileEntity(chineseName = "Lin Mei", primaryCellPhone = PhoneData(tel = "0912345678"))
        )
        // use closes the object stream, which flushes it, before toByteArray is read below.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(detail) } }

        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as ShortResumeDetail

        // The read object is a new instance, so this passes only if the profile's equals compares
        // values, not identity.
        assertEquals(detail.profile, read.profile)
    }
}
