/*
 * A UseCaseResult whose data type is UIConfig, adding no members.
 */
package com.m104.presentation.domain.function.category.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetSalaryConfigurationResult : UseCaseResult<UIConfig>()
