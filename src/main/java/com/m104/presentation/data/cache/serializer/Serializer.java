/*
 * Turns cached objects into JSON text and back with Gson.
 */
package com.m104.presentation.data.cache.serializer;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Serializer {

    private final Gson gson = new Gson();

    @Inject
    Serializer() {
    }

    public String serialize(Object object, Class clazz) {
        return gson.toJson(object, clazz);
    }

    public <T> T deserialize(String string, Class<T> clazz) {
        return gson.fromJson(string, clazz);
    }
}
