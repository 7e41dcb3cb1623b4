/*
 * Holds a category response made of a version header and a list of area-to-school items, each with
 * codes, descriptions, a school name and coordinates, all as strings. It extends ErrorModel, so
 * the same object also carries that base's error fields. It has no setters, so within this class
 * the values are only read.
 */
package com.e104.entity.category;

import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class AreaToSchoolCategory extends ErrorModel {
    private Category CATEGORY;
    private List<AreaToSchoolCategoryItem> LIST;

    public Category getCategory() {
        return CATEGORY;
    }

    public List<AreaToSchoolCategoryItem> getList() {
        return LIST;
    }

    /**
     * Starts with an empty list, so getList returns non-null until the field is replaced; CATEGORY
     * is not set here and stays null until filled.
     */
    public AreaToSchoolCategory() {
        LIST = new ArrayList<>();
    }

    public class Category {
        String VERSION;

        public String getVersion() {
            return VERSION;
        }
    }

    /**
     * This is a non-static inner class, so creating an item directly needs an enclosing
     * AreaToSchoolCategory instance.
     */
    public class AreaToSchoolCategoryItem {
        private String FUN_NO;
        private String FUN_PARENT_NO;
        private String FUN_DESCRIPT;
        private String SCHOOL_NAME;
        private String FUN_PARENT_NO_DESCRIPT;
        private String LAT;
        private String LON;

        public String getFunNo() {
            return FUN_NO;
        }

        public String getFunParentNo() {
            return FUN_PARENT_NO;
        }

        public String getFunDescript() {
            return FUN_DESCRIPT;
        }

        public String getFunParentNoDescript() {
            return FUN_PARENT_NO_DESCRIPT;
        }

        public String getSchoolName() {
            return SCHOOL_NAME;
        }

        public String getLAT() {
            return LAT;
        }

        public String getLON() {
            return LON;
        }
    }
}
