/*
 * Checked exception for failures passed back to callers. Only the Exception constructor also keeps
 * its argument, so getException returns it; every other constructor leaves that field null.
 */
package com.m104.presentation.feature.medicroom.com.e104.exception;

/**
 * Remote Exception
 */
public class E104RemoteException extends Exception {
    /**
     * Java picks the Exception constructor over the Throwable one whenever the argument's static
     * type is Exception or a subclass, so only then is this field filled.
     */
    private Exception exception;

    //<editor-fold desc="Constructor">

    /**
     * @inheritDoc
     */
    public E104RemoteException() {
    }

    /**
     * @inheritDoc
     */
    public E104RemoteException(String message) {
        super(message);
    }

    /**
     * @inheritDoc
     */
    public E104RemoteException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @inheritDoc
     */
    public E104RemoteException(Throwable cause) {
        super(cause);
    }

    /**
     * Construct a E104Exception wrapper to client side
     *
     * @param exception exception
     */
    public E104RemoteException(Exception exception) {
        super(exception);
        this.exception = exception;
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    /**
     * Get server side exception
     *
     * @return Exception
     */
    public Exception getException() {
        return exception;
    }

    //</editor-fold>

}
