package com.e104.entity;

import java.io.Serializable;

/**
 * One app of the recommended-apps list: its title, description, icon URL and package name.
 */
public class RecommendApp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String icon;
	private String packageName;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}
}
