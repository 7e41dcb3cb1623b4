/*
 * Holds the logged-in member's identity and resume status as Gson-mappable, Serializable and
 * Cloneable fields. Strings default to empty, except ageLimit "0", avatarToken "1" and
 * resumeClinicRole, which starts null. The four isResume checks all read switchStatus. Equality
 * rests on idCkN and the Tanji flag, and the static equals adds null handling around the instance
 * method.
 */
package com.m104.presentation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 與會員有關登入資訊的資料模型
 */
public class User implements Cloneable, Serializable {
    //signature ////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;

    //variable /////////////////////////////////////////////////////////////////

    private String idNo = "";
    private String pid = "";
    private String hashPid = "";
    private String idCkN = "";
    private String familyName = "";
    private String firstName = "";
    private String name = "";
    //[on/off/semi-on/leads] 履歷狀態
    private String switchStatus = "";
    //限制年齡
    private String ageLimit = "0";
    private String avatarToken = "1";
    private boolean isEnableTanji;
    /**
     * Gson reads and writes this field under the JSON key RESUME_CLINIC_ROLE instead of the field
     * name.
     */
    @SerializedName("RESUME_CLINIC_ROLE")
    private String resumeClinicRole;

    //getter setter ////////////////////////////////////////////////////////////

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdCkN() {
        return idCkN;
    }

    public void setIdCkN(String idCkN) {
        this.idCkN = idCkN;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getHashPid() {
        return hashPid;
    }

    public void setHashPid(String hashPid) {
        this.hashPid = hashPid;
    }

    public String getAvatarToken() {
        return avatarToken;
    }

    public void setAvatarToken(String avatarToken) {
        this.avatarToken = avatarToken;
    }

    /**
     * 履歷狀態是否啟用
     *
     * @return 是否啟用
     */
    public boolean isResumeOpen() {
        // Each resume check compares switchStatus with one value: "on", "off", "leads" or
        // "semi-on". A null or any other value makes all four false, and at most one of them can
        // be true.
        return (this.switchStatus != null) && this.switchStatus.equals("on");
    }

    public boolean isResumeClosed() {
        return (this.switchStatus != null) && this.switchStatus.equals("off");
    }

    public boolean isResumeIncomplete() {
        return (this.switchStatus != null) && this.switchStatus.equals("leads");
    }

    public boolean isResumePartialOpen() {
        return (this.switchStatus != null) && this.switchStatus.equals("semi-on");
    }

    public boolean isEnableTanji() {
        return isEnableTanji;
    }

    public void setEnableTanji(boolean enableTanji) {
        isEnableTanji = enableTanji;
    }

    public String getResumeClinicRole() {
        return resumeClinicRole;
    }

    public void setResumeClinicRole(String resumeClinicRole) {
        this.resumeClinicRole = resumeClinicRole;
    }

    //override /////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object object) {

        if (!(object instanceof User)) return false;
        // Only idCkN and isEnableTanji take part; name, pid and resume status are ignored. A null
        // idCkN on this side returns false, even when an instance is compared with itself.
        if (this.idCkN != null &&
            this.idCkN.equals(((User) object).idCkN) &&
            this.isEnableTanji() == ((User) object).isEnableTanji())
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        int result = (this.idCkN != null) ? this.idCkN.hashCode() : 0;
        return 31 * result + (this.isEnableTanji ? 1 : 0);
    }

    public static boolean equals(User object1, User object2) {
        // Two null references count as equal through this identity check; exactly one null returns
        // false before the instance method is reached.
        if (object1 == object2) return true;
        if ((object1 == null) || (object2 == null)) {
            return false;
        }
        return object1.equals(object2);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; every field is a String or a primitive, so the clone shares nothing
        // mutable.
        return super.clone();
    }

    @Override
    public String toString() {

        // Shows name unless it is null, otherwise the joined family and first names, e.g. null,
        // "A", "B" gives "AB"; since name defaults to empty, the fallback applies only after
        // setName(null).
        return String.format("User: {姓名: %s, Pid: %s, switchStatus: %s, id_ck_n: %s}",
            (this.getName() != null) ?
                this.getName() : this.getFamilyName() + this.getFirstName(),
            this.getPid(), this.getSwitchStatus(), this.getIdCkN());
    }

    public static long getSerialVersionUID() {
        // Returns the fixed value 1L.
        return serialVersionUID;
    }
}
