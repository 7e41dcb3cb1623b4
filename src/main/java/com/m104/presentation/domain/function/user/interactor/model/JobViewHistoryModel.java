/*
 * Keeps a bounded, oldest-first list of recently viewed jobs, tagged with a version number; each
 * entry holds an id, a label and a timestamp. addEntry removes from the front before it appends,
 * so the list holds at most MAX_ENTRY items as long as only addEntry adds to it, and viewing the
 * same id twice records two entries.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 職缺瀏覽紀錄
 */
public class JobViewHistoryModel {

    public static final int VERSION_1 = 1;

    public static final int MAX_ENTRY = 10;

    public static final int CURRENT_VERSION = VERSION_1;

    public static final String PREF_NAME = "JOB_VIEW_HISTORY_LIST";

    /**
     * 版本號
     */
    final int version;

    /**
     * 職缺紀錄
     */
    LinkedList<JobViewHistoryEntry> viewHistoryList;

    public JobViewHistoryModel() {
        this.version = CURRENT_VERSION;
        this.viewHistoryList = new LinkedList<>();
    }

    public int getVersion() {
        return version;
    }

    public List<JobViewHistoryEntry> getViewHistoryList() {
        return viewHistoryList;
    }

    public void setViewHistoryList(LinkedList<JobViewHistoryEntry> viewHistoryList) {
        this.viewHistoryList = viewHistoryList;
    }

    public void addEntry(final JobViewHistoryEntry entry) {
        // A loop, not a single removal, also trims a list that setViewHistoryList made longer than
        // the cap: with 12 entries it drops the three oldest, leaving 9, and the append then
        // brings it to 10.
        while (viewHistoryList.size() >= MAX_ENTRY) {
            viewHistoryList.pollFirst();
        }

        viewHistoryList.add(entry);
    }

    public int getViewHistorySize() {
        return viewHistoryList.size();
    }

    public boolean isMax() {
        return viewHistoryList.size() >= MAX_ENTRY;
    }

    public static class JobViewHistoryEntry implements Serializable {
        public String id;
        public String label;
        public long timestamp;
    }

}
