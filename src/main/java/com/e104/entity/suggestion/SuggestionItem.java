/*
 * Read-only key and text for one suggestion; nothing in the class assigns either field.
 */
package com.e104.entity.suggestion;

public class SuggestionItem {

    private String PK;
    private String TEXT;

    public String getPK() {
        return this.PK;
    }

    public String getText() {
        return this.TEXT;
    }
}
