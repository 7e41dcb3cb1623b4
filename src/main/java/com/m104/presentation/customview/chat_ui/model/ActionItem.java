/*
 * Holds a label, an optional payload of type T and an optional callback that receives a message
 * and that payload. Instances come only from the of factories because the constructor is private,
 * and nothing can change them afterwards.
 */
package com.m104.presentation.customview.chat_ui.model;

public class ActionItem<T> {
    
    private CharSequence label;
    private T bundle;
    private Callback<T> callback;

    private ActionItem() {
    }

    public static <T> ActionItem<T> of(CharSequence label) {
        // The shorter overloads pass null for the missing payload and callback.
        return of(label, null, null);
    }

    public static <T> ActionItem<T> of(CharSequence label, T bundle) {
        return of(label, bundle, null);
    }

    public static <T> ActionItem<T> of(CharSequence label, T bundle, Callback<T> callback) {
        ActionItem<T> ai = new ActionItem<>();
        ai.label = label;
        ai.bundle = bundle;
        ai.callback = callback;
        return ai;
    }

    public CharSequence getLabel() {
        return label;
    }

    public T getBundle() {
        return bundle;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public interface Callback<T> {
        void invoke(IMessage context, T bundle);
    }
}
