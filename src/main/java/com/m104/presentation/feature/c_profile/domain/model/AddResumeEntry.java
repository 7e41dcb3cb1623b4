/*
 * Use-case result of adding a resume. On success the payload carries the server's message and
 * the version number of the new resume, which callers open next.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import com.m104.presentation.model.UseCaseResult;

public class AddResumeEntry extends UseCaseResult<AddResumeEntry.Data> {

    public static class Data {
        private String message = "";
        private String versionNo = "";

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }
    }
}
