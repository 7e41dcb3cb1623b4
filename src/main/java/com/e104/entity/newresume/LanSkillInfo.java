/*
 * ErrorModel subclass pairing a language record with a skill record; each has a getter and a
 * setter that stores the given object by reference.
 */
package com.e104.entity.newresume;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.sub.LanguageInfo;
import com.e104.entity.newresume.sub.SkillInfo;

public class LanSkillInfo extends ErrorModel {

	private LanguageInfo LANGUAGE;
	private SkillInfo SKILL;

	public LanguageInfo getLANGUAGE() {
		return LANGUAGE;
	}

	public void setLANGUAGE(LanguageInfo lANGUAGE) {
		LANGUAGE = lANGUAGE;
	}

	public SkillInfo getSKILL() {
		return SKILL;
	}

	public void setSKILL(SkillInfo sKILL) {
		SKILL = sKILL;
	}

}
