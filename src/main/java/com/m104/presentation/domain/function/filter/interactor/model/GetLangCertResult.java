/*
 * A use case result whose payload is a list of LangCertModel entries.
 */
package com.m104.presentation.domain.function.filter.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public final class GetLangCertResult extends UseCaseResult<List<LangCertModel>> {

}
