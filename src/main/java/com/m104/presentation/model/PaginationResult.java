/*
 * One page (or several merged pages) of a paged list: the items in content plus the server's
 * paging numbers. hasMorePage is true while page is below pageCount, e.g. page 2 of 5. merge
 * appends a later page's items after the held ones and takes over its paging numbers, so after
 * loading pages 1 and 2 the result holds both pages' items and reports page 2.
 */
package com.m104.presentation.model;

import com.m104.presentation.model.base.Mergeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分頁資料的資料模型
 */
public class PaginationResult<T> implements Mergeable<PaginationResult<T>> {

    //variable /////////////////////////////////////////////////////////////////

    private long page;
    private long pageSize;
    private long pageCount;
    private long recordCount;
    private List<T> content = Collections.emptyList();

    //service implement ////////////////////////////////////////////////////////

    public boolean hasMorePage() {
        return page < pageCount;
    }

    /**
     * A null page is ignored; otherwise its items follow the held ones and its paging numbers
     * replace the held ones.
     */
    @Override
    public void merge(PaginationResult<T> with) {
        if (with == null) {
            return;
        }
        List<T> merged = new ArrayList<>();
        if (this.content != null) {
            merged.addAll(this.content);
        }
        if (with.content != null) {
            merged.addAll(with.content);
        }
        this.content = merged;
        this.page = with.page;
        this.pageSize = with.pageSize;
        this.pageCount = with.pageCount;
        this.recordCount = with.recordCount;
    }

    //getter/setter ////////////////////////////////////////////////////////////

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public long getPageCount() {
        return pageCount;
    }

    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    public long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
