/*
 * One environment picture: its URL and description, read-only.
 */
package com.e104.entity.job.sub;

public class EnvPic {
	private String PIC_URL;
	private String PIC_DESC;

	public String getPIC_URL() {
		return PIC_URL;
	}

	public String getPIC_DESC() {
		return PIC_DESC;
	}

}
