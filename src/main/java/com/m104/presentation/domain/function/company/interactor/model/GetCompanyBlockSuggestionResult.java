/*
 * Use-case result of a company suggestion lookup for the block-company screen, by name or by tax
 * number: one page of entries, each a company id (customer number, or the tax number itself for
 * the tax-number lookup) and the company name.
 */
package com.m104.presentation.domain.function.company.interactor.model;

import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;

public class GetCompanyBlockSuggestionResult extends UseCaseResult<PaginationResult<GetCompanyBlockSuggestionResult.Entry>> {

    public static final class Entry {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
