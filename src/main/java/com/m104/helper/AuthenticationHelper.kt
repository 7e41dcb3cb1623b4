/*
 * Builds per-request authentication data and encrypts or decodes strings through one shared
 * AndroidM104Token instance. Each call picks the token environment from the identity's url. The
 * returned entity pairs the timestamp used in the token with the access token and the environment
 * header.
 */
package com.m104.helper

import com.e04.cac.accesstoken.AndroidM104Token
import com.e04.cac.accesstoken.TokenObject
import com.m104.cac.entity.AuthenticationEntity
import com.m104.cac.m104v2api.data.ClientBaseMethod

object AuthenticationHelper {
    val sdk = AndroidM104Token()

    @JvmStatic
    operator fun get(identity: ClientBaseMethod, path: String, method: String): AuthenticationEntity {
        val timestamp = System.currentTimeMillis()
        // A pid, idNo or deviceType that is not numeric falls back to 0 rather than failing.
        val tokenObj = TokenObject(
            p = path,
            m = method,
            u0 = identity.pid.toLongOrNull() ?: 0,
            u1 = identity.idNo.toLongOrNull() ?: 0,
            d0 = identity.deviceId,
            d1 = identity.deviceType.toIntOrNull() ?: 0,
            t = timestamp
        )
        val env = sdk.getEnv(identity.url)
        return AuthenticationEntity(
            timestamp,
            sdk.getAccessToken(env, tokenObj),
            sdk.getHeader(env)
        )
    }

    fun encrypt(identity: ClientBaseMethod,data: String):String {
        val env = sdk.getEnv(identity.url)
        return sdk.encrypt(env, data)
    }

    @JvmStatic
    fun decrypt(identity: ClientBaseMethod,data: String):String {
        val env = sdk.getEnv(identity.url)
        // If decoding throws, the original input is returned as is.
        return kotlin.runCatching { sdk.decode(env, data) }.getOrDefault(data)
    }
}
