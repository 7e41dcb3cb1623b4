/*
 * Holds three string arrays, each paired with a single OTHER_ string, through plain getters and
 * setters. Every field starts as null, and an array may be empty, so callers need to handle both
 * cases. The array getters return the stored array itself, and the setters keep the passed
 * reference, so changes made after set show through.
 */
package com.e104.entity.newresume.sub;

public class SkillInfo
{

    private String[] PC_SKILL;

    private String OTHER_PC_SKILL;

    private String[] CAREER_SKILL;

    private String OTHER_CAREER_SKILL;

    private String[] CERT;

    private String OTHER_CERT;

    public String[] getPC_SKILL() {
        return PC_SKILL;
    }

    public void setPC_SKILL(String[] PC_SKILL) {
        this.PC_SKILL = PC_SKILL;
    }

    public String getOTHER_PC_SKILL() {
        return OTHER_PC_SKILL;
    }

    public void setOTHER_PC_SKILL(String OTHER_PC_SKILL) {
        this.OTHER_PC_SKILL = OTHER_PC_SKILL;
    }

    public String[] getCAREER_SKILL() {
        return CAREER_SKILL;
    }

    public void setCAREER_SKILL(String[] CAREER_SKILL) {
        this.CAREER_SKILL = CAREER_SKILL;
    }

    public String getOTHER_CAREER_SKILL() {
        return OTHER_CAREER_SKILL;
    }

    public void setOTHER_CAREER_SKILL(String OTHER_CAREER_SKILL) {
        this.OTHER_CAREER_SKILL = OTHER_CAREER_SKILL;
    }

    public String[] getCERT() {
        return CERT;
    }

    public void setCERT(String[] CERT) {
        this.CERT = CERT;
    }

    public String getOTHER_CERT() {
        return OTHER_CERT;
    }

    public void setOTHER_CERT(String OTHER_CERT) {
        this.OTHER_CERT = OTHER_CERT;
    }
}
