/*
 * ErrorModel subclass holding a resume's education array, one seniority record and an experience
 * array, with plain getters and setters that store the given objects by reference.
 */
package com.e104.entity.newresume;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.sub.EduInfo;
import com.e104.entity.newresume.sub.ExpInfo;
import com.e104.entity.newresume.sub.YearExpInfo;

public class EduExpInfo extends ErrorModel {

	private EduInfo[] EDU;

	private YearExpInfo SEN;

	private ExpInfo[] EXP;

	public EduInfo[] getEDU() {
		return EDU;
	}

	public void setEDU(EduInfo[] eDU) {
		EDU = eDU;
	}

	/**
	 * The SENIORITY getter and setter read and write the field SEN, so the accessor name differs
	 * from the field name.
	 */
	public YearExpInfo getSENIORITY() {
		return SEN;
	}

	public void setSENIORITY(YearExpInfo sENIORITY) {
		SEN = sENIORITY;
	}

	public ExpInfo[] getEXP() {
		return EXP;
	}

	public void setEXP(ExpInfo[] eXP) {
		EXP = eXP;
	}

}
