/*
 * Serializable model for one salary filter option: a function number and description plus slider
 * state. The range bounds give the slider's full span and the select bounds the chosen span within
 * it, both pairs starting at 0 and 100. Unit and title-append strings start empty, and
 * transferTickUnit starts at 1.
 */
package com.e104.entity.job;

import java.io.Serializable;

public class SalaryItem implements Serializable {
    /**
     * Only the three-argument constructor or setRangeBar turns this on; the two-argument
     * constructor leaves it false.
     */
    private boolean isRangeBar = false;
    private String unitString = "";
    private String titleAppendString = "";
    /**
     * Starts at 1; its setter stores any int, including zero or a negative value.
     */
    private int transferTickUnit =1;

	private String funNo;
	private String funDesc;

	/**
	 * Setters store values as given: nothing checks that a minimum stays at or below its maximum,
	 * or that the selected span lies inside the range span.
	 */
	private int selectMinProgress=0;
	private int selectMaxProgress=100;

	//薪資清單的最大值與最小值
    private int rangeMinProgress =0;
    private int rangeMaxProgress = 100;


	public SalaryItem(String funNo,String funDesc){
		this.funNo = funNo;
		this.funDesc = funDesc;
	}
	/**
	 * Same as the two-argument constructor, but it also sets whether the item is shown as a range
	 * bar.
	 */
	public SalaryItem(boolean _isRangeBar,String funNo,String funDesc){
        isRangeBar = _isRangeBar;
        this.funNo = funNo;
        this.funDesc = funDesc;
	}
    public boolean isRangeBar(){
        return isRangeBar;
    }
    public void setRangeBar(boolean _rangeBar){
        isRangeBar = _rangeBar;
    }

	public String getFunNo() {
		return funNo;
	}

	public String getFunDesc() {
		return funDesc;
	}

	public void setFunDesc(String funDesc) {
		this.funDesc = funDesc;
	}
    public String getUnitString() {
        return unitString;
    }

    public void setUnitString(String unitString) {
        this.unitString = unitString;
    }


    public int getRangeMinProgress() {
        return rangeMinProgress;
    }

    public void setRangeMinProgress(int rangeMinProgress) {
        this.rangeMinProgress = rangeMinProgress;
    }

    public int getRangeMaxProgress() {
        return rangeMaxProgress;
    }

    public void setRangeMaxProgress(int rangeMaxProgress) {
        this.rangeMaxProgress = rangeMaxProgress;
    }

    public int getSelectMinProgress() {
        return selectMinProgress;
    }

    public void setSelectMinProgress(int selectMinProgress) {
        this.selectMinProgress = selectMinProgress;
    }

    public int getSelectMaxProgress() {
        return selectMaxProgress;
    }

    public void setSelectMaxProgress(int selectMaxProgress) {
        this.selectMaxProgress = selectMaxProgress;
    }
    public String getTitleAppendString() {
        return titleAppendString;
    }

    public void setTitleAppendString(String titleAppendString) {
        this.titleAppendString = titleAppendString;
    }
    public int getTransferTickUnit() {
        return transferTickUnit;
    }

    public void setTransferTickUnit(int transferTickUnit) {
        this.transferTickUnit = transferTickUnit;
    }
}
