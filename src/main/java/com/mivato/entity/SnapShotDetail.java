/*
 * Holds a flat record of text values and seven lists of detail objects from com.e104.entity.user,
 * with one public getter and one public setter per private field and no other behavior. The lists
 * are typed as JobExpDetail, SimpleDetail (four of them), AttachDetail and RecommendPersonDetail.
 * Callers fill an instance through its setters in any order and read it back through the getters.
 * No field depends on another, so the class needs no order of calls and runs no validation or
 * conversion.
 */
package com.mivato.entity;

import com.e104.entity.user.AttachDetail;
import com.e104.entity.user.JobExpDetail;
import com.e104.entity.user.RecommendPersonDetail;
import com.e104.entity.user.SimpleDetail;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and every field starts
 * as null; a getter called before its setter therefore returns null.
 */
public class SnapShotDetail {
	/**
	 * Accessor names append each field name unchanged. Under the JavaBeans rule, a name whose
	 * first two letters are capitals keeps its case, so getCONTACT_TEL_BLOCK maps to the bean
	 * property CONTACT_TEL_BLOCK, the same text as the field.
	 */
	private String CONTACT_TEL_BLOCK;
	private String AUTO_BLOCK;
	private String ATTACH_BLOCK;
	private String RECOMMEND_BLOCK;
	private String START_DATE_DESC;
	/**
	 * List fields keep exactly the reference last set, so a null list and an empty list stay
	 * distinct states; nothing here turns one into the other.
	 */
	private List<JobExpDetail> JOB_EXP;
	/**
	 * This field, LANGUAGE_ABILITY, LOCAL_LANGUAGE_ABILITY and APPLY_FILTER_SETTING_QUESTION share
	 * the element type SimpleDetail, so the types cannot tell them apart and passing a list to the
	 * wrong one of these setters still compiles.
	 */
	private List<SimpleDetail> EDUCATION_BACKGROUND;
	private List<SimpleDetail> LANGUAGE_ABILITY;
	private List<SimpleDetail> LOCAL_LANGUAGE_ABILITY;
	private List<AttachDetail> ATTACH;
	private List<RecommendPersonDetail> RECOMMEND;
	private String ADDRESS_DESC;
	private String AGE_DESC;
	private String AUTO_DESC;
	private String AUTO_ENG_DESC;
	private String BASIC_DATA;
	private String CALLTIME_DESC;
	private String CAREERSKILL_DESC;
	private String CAREERSKILL_OTHER_DESC;
	private String CERT_DESC;
	private String CERT_OTHER_DESC;
	private String COMPENDIUM_DESC;
	private String COM_PHONE;
	private String DIS_ROLE_DESC;
	private String DIS_TOOL_DESC;
	private String DRIVER_LICENSE_DESC;
	private String EDU_DESC;
	private String EMAIL_DESC;
	private String ENG_NAME;
	private String EXP_CAT_DESC;
	private String EXP_PERIOD_DESC;
	private String HALF_SHOW;
	private String HIGH_EDU_LEVEL_DESC;
	private String HIGH_WEIGHT;
	private String HOME_PHONE;
	private String HOPE_SALARY_DESC;
	private String HOPE_WORK_DESC;
	private String ID_NO;
	private String IND_CATNO_DESC;
	private String JOB_CATNO_DESC;
	private String MILITARY_DESC;
	private String MOBILE1;
	private String MOBILE2;
	private String PCSKILL_DESC;
	private String PCSKILL_OTHER_DESC;
	private String PERSONAL_PIC_IMG;
	private String READED;
	private String RECENT_JOB;
	private String ROLE_DESC;
	private String ROLE_NOW_DESC;
	private String ROLE_STATUS_DESC;
	private String SAVED;
	private String SEX_DESC;
	private String SHOW_APPOINT_DECLARE;
	private String TITLE_CAT_DESC;
	private String TRANSPORTS_DESC;
	private String UPDATE_DATE_DESC;
	private String USERNAME;
	private String WCITYNO_DESC;
	private String WORK_INTERVAL_DESC_ALL;
	private String APPLY_CUST_REPLY_DESC;
	private String APPLY_FILTER_IDS_DESC;
	private List<SimpleDetail> APPLY_FILTER_SETTING_QUESTION;
	private String APPLY_JOB_NAME;
	private String APPLY_MESSAGE;
	private String ADDRESS_SHORT_DESC;
	private String VERSION_NO;
	private String ZZZ;

	public String getCONTACT_TEL_BLOCK() {
		return CONTACT_TEL_BLOCK;
	}

