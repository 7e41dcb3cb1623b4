/*
 * Paged list of CallRecordMaster entries in which the record count and total pages are stored as
 * strings but returned as ints, while the page is returned raw.
 */
package com.e104.entity.call;

import com.e104.apis.model.BaseResult;
import com.e104.apis.utils.TransformUtil;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class CallRecordMasterList extends BaseResult<ErrorModel> {

    private static final long serialVersionUID = 1L;

    private String PAGE;
    private String RECORDCOUNT;
    private String TOTALPAGE;

    private List<CallRecordMaster> LIST = new ArrayList<CallRecordMaster>();


    public String getPage() {
        return PAGE;
    }

    public int getRecordCount() {
        // Converted by TransformUtil.strTransInt on every call; the stored string is never
        // changed.
        return TransformUtil.strTransInt(RECORDCOUNT);
    }

    public int getTotalPage() {
        return TransformUtil.strTransInt(TOTALPAGE);
    }

    public List<CallRecordMaster> getLIST() {
        return LIST;
    }


}
