/*
 * RemoteConfigException raised for fetch failures, with an optional cause.
 */
package com.example;

public class RemoteConfigFetchException extends RemoteConfigException {

    public RemoteConfigFetchException(String s) {
        super(s);
    }

    public RemoteConfigFetchException(String s, Throwable cause) {
        super(s, cause);
    }
}
