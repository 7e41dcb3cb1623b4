/*
 * Holds one matched job as nullable strings that are filled in field by field after construction.
 * The job id is passed only to the constructor and has no setter, so it stays fixed for the
 * object's life. Every other field starts null and may be set in any order.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import androidx.annotation.Nullable;

public class MatchedJobItem {
    private String jobId;
    private String jobTitle;
    private String name;
    private String custNo;
    private String area;
    private String salary;
    private String jobExperience;
    private String appearTime;
    private String source;
    private String saved;

    /**
     * The id may be null; nothing here checks it.
     */
    public MatchedJobItem(@Nullable String jobId) {
        this.jobId = jobId;
    }

    /**
     * Returns the jobId given to the constructor, under the name getJobNo.
     */
    @Nullable
    public String getJobNo() {
        return jobId;
    }

    @Nullable
    public String getJobTitle() {
        return jobTitle;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Returns custNo; the getter spells it with a lower-case n, unlike setCustNo.
     */
    @Nullable
    public String getCustno() {
        return custNo;
    }

    @Nullable
    public String getArea() {
        return area;
    }

    @Nullable
    public String getSalary() {
        return salary;
    }

    @Nullable
    public String getJobExperience() {
        return jobExperience;
    }

    @Nullable
    public String getAppearTime() {
        return appearTime;
    }

    @Nullable
    public String getSource() {
        return source;
    }

    /**
     * Saved is kept as text rather than a boolean, so callers must compare its string value
     * themselves.
     */
    @Nullable
    public String getSaved() {
        return saved;
    }

    public void setJobTitle(@Nullable String title) {
        jobTitle = title;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setCustNo(@Nullable String custno) {
        this.custNo = custno;
    }

    public void setArea(@Nullable String area) {
        this.area = area;
    }

    public void setSalary(@Nullable String salary) {
        this.salary = salary;
    }

    public void setJobExperience(@Nullable String experience) {
        this.jobExperience = experience;
    }

    public void setAppearTime(@Nullable String time) {
        this.appearTime = time;
    }

    public void setSource(@Nullable String source) {
        this.source = source;
    }

    public void setSaved(@Nullable String saved) {
        this.saved = saved;
    }
}
