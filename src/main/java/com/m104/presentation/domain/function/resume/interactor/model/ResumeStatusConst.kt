/*
 * Maps integer resume status codes to constants. transform returns the entry with a matching
 * status, and an unknown code such as 3 falls back to Leads.
 */
package com.m104.presentation.domain.function.resume.interactor.model

enum class ResumeStatusConst(val status: Int) {
    Leads(0),
    Off(1),
    On(2),
    SemiOn(6);

    companion object {
        fun transform(value: Int): ResumeStatusConst {
            return ResumeStatusConst
                .entries
                .firstOrNull { it.status == value }
                ?: Leads
        }
    }
}
