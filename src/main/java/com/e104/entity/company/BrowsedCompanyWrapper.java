/*
 * List wrapper for browsed companies that also carries an SQL string, read through getSQL.
 */
package com.e104.entity.company;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BrowsedCompanyWrapper extends ListWrapper {
    private String SQL;
    private List<BrowsedCompany> LIST;

    public List<BrowsedCompany> getList() {
        return LIST;
    }

    public String getSQL() {
        return SQL;
    }

    public BrowsedCompanyWrapper() {

        // The empty list keeps getList non-null by default.
        LIST = new ArrayList<>();
    }

}
