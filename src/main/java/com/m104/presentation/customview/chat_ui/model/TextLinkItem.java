/*
 * Holds one link item: a heading, a body, a thumbnail URL, a bundle whose type the caller chooses,
 * and an optional callback. Instances come only from the of factories, which fill in "" for any
 * missing body or thumbnail and null for any missing bundle or callback. Every field can still be
 * replaced later through its setter.
 */
package com.m104.presentation.customview.chat_ui.model;

public class TextLinkItem<T> {
    private CharSequence heading;
    private CharSequence body;
    private String thumbnailUrl;
    private T bundle;
    private Callback<T> callback;

    /**
     * Private, so every instance goes through one of the of factories.
     */
    private TextLinkItem() {

    }

    public static <T> TextLinkItem<T> of(CharSequence heading) {
        // of("Jobs") gives heading "Jobs", body "", thumbnailUrl "", and a null bundle and
        // callback.
        return TextLinkItem.of(heading, "", "", null, null);
    }

    public static <T> TextLinkItem<T> of(CharSequence heading, CharSequence body) {
        return TextLinkItem.of(heading, body, "", null, null);
    }

    public static <T> TextLinkItem<T> of(CharSequence heading, CharSequence body, T bundle) {
        return TextLinkItem.of(heading, body, "", bundle, null);
    }

    public static <T> TextLinkItem<T> of(CharSequence heading, CharSequence body, String thumbnailUrl, T bundle) {
        return TextLinkItem.of(heading, body, thumbnailUrl, bundle, null);
    }

    /**
     * Every shorter factory ends up here; the values are stored without checks, so a null heading
     * or body is kept as is.
     */
    public static <T> TextLinkItem<T> of(CharSequence heading, CharSequence body, String thumbnailUrl, T bundle, Callback<T> callback) {
        TextLinkItem<T> item = new TextLinkItem<>();
        item.heading = heading;
        item.body = body;
        item.thumbnailUrl = thumbnailUrl;
        item.bundle = bundle;
        item.callback = callback;
        return item;
    }


    public CharSequence getHeading() {
        return heading;
    }

    public void setHeading(CharSequence heading) {
        this.heading = heading;
    }

    public CharSequence getBody() {
        return body;
    }

    public void setBody(CharSequence body) {
        this.body = body;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public T getBundle() {
        return bundle;
    }

    public void setBundle(T bundle) {
        this.bundle = bundle;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    /**
     * Typed by T, so invoke gets a bundle of the same type the item carries, along with an
     * IMessage.
     */
    public interface Callback<T> {
        void invoke(IMessage message, T bundle);
    }

}
