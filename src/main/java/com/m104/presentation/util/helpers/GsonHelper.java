/*
 * One shared Gson for the app's own JSON (remote config values, push payloads, web bridge data).
 */
package com.m104.presentation.util.helpers;

import com.google.gson.Gson;

public final class GsonHelper {

    private static final Gson sGson = new Gson();

    private GsonHelper() {
    }

    public static Gson getInstance() {
        return sGson;
    }
}
