/*
 * Use-case result of reading a resume's basic profile: names, marital status, sex, military
 * service, birthday, current role, email, the four phone numbers, address, contact time, height and
 * weight, driving licences, transport and the disability data. The same Data is sent back when the
 * profile is updated.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The result's payload type is Data; everything else comes from UseCaseResult.
 */
public class GetResumeProfileResult extends UseCaseResult<GetResumeProfileResult.Data> {

    /**
     * Serialization only succeeds if every field's runtime value is serializable too: PhoneData
     * is, and the lists and the DisableData object must be, or writing a Data throws
     * NotSerializableException. No serialVersionUID is declared, so Java derives one from the
     * class's structure and any field change breaks previously serialized copies.
     */
    public static final class Data implements Serializable {

        /**
         * All String and object fields start null and each setter stores its argument unchecked,
         * so readers must allow for null in any of them.
         */
        private String chineseName;
        private String englishName;
        /**
         * The int codes read 0 until set, so 0 cannot be told apart from a code that was never
         * set.
         */
        private int martial;
        private int sex;
        private int military;
        private String militaryRetireDate;
        private String birthday;
        private int roleNow;
        private String email;
        /**
         * The four phones are separate PhoneData objects, and any of them may be null
         * independently of the others.
         */
        private PhoneData primaryCellPhone;
        private PhoneData secondaryCellPhone;
        private PhoneData officePhone;
        private PhoneData homePhone;
        /**
         * areaNo and address are stored separately; nothing here keeps them consistent with each
         * other.
         */
        private String areaNo;
        private String address;
        private String callTime;
        /**
         * Height and weight are plain ints with no unit or range enforced here.
         */
        private int height;
        private int weight;
        /**
         * Both lists hold Integer codes and stay null until set; the list types are interfaces, so
         * the concrete list passed in decides mutability.
         */
        private List<Integer> driverLicense;
        private List<Integer> transports;
        /**
         * Null until setDisableData is called.
         */
        private DisableData disableData;

        public String getChineseName() {
            return chineseName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public int getMartial() {
            return martial;
        }

        public void setMartial(int martial) {
            this.martial = martial;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getMilitary() {
            return military;
        }

        public void setMilitary(int military) {
            this.military = military;
        }

        public String getMilitaryRetireDate() {
            return militaryRetireDate;
        }

        public void setMilitaryRetireDate(String militaryRetireDate) {
            this.militaryRetireDate = militaryRetireDate;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getRoleNow() {
            return roleNow;
        }

        public void setRoleNow(int roleNow) {
            this.roleNow = roleNow;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public PhoneData getPrimaryCellPhone() {
            return primaryCellPhone;
        }

        public void setPrimaryCellPhone(PhoneData primaryCellPhone) {
            this.primaryCellPhone = primaryCellPhone;
        }

        public PhoneData getSecondaryCellPhone() {
            return secondaryCellPhone;
        }

        public void setSecondaryCellPhone(PhoneData secondaryCellPhone) {
            this.secondaryCellPhone = secondaryCellPhone;
        }

        public PhoneData getOfficePhone() {
            return officePhone;
        }

        public void setOfficePhone(PhoneData officePhone) {
            this.officePhone = officePhone;
        }

        public PhoneData getHomePhone() {
            return homePhone;
        }

        public void setHomePhone(PhoneData homePhone) {
            this.homePhone = homePhone;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Returns the very list the setter received, not a copy, so changes made through the
         * caller's reference show up here and vice versa.
         */
        public List<Integer> getDriverLicense() {
            return driverLicense;
        }

        /**
         * Stores the reference as given; passing null makes getDriverLicense return null again.
         */
        public void setDriverLicense(List<Integer> driverLicense) {
            this.driverLicense = driverLicense;
        }

        /**
         * Like getDriverLicense, hands out the stored list itself, so callers editing it edit this
         * Data.
         */
        public List<Integer> getTransports() {
            return transports;
        }

        public void setTransports(List<Integer> transports) {
            this.transports = transports;
        }

        /**
         * May return null when no disability data was set.
         */
        public DisableData getDisableData() {
            return disableData;
        }

        public void setDisableData(DisableData disableData) {
            this.disableData = disableData;
        }
    }
}
