/*
 * Pairs an ERROR_KEY string with an ERROR_MSG string; both are null until set, and the class does
 * nothing beyond storing them.
 */
package com.e104.entity.newresume.sub;

public class ErrorItem
{

    private String ERROR_KEY;

    private String ERROR_MSG;

    public String getERROR_KEY() {
        return ERROR_KEY;
    }

    public void setERROR_KEY(String ERROR_KEY) {
        this.ERROR_KEY = ERROR_KEY;
    }

    public String getERROR_MSG() {
        return ERROR_MSG;
    }

    public void setERROR_MSG(String ERROR_MSG) {
        this.ERROR_MSG = ERROR_MSG;
    }
}
