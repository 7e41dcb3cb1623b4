package com.e104.entity.job;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of a map search: each with its position (LAT, LON) and the fields its map marker and
 * list row show.
 */
public class MapSearchJobs extends BaseResult<ErrorModel> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MapSearchJob> LIST = new ArrayList<MapSearchJob>();

    public List<MapSearchJob> getList() {
        return LIST;
    }

    /**
     * One job on the map. Type 0 is a job row; the list also holds rows of other types (an ad, a
     * separator) that carry no job.
     */
    public static class MapSearchJob implements Serializable {

        private static final long serialVersionUID = 1L;

        private String J;
        private String JOBNO;
        private String JOB;
        private String NAME;
        private String AREA;
        private String SALARY;
        private String EXP_EDU;
        private String APPEAR_DATE;
        private String LAT;
        private String LON;
        private String ISSTAR;
        private int type;

        public String getJ() {
            return J;
        }

        public String getJobno() {
            return JOBNO;
        }

        public String getJOBNO() {
            return JOBNO;
        }

        public String getJOB() {
            return JOB;
        }

        public String getNAME() {
            return NAME;
        }

        public String getAREA() {
            return AREA;
        }

        public String getSALARY() {
            return SALARY;
        }

        public String getEXP_EDU() {
            return EXP_EDU;
        }

        public String getAPPEAR_DATE() {
            return APPEAR_DATE;
        }

        public String getLAT() {
            return LAT;
        }

        public String getLON() {
            return LON;
        }

        public String getISSTAR() {
            return ISSTAR;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
