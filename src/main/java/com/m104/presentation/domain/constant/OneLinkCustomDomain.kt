/*
 * Custom link domains, one host string per constant, stored without a scheme.
 */
package com.m104.presentation.domain.constant

enum class OneLinkCustomDomain(val domain: String) {
    APP("app.jobsite.example"),
    OTR("otr.jobsite.example"),
    SVC("svc.jobsite.example"),
    JOB("job.jobsite.example")}
