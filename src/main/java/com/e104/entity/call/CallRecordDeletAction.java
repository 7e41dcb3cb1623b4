/*
 * BaseResult with ErrorModel errors that adds one MESSAGE string, exposed read-only through
 * getMessage.
 */
package com.e104.entity.call;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

public class CallRecordDeletAction extends BaseResult<ErrorModel> {
    /*-------sub entity  start-------*/
    //================================================
    //  Object Feild
    //================================================
    private String MESSAGE;
    //================================================
    //  Getter & setter
    //================================================
    public String getMessage(){
        // No setter exists, so the value comes only from how the object is built, and it can be
        // null.
        return this.MESSAGE;
    }
    /*-------sub entity  end-------*/
}
