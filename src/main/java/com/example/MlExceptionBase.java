package com.example;

/**
 * The common base of the ML and remote-config exceptions.
 */
public class MlExceptionBase extends Exception {

    public MlExceptionBase(String message) {
        super(message);
    }

    public MlExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
