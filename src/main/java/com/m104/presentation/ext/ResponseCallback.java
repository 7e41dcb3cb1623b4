/*
 * Hands an asynchronous outcome back to whoever started the work, e.g. a list item that shows a
 * progress spinner on its favourite icon until the presenter responds with whether the save
 * succeeded.
 */
package com.m104.presentation.ext;

public interface ResponseCallback<T> {
    boolean respond(T result);
}
