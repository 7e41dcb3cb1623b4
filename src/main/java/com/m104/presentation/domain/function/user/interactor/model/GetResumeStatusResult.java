/*
 * Result type carrying a ResumeStatus directly as its payload, with no extra fields.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class GetResumeStatusResult extends UseCaseResult<ResumeStatus> {
}
