package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetPortfolioResult extends UseCaseResult<PortfolioEntry> {
}
