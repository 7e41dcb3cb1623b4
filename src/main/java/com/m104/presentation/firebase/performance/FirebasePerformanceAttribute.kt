/*
 * Names a performance attribute key; attr is the string passed to putAttribute.
 */
package com.m104.presentation.firebase.performance

enum class FirebasePerformanceAttribute(val attr: String) {
    CHECK_URL("checkUrl")
}
