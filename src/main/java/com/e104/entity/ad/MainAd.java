/*
 * Serializable holder for two Ad lists, button ads and banner ads; both start null and are set and
 * read directly.
 */
package com.e104.entity.ad;

import java.io.Serializable;
import java.util.List;

public class MainAd implements Serializable {
    /**
     * Ad is Serializable too, so both lists serialize as long as their list implementations do.
     */
    private List<Ad> buttonADList;
    private List<Ad> bannerADList;

    public List<Ad> getButtonADList() {
        return buttonADList;
    }

    public void setButtonADList(List<Ad> buttonADList) {
        this.buttonADList = buttonADList;
    }

    public List<Ad> getBannerADList() {
        return bannerADList;
    }

    public void setBannerADList(List<Ad> bannerADList) {
        this.bannerADList = bannerADList;
    }
}
