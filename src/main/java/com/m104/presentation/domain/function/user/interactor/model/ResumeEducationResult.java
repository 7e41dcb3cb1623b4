/*
 * Result type carrying a single EducationData directly as its payload.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class ResumeEducationResult extends UseCaseResult<EducationData> {

}
