/*
 * List result on ListWrapper whose rows are AppliedJob objects. The list starts empty, and getList
 * returns the live field.
 */
package com.e104.entity.job;

import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class AppliedJobWrapper extends ListWrapper {
    public List<AppliedJob> getList() {
        return LIST;
    }

    private List<AppliedJob> LIST = new ArrayList<AppliedJob>();
}
