/*
 * Deprecated exception that records the time, in milliseconds, at which fetch throttling ends,
 * along with its message.
 */
package com.example;

public class RemoteConfigThrottledException extends DeprecatedRemoteConfigException {

    private final long throttleEndMillis;

    public RemoteConfigThrottledException(String s, long throttleEndMillis) {
        super(s);
        this.throttleEndMillis = throttleEndMillis;
    }
}