	/**
	 * The parameter lowercases only its first letter, so its name differs from the field and the
	 * bare assignment writes the field; a parameter spelled exactly like the field would shadow it
	 * and assign to itself, silently dropping the value.
	 */
	public void setCONTACT_TEL_BLOCK(String cONTACT_TEL_BLOCK) {
		CONTACT_TEL_BLOCK = cONTACT_TEL_BLOCK;
	}

	public String getAUTO_BLOCK() {
		return AUTO_BLOCK;
	}

	public void setAUTO_BLOCK(String aUTO_BLOCK) {
		AUTO_BLOCK = aUTO_BLOCK;
	}

	public String getATTACH_BLOCK() {
		return ATTACH_BLOCK;
	}

	public void setATTACH_BLOCK(String aTTACH_BLOCK) {
		ATTACH_BLOCK = aTTACH_BLOCK;
	}

	public String getRECOMMEND_BLOCK() {
		return RECOMMEND_BLOCK;
	}

	/**
	 * Only this string changes; the RECOMMEND list is a separate field, and no method here keeps
	 * the two in step.
	 */
	public void setRECOMMEND_BLOCK(String rECOMMEND_BLOCK) {
		RECOMMEND_BLOCK = rECOMMEND_BLOCK;
	}

	public String getSTART_DATE_DESC() {
		return START_DATE_DESC;
	}

	public void setSTART_DATE_DESC(String sTART_DATE_DESC) {
		START_DATE_DESC = sTART_DATE_DESC;
	}

	/**
	 * The stored list itself is returned, not a copy, so a caller that adds or removes elements
	 * changes what every later caller of this getter sees.
	 */
	public List<JobExpDetail> getJOB_EXP() {
		return JOB_EXP;
	}

	/**
	 * The list is stored as given, with no copy and no null check; later changes the caller makes
	 * to the same list show through getJOB_EXP, and passing null clears the field.
	 */
	public void setJOB_EXP(List<JobExpDetail> jOB_EXP) {
		JOB_EXP = jOB_EXP;
	}

	public List<SimpleDetail> getEDUCATION_BACKGROUND() {
		return EDUCATION_BACKGROUND;
	}

	public void setEDUCATION_BACKGROUND(List<SimpleDetail> eDUCATION_BACKGROUND) {
		EDUCATION_BACKGROUND = eDUCATION_BACKGROUND;
	}

	public List<SimpleDetail> getLANGUAGE_ABILITY() {
		return LANGUAGE_ABILITY;
	}

	public void setLANGUAGE_ABILITY(List<SimpleDetail> lANGUAGE_ABILITY) {
		LANGUAGE_ABILITY = lANGUAGE_ABILITY;
	}

	public List<SimpleDetail> getLOCAL_LANGUAGE_ABILITY() {
		return LOCAL_LANGUAGE_ABILITY;
	}

	public void setLOCAL_LANGUAGE_ABILITY(List<SimpleDetail> lOCAL_LANGUAGE_ABILITY) {
		LOCAL_LANGUAGE_ABILITY = lOCAL_LANGUAGE_ABILITY;
	}

	public List<AttachDetail> getATTACH() {
		return ATTACH;
	}

	/**
	 * Setting ATTACH leaves ATTACH_BLOCK untouched, and the reverse holds too, because each setter
	 * writes only its own field.
	 */
	public void setATTACH(List<AttachDetail> aTTACH) {
		ATTACH = aTTACH;
	}

	public List<RecommendPersonDetail> getRECOMMEND() {
		return RECOMMEND;
	}

	public void setRECOMMEND(List<RecommendPersonDetail> rECOMMEND) {
		RECOMMEND = rECOMMEND;
	}

	public String getADDRESS_DESC() {
		return ADDRESS_DESC;
	}

	public void setADDRESS_DESC(String aDDRESS_DESC) {
		ADDRESS_DESC = aDDRESS_DESC;
	}

	public String getAGE_DESC() {
		return AGE_DESC;
	}

	public void setAGE_DESC(String aGE_DESC) {
		AGE_DESC = aGE_DESC;
	}

	public String getAUTO_DESC() {
		return AUTO_DESC;
	}

	public void setAUTO_DESC(String aUTO_DESC) {
		AUTO_DESC = aUTO_DESC;
	}

	public String getAUTO_ENG_DESC() {
		return AUTO_ENG_DESC;
	}

	public void setAUTO_ENG_DESC(String aUTO_ENG_DESC) {
		AUTO_ENG_DESC = aUTO_ENG_DESC;
	}

