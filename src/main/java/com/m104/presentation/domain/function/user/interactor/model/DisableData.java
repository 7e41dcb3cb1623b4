/*
 * Serializable bean for disability-related resume data: an int flag, lists of tool codes,
 * disability types and job statuses, a free-text field for other tools, and an int compendium.
 * Accessors read and replace the fields directly, with no validation, and each setter stores the
 * reference it is given.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DisableData implements Serializable {
    private int disaled;
    /**
     * The lists start empty rather than null, so callers can iterate or add before any setter
     * runs; a setter then swaps in the caller's own list, which may be null.
     */
    private List<Integer> disableTools = new ArrayList<>();
    private String othterDisTool;

    private List<Integer> jobStatus = new ArrayList<>();

    public int getDisaled() {
        return disaled;
    }

    public void setDisaled(int disaled) {
        this.disaled = disaled;
    }

    public List<DisableType> getDisableType() {
        return disableType;
    }

    public void setDisableType(List<DisableType> disableType) {
        this.disableType = disableType;
    }

    public List<Integer> getDisableTools() {
        return disableTools;
    }

    public void setDisableTools(List<Integer> disableTools) {
        this.disableTools = disableTools;
    }

    public List<Integer> getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(List<Integer> jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getOthterDisTool() {
        return othterDisTool;
    }

    public void setOthterDisTool(String othterDisTool) {
        this.othterDisTool = othterDisTool;
    }

    public int getCompendium() {
        return compendium;
    }

    public void setCompendium(int compendium) {
        this.compendium = compendium;
    }

    private List<DisableType> disableType = new ArrayList<>();

    private int compendium;
}
