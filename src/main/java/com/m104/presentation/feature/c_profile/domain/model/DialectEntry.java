/*
 * Holds one dialect skill entry: a sort position, a dialect number and a level. languageType is
 * fixed at "dialect" because no setter exists. equals and hashCode use the same four fields, while
 * compareTo orders by sortId and then langNo. The nested Type enum maps dialect numbers to
 * string-resource labels.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import android.content.Context;

import com.m104.presentation.R;

import java.io.Serializable;
import java.util.Objects;

public class DialectEntry extends ResumeData implements Comparable<DialectEntry>, Cloneable, Serializable {

    private int sortId = 0;
    private int langNo = 0;
    private int level = 0;
    private String languageType = "dialect";

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getLangNo() {
        return langNo;
    }

    public void setLangNo(int langNo) {
        this.langNo = langNo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLanguageType() {
        return languageType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof DialectEntry))
            return false;

        DialectEntry entry = (DialectEntry) obj;

        return getSortId() == entry.getSortId()
                && getLangNo() == entry.getLangNo()
                && level == entry.level
                && Objects.equals(getLanguageType(), entry.getLanguageType());
    }

    /**
     * Built from the same fields as equals, so equal entries always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getSortId(), getLangNo(), level, getLanguageType());
    }

    /**
     * Ignores level and languageType, so compareTo can return 0 for entries that equals treats as
     * different. Example: sortId 1 against 2 returns -1 whatever the langNo values are.
     */
    @Override
    public int compareTo(DialectEntry obj) {
        // compare sort id first
        if (this.sortId == obj.sortId) {
            // compare language number next
            if (this.langNo == obj.langNo) {

                return 0;
            } else {
                return this.langNo < obj.langNo ? -1 : 1;
            }
        } else {
            return this.sortId < obj.sortId ? -1 : 1;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Fields declared here are primitives and a String, so the shallow super.clone copy is not
        // extended.
        DialectEntry cloneObj = (DialectEntry) super.clone();
        return cloneObj;
    }

    public enum Type {
        Taiwanese(R.string.lang_dialect_taiwanese, 1),
        Hakka(R.string.lang_dialect_hakka, 2),
        Cantonese(R.string.lang_dialect_cantonese, 3),
        Shanghai(R.string.lang_dialect_shanghai, 4);

        public static final Type values[] = values();
        private int value;
        private int key;

        /**
         * Takes the resource id first and the key second, the reverse of the argument order in
         * DemandEntry.AvailableDate.
         */
        Type(int value, int key) {
            this.value = value;
            this.key = key;
        }

        public String value(Context mContext) {
            if (mContext == null)
                return "";
            return mContext.getString(value);
        }

        /**
         * Scans by key: of(3) gives Cantonese, and unknown keys fall back to Taiwanese.
         */
        public static Type of(int key) {
            for (Type item : Type.values) {
                if (item.key == key) {
                    return item;
                }
            }
            return Type.Taiwanese; // default
        }

        /**
         * Unlike of, an unknown key gives "" rather than Taiwanese's label.
         */
        public static String ofLabel(Context mContext, int key) {
            if (mContext == null)
                return "";
            for (Type item : Type.values) {
                if (item.key == key) {
                    return mContext.getString(item.value);
                }
            }
            return "";
        }

        public int key() {
            return key;
        }
    }

}
