/*
 * Gives a concrete use-case result type whose payload is ProfileData.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.model.UseCaseResult

class GetProfileDataResult : UseCaseResult<ProfileData>()
