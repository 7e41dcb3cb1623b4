/*
 * Names the use-case result type that carries a single CallHistoryThreadDetail.
 */
package com.m104.presentation.feature.video_call.domain.model.alias;

import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.model.UseCaseResult;

public final class GetCallHistoryThreadDetailResult extends UseCaseResult<CallHistoryThreadDetail> {
}
