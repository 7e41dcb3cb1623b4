/*
 * Use-case result holding block-list keywords, tax-number pairs and invalid entries, with helpers
 * that find which listed values were rejected.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.company_block_list.CompanyBlockInvalidData
import com.m104.presentation.domain.model.company_block_list.CompanyBlockVerificationType
import com.m104.presentation.model.UseCaseResult

class GetCompanyBlockListResult : UseCaseResult<GetCompanyBlockListResult.Data>() {

    class Data(
        val orgKeywordList: List<String>,
        val taxNumberList: List<Pair<String, String>>,
        val invalidList: List<CompanyBlockInvalidData>
    ) {
        /**
         * Keeps keyword-type invalid entries whose input exactly equals a listed keyword;
         * unmatched inputs drop out and duplicates collapse.
         */
        fun getKeywordInvalidSet(): Set<String> {
            return invalidList.filter { it.type == CompanyBlockVerificationType.KEYWORD_LIST }
                .mapNotNull {
                    orgKeywordList.firstOrNull { org -> org == it.input }
                }.toSet()
        }

        /**
         * Matches each invoice-type input against the first string of every pair and returns that
         * string.
         */
        fun getTaxNumberInvalidSet(): Set<String> {
            return invalidList.filter { it.type == CompanyBlockVerificationType.INVOICE_LIST }
                .mapNotNull {
                    taxNumberList.firstOrNull { org -> org.first == it.input }?.first
                }.toSet()
        }
    }
}
