/*
 * Every field has a default, and under default Json settings, fields left at their defaults are
 * omitted from the encoded output.
 */
package com.e04.cac.accesstoken

import kotlinx.serialization.Serializable

@Serializable
data class TokenObject (
        var p : String = "",
        var m : String = "",
        var u0 : Long = 0,
        var u1 : Long = 0,
        var d0 : String = "",
        var d1 : Int = 0,
        var t: Long = 0
)
