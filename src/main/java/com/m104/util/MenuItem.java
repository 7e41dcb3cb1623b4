package com.m104.util;

/**
 * One row of the old side menu: what it starts (actId), its icon, title and badge count, and
 * whether it can be tapped.
 */
public class MenuItem {

	private int actId;
	private int imgRes;
	private String title;
	private int badgeCount;
	private boolean enable = true;

	public MenuItem(int actId, int imgRes, String title, int badgeCount) {
		this.actId = actId;
		this.imgRes = imgRes;
		this.title = title;
		this.badgeCount = badgeCount;
	}

	public int getActId() {
		return actId;
	}

	public int getImgRes() {
		return imgRes;
	}

	public String getTitle() {
		return title;
	}

	public int getBadgeCount() {
		return badgeCount;
	}

	public void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
