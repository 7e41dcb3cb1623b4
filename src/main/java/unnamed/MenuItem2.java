/*
 * Holds one menu row's data for BaseMenuAdapter: id, icon, title, badge count, enabled and visible
 * flags, and a type.
 */
package unnamed;

import com.e104.entity.ad.Ad;

public class MenuItem2 {
	private int id;
	/**
	 * Items start disabled, and the adapter ignores taps on them until setEnabled(true) is called.
	 */
	private boolean enabled=false;
	private boolean visible=true;
	private int iconRes;
	private String title;
	private int badgeCount;
	/**
	 * Defaults to ATYPE_DEFAULT (0). The adapter draws and handles rows differently for each of
	 * the three type constants.
	 */
	private int type = 0;
	
	static final int ATYPE_DEFAULT = 0;
	static final int ATYPE_GENERAL_AD = 1;
	static final int ATYPE_DEFAULT2 = 2;
	
	private Ad ad;
	
	public MenuItem2(int id, int iconRes, String title, int badgeCount) {
		this.setId(id);
		this.iconRes = iconRes;
		this.title = title;
		this.badgeCount = badgeCount;
	}
	/**
	 * Ad rows leave id, icon, title and badge at their defaults, so the adapter takes the row text
	 * and image from the Ad.
	 */
	public MenuItem2(Ad generalAd, int type) {
		this.ad = generalAd;
		this.type = type;
	}
	public MenuItem2(int id, int iconRes, String title, int badgeCount, int type) {
		this(id, iconRes, title, badgeCount);
		this.type = type;
	}
	public int getIconRes() {
		return iconRes;
	}
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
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
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public Ad getAd() {
		return ad;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
