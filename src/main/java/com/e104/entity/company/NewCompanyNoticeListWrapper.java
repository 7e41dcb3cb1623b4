/*
 * Top-level result of a paged list call. The four paging values are stored as strings and turned
 * into ints on every getter call. Gson fills the rows from the "DATA" key into the field named
 * list.
 */
package com.e104.entity.company;

import com.google.gson.annotations.SerializedName;

import com.e104.apis.model.BaseResult;
import com.e104.apis.utils.TransformUtil;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;


public class NewCompanyNoticeListWrapper extends BaseResult<ErrorModel> {

    private String TOTALCNT;
    private String TOTALPAGE;

    private String PAGENO;
    private String PAGESIZE;

    /**
     * The list starts empty, so getList returns a list rather than null unless deserialization
     * writes null over it. The getter hands back this live list, not a copy.
     */
    @SerializedName("DATA")
    private List<NewCompanyNoticeList> list = new ArrayList<NewCompanyNoticeList>();

    /**
     * Parsed again on each call through TransformUtil.strTransInt. For a missing or non-numeric
     * TOTALCNT, the result is whatever that helper returns. The other three paging getters follow
     * the same rule.
     */
    public int getTotalCount() {
        return TransformUtil.strTransInt(TOTALCNT);
    }

    public int getTotalPage() {
        return TransformUtil.strTransInt(TOTALPAGE);
    }

    public int getPageNo() {
        return TransformUtil.strTransInt(PAGENO);
    }

    public int getPageSize() {
        return TransformUtil.strTransInt(PAGESIZE);
    }

    public List<NewCompanyNoticeList> getList() {
        return list;
    }
}
