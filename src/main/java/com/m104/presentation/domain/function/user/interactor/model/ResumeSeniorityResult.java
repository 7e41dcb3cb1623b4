/*
 * Use-case result whose payload is a SeniorityData, with no members of its own.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class ResumeSeniorityResult extends UseCaseResult<SeniorityData> {
}
