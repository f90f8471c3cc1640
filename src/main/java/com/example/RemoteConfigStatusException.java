package com.example;

/**
 * A RemoteConfigException that holds a status code.
 */
public class RemoteConfigStatusException extends RemoteConfigException {

    private final int statusCode;

    /**
     * The status code is kept as given, with no range check.
     */
    public RemoteConfigStatusException(int statusCode, String s) {
        super(s);
        this.statusCode = statusCode;
    }
}
