/*
 * Plain holder that pairs an ad list with a list of job-zone photos. It is filled through setters,
 * and both fields stay null until set.
 */
package com.m104.presentation.domain.function.ad.interactor.model;

import com.m104.presentation.model.AdList;
import com.m104.presentation.model.Photo;

import java.util.List;

public class RecommendAdList {
    private AdList adList;
    private List<Photo> jobZonePhoto;

    public AdList getAdList() {
        return adList;
    }

    public void setAdList(AdList adList) {
        this.adList = adList;
    }

    public List<Photo> getJobZonePhoto() {
        return jobZonePhoto;
    }

    public void setJobZonePhoto(List<Photo> jobZonePhoto) {
        this.jobZonePhoto = jobZonePhoto;
    }
}
