package com.e104.entity.job;

import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdParentModel;
import com.e104.entity.plus.PlusAD;

import java.io.Serializable;

/**
 * Fields every job row of the old lists has: the job number, the job's "j" code and title, and an
 * ad row (banner ad or plus ad) that a list may put in the job's place.
 */
public class BaseJob extends AdParentModel implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String JOBNO;
    protected String J;
    protected String JOB;

    private Ad ad;
    private PlusAD plusAD;

    public String getJobno() {
        return JOBNO;
    }

    public void setJobno(String jobno) {
        this.JOBNO = jobno;
    }

    public String getJ() {
        return J;
    }

    public String getJob() {
        return JOB;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public PlusAD getPlusAD() {
        return plusAD;
    }

    public void setPlusAD(PlusAD plusAD) {
        this.plusAD = plusAD;
    }
}
