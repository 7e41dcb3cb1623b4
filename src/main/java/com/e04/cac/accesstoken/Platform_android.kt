/*
 * On Android, each call builds a new AndroidM104Token.
 */
package com.e04.cac.accesstoken

actual fun getPlatform(): Platform = AndroidM104Token()
