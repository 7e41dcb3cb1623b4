/*
 * Holds up to three ad lists in one map-backed payload, each under a fixed key: the service promo,
 * the post ad and the post list. The static helpers wrap each key, so callers never spell out the
 * strings themselves.
 */
package com.m104.presentation.domain.function.ad.interactor.model;

import com.m104.presentation.model.AdList;
import com.m104.presentation.model.UseCaseResult;

import java.util.HashMap;

public class GetMultipleAdListResult extends UseCaseResult<GetMultipleAdListResult.Data> {

    private static final String KEY_SERVICE_PROMO = "PROMO";
    private static final String KEY_POST_AD = "POST_AD";
    private static final String KEY_POST_LIST = "POST_LIST";

    /**
     * A plain HashMap, so a key never set reads as null, and a second set for the same key
     * replaces the first.
     */
    public static class Data extends HashMap<String, AdList> {
    }

    public static AdList getServicePromo(Data data) {
        return data.get(KEY_SERVICE_PROMO);
    }

    public static void setServicePromo(Data data, AdList value) {
        data.put(KEY_SERVICE_PROMO, value);
    }

    public static AdList getPostAd(Data data) {
        return data.get(KEY_POST_AD);
    }

    public static void setPostAd(Data data, AdList value) {
        data.put(KEY_POST_AD, value);
    }

    public static AdList getPostList(Data data) {
        return data.get(KEY_POST_LIST);
    }

    public static void setPostList(Data data, AdList value) {
        data.put(KEY_POST_LIST, value);
    }
}
