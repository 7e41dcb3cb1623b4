/*
 * Immutable value carrying one company member's name, headshot URL, job name and profile link.
 */
package com.m104.presentation.domain.function.company.entity

data class CompanyMemberModel(
        val name: String,
        val headshotUrl: String,
        val jobName: String,
        val profileLink: String)
