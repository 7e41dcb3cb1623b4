/*
 * List result on ListWrapper whose rows are SubscribedJob objects. The list starts empty, and
 * getList returns the live field.
 */
package com.e104.entity.company;

import com.e104.entity.job.SubscribedJob;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class SubscribedJobWrapper extends ListWrapper {

    public List<SubscribedJob> getList() {
        return LIST;
    }

    private List<SubscribedJob> LIST = new ArrayList<SubscribedJob>();
}
