/*
 * Names the use-case result type that carries a JoinCallModel.
 */
package com.m104.presentation.feature.video_call.domain.model.alias;

import com.m104.presentation.feature.video_call.domain.model.JoinCallModel;
import com.m104.presentation.model.UseCaseResult;

public final class GetConnectedResult extends UseCaseResult<JoinCallModel> {
}
