/*
 * Paged list result on ListWrapper whose rows are SavedCompany objects. The list starts empty, and
 * getList returns the live field rather than a copy.
 */
package com.e104.entity.company;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏------公司list
 */
public class SavedCompanyWrapper extends ListWrapper {

    public List<SavedCompany> getList() {
        return LIST;
    }

    private List<SavedCompany> LIST = new ArrayList<SavedCompany>();
}
