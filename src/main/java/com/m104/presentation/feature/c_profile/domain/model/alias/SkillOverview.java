/*
 * Holds a list of SkillEntry together with a skillDescMaxInput value that defaults to 200. It can
 * be copied from another instance, and isEmpty treats a null list as empty.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillOverview implements Serializable {

    /**
     * The shared immutable empty list, so adding to it throws. setSkillList, or the copy
     * constructor given a non-null list, puts a new list in its place.
     */
    private List<SkillEntry> skillList = Collections.EMPTY_LIST;

    private int skillDescMaxInput = 200;

    public SkillOverview() {
        // default construct
    }

    /**
     * A null source leaves every default in place. Otherwise the limit is copied, and a non-null
     * list is copied into a new ArrayList, so adding to or removing from the copy does not change
     * the source. The SkillEntry objects themselves are shared.
     */
    public SkillOverview(SkillOverview data) {
        if (data != null) {
            this.skillDescMaxInput = data.getSkillDescMaxInput();
            if (data.getSkillList() != null) {
                this.skillList = new ArrayList<>(data.getSkillList());
            }
        }
    }

    public List<SkillEntry> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillEntry> skillList) {
        this.skillList = skillList;
    }

    public int getSkillDescMaxInput() {
        return skillDescMaxInput;
    }

    public void setSkillDescMaxInput(int skillDescMaxInput) {
        this.skillDescMaxInput = skillDescMaxInput;
    }

    /**
     * Checks for null first, so callers get true instead of a NullPointerException when the list
     * was set to null.
     */
    public boolean isEmpty() {
        if (skillList == null) {
            return true;
        }
        return skillList.isEmpty();
    }
}
