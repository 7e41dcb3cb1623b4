/*
 * Model whose id is the wall-clock time in milliseconds, captured as decimal text at creation, so
 * two instances made in the same millisecond share an id.
 */
package com.m104.presentation.feature.video_call.domain.model;

import com.m104.presentation.model.base.BaseModel;

public class HangoutCallModel implements BaseModel {
    private final String timestamp = System.currentTimeMillis() + "";

    @Override
    public String getId() {
        return timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
