/*
 * Holds one user's profile as a data class and moves it between Android components through a
 * hand-written Parcelable implementation. writeToParcel emits every field in one fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Int lists and the personal page list are written as a size followed by their
 * elements. Nested PhoneData, DisableData and PersonalPageData values write themselves inline and
 * are rebuilt through their own CREATOR. Small helpers derive the gender display and a plain-text
 * form of the intro.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper

/**
 * Every property has a default, so an empty profile can be built with no arguments; roleNow is the
 * only int field whose default is 1 rather than 0.
 */
data class ProfileData(
    val chineseName: String = "",
    var englishName: String = "",
    val martial: Int = 0,     //已婚/未婚
    var summaryData: List<Int> = listOf(), //摘要
    val sex: Int = 0,    //男/女
    var military: Int = 0,  //"義務";「服務」狀態
    var militaryRetireDate: String = "",   //退伍日期
    val birthday: String = "",     //出生日期
    val roleNow: Int = 1,        //工作狀態
    val email: String = "",         //電子信箱
    val primaryCellPhone: PhoneData = PhoneData(),        //主要手機
    val secondaryCellPhone: PhoneData = PhoneData(),      //其他手機/電話
    val officePhone: PhoneData = PhoneData(),
    val homePhone: PhoneData = PhoneData(),
    var areaNo: Long = 0, //現居地
    var address: String = "",
    var callTime: String = "", //方便聯絡時間
    val height: Int = 0,          //身高
    val weight: Int = 0,          //體重
    var driverLicense: List<Int> = listOf(),
    var transports: List<Int> = listOf(), //交通工具
    var disableData: DisableData = DisableData(),
    var personalIntro: String = "",
    var personalMotto: String = "",
    var personalTagList: List<String> = listOf(),
    val personalPageList: List<PersonalPageData> = listOf(),
    val cacheTime: Long = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileData> = Creator()
    }

    val isMale get() = sex == 1

    /**
     * Because sex defaults to 0, a profile built with defaults counts as female.
     */
    val isFemale get() = sex == 0

    /**
     * True only when sex is 0 or 1; any other value, such as 2, hides the gender.
     */
    val isShowGender: Boolean get() = isMale || isFemale

    /**
     * personalIntro holds HTML from the text editor; this converts it and calls toString on the
     * result.
     */
    val personalIntroPlainText: String get() {
        return TextEditorHelper.htmlToPlainText(personalIntro).toString()
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chineseName)
        dest.writeString(this.englishName)
        dest.writeInt(this.martial)
        // Size prefix first, so the reader knows how many ints follow; for example, summaryData
        // [3, 5] is written as 2, 3, 5.
        dest.writeInt(this.summaryData.size)
        this.summaryData.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(this.sex)
        dest.writeInt(this.military)
        dest.writeString(this.militaryRetireDate)
        dest.writeString(this.birthday)
        dest.writeInt(this.roleNow)
        dest.writeString(this.email)
        // Nested objects are written inline with no null marker, so each must be present, and the
        // reader must call the matching CREATORs in this same order.
        this.primaryCellPhone.writeToParcel(dest, flags)
        this.secondaryCellPhone.writeToParcel(dest, flags)
        this.officePhone.writeToParcel(dest, flags)
        this.homePhone.writeToParcel(dest, flags)
        dest.writeLong(this.areaNo)
        dest.writeString(this.address)
        dest.writeString(this.callTime)
        dest.writeInt(this.height)
        dest.writeInt(this.weight)
        dest.writeInt(this.driverLicense.size)
        this.driverLicense.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(this.transports.size)
        this.transports.forEach {
            dest.writeInt(it)
        }
        this.disableData.writeToParcel(dest, flags)
        dest.writeString(this.personalIntro)
        dest.writeString(this.personalMotto)
        // writeStringList carries its own length, so no separate size is written here; it pairs
        // with createStringArrayList on the read side.
        dest.writeStringList(this.personalTagList)
        // Each page writes itself after the count; the reader loops over the same count and calls
        // PersonalPageData.CREATOR.
        dest.writeInt(this.personalPageList.size)
        this.personalPageList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(this.cacheTime)
    }

    class Creator : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            // The !! holds because every String field is non-nullable and was written with
            // writeString. Any change in read order would shift the data and misread later fields.
            val chineseName = parcel.readString()!!
            val englishName = parcel.readString()!!
            val martial = parcel.readInt()
            val summaryDataSize = parcel.readInt()
            // The list is allocated with the count read just before, and exactly that many ints
            // are consumed.
            val summaryData = ArrayList<Int>(summaryDataSize).apply {
                for (i in 0 until summaryDataSize) {
                    add(parcel.readInt())
                }
            }
            val sex = parcel.readInt()
            val military = parcel.readInt()
            val militaryRetireDate = parcel.readString()!!
            val birthday = parcel.readString()!!
            val roleNow = parcel.readInt()
            val email = parcel.readString()!!
            val primaryCellPhone = PhoneData.CREATOR.createFromParcel(parcel)
            val secondaryCellPhone = PhoneData.CREATOR.createFromParcel(parcel)
            val officePhone = PhoneData.CREATOR.createFromParcel(parcel)
            val homePhone = PhoneData.CREATOR.createFromParcel(parcel)
            val areaNo = parcel.readLong()
            val address = parcel.readString()!!
            val callTime = parcel.readString()!!
            val height = parcel.readInt()
            val weight = parcel.readInt()
            val driverLicenseSize = parcel.readInt()
            val driverLicense = ArrayList<Int>(driverLicenseSize).apply {
                for (i in 0 until driverLicenseSize) {
                    add(parcel.readInt())
                }
            }
            val transportsSize = parcel.readInt()
            val transports = ArrayList<Int>(transportsSize).apply {
                for (i in 0 until transportsSize) {
                    add(parcel.readInt())
                }
            }
            val disableData = DisableData.CREATOR.createFromParcel(parcel)
            val personalIntro = parcel.readString()!!
            val personalMotto = parcel.readString()!!
            val personalTagList = parcel.createStringArrayList()!!
            val personalPageListSize = parcel.readInt()
            val personalPageList = ArrayList<PersonalPageData>(personalPageListSize).apply {
                for (i in 0 until personalPageListSize) {
                    add(PersonalPageData.CREATOR.createFromParcel(parcel))
                }
            }
            val cacheTime = parcel.readLong()
            // Arguments are positional, so they must follow the primary constructor's property
            // order, not the parcel order; here the two orders happen to match.
            return ProfileData(
                chineseName,
                englishName,
                martial,
                summaryData,
                sex,
                military,
                militaryRetireDate,
                birthday,
                roleNow,
                email,
                primaryCellPhone,
                secondaryCellPhone,
                officePhone,
                homePhone,
                areaNo,
                address,
                callTime,
                height,
                weight,
                driverLicense,
                transports,
                disableData,
                personalIntro,
                personalMotto,
                personalTagList,
                personalPageList,
                cacheTime
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcelable array reading fills
         * afterwards.
         */
        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
