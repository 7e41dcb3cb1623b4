/*
 * Holds a single TITLE_DESC string behind a plain getter and setter.
 */
package com.e104.entity.user;

public class SimpleDetail{
	private String TITLE_DESC;
	public String getTITLE_DESC(){
		return TITLE_DESC;
	}
	
	public void setTITLE_DESC(String value){
		this.TITLE_DESC = value;
	}
}
