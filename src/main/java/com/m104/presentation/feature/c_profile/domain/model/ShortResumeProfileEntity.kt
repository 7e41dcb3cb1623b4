/*
 * Holds the editable short-resume profile and passes it between Android components as a
 * Parcelable; it is also Serializable, as the ShortResumeDetail holding it is. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The phone number is
 * written and read in the middle of the stream by PhoneData itself, and driverLicense is stored as
 * a count followed by its ints. fillProfileBlock merges edited basic info into an existing entity.
 * cloneWithPhoneData returns a copy whose phone object is not the original reference.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import java.io.Serializable

data class ShortResumeProfileEntity(
    val chineseName: String = "",
    val introduction: String = "",
    val characteristic: List<String> = emptyList(),
    val sex: Int = 0,
    val birthday: String = "",
    val primaryCellPhone: PhoneData = PhoneData(),
    val email: String = "",
    val areaNo: String = "",
    val address: String = "",
    val driverLicense: List<Int> = emptyList(),
) : Parcelable, Serializable {
    /**
     * 基本資料：以 entity 的欄位更新，保留原本的 introduction 與 characteristic
     */
    fun fillProfileBlock(entity: ShortResumeProfileEntity): ShortResumeProfileEntity {
        return this.copy(
            chineseName = entity.chineseName,
            sex = entity.sex,
            birthday = entity.birthday,
            primaryCellPhone = entity.primaryCellPhone,
            email = entity.email,
            areaNo = entity.areaNo,
            address = entity.address,
            driverLicense = entity.driverLicense
        )
    }

    fun cloneWithPhoneData(): ShortResumeProfileEntity {
        // A data class copy() is shallow and would reuse the same PhoneData reference, so the
        // phone is replaced with its own copy() result.
        return this.copy(
            primaryCellPhone = this.primaryCellPhone.copy()
        )
    }

    val introductionPlainText: String get() {
        // Strips the HTML markup from the stored introduction through TextEditorHelper and returns
        // the result as a String.
        return TextEditorHelper.htmlToPlainText(this.introduction).toString()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(chineseName)
            writeString(introduction)
            writeStringList(characteristic)
            writeInt(sex)
            writeString(birthday)
            // PhoneData writes its own fields inline here, so createFromParcel must call
            // PhoneData.CREATOR at this same position in the stream.
            primaryCellPhone.writeToParcel(dest, flags)
            writeString(email)
            writeString(areaNo)
            writeString(address)
            // Writes a length prefix: licenses [1, 3] become 2, 1, 3, and the reader then calls
            // readInt() twice after reading the count.
            writeInt(driverLicense.size)
            driverLicense.forEach {
                writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortResumeProfileEntity> {
            override fun createFromParcel(parcel: Parcel): ShortResumeProfileEntity {
                with(parcel) {
                    return ShortResumeProfileEntity(
                        chineseName = readString()!!,
                        introduction = readString()!!,
                        characteristic = createStringArrayList()!!,
                        sex = readInt(),
                        birthday = readString()!!,
                        primaryCellPhone = PhoneData.CREATOR.createFromParcel(parcel),
                        email = readString()!!,
                        areaNo = readString()!!,
                        address = readString()!!,
                        driverLicense = mutableListOf<Int>().apply {
                            // Reads the count first, then that many ints, which mirrors the
                            // length-prefixed write of driverLicense.
                            repeat(readInt()) { add(readInt()) }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<ShortResumeProfileEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
