/*
 * Holds a resume's autobiography: the Chinese and the English text, each as the editor's HTML.
 * The plain-text getters strip the HTML for display. clone gives a copy to compare edits with,
 * and equals compares both texts.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;

import java.io.Serializable;
import java.util.Objects;

public class AutobiographyEntry extends ResumeData implements Cloneable, Serializable {

    private String chinese = "";
    private String english = "";

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinesePlainText() {
        return TextEditorHelper.htmlToPlainText(chinese).toString();
    }

    public String getEnglishPlainText() {
        return TextEditorHelper.htmlToPlainText(english).toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof AutobiographyEntry))
            return false;

        AutobiographyEntry entry = (AutobiographyEntry) obj;
        return Objects.equals(getChinese(), entry.getChinese())
                && Objects.equals(getEnglish(), entry.getEnglish());
    }

    @Override
    public int hashCode() {
        return Objects.hash(chinese, english);
    }
}
