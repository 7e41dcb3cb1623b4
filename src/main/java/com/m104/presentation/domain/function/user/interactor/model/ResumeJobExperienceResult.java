package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

/**
 * Result type carrying a single JobExperienceData directly as its payload.
 */
public class ResumeJobExperienceResult extends UseCaseResult<JobExperienceData> {

}
