/*
 * Holds one app environment's settings as a Serializable value, including a Configuration and a
 * list of domain entries. Fixed serialVersionUIDs stop Java serialization from deriving the IDs
 * from the class shape.
 */
package com.m104.presentation.data

import com.m104.presentation.data.source.Configuration
import java.io.Serializable

data class AppEnvEntity(
    val applicationId: String,
    val envMode: String,
    @JvmField val configuration: Configuration,
    @JvmField val domainEntityList: List<DomainEntity>,
    val isDebugMode: Boolean,
    val envDisplayName: String
) :Serializable {

    /**
     * Both fields default to empty strings, so an entry can be built with no arguments.
     */
    data class DomainEntity(
        val domainType: String = "",
        val domain:String = ""
    ):Serializable{
        companion object {
            private const val serialVersionUID = -984256236278641174L
        }
    }

    enum class DomainType(private val type: String) {
        APPAPI("appapi"),
        MOBILE("mobile"),
        MOBILE_WEB("m"),
        PC_WEB("www");

        /**
         * Returns the raw type string, such as "m" for MOBILE_WEB, whereas toString wraps it as
         * DomainType{type='m'}.
         */
        fun getJavaName(): String = type

        override fun toString(): String {
            return "DomainType{type='$type'}"
        }
    }

    override fun toString(): String {
        return "AppEnvEntity(applicationId=$applicationId, envMode=$envMode, configuration=$configuration, domainEntityList=$domainEntityList, isDebugMode=$isDebugMode, envDisplayName=$envDisplayName)"
    }

    companion object{
        private const val serialVersionUID = 7565053577374219139L
    }
}
