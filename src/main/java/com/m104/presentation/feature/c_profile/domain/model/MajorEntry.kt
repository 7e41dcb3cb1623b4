/*
 * Holds a department name with its category number and name. Equality and hashing use only
 * majorName and majorCatNo, so two entries that differ only in majorCatName count as equal.
 */
package com.m104.presentation.feature.c_profile.domain.model

import java.io.Serializable
import java.util.Objects

/**
 * 科系Data
 */
class MajorEntry : Cloneable, Serializable {
    /**
     * 科系名稱
     */
    var majorName: String = ""

    /**
     * 科系類別
     */
    var majorCatNo: String = "0"

    var majorCatName: String = ""

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MajorEntry) return false
        return majorName == o.majorName && majorCatNo == o.majorCatNo
    }

    override fun hashCode(): Int {
        return Objects.hash(majorName, majorCatNo)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // A field-by-field copy; all fields are Strings, which cannot be changed in place, so
        // reassigning one on the clone leaves the original as it was.
        return super.clone()
    }
}
