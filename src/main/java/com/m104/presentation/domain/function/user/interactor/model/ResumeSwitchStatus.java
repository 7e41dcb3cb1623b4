/*
 * Result of changing a resume's switch status, built on ErrorModel, with the status and violation
 * held as strings. The NewStatus enum maps each state to its int code.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.ErrorModel;

public class ResumeSwitchStatus extends ErrorModel {
    private String switchStatus;
    private String violationStatus;

    public String getSwitchStatus() {
        return switchStatus;
    }
    public void setSwitchStatus(String switchStatus) {this.switchStatus = switchStatus;}
    public String getViolationStatus() {
        return violationStatus;
    }
    public void setViolationStatus(String violationStatus) {
        this.violationStatus = violationStatus;
    }

    public enum NewStatus {
        /**
         * The codes are explicit, not ordinals: OPEN.ordinal() is 0, but getStatus() returns 2.
         */
        OPEN (2),
        CLOSE (1),
        SEMI_OPEN (6)
        ;
        private final int newStatus;
        NewStatus(int newStatus) {
            this.newStatus = newStatus;
        }
        public int getStatus() {
            return this.newStatus;
        }
    }
}
