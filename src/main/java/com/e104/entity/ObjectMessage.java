/*
 * Holds one message string next to the inherited ErrorModel fields; there is no setter, only
 * getMsg.
 */
package com.e104.entity;

import com.e104.entity.error.ErrorModel;

public class ObjectMessage extends ErrorModel {
	//================================================
    //  Object Feild
    //================================================
    private String MSG;	

    public String getMsg(){
		return this.MSG;
	}
	
}
