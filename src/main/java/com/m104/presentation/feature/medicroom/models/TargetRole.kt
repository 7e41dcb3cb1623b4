/*
 * Pairs each call-target role constant with its lowercase string form.
 */
package com.m104.presentation.feature.medicroom.models

// 進行 call api 時 call 對象的角色
enum class TargetRole(val role: String){
    GIVER("giver"),
    TAKER("taker")
}
