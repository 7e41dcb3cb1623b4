/*
 * Paged result on ErrorModel. The four paging values are kept and returned as raw strings, never
 * converted to numbers. The rows are SuggestionCompany objects in a list that starts empty.
 */
package com.e104.entity.company;

import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestionCompanyWrapper extends ErrorModel {
    /**
     * getTotalCount reads RECORDCOUNT and getPageCount reads PAGECOUNT, so these getter names do
     * not match their fields.
     */
    public String getTotalCount() {
        return RECORDCOUNT;
    }

    public String getPageCount() {
        return PAGECOUNT;
    }

    public String getPage() {
        return PAGE;
    }

    public String getTotalPage() {
        return TOTALPAGE;
    }

    public List<SuggestionCompany> getList() {
        return LIST;
    }

    private String RECORDCOUNT;
    private String PAGECOUNT;
    private String PAGE;
    private String TOTALPAGE;
    private List<SuggestionCompany> LIST = new ArrayList<SuggestionCompany>();

    /**
     * This is an inner class, not a static nested one. Each instance needs an enclosing wrapper,
     * so code outside must write outer.new SuggestionCompany().
     */
    public class SuggestionCompany {
        private String CUSTNO;
        private String NAME;

        public String getCustNo() {
            return CUSTNO;
        }

        public String getName() {
            return NAME;
        }
    }
}
