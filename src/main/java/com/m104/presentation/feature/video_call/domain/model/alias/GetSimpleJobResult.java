/*
 * Names the use-case result type that carries a SimpleJobModel.
 */
package com.m104.presentation.feature.video_call.domain.model.alias;

import com.m104.presentation.feature.video_call.domain.model.SimpleJobModel;
import com.m104.presentation.model.UseCaseResult;

public final class GetSimpleJobResult extends UseCaseResult<SimpleJobModel> {
}
