/*
 * Contract for types that take in another value of type T through a merge method that returns
 * nothing.
 */
package com.m104.presentation.model.base;

public interface Mergeable<T> {
    void merge(T with);
}
