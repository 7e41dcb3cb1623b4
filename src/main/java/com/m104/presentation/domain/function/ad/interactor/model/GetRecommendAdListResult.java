/*
 * Use-case result type whose payload is a RecommendAdList.
 */
package com.m104.presentation.domain.function.ad.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class GetRecommendAdListResult extends UseCaseResult<RecommendAdList> {
}
