/*
 * Describes one resume as four nullable strings reachable both as public fields and through
 * accessors. Writing a field directly and calling its setter have the same effect.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import androidx.annotation.Nullable;

public class MatchedResumeItem {

    public String versionNo;
    public String sw;
    public String resumeName;
    public String isMaster;

    @Nullable
    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Reads and writes the sw field under the Switch name.
     */
    @Nullable
    public String getSwitch() {
        return sw;
    }

    public void setSwitch(String sw) {
        this.sw = sw;
    }

    @Nullable
    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    @Nullable
    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }
}
