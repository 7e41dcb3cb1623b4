/*
 * Declares the token operations that shared code calls, with each platform supplying its
 * implementation through getPlatform.
 */
package com.e04.cac.accesstoken

interface Platform {
    fun getVersion(): String
    fun getHeader(environment: Int): String
    fun getAccessToken(environment: Int, tokenObject: TokenObject): String
    fun getEnv(url: String): Int
    fun decode(environment: Int, input: String): String
}

