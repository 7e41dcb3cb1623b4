package com.e104.entity.newresume.sub;

import java.io.Serializable;

/**
 * A person who recommends the resume owner: name, company, title, phone and e-mail.
 */
public class Recommender implements Serializable {

	private static final long serialVersionUID = 1L;

	private String IDX;
	private String NAME;
	private String CORP;
	private String TITLE;
	private String TEL;
	private String EMAIL;

	public String getIDX() {
		return IDX;
	}

	public String getNAME() {
		return NAME;
	}

	public String getCORP() {
		return CORP;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getTEL() {
		return TEL;
	}

	public String getEMAIL() {
		return EMAIL;
	}
}
