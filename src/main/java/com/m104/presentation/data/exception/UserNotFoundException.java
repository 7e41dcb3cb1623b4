/*
 * Checked exception with no message or cause, for a user that could not be found.
 */
package com.m104.presentation.data.exception;

/**
 * Thrown when there's an client side exception that represents a user error.
 */
public class UserNotFoundException extends Exception {
	public UserNotFoundException() {
		super();
	}
}
