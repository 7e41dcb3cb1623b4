package com.e104.entity.newresume.sub;

import java.io.Serializable;

/**
 * A file attached to a resume: its index, file name and link text.
 */
public class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String IDX;
	private String FILENAME;
	private String LINK_DESC;

	public String getIDX() {
		return IDX;
	}

	public String getFILENAME() {
		return FILENAME;
	}

	public String getLINK_DESC() {
		return LINK_DESC;
	}
}
