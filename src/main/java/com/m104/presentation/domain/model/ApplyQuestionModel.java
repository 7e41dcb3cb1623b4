/*
 * Mutable model of one application question: a fixed id plus subject, type code, option list,
 * accepted length, update time and the user's answer. The type string has a setter but no getter.
 * Callers classify a question through the four predicates, which compare it against fixed code
 * strings.
 */
package com.m104.presentation.domain.model;

import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ApplyQuestionModel implements BaseModel, Serializable {

    private final String id;
    private String subject;
    private String type;
    private List<String> optionList;
    private int acceptLength;
    private String updateTime;
    private String answer;

    /**
     * Only id is set here. Every other field stays null, or 0 for acceptLength, until its setter
     * runs.
     */
    public ApplyQuestionModel(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public int getAcceptLength() {
        return acceptLength;
    }

    public void setAcceptLength(int acceptLength) {
        this.acceptLength = acceptLength;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Each predicate checks for null first, so an unset type makes all four return false. The
     * comparisons are exact and case-sensitive; for example "single_selection" matches none of
     * them.
     */
    public boolean isFillInType() {
        return type != null && type.equals("FILL_IN_THE_BLANKS");
    }

    public boolean isSingleSelectType() {
        return type != null && type.equals("SINGLE_SELECTION");
    }

    public boolean isMultiSelectType() {
        return type != null && type.equals("MULTIPLE_CHOICE");
    }

    public boolean isTrueOrFalse() {
        return type != null && type.equals("TRUE_OR_FALSE");
    }

    @Override
    public String toString() {
        // Leaves out optionList, acceptLength and updateTime.
        return String.format("{ApplyQuestion - id: %s, type: %s, subject: %s, answer: %s}", id, type, subject, answer);
    }
}
