/*
 * Response type for resume details: a BaseResult typed with ErrorModel that adds a ListItem whose
 * item list holds ResumeDetail records.
 */
package com.e104.entity.user;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class ResumeDetailWrapper extends BaseResult<ErrorModel> {

    /**
     * LIST has no setter and no initial value, so getList returns null until it is assigned.
     */
    private ListItem LIST;
    public ListItem getList() {
        return LIST;
    }
    public class ListItem extends ListWrapper {
        /**
         * Starts as an empty ArrayList, so a newly built ListItem has a non-null list to iterate.
         */
        private List<ResumeDetail> ITEM = new ArrayList<ResumeDetail>();
        public List<ResumeDetail> getItem() {
            return ITEM;
        }
    }

}
