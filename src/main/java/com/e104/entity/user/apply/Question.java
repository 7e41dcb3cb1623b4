/*
 * Plain holder for three strings (subject, type and option), each stored and returned unchanged by
 * its setter and getter.
 */
package com.e104.entity.user.apply;

public class Question {

	private String SUBJECT;
	private String TYPE;
	private String OPTION;
	
	
	public String getSubject() {
		return SUBJECT;
	}
	public void setSubject(String sUBJECT) {
		SUBJECT = sUBJECT;
	}
	public String getType() {
		return TYPE;
	}
	public void setType(String tYPE) {
		TYPE = tYPE;
	}
	public String getOption() {
		return OPTION;
	}
	public void setOption(String oPTION) {
		OPTION = oPTION;
	}

}
