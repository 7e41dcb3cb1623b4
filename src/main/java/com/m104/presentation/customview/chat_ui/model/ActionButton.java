/*
 * Describes one action button: a fixed key plus a label, optional defined text, a type and a click
 * callback, all set through chained setters that return the same instance.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.view.ViewGroup;

import java.util.Locale;

public class ActionButton {
    private final String key;
    private String label;
    private String definedText;
    private String type;
    private ActionButtonCallback callback;

    public ActionButton(String key) {
        this.key = key;
        // The label starts empty rather than null; definedText and type stay null until they are
        // set.
        this.label = "";
    }

    public ActionButton label(String label) {
        this.label = label;
        return this;
    }

    public String getDefinedText() {
        return definedText;
    }

    public ActionButton definedText(String definedText) {
        this.definedText = definedText;
        return this;
    }

    public String getType() {
        return type;
    }

    public ActionButton type(String type) {
        this.type = type;
        return this;
    }

    public ActionButton onClick(ActionButtonCallback callback) {
        this.callback = callback;
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public ActionButtonCallback getCallback() {
        return callback;
    }

    @Override
    public String toString() {
        // String.format prints null fields as "null". Locale.TAIWAN only sets the formatting
        // locale.
        return String.format(Locale.TAIWAN, "{key: %s, label: %s, type: %s, definedText: %s}", key, label, type, definedText);
    }

    public interface ActionButtonCallback {
        /**
         * Receives the button key, a custom-type flag, the button itself and the group holding the
         * buttons; this class only stores the callback.
         */
        void onClick(String key, boolean isCustomType, ActionButton actionButton, ViewGroup vgActionButtons);
    }
}
