/*
 * Result type carrying RecommenderData directly as its payload, adding nothing.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class RecommenderDataResult extends UseCaseResult<RecommenderData> {

}
