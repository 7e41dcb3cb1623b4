/*
 * Holds one language row of a profile: a language number, four skill scores, certificate entries
 * and attached ad models, and lets it be sorted, cloned and passed through a Parcel. Entries sort
 * by sortId, then by langNo. writeToParcel and Creator.createFromParcel must keep the same field
 * order, with each list written as its size followed by its items.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LanguageEntry(
    val sortId: Int = 0,
    /* 語言類型編號，對應 LanguageType.key */
    var langNo: Int,
    /* 語言能力，對應 LanguageProficiency.key */
    var listen: Int,
    var speak: Int,
    var read: Int,
    var write: Int,
    var certList: MutableList<LangCertEntry> = mutableListOf(),
    val resumeAdModels: List<ResumeAdModel> = mutableListOf(),
) : ResumeData(), Comparable<LanguageEntry>, Cloneable, Serializable, Parcelable {

    val languageType: String get() = "language"

    /**
     * Picks the first ResumeLanguageAdModel among resumeAdModels, or null when there is none.
     */
    val languageAdModel
        get() = this.resumeAdModels.filterIsInstance<ResumeAdModel.ResumeLanguageAdModel>().firstOrNull()

    /**
     * Orders by sortId first and breaks ties by langNo; e.g. (sortId 1, langNo 5) sorts before (1,
     * 13), and any entry with sortId 0 sorts before one with sortId 1.
     */
    override fun compareTo(other: LanguageEntry): Int {
        if (sortId == other.sortId) {
            return if (langNo == other.langNo) 0 else if (langNo < other.langNo) -1 else 1
        }
        return if (sortId < other.sortId) -1 else 1
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val o = super.clone()
        // Returns a data-class copy of the clone with certList moved into a new ArrayList, so
        // adding or removing certificates on the clone leaves this list untouched; the
        // LangCertEntry items and resumeAdModels are still shared.
        return (o as LanguageEntry).copy(certList = ArrayList(certList))
    }

    companion object {

        fun empty(): LanguageEntry = LanguageEntry(0, 0, 0, 0, 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageEntry> = Creator()
    }

    class Creator : Parcelable.Creator<LanguageEntry> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LanguageEntry = LanguageEntry(
            sortId = parcel.readInt(), langNo = parcel.readInt(), listen = parcel.readInt(),
            speak = parcel.readInt(), read = parcel.readInt(), write = parcel.readInt(),
            certList = MutableList(parcel.readInt()) {
                // Reads the count written before the list, then builds that many certificates,
                // each written inline by writeToParcel in the same order.
                LangCertEntry.CREATOR.createFromParcel(parcel)
            },
            resumeAdModels = MutableList(parcel.readInt()) {
                // Each ad model was written with writeParcelable, so it is read back with
                // readParcelable using this class's class loader.
                parcel.readParcelable<ResumeAdModel>(LanguageEntry::class.java.classLoader)
            } as List<ResumeAdModel>,
        )

        override fun newArray(size: Int): Array<LanguageEntry?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(sortId)
            writeInt(langNo)
            writeInt(listen)
            writeInt(speak)
            writeInt(read)
            writeInt(write)
            writeInt(certList.size)
            certList.forEach { it.writeToParcel(dest, flags) }
            writeInt(resumeAdModels.size)
            resumeAdModels.forEach { writeParcelable(it, flags) }
        }
    }
}
