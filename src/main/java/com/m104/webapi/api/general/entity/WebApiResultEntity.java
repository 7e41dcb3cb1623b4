/*
 * The envelope of a web API answer (chat attachments): the data of the call. A failed call
 * answers with an error body instead, read as WebErrorEntity. Like
 * those entities, its keys are the plain field names.
 */
package com.m104.webapi.api.general.entity;

public class WebApiResultEntity<T> {
    private T data;

    public T getData() {
        return data;
    }
}
