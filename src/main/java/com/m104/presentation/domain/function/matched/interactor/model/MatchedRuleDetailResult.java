/*
 * Binds UseCaseResult to a MatchedRuleDetail payload and adds no members.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class MatchedRuleDetailResult extends UseCaseResult<MatchedRuleDetail> {

}
