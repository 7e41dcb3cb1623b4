/*
 * Checked exception with no message or cause, for a database that could not be found.
 */
package com.m104.presentation.data.exception;

/**
 * Thrown when there's an client side exception that represents a database error.
 */
public class DatabaseNotFoundException extends Exception {
	public DatabaseNotFoundException() {
		super();
	}
}
