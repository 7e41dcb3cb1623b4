/*
 * Holds one certificate entry: a list of certificate numbers, a name and a free-text other value.
 * clone copies and sorts the list so a copy can be compared with equals.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CertEntry extends ResumeData implements Cloneable, Serializable {

    /**
     * Starts as the shared immutable empty list, so adding to it fails until a mutable list is
     * set.
     */
    private List<String> certNoList = Collections.EMPTY_LIST;
    private String certName = "";
    private String otherCert = "";

    public List<String> getCertNoList() {
        return certNoList;
    }

    public void setCertNoList(List<String> certNoList) {
        this.certNoList = certNoList;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getOtherCert() {
        return otherCert;
    }

    public void setOtherCert(String otherCert) {
        this.otherCert = otherCert;
    }

    public void sortList(){
        Collections.sort(certNoList);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CertEntry cloneObj = (CertEntry) super.clone();
        // super.clone shares the list reference, so it is copied to keep the clone's edits away
        // from this entry. Both lists are sorted so their order matches, since List.equals is
        // order-sensitive.
        sortList();
        cloneObj.setCertNoList(new ArrayList<>(getCertNoList()));
        cloneObj.sortList();
        return cloneObj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof CertEntry))
            return false;

        // certName is not compared. Entries match when otherCert is equal and the number lists
        // hold the same items in the same order.
        CertEntry entry = (CertEntry) obj;
        return getCertNoList().equals(entry.getCertNoList())
                && getOtherCert().equals(entry.getOtherCert());
    }
}
