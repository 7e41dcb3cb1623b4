/*
 * Declares a use-case result whose payload is a ResumePhotoResponseHeader.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.model.UseCaseResult

class GetResumePhotoHeaderResult : UseCaseResult<ResumePhotoResponseHeader>()