	/**
	 * The value is kept as one opaque string; nothing in this class splits or parses it.
	 */
	public String getBASIC_DATA() {
		return BASIC_DATA;
	}

	public void setBASIC_DATA(String bASIC_DATA) {
		BASIC_DATA = bASIC_DATA;
	}

	public String getCALLTIME_DESC() {
		return CALLTIME_DESC;
	}

	public void setCALLTIME_DESC(String cALLTIME_DESC) {
		CALLTIME_DESC = cALLTIME_DESC;
	}

	public String getCAREERSKILL_DESC() {
		return CAREERSKILL_DESC;
	}

	public void setCAREERSKILL_DESC(String cAREERSKILL_DESC) {
		CAREERSKILL_DESC = cAREERSKILL_DESC;
	}

	public String getCAREERSKILL_OTHER_DESC() {
		return CAREERSKILL_OTHER_DESC;
	}

	public void setCAREERSKILL_OTHER_DESC(String cAREERSKILL_OTHER_DESC) {
		CAREERSKILL_OTHER_DESC = cAREERSKILL_OTHER_DESC;
	}

	public String getCERT_DESC() {
		return CERT_DESC;
	}

	public void setCERT_DESC(String cERT_DESC) {
		CERT_DESC = cERT_DESC;
	}

	public String getCERT_OTHER_DESC() {
		return CERT_OTHER_DESC;
	}

	public void setCERT_OTHER_DESC(String cERT_OTHER_DESC) {
		CERT_OTHER_DESC = cERT_OTHER_DESC;
	}

	public String getCOMPENDIUM_DESC() {
		return COMPENDIUM_DESC;
	}

	public void setCOMPENDIUM_DESC(String cOMPENDIUM_DESC) {
		COMPENDIUM_DESC = cOMPENDIUM_DESC;
	}

	public String getCOM_PHONE() {
		return COM_PHONE;
	}

	public void setCOM_PHONE(String cOM_PHONE) {
		COM_PHONE = cOM_PHONE;
	}

	public String getDIS_ROLE_DESC() {
		return DIS_ROLE_DESC;
	}

	public void setDIS_ROLE_DESC(String dIS_ROLE_DESC) {
		DIS_ROLE_DESC = dIS_ROLE_DESC;
	}

	public String getDIS_TOOL_DESC() {
		return DIS_TOOL_DESC;
	}

	public void setDIS_TOOL_DESC(String dIS_TOOL_DESC) {
		DIS_TOOL_DESC = dIS_TOOL_DESC;
	}

	public String getDRIVER_LICENSE_DESC() {
		return DRIVER_LICENSE_DESC;
	}

	public void setDRIVER_LICENSE_DESC(String dRIVER_LICENSE_DESC) {
		DRIVER_LICENSE_DESC = dRIVER_LICENSE_DESC;
	}

	public String getEDU_DESC() {
		return EDU_DESC;
	}

	public void setEDU_DESC(String eDU_DESC) {
		EDU_DESC = eDU_DESC;
	}

	public String getEMAIL_DESC() {
		return EMAIL_DESC;
	}

	public void setEMAIL_DESC(String eMAIL_DESC) {
		EMAIL_DESC = eMAIL_DESC;
	}

	public String getENG_NAME() {
		return ENG_NAME;
	}

	public void setENG_NAME(String eNG_NAME) {
		ENG_NAME = eNG_NAME;
	}

	public String getEXP_CAT_DESC() {
		return EXP_CAT_DESC;
	}

	public void setEXP_CAT_DESC(String eXP_CAT_DESC) {
		EXP_CAT_DESC = eXP_CAT_DESC;
	}

	public String getEXP_PERIOD_DESC() {
		return EXP_PERIOD_DESC;
	}

	public void setEXP_PERIOD_DESC(String eXP_PERIOD_DESC) {
		EXP_PERIOD_DESC = eXP_PERIOD_DESC;
	}

	public String getHALF_SHOW() {
		return HALF_SHOW;
	}

	public void setHALF_SHOW(String hALF_SHOW) {
		HALF_SHOW = hALF_SHOW;
	}

	public String getHIGH_EDU_LEVEL_DESC() {
		return HIGH_EDU_LEVEL_DESC;
	}

	public void setHIGH_EDU_LEVEL_DESC(String hIGH_EDU_LEVEL_DESC) {
		HIGH_EDU_LEVEL_DESC = hIGH_EDU_LEVEL_DESC;
	}

	/**
	 * Kept as text rather than a number, so any ordering or arithmetic on it has to convert it
	 * first; here it is only stored and returned.
	 */
	public String getHIGH_WEIGHT() {
		return HIGH_WEIGHT;
	}

