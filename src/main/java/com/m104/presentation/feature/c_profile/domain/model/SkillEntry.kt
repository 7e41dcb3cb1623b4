/*
 * Represents one resume skill, with an HTML description, keyword tags and attached ad models, and
 * can be parcelled between components. writeToParcel writes sortId, skill, desc and status, then
 * each list as a size followed by its items. Tags are written as Serializable and ads as
 * Parcelables, and CREATOR reads everything back in that order. isDefault lives in the class body,
 * so it is left out of equals, copy and the parcel. default() sets it on a blank placeholder, and
 * generate gives Java callers overloaded construction.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import java.io.Serializable

data class SkillEntry(
    val sortId: Int,
    val skill: String,
    val desc: String,
    val status: Int,
    val skillTagList: List<Keyword> = arrayListOf(),
    val adList: List<ResumeAdModel> = arrayListOf()
) : ResumeData(), Serializable, Parcelable {
    /**
     * Because it is declared outside the constructor, copy() and a parcel round trip both reset it
     * to false.
     */
    var isDefault: Boolean = false

    data class Keyword(
        val primaryKey: String,
        val suggestion: String
    ) : Serializable

    val descPlainText: String get() {
        return TextEditorHelper.htmlToPlainText(this.desc).toString()
    }

    val nabiSkillAdModel: ResumeAdModel.NabiSkillAdModel? get() {
        // Returns the first NabiSkillAdModel in adList, or null when there is none; all other ad
        // types are skipped.
        return this.adList.filterIsInstance<ResumeAdModel.NabiSkillAdModel>().firstOrNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sortId)
        dest.writeString(skill)
        dest.writeString(desc)
        dest.writeInt(status)
        dest.writeInt(skillTagList.size)
        skillTagList.forEach {
            // Keyword implements Serializable but not Parcelable, so each tag goes through
            // writeSerializable.
            dest.writeSerializable(it)
        }

        dest.writeInt(adList.size)
        adList.forEach {
            dest.writeParcelable(it, flags)
        }
    }


    companion object {
        // 預設的空白技能項目，isDefault 標記為 true
        @JvmStatic
        fun default(): SkillEntry {
            return SkillEntry(
                sortId = 0,
                skill = "",
                desc = "",
                status = 1
            ).apply {
                this.isDefault = true
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SkillEntry> {
            // The casts reinterpret lists built with nullable element types as List<Keyword> and
            // List<ResumeAdModel>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SkillEntry {
                with(parcel) {
                    return SkillEntry(
                        readInt(), readString()!!, readString()!!, readInt(),
                        mutableListOf<Keyword?>().apply {
                            repeat(readInt()) {
                                add(readSerializable() as Keyword?)
                            }
                        } as List<Keyword>,
                        mutableListOf<ResumeAdModel?>().apply {
                            repeat(readInt()) {
                                // The SkillEntry class loader is passed so that the concrete
                                // ResumeAdModel subclasses can be found while unparcelling.
                                add(readParcelable<ResumeAdModel>(SkillEntry::class.java.classLoader))
                            }
                        } as List<ResumeAdModel>
                    )
                }
            }

            override fun newArray(size: Int): Array<SkillEntry?> = arrayOfNulls(size)
        }

        @JvmStatic
        @JvmOverloads
        fun generate(
            sortId: Int,
            skill: String,
            desc: String,
            status: Int,
            skillTagList: List<Keyword> = arrayListOf(),
            adList: List<ResumeAdModel> = arrayListOf()
        ): SkillEntry {
            return SkillEntry(sortId, skill, desc, status, skillTagList, adList)
        }
    }
}
