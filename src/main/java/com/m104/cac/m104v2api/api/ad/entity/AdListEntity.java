/*
 * One ad: its id, UI type, words, image, action with its parameter, tracking URLs for view and
 * clicks, source, tag, board and extra values.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdListEntity {
    @SerializedName("ID")
    private String id;

    @SerializedName("UI")
    private String ui;

    /**
     * WORDS must be a JSON array of strings; a single string under this key makes Gson fail the
     * whole parse.
     */
    @SerializedName("WORDS")
    private List<String> words;

    @SerializedName("IMAGE")
    private String image;

    @SerializedName("ACTION")
    private String action;

    @SerializedName("PARAM")
    private String param;

    @SerializedName("VIEW_AD")
    private String viewAd;

    /**
     * CLICK_AD and CLICK_NCC are separate keys, each kept as its own plain string with no parsing.
     */
    @SerializedName("CLICK_AD")
    private String clickAd;

    @SerializedName("CLICK_NCC")
    private String clickNcc;

    @SerializedName("SOURCE")
    private String source;

    @SerializedName("TAG")
    private String tag;

    @SerializedName("BOARD_IDENTITY")
    private String boardIdentity;

    /**
     * Each EXTRA element is a JSON object that Gson maps into AdExtraEntity by that class's own
     * keys.
     */
    @SerializedName("EXTRA")
    private List<AdExtraEntity> extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getViewAd() {
        return viewAd;
    }

    public void setViewAd(String viewAd) {
        this.viewAd = viewAd;
    }

    public String getClickAd() {
        return clickAd;
    }

    public void setClickAd(String clickAd) {
        this.clickAd = clickAd;
    }

    public String getClickNcc() {
        return clickNcc;
    }

    public void setClickNcc(String clickNcc) {
        this.clickNcc = clickNcc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBoardIdentity() {
        return boardIdentity;
    }

    public void setBoardIdentity(String boardIdentity) {
        this.boardIdentity = boardIdentity;
    }

    /**
     * Returns the list itself, so adding to it changes this ad; it is null when EXTRA was absent.
     */
    public List<AdExtraEntity> getExtra() {
        return extra;
    }

    /**
     * Stores the given list as it is; null is accepted and is read back as null.
     */
    public void setExtra(List<AdExtraEntity> extra) {
        this.extra = extra;
    }
}
