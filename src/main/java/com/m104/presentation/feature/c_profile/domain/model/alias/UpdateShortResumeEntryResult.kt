/*
 * Concrete UseCaseResult whose payload is a single UpdateShortResumeEntry object.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.UpdateShortResumeEntry
import com.m104.presentation.model.UseCaseResult

class UpdateShortResumeEntryResult : UseCaseResult<UpdateShortResumeEntry>()
