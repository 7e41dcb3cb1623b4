/*
 * Binds UseCaseResult to a MatchedRuleList payload and adds no members.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class MatchedRuleResult extends UseCaseResult<MatchedRuleList> {

}
