/*
 * Specializes UseCaseResult with a small Data payload holding a message and a count. create()
 * turns a success flag and a text into one of two results: an OK result carrying the text in the
 * payload, or a failed result carrying it in an ErrorModel. toString() reads the text back from
 * whichever side matches the status.
 */
package com.m104.presentation.model;

import java.util.Locale;

public class SimpleResult extends UseCaseResult<SimpleResult.Data> {

    @Override
    public String toString() {

        // Falls back to "null payload" or "null error" when the matching side was never set.
        String message = (this.isSuccessful()) ?
            ((this.getPayload() != null) ?
                this.getPayload().getMessage() : "null payload") :
            ((this.getError() != null) ?
                this.getError().getErrMessage() : "null error");
        return String.format(Locale.TAIWAN, "%s {success: %s, message: %s}",
            "SimpleResult", this.isSuccessful(), message);
    }

    public static SimpleResult create(boolean success, String message) {
        SimpleResult result = new SimpleResult();
        if (success) {
            result.setOK();
            // count is not set here and stays 0.
            Data data = new Data();
            data.setMessage(message);
            result.setPayload(data);
        } else {
            result.setFail();
            // The error's message and detail get the same text; setError also sets FAIL on its
            // own.
            ErrorModel errorModel = new ErrorModel();
            errorModel.setErrDetail(message);
            errorModel.setErrMessage(message);
            result.setError(errorModel);
        }
        return result;
    }

    public static final class Data {
        private String message;
        private int count;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
