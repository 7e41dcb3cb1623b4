/*
 * Holds a message, a type and a total count as strings beside the inherited ErrorModel fields,
 * read only through getters.
 */
package com.e104.entity;

import com.e104.entity.error.ErrorModel;

public class SaveAction extends ErrorModel {
	//================================================
    //  Object Feild
    //================================================
	private String MSG;
	private String TYPE;
	private String TOTAL_COUNT;

	public String getMsg(){
		return this.MSG;
	}
	public String getType(){
		return this.TYPE;
	}
	/**
	 * The count stays a string; callers must parse it themselves.
	 */
	public String getTotalCount(){
		return this.TOTAL_COUNT;
	}
	
}
