/*
 * Models a skill-tag recommendation payload. Data holds one Suggestions of Entry, Suggestions
 * pairs a count with a list, and each Entry pairs a pk with a suggestion text.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetRecommendSkillTagsResult extends UseCaseResult<GetRecommendSkillTagsResult.Data> {

    /**
     * count is stored separately and is never computed from list, so the two can disagree. Both
     * fields are package-private and start at 0 and null until set.
     */
    public static class Suggestions<T> {
        int count;
        List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class Data {

        /**
         * Starts as null, so getSkillTagList returns null until setSkillTagList is called or the
         * field is filled another way.
         */
        Suggestions<Entry> skillTagList;

        public Suggestions<Entry> getSkillTagList() {
            return skillTagList;
        }

        public void setSkillTagList(Suggestions<Entry> skillTagList) {
            this.skillTagList = skillTagList;
        }
    }

    public static class Entry {
        private String pk;
        private String suggestion;

        /**
         * Entry has only this two-argument constructor, so code creating an Entry must supply pk
         * and suggestion. The setters still allow changes later.
         */
        public Entry(String pk, String suggestion) {
            this.pk = pk;
            this.suggestion = suggestion;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
