/*
 * Pairs each call-type constant with its lowercase string form.
 */
package com.m104.presentation.feature.medicroom.models

// 回應 call api 時 call 的 type
enum class CallType(val type: String){
    CALLING("calling"),
    INCOMING("incoming"),
    NO_TYPE("no_type")
}
