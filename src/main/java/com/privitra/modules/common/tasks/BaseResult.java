/*
 * Outcome of a background task: whether it succeeded. Task results extend it with their data.
 */
package com.privitra.modules.common.tasks;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {

    private boolean mSuccess;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }
}
