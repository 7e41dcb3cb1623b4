package com.e104.exception;

public class E104ResponseCodeException extends Exception {

    /**
     * Constructs an <code>E104ResponseCodeException</code> with no detail message.
     */
    public E104ResponseCodeException() {
        super();
    }

    /**
     * Constructs an <code>E104ResponseCodeException</code> with the specified detail
     * message.
     *
     * @param message
     *            The detail message.
     */
    public E104ResponseCodeException(String message) {
        super(message);
    }

    /**
     * Constructs an <code>E104ResponseCodeException</code> with the specified detail
     * message and nested exception.
     *
     * @param message
     *            The detail message.
     * @param cause
     *            The nested <code>Throwable</code>.
     */
    public E104ResponseCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an <code>E104ResponseCodeException</code> with the specified nested
     * exception.
     *
     * @param cause
     *            The nested cause.
     */
    public E104ResponseCodeException(Throwable cause) {
        super(cause);
    }

    public E104ResponseCodeException(Exception exception) {
        super(exception);
    }

}