	public void setHIGH_WEIGHT(String hIGH_WEIGHT) {
		HIGH_WEIGHT = hIGH_WEIGHT;
	}

	public String getHOME_PHONE() {
		return HOME_PHONE;
	}

	public void setHOME_PHONE(String hOME_PHONE) {
		HOME_PHONE = hOME_PHONE;
	}

	public String getHOPE_SALARY_DESC() {
		return HOPE_SALARY_DESC;
	}

	public void setHOPE_SALARY_DESC(String hOPE_SALARY_DESC) {
		HOPE_SALARY_DESC = hOPE_SALARY_DESC;
	}

	public String getHOPE_WORK_DESC() {
		return HOPE_WORK_DESC;
	}

	public void setHOPE_WORK_DESC(String hOPE_WORK_DESC) {
		HOPE_WORK_DESC = hOPE_WORK_DESC;
	}

	/**
	 * The string comes back exactly as it was set, with no masking, trimming or formatting applied
	 * here.
	 */
	public String getID_NO() {
		return ID_NO;
	}

	public void setID_NO(String iD_NO) {
		ID_NO = iD_NO;
	}

	public String getIND_CATNO_DESC() {
		return IND_CATNO_DESC;
	}

	public void setIND_CATNO_DESC(String iND_CATNO_DESC) {
		IND_CATNO_DESC = iND_CATNO_DESC;
	}

	public String getJOB_CATNO_DESC() {
		return JOB_CATNO_DESC;
	}

	public void setJOB_CATNO_DESC(String jOB_CATNO_DESC) {
		JOB_CATNO_DESC = jOB_CATNO_DESC;
	}

	public String getMILITARY_DESC() {
		return MILITARY_DESC;
	}

	public void setMILITARY_DESC(String mILITARY_DESC) {
		MILITARY_DESC = mILITARY_DESC;
	}

	/**
	 * MOBILE1 and MOBILE2 are independent fields; when one is null, neither getter falls back to
	 * the other.
	 */
	public String getMOBILE1() {
		return MOBILE1;
	}

	public void setMOBILE1(String mOBILE1) {
		MOBILE1 = mOBILE1;
	}

	public String getMOBILE2() {
		return MOBILE2;
	}

	public void setMOBILE2(String mOBILE2) {
		MOBILE2 = mOBILE2;
	}

	public String getPCSKILL_DESC() {
		return PCSKILL_DESC;
	}

	public void setPCSKILL_DESC(String pCSKILL_DESC) {
		PCSKILL_DESC = pCSKILL_DESC;
	}

	public String getPCSKILL_OTHER_DESC() {
		return PCSKILL_OTHER_DESC;
	}

	public void setPCSKILL_OTHER_DESC(String pCSKILL_OTHER_DESC) {
		PCSKILL_OTHER_DESC = pCSKILL_OTHER_DESC;
	}

	public String getPERSONAL_PIC_IMG() {
		return PERSONAL_PIC_IMG;
	}

	public void setPERSONAL_PIC_IMG(String pERSONAL_PIC_IMG) {
		PERSONAL_PIC_IMG = pERSONAL_PIC_IMG;
	}

	/**
	 * READED is a String, not a boolean, so any text can be set and the class gives no meaning to
	 * particular values.
	 */
	public String getREADED() {
		return READED;
	}

	public void setREADED(String rEADED) {
		READED = rEADED;
	}

	public String getRECENT_JOB() {
		return RECENT_JOB;
	}

	public void setRECENT_JOB(String rECENT_JOB) {
		RECENT_JOB = rECENT_JOB;
	}

	public String getROLE_DESC() {
		return ROLE_DESC;
	}

	public void setROLE_DESC(String rOLE_DESC) {
		ROLE_DESC = rOLE_DESC;
	}

	public String getROLE_NOW_DESC() {
		return ROLE_NOW_DESC;
	}

	public void setROLE_NOW_DESC(String rOLE_NOW_DESC) {
		ROLE_NOW_DESC = rOLE_NOW_DESC;
	}

	public String getROLE_STATUS_DESC() {
		return ROLE_STATUS_DESC;
	}

	public void setROLE_STATUS_DESC(String rOLE_STATUS_DESC) {
		ROLE_STATUS_DESC = rOLE_STATUS_DESC;
	}

	/**
	 * SAVED is likewise free text with no default; it reads as null until setSAVED is called.
	 */
	public String getSAVED() {
		return SAVED;
	}

	public void setSAVED(String sAVED) {
		SAVED = sAVED;
	}

