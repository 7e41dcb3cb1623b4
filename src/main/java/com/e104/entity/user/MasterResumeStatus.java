/*
 * Read-only switch status and violation strings on top of ErrorModel; nothing in the class sets
 * them.
 */
package com.e104.entity.user;

import com.e104.entity.error.ErrorModel;

public class MasterResumeStatus  extends ErrorModel{
    private String SWITCH_STATUS;
    private String VIOLATION;

    public String getSwitchStatus() {
        return SWITCH_STATUS;
    }

    public String getViolation() {
        return VIOLATION;
    }
}
