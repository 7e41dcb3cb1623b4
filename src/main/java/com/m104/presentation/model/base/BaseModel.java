/*
 * Contract for models that expose a string id to identify them.
 */
package com.m104.presentation.model.base;

public interface BaseModel {

    /**
     * The model id that used to identify a model.
     */
    String getId();
}
