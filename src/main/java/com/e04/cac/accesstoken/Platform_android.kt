/*
 * On Android, each call builds a new AndroidM104Token.
 */
package com.e04.cac.accesstoken

fun getPlatform(): Platform = AndroidM104Token()
