/*
 * Models user role entries as a sealed, serializable hierarchy and turns lists of them into JSON
 * text and back. Each variant holds one value and derives its flags from it, either by exact tag
 * match or through ApplyJobRateEnum.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.feature.apply_history.list.model.ApplyJobRateEnum
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
sealed interface UserRole {
    /**
     * ApplyJobRate and Foreign keep this empty default.
     */
    val tag: String get() = ""

    companion object {
        fun encode(list: List<UserRole>): String {
            // The sealed serializer writes a type discriminator for each element, so decode can
            // rebuild the right variant.
            return Json.encodeToString(ListSerializer(serializer()), list)
        }

        fun decode(json: String): List<UserRole> {
            // Malformed JSON or an unknown discriminator throws instead of returning a partial
            // list.
            return Json.decodeFromString(ListSerializer(serializer()), json)
        }
    }

    @Serializable
    data class M104(override val tag: String) : UserRole {
        val isFreshman: Boolean
            get() = tag == "c@freshman"
    }

    @Serializable
    data class Student(override val tag: String) : UserRole {
        val isSeniorStudent: Boolean
            get() = tag == "student@senior_student"

        val isCollegeStudent: Boolean
            get() = tag == "student@college_student"
    }

    @Serializable
    data class ApplyJobRate(val rate: String) : UserRole {
        val result: ApplyJobRateEnum
            get() = ApplyJobRateEnum.fromApiValue(rate)
    }

    @Serializable
    data class Foreign(val isForeign: Boolean) : UserRole {
        val isForeigner: Boolean
            get() = isForeign
    }
}
