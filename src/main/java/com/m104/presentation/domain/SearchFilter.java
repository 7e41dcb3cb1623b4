/*
 * One option of a search filter tree (area, job category, industry, major, MRT station…) as read
 * from the prepopulated filter database: its id, its display order, the option type, the id of
 * its parent option, its description and its depth (level 1 is a root).
 */
package com.m104.presentation.domain;

public class SearchFilter {

    private final long id;
    private final int order;
    private final int type;
    private final long parentId;
    private final String description;
    private final int level;

    public SearchFilter(long id, int order, int type, long parentId, String description, int level) {
        this.id = id;
        this.order = order;
        this.type = type;
        this.parentId = parentId;
        this.description = description;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public long getParentId() {
        return parentId;
    }

    public String getDescription() {
        return description;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "SearchFilter{id=" + id + ", parentId=" + parentId + ", level=" + level + ", description=" + description + "}";
    }
}
