/*
 * Kinds of profile options; each constant's name becomes the id of a MyProfileOption.
 */
package com.m104.presentation.domain

enum class MyProfileOptionType {
    RESUME,
    RESUME_CLINIC,
    CAREER,
    CREDIT,
    PRIVACY,
    ACCOUNT,
    TANJI
}
