/*
 * Result wrapper for suggestions. It extends BaseResult with ErrorModel and holds the items under
 * LIST and the paging figures under LIST_attr, both read-only with no setters.
 */
package com.e104.entity.suggestion;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestionWrapper extends BaseResult<ErrorModel>{
    private SuggestionList LIST;
    private SuggestionAttr LIST_attr;

    public SuggestionList getList() {
        return this.LIST;
    }

    public SuggestionAttr getListAttr() {
        return this.LIST_attr;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing SuggestionWrapper.
     */
    public class SuggestionList {
        /**
         * Starts empty, so getItem returns an empty list rather than null unless the field is
         * replaced as a whole.
         */
        private List<SuggestionItem> ITEM = new ArrayList<SuggestionItem>();

        public List<SuggestionItem> getItem() {
            return this.ITEM;
        }
    }

    /**
     * Page, total page, page count and record count are all kept as text, so callers must parse
     * them and expect null when they are missing.
     */
    public class SuggestionAttr {
        private String PAGE;
        private String TOTALPAGE;
        private String PAGECOUNT;
        private String RECORDCOUNT;

        public String getPage() {
            return this.PAGE;
        }

        public String getTotalPage() {
            return this.TOTALPAGE;
        }

        public String getPageCount() {
            return this.PAGECOUNT;
        }

        public String getRecordCount() {
            return this.RECORDCOUNT;
        }
    }
}
