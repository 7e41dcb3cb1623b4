/*
 * Binds UseCaseResult to a MatchedJobList payload and adds no members.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class MatchedJobResult extends UseCaseResult<MatchedJobList> {

}
