/*
 * Names the use-case result type that carries one paginated page of CallHistoryThread entries.
 */
package com.m104.presentation.feature.video_call.domain.model.alias;

import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;

public final class GetCallHistoryThreadResult extends UseCaseResult<PaginationResult<CallHistoryThread>> {
}
