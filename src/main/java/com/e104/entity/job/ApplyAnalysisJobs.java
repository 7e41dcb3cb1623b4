package com.e104.entity.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The apply analysis of a job: how the applicants spread over a category (each with its name and
 * percentage), and when the figures were last updated.
 */
public class ApplyAnalysisJobs implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ApplyAnalysisJob> LIST = new ArrayList<ApplyAnalysisJob>();
    private String UPDATE_TIME;

    public List<ApplyAnalysisJob> getLIST() {
        return LIST;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public static class ApplyAnalysisJob implements Serializable {

        private static final long serialVersionUID = 1L;

        private String NAME;
        private String PERCENT;

        public String getNAME() {
            return NAME;
        }

        public String getPERCENT() {
            return PERCENT;
        }
    }
}
