/*
 * Plain value holding a numeric id, a description and a list of parent models, used to record
 * which filter items sit under which. Equality and hashing use only the id, so the description and
 * the parents play no part in matching.
 */
package com.m104.presentation.customview.model;

import java.util.ArrayList;
import java.util.List;

public class FilterItemModel {

    private final long id;
    private final String desc;

    private List<FilterItemModel> mParentsModel;

    public FilterItemModel(long id, String desc) {
        this.id = id;
        this.desc = desc;
        mParentsModel = new ArrayList();
    }

    /**
     * Returns this so parents can be chained, e.g. new FilterItemModel(3,
     * d).addParent(a).addParent(b). Duplicate parents are not checked.
     */
    public FilterItemModel addParent(FilterItemModel filterItemModel) {
        mParentsModel.add(filterItemModel);
        return this;
    }

    public List<FilterItemModel> getParentsModel() {
        return mParentsModel;
    }

    /**
     * Checks only direct parents, not their parents, and compares by id. For example, with parents
     * of ids 1 and 2 it gives true for 2 and false for 5.
     */
    public boolean containsIdInParents(long id) {
        if (mParentsModel != null) {
            for (FilterItemModel parentItemModel : mParentsModel) {
                if (parentItemModel.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public long getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the id, so ids 1 and 4294967297 share a hash but still differ
        // under equals.
        return (int)id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FilterItemModel && ((FilterItemModel)obj).id == id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append("{id: ").append(id)
          .append(", desc: ").append(desc)
          .append(", parents:[");
        for (FilterItemModel fiv : mParentsModel) {
            builder.append(fiv.toString()).append(",");
        }
        builder.append("]}");
        return builder.toString();
    }
}
