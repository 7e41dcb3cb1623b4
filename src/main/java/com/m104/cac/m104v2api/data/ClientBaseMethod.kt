/*
 * Supplies the caller identity and endpoint values that AuthenticationHelper reads to build
 * tokens.
 */
package com.m104.cac.m104v2api.data

interface ClientBaseMethod {
    val appVersion: String
    val idCkN: String
    val hashDeviceId: String
    val deviceId: String
    val deviceType: String
    val pid: String
    val idNo: String
    val skinColor: String
    val url: String
}
