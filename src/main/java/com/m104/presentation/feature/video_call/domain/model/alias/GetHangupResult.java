/*
 * Names a SimpleResult subtype used for hangup outcomes.
 */
package com.m104.presentation.feature.video_call.domain.model.alias;

import com.m104.presentation.model.SimpleResult;

public final class GetHangupResult extends SimpleResult {
}
