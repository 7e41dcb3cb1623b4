/*
 * Pairs an id string with a text string; only the text can be set.
 */
package com.e104.entity.user.apply;

public class Msg {

	private String RA_ID;
	
	private String TEXT;

	public String getId() {
		return RA_ID;
	}

	public String getText() {
		return TEXT;
	}

	public void setText(String tEXT) {
		TEXT = tEXT;
	}

}
