/*
 * Use-case result for a company block list validity check: a flag plus the entries that failed.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.company_block_list.CompanyBlockInvalidData
import com.m104.presentation.model.UseCaseResult

class GetCompanyBlockListIsValidResult : UseCaseResult<GetCompanyBlockListIsValidResult.Data>() {
    data class Data(val isValid: Boolean, val failedData: List<CompanyBlockInvalidData>)
}
