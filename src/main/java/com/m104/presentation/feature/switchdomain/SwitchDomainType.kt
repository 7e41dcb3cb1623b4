/*
 * Names the fixed set of domain choices offered by the switch-domain feature.
 */
package com.m104.presentation.feature.switchdomain

enum class SwitchDomainType {
    ALPHA, LAB, STAGING, PRODUCTION, PRODUCTION_TEST, PRODUCTION_FIREBASE
}
