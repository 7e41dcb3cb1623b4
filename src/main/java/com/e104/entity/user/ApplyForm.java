/*
 * Job application form data on top of ErrorModel. It holds job and customer identifiers, the job
 * and applicant name, an array of resumes, trip and apply questions, an apply message and an
 * encoding flag. Only JOB and NAME have setters; every other field stays null unless it is filled
 * from outside.
 */
package com.e104.entity.user;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.user.apply.FormMsg;
import com.e104.entity.user.apply.FormQuestion;
import com.e104.entity.user.apply.Resume;

@SuppressWarnings("unused")
public class ApplyForm extends ErrorModel {
    private String JOBNO;
    private String CUSTNO;
    private String J;
    private String JOB;
    private String NAME;
    /**
     * getResumeList returns this same array object, so a change a caller makes to an element shows
     * up in this form.
     */
    private Resume[] RESUME_LIST;
    private String TRIP_QUESTION;
    private FormQuestion APPLY_QUESTION;
    private FormMsg APPLY_MSG;
    /**
     * The flag is held as text, not as a boolean, so the caller decides how to read its value.
     */
    private String IS_BASE_ENCODE;

    public String getJ() {
        return this.J;
    }

    public String getJobno() {
        return this.JOBNO;
    }

    public String getJob() {
        return this.JOB;
    }

    public void setJob(String JOB) {
        this.JOB = JOB;
    }

    public String getCustno() {
        return this.CUSTNO;
    }

    public String getName() {
        return NAME;
    }

    public void setName(String NAME) {
        this.NAME = NAME;
    }

    public Resume[] getResumeList() {
        return this.RESUME_LIST;
    }

    public String geTripQuestion() {
        return TRIP_QUESTION;
    }

    /**
     * Returns APPLY_QUESTION under a different name; getFormMsg below does the same for APPLY_MSG.
     */
    public FormQuestion getFormQuestion() {
        return APPLY_QUESTION;
    }

    public FormMsg getFormMsg() {
        return APPLY_MSG;
    }

    public String getIsBaseEncode() {
        return IS_BASE_ENCODE;
    }
}
