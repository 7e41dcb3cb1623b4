package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetPortfolioOverviewResult extends UseCaseResult<List<PortfolioEntry>> {
}
