/*
 * Models the job-demand part of a profile: desired title, rich-text content, availability, job
 * types, categories, locations, shifts and salary. Its choices are stored as integer codes, and
 * nested enums turn those codes into labels from Android string resources. Each enum's of and
 * ofLabel map a code to a constant or label and fall back to a default for unknown codes. The
 * label methods return an empty string when no Context is given. clone copies every list and sorts
 * the two integer lists, so equals on clones does not depend on the order those codes were added.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import android.content.Context;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DemandEntry extends ResumeData implements Serializable, Cloneable {

    public static final String EMPTY_DATE = "1900-01-01";

    private String desireJobTitle = "";
    private String desireJobContent = "";
    /**
     * The default 0 is the key of AvailableDate.Any.
     */
    private int availableDateOption = 0;
    private String availableDate = "";
    /**
     * Like the other list fields, starts as the shared immutable empty list. In-place edits need a
     * mutable list, either set through the setter or made by clone.
     */
    private List<Integer> jobType = Collections.EMPTY_LIST;
    private boolean showAMSOption = false;
    private boolean acceptAMS = false;
    private List<String> jobCatList = Collections.EMPTY_LIST;
    private String jobCatName = "";
    private List<String> indCatList = Collections.EMPTY_LIST;
    private String indCatName = "";
    private List<String> workingLocationList = Collections.EMPTY_LIST;
    private String workingLocationName = "";
    private List<Integer> jobShift = Collections.EMPTY_LIST;
    private String otherShift = "";
    private boolean acceptShift = false;
    /**
     * The default 1 equals SalaryType.Negotiate.id(), and SalaryType.of(1) also returns Negotiate.
     */
    private int salaryType = 1;
    private int startingSalary = 0;
    private int remoteWork;


    public String getDesireJobTitle() {
        return desireJobTitle;
    }

    public void setDesireJobTitle(String desireJobTitle) {
        this.desireJobTitle = desireJobTitle;
    }

    public String getDesireJobContent() {
        return desireJobContent;
    }

    public void setDesireJobContent(String desireJobContent) {
        this.desireJobContent = desireJobContent;
    }

    /**
     * Runs the stored content through TextEditorHelper.htmlToPlainText and converts the result to
     * a String. The stored field is left unchanged.
     */
    public String getDesireJobContentPlainText(){
        return TextEditorHelper.htmlToPlainText(desireJobContent).toString();
    }

    public int getAvailableDateOption() {
        return availableDateOption;
    }

    public void setAvailableDateOption(int availableDateOption) {
        this.availableDateOption = availableDateOption;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public List<Integer> getJobType() {
        return jobType;
    }

    public void setJobType(List<Integer> jobType) {
        this.jobType = jobType;
    }

    public boolean isShowAMSOption() {
        return showAMSOption;
    }

    public void setShowAMSOption(boolean showAMSOption) {
        this.showAMSOption = showAMSOption;
    }

    public boolean isAcceptAMS() {
        return acceptAMS;
    }

    public void setAcceptAMS(boolean acceptAMS) {
        this.acceptAMS = acceptAMS;
    }

    public List<String> getJobCatList() {
        return jobCatList;
    }

    public void setJobCatList(List<String> jobCatList) {
        this.jobCatList = jobCatList;
    }

    public List<String> getIndCatList() {
        return indCatList;
    }

    public void setIndCatList(List<String> indCatList) {
        this.indCatList = indCatList;
    }

    public List<String> getWorkingLocationList() {
        return workingLocationList;
    }

    public void setWorkingLocationList(List<String> workingLocationList) {
        this.workingLocationList = workingLocationList;
    }

    public List<Integer> getJobShift() {
        return jobShift;
    }

    public void setJobShift(List<Integer> jobShift) {
        this.jobShift = jobShift;
    }

    public String getOtherShift() {
        return otherShift;
    }

    public void setOtherShift(String otherShift) {
        this.otherShift = otherShift;
    }

    public boolean isAcceptShift() {
        return acceptShift;
    }

    public void setAcceptShift(boolean acceptShift) {
        this.acceptShift = acceptShift;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public int getStartingSalary() {
        return startingSalary;
    }

    public void setStartingSalary(int startingSalary) {
        this.startingSalary = startingSalary;
    }

    public String getJobCatName() {
        return jobCatName;
    }

    public void setJobCatName(String jobCatName) {
        this.jobCatName = jobCatName;
    }

    public String getIndCatName() {
        return indCatName;
    }

    public void setIndCatName(String indCatName) {
        this.indCatName = indCatName;
    }

    public String getWorkingLocationName() {
        return workingLocationName;
    }

    public void setWorkingLocationName(String workingLocationName) {
        this.workingLocationName = workingLocationName;
    }

    public int getRemoteWork() {
        return remoteWork;
    }

    public void setRemoteWork(int remoteWork) {
        this.remoteWork = remoteWork;
    }

    /**
     * Sorts only the integer code lists. The string lists keep their given order, so their order
     * still counts in equals.
     */
    public void sortList() {
        Collections.sort(jobType);
        Collections.sort(jobShift);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        DemandEntry cloneObj = (DemandEntry) super.clone();
        // super.clone shares list references, so each list is copied into a new ArrayList before
        // anything is sorted. This leaves this entry's lists untouched.
        cloneObj.setJobType(new ArrayList<>(getJobType()));
        cloneObj.setJobCatList(new ArrayList<>(getJobCatList()));
        cloneObj.setIndCatList(new ArrayList<>(getIndCatList()));
        cloneObj.setWorkingLocationList(new ArrayList<>(getWorkingLocationList()));
        cloneObj.setJobShift(new ArrayList<>(getJobShift()));
        // Sorting the copy's jobType and jobShift makes two clones with the same codes in
        // different order compare equal.
        cloneObj.sortList();
        return cloneObj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof DemandEntry))
            return false;

        DemandEntry entry = (DemandEntry) obj;
        // The display names (jobCatName, indCatName, workingLocationName) and otherShift are not
        // compared. Every list comparison here is order-sensitive.
        return getAvailableDateOption() == entry.getAvailableDateOption()
                && isShowAMSOption() == entry.isShowAMSOption()
                && isAcceptAMS() == entry.isAcceptAMS()
                && isAcceptShift() == entry.isAcceptShift()
                && getSalaryType() == entry.getSalaryType()
                && getStartingSalary() == entry.getStartingSalary()
                && getDesireJobTitle().equals(entry.getDesireJobTitle())
                && getDesireJobContent().equals(entry.getDesireJobContent())
                && getAvailableDate().equals(entry.getAvailableDate())
                && getJobType().equals(entry.getJobType())
                && getJobCatList().equals(entry.getJobCatList())
                && getIndCatList().equals(entry.getIndCatList())
                && getWorkingLocationList().equals(entry.getWorkingLocationList())
                && getJobShift().equals(entry.getJobShift())
                && getRemoteWork() == entry.getRemoteWork();
    }

    // Enum : available date
    public enum AvailableDate {
        Specific(-1, R.string.cp_txt_demand_on_board_custom_date_short),
        Any(0, R.string.cp_txt_demand_on_board_anytime_short),
        OneWeek(1, R.string.cp_txt_demand_on_board_one_week),
        TwoWeeks(2, R.string.cp_txt_demand_on_board_two_week),
        ThreeWeeks(3, R.string.cp_txt_demand_on_board_three_week),
        OneMonth(4, R.string.cp_txt_demand_on_board_one_month),
        TwoMonths(5, R.string.cp_txt_demand_on_board_two_month),
        ThreeMonths(6, R.string.cp_txt_demand_on_board_three_month);

        /**
         * Caches values() once, since each call to values() builds a fresh array.
         */
        public static final AvailableDate values[] = values();

        /**
         * key is the stored code; value is a string resource id used for the label.
         */
        private int key;
        private int value;

        AvailableDate(int key, int value) {
            this.key = key;
            this.value = value;
        }

        public int key() {
            return key;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        /**
         * Scans by key, not by ordinal, because keys start at -1. of(-1) gives Specific and of(4)
         * gives OneMonth; an unknown key such as 9 also falls back to OneMonth.
         */
        public static AvailableDate of(int key) {
            for (AvailableDate item : AvailableDate.values) {
                if (item.key == key) {
                    return item;
                }
            }
            return AvailableDate.OneMonth; // default
        }

        /**
         * Same lookup as of, but returns the label. A null Context gives "" before any lookup, and
         * an unknown key gives OneMonth's label.
         */
        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            for (AvailableDate item : AvailableDate.values) {
                if (item.key == key) {
                    return mContext.getString(item.value);
                }
            }
            return mContext.getString(AvailableDate.OneMonth.value);
        }
    }

    /**
     * Inner non-static comparator, so creating one needs a DemandEntry instance. It orders by key:
     * OneWeek against Specific gives 1 - (-1) = 2, so Specific sorts first. Keys from -1 to 6 keep
     * the subtraction far from overflow.
     */
    class AvailableDateComparator implements Comparator<AvailableDate> {

        @Override
        public int compare(AvailableDate a, AvailableDate b) {
            if (a == b || a.key() == b.key())
                return 0;
            return a.key() - b.key();
        }
    }

    // Enum : job type
    public enum JobType {
        /**
         * Codes are positional: of reads values[key] directly, so the declaration order here is
         * the stored code.
         */
        FullTime(R.string.job_demand_full_time_short),
        PartTime(R.string.job_demand_part_time_short),
        HighEnd(R.string.job_demand_high_end),
        Intern(R.string.job_demand_intern),
        Holiday(R.string.job_demand_holiday_job);

        public static final JobType values[] = values();
        private int value;

        JobType(int value) {
            this.value = value;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        /**
         * Only keys above 0 are indexed: of(2) gives values[2], which is HighEnd. Zero and
         * negative keys return FullTime, which is also values[0].
         */
        public static JobType of(int key) {
            if (key > 0 && key < JobType.values.length) {
                return JobType.values[key];
            }
            return JobType.FullTime; // default
        }

        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            if (key > 0 && key < JobType.values.length) {
                return mContext.getString(JobType.values[key].value);
            }
            return mContext.getString(JobType.FullTime.value);
        }
    }

    /**
     * Orders by declaration position, so reordering the constants changes the sort.
     */
    class JobTypeComparator implements Comparator<JobType> {

        @Override
        public int compare(JobType a, JobType b) {
            if (a == b || a.ordinal() == b.ordinal())
                return 0;
            return a.ordinal() - b.ordinal();
        }
    }

    // Enum : job shift
    public enum WorkInterval {
        /**
         * Keys are distinct powers of two rather than positions, so lookups scan by key. A key
         * like 3 matches none and falls back to DayShift.
         */
        DayShift(1, R.string.job_demand_day_shift),
        NightShift(2, R.string.job_demand_night_shift),
        MidNightShift(4, R.string.job_demand_mid_high_shift),
        WeekendShift(8, R.string.job_demand_holiday_shift);

        public static final WorkInterval values[] = values();

        private int key;
        private int value;

        WorkInterval(int key, int value) {
            this.key = key;
            this.value = value;
        }

        public int key() {
            return key;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        public static WorkInterval of(int key) {
            for (WorkInterval item : WorkInterval.values) {
                if (item.key == key) {
                    return item;
                }
            }
            return WorkInterval.DayShift; // default
        }

        /**
         * A null Context gives "" at once; an unmatched key gives DayShift's label, mirroring of.
         */
        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            for (WorkInterval item : WorkInterval.values) {
                if (item.key == key) {
                    return mContext.getString(item.value);
                }
            }
            return mContext.getString(WorkInterval.DayShift.value);
        }
    }

    /**
     * Orders by key difference; with keys from 1 to 8 the result cannot overflow.
     */
    class WorkIntervalComparator implements Comparator<WorkInterval> {

        @Override
        public int compare(WorkInterval a, WorkInterval b) {
            if (a == b || a.key() == b.key())
                return 0;
            return a.key() - b.key();
        }
    }

    // Enum : salary type
    public enum SalaryType {
        /**
         * Codes are 1-based: id() is ordinal + 1, so Negotiate is 1 and Annually is 6.
         */
        Negotiate(R.string.salary_type_01),
        ByCompany(R.string.salary_type_02),
        ByCase(R.string.salary_type_03),
        Hourly(R.string.salary_type_04),
        Monthly(R.string.salary_type_05),
        Annually(R.string.salary_type_06);


        public static final SalaryType values[] = values();
        private int value;

        SalaryType(int value) {
            this.value = value;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        /**
         * Keys 2 to 6 map to values[key - 1]. Key 1 skips the array but still yields Negotiate, as
         * does any out-of-range key. Example: of(5) gives values[4], which is Monthly, and
         * Monthly.id() is 5 again.
         */
        public static SalaryType of(int key) {
            if (key > 1 && key <= SalaryType.values.length) {
                return SalaryType.values[key - 1];
            }
            return SalaryType.Negotiate; // default
        }

        /**
         * Same bounds as of. A null Context gives "", and any key outside 2 to 6 gives Negotiate's
         * label.
         */
        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            if (key > 1 && key <= SalaryType.values.length) {
                return mContext.getString(SalaryType.values[key - 1].value);
            }
            return mContext.getString(SalaryType.Negotiate.value);
        }

        /**
         * Inverse of of for valid codes, so of(x.id()) returns x for every constant.
         */
        public int id() {
            return ordinal() + 1;
        }
    }

    class SalaryTypeComparator implements Comparator<SalaryType> {

        @Override
        public int compare(SalaryType a, SalaryType b) {
            if (a == b || a.ordinal() == b.ordinal())
                return 0;
            return a.ordinal() - b.ordinal();
        }
    }

    // Enum : annual salary option
    public enum AnnualSalary {
        /**
         * Codes are zero-based: the stored key is the ordinal itself, unlike SalaryType.
         */
        Salary100_less(R.string.annual_salary_below_100),
        Salary100_125(R.string.annual_salary_100_125),
        Salary125_150(R.string.annual_salary_125_150),
        Salary150_200(R.string.annual_salary_150_200),
        Salary200_250(R.string.annual_salary_200_250),
        Salary250_300(R.string.annual_salary_250_300),
        Salary300_above(R.string.annual_salary_300_above);

        public static final AnnualSalary values[] = values();
        private int value;

        AnnualSalary(int value) {
            this.value = value;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        /**
         * Keys 0 to 6 index values directly, so of(3) gives Salary150_200. Anything else returns
         * Salary100_less.
         */
        public static AnnualSalary of(int key) {
            if (key >= 0 && key < AnnualSalary.values.length) {
                return AnnualSalary.values[key];
            }
            return AnnualSalary.Salary100_less; // default
        }

        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            if (key >= 0 && key < AnnualSalary.values.length) {
                return mContext.getString(AnnualSalary.values[key].value);
            }
            return mContext.getString(AnnualSalary.Salary100_less.value);
        }
    }

    /**
     * Orders by ordinal difference, matching the zero-based codes used by of.
     */
    class AnnualSalaryComparator implements Comparator<AnnualSalary> {

        @Override
        public int compare(AnnualSalary a, AnnualSalary b) {
            if (a == b || a.ordinal() == b.ordinal())
                return 0;
            return a.ordinal() - b.ordinal();
        }
    }

}
