/*
 * Abstract base extending AdParentModel that adds the customer number, C and name shared by
 * Company, BrowsedCompany and DispatchedCompany, each with a getter and a setter.
 */
package com.e104.entity.company;

import com.e104.entity.ad.AdParentModel;

public abstract class BaseCompany extends AdParentModel {
    private String CUSTNO;
    private String C;
    private String NAME;

    public String getCustno() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        NAME = name;
    }
}
