/*
 * Checked exception for connection failures; the cause-taking constructor keeps the underlying
 * error in the stack trace.
 */
package com.m104.presentation.data.exception;

/**
 * Thrown when there's an exception with the connection.
 */
public class NetworkConnectionException extends Exception {
	public NetworkConnectionException() {
		super();
	}

	public NetworkConnectionException(final Throwable cause) {
		super(cause);
	}
}
