package com.e104.entity.result;

import com.e104.Result;
import com.e104.entity.ad.Ad;
import com.e104.entity.plus.PlusAD;

import java.util.List;

/**
 * Carries four ad lists and createPlusUrl beside the base state, error number and data. The
 * constructor sets only the base part, so each extra field stays null until its setter runs.
 */
public class MainResult<T> extends Result<T> {

    private List<PlusAD> plusAdList;

    private List<Ad> buttonAdList;

    private List<Ad> bannerAdList;

    private List<Ad> diamondAdList;

    private String createPlusUrl;

    public MainResult(int state, int error_no, T data) {
        super(state, error_no, data);
    }

    public List<PlusAD> getPlusAdList() {
        return plusAdList;
    }

    public void setPlusAdList(List<PlusAD> plusAdList) {
        this.plusAdList = plusAdList;
    }

    public List<Ad> getButtonAdList() {
        return buttonAdList;
    }

    public void setButtonAdList(List<Ad> buttonAdList) {
        this.buttonAdList = buttonAdList;
    }

    public List<Ad> getBannerAdList() {
        return bannerAdList;
    }

    public void setBannerAdList(List<Ad> bannerAdList) {
        this.bannerAdList = bannerAdList;
    }

    public List<Ad> getDiamondAdList() {
        return diamondAdList;
    }

    public void setDiamondAdList(List<Ad> diamondAdList) {
        this.diamondAdList = diamondAdList;
    }

    public String getCreatePlusUrl() {
        return createPlusUrl;
    }
    public void setCreatePlusUrl(String createPlusUrl) {
        this.createPlusUrl = createPlusUrl;
    }
}
