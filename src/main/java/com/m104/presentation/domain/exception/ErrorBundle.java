/*
 * Pairs a captured exception with a message describing the error.
 */
package com.m104.presentation.domain.exception;

public interface ErrorBundle {
    Exception getException();

    String getErrorMessage();
}
