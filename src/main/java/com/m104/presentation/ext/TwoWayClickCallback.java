/*
 * A click that goes out with the clicked item and comes back through a ResponseCallback once the
 * handler has finished (for example saving a job), so the item can update itself with the result.
 * Returns whether the click was handled.
 */
package com.m104.presentation.ext;

public interface TwoWayClickCallback<T, R> {
    boolean click(T item, ResponseCallback<R> response);
}
