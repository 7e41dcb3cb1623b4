/*
 * Holds the shared, mutable state of the block_org screens and broadcasts that state through a
 * PublishSubject, with one instance per @PerActivity scope. It keeps the user, the keyword and
 * tax-number lists with their invalid sets, the input text and hint, the focus and submit flags, a
 * one-shot reload flag and the search mode. Setters return this, so callers chain several changes
 * and then call notifyUpdate once. Every emission carries this same instance, so subscribers read
 * the current fields rather than a snapshot. A PublishSubject replays nothing, so a late
 * subscriber only sees later updates.
 */
package com.m104.presentation.feature.block_org.model;

import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.User;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

@PerActivity
public class DataState {

    private User user;
    private List<String> keywordList;
    private Set<String> keywordInvalidSet;
    private List<Pair<String, String>> taxNumberList;
    private Set<String> taxNumberInvalidSet;
    private String inputText = "";
    private String inputHint = "";
    private boolean inputFocus = false;
    private boolean searchSubmit = false;
    private boolean forceLoad = false;
    // 0: 一般 1: 統編
    private int searchMode = 0;

    /**
     * These are the values stored in searchMode. The navigation presenter switches the keyboard to
     * text for MODE_KEYWORD and to number for MODE_TAX_NUMBER, and ignores any other value.
     */
    public static final int MODE_KEYWORD = 0;
    public static final int MODE_TAX_NUMBER = 1;

    private Subject<DataState> observable = PublishSubject.create();

    @Inject
    public DataState() {
    }

    public Subject<DataState> getObservable() {
        return observable;
    }

    /**
     * PublishSubject delivers onNext synchronously on the calling thread, so every subscriber has
     * run by the time this returns.
     */
    public void notifyUpdate() {
        this.observable.onNext(this);
    }

    public DataState setUser(User user) {
        this.user = user;
        return this;
    }

    public User getUser() {
        return this.user;
    }

    public DataState setKeywordList(List<String> keywordList) {
        // Copies the list, so later changes to the caller's list do not show here; a null argument
        // throws NullPointerException from the ArrayList constructor.
        this.keywordList = new ArrayList<>(keywordList);
        return this;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }


    public DataState setTaxNumberList(List<Pair<String, String>> taxNumberList) {
        this.taxNumberList = new ArrayList<>(taxNumberList);
        return this;
    }

    public Set<String> getKeywordInvalidSet() {
        return keywordInvalidSet;
    }

    public DataState setKeywordInvalidSet(Set<String> keywordInvalidSet) {
        // Stores the caller's set itself rather than a copy, unlike the list setters, so later
        // changes to that set show through.
        this.keywordInvalidSet = keywordInvalidSet;
        return this;
    }

    public List<Pair<String, String>> getTaxNumberList() {
        return taxNumberList;
    }

    public Set<String> getTaxNumberInvalidSet() {
        return taxNumberInvalidSet;
    }

    public DataState setTaxNumberInvalidSet(Set<String> taxNumberInvalidSet) {
        this.taxNumberInvalidSet = taxNumberInvalidSet;
        return this;
    }

    public DataState setInputText(String inputText) {
        this.inputText = inputText;
        return this;
    }

    public String getInputText() {
        return inputText;
    }

    public DataState setInputHint(String inputHint) {
        this.inputHint = inputHint;
        return this;
    }

    public String getInputHint() {
        return inputHint;
    }

    public DataState setInputFocus(boolean inputFocus) {
        this.inputFocus = inputFocus;
        return this;
    }

    public boolean isInputFocus() {
        return inputFocus;
    }

    public DataState setSearchSubmit(boolean searchSubmit) {
        this.searchSubmit = searchSubmit;
        return this;
    }

    public boolean isSearchSubmit() {
        return searchSubmit;
    }

    public DataState forceLoad() {
        this.forceLoad = true;
        return this;
    }

    /**
     * Reading consumes the flag. After forceLoad(), the first call returns true and resets it, so
     * a second reader of the same update, such as another subscriber, gets false.
     */
    public boolean isForceLoad() {

        if (this.forceLoad) {
            this.forceLoad = false;
            return true;
        } else {
            return false;
        }
    }

    public DataState setSearchMode(int searchMode) {

        this.searchMode = searchMode;
        return this;
    }

    public int getSearchMode() {

        return searchMode;
    }
}
