/*
 * BaseResult with ErrorModel that exposes query data and result data as read-only strings; the
 * class never assigns either field.
 */
package com.e104.entity.user;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

@SuppressWarnings("unused")
public class RefreshPicture extends BaseResult<ErrorModel> {
    private String QUERYDATA;
    private String RESULTDATA;

    public String getQueryData() {
        return this.QUERYDATA;
    }

    public String getResultData() {
        return this.RESULTDATA;
    }
}