	public String getSEX_DESC() {
		return SEX_DESC;
	}

	public void setSEX_DESC(String sEX_DESC) {
		SEX_DESC = sEX_DESC;
	}

	public String getSHOW_APPOINT_DECLARE() {
		return SHOW_APPOINT_DECLARE;
	}

	public void setSHOW_APPOINT_DECLARE(String sHOW_APPOINT_DECLARE) {
		SHOW_APPOINT_DECLARE = sHOW_APPOINT_DECLARE;
	}

	public String getTITLE_CAT_DESC() {
		return TITLE_CAT_DESC;
	}

	public void setTITLE_CAT_DESC(String tITLE_CAT_DESC) {
		TITLE_CAT_DESC = tITLE_CAT_DESC;
	}

	public String getTRANSPORTS_DESC() {
		return TRANSPORTS_DESC;
	}

	public void setTRANSPORTS_DESC(String tRANSPORTS_DESC) {
		TRANSPORTS_DESC = tRANSPORTS_DESC;
	}

	public String getUPDATE_DATE_DESC() {
		return UPDATE_DATE_DESC;
	}

	public void setUPDATE_DATE_DESC(String uPDATE_DATE_DESC) {
		UPDATE_DATE_DESC = uPDATE_DATE_DESC;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String uSERNAME) {
		USERNAME = uSERNAME;
	}

	public String getWCITYNO_DESC() {
		return WCITYNO_DESC;
	}

	public void setWCITYNO_DESC(String wCITYNO_DESC) {
		WCITYNO_DESC = wCITYNO_DESC;
	}

	public String getWORK_INTERVAL_DESC_ALL() {
		return WORK_INTERVAL_DESC_ALL;
	}

	public void setWORK_INTERVAL_DESC_ALL(String wORK_INTERVAL_DESC_ALL) {
		WORK_INTERVAL_DESC_ALL = wORK_INTERVAL_DESC_ALL;
	}

	public String getAPPLY_CUST_REPLY_DESC() {
		return APPLY_CUST_REPLY_DESC;
	}

	public void setAPPLY_CUST_REPLY_DESC(String aPPLY_CUST_REPLY_DESC) {
		APPLY_CUST_REPLY_DESC = aPPLY_CUST_REPLY_DESC;
	}

	public String getAPPLY_FILTER_IDS_DESC() {
		return APPLY_FILTER_IDS_DESC;
	}

	public void setAPPLY_FILTER_IDS_DESC(String aPPLY_FILTER_IDS_DESC) {
		APPLY_FILTER_IDS_DESC = aPPLY_FILTER_IDS_DESC;
	}

	public List<SimpleDetail> getAPPLY_FILTER_SETTING_QUESTION() {
		return APPLY_FILTER_SETTING_QUESTION;
	}

	/**
	 * Behaves like the other list setters and stores the reference directly; only the declaration
	 * is wrapped onto two lines.
	 */
	public void setAPPLY_FILTER_SETTING_QUESTION(
			List<SimpleDetail> aPPLY_FILTER_SETTING_QUESTION) {
		APPLY_FILTER_SETTING_QUESTION = aPPLY_FILTER_SETTING_QUESTION;
	}

	public String getAPPLY_JOB_NAME() {
		return APPLY_JOB_NAME;
	}

	public void setAPPLY_JOB_NAME(String aPPLY_JOB_NAME) {
		APPLY_JOB_NAME = aPPLY_JOB_NAME;
	}

	public String getAPPLY_MESSAGE() {
		return APPLY_MESSAGE;
	}

	public void setAPPLY_MESSAGE(String aPPLY_MESSAGE) {
		APPLY_MESSAGE = aPPLY_MESSAGE;
	}

	public String getADDRESS_SHORT_DESC() {
		return ADDRESS_SHORT_DESC;
	}

	public void setADDRESS_SHORT_DESC(String aDDRESS_SHORT_DESC) {
		ADDRESS_SHORT_DESC = aDDRESS_SHORT_DESC;
	}

	/**
	 * The version is held as text, and the class neither compares it nor increments it on any
	 * change.
	 */
	public String getVERSION_NO() {
		return VERSION_NO;
	}

	public void setVERSION_NO(String vERSION_NO) {
		VERSION_NO = vERSION_NO;
	}

	/**
	 * equals, hashCode and toString are not overridden, so two instances holding identical values
	 * are unequal under equals and print in Object's default form.
	 */
	public String getZZZ() {
		return ZZZ;
	}

	public void setZZZ(String zZZ) {
		ZZZ = zZZ;
	}

}
