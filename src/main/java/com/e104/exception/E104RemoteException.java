package com.e104.exception;

public class E104RemoteException extends Exception {

    private Exception exception;

    /**
     * Constructs an <code>E104RemoteException</code> with no detail message.
     */
    public E104RemoteException() {
        super();
    }

    /**
     * Constructs an <code>E104RemoteException</code> with the specified detail
     * message.
     *
     * @param message
     *            The detail message.
     */
    public E104RemoteException(String message) {
        super(message);
    }

    /**
     * Constructs an <code>E104RemoteException</code> with the specified detail
     * message and nested exception.
     *
     * @param message
     *            The detail message.
     * @param cause
     *            The nested <code>Throwable</code>.
     */
    public E104RemoteException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an <code>E104RemoteException</code> with the specified nested
     * exception.
     *
     * @param cause
     *            The nested cause.
     */
    public E104RemoteException(Throwable cause) {
        super(cause);
    }

    public E104RemoteException(Exception e) {
        super(e);
        exception = e;
    }

    /**
     * Gets the wrapped exception.
     *
     * @return the exception passed to the constructor, or null.
     */
    public Exception getException() {
        return exception;
    }

}
