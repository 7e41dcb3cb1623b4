/*
 * The companies whose name matches a typed keyword, and how many there are.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchCompanyListEntity {
    @SerializedName("COUNT")
    private int count;

    @SerializedName("LIST")
    private List<MatchCompanyEntity> list;

    public int getCount() {
        return count;
    }

    public List<MatchCompanyEntity> getList() {
        return list;
    }

    /**
     * One company that matches the keyword: number, logo, name, area and industry.
     */
    public static class MatchCompanyEntity {
        @SerializedName("CUSTNO")
        private String custno;

        @SerializedName("LOGO")
        private String logo;

        @SerializedName("NAME")
        private String name;

        @SerializedName("AREA")
        private String area;

        @SerializedName("IND")
        private String ind;

        public String getCustno() {
            return custno;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getInd() {
            return ind;
        }
    }
}
