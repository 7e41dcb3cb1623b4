/*
 * Serializable base for resume records. It gives each record a cacheTime field, which stays at 0
 * until setCacheTime is called.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;

public abstract class ResumeData implements Serializable {

    private long cacheTime = 0L; // 紀錄資料快取時間

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
