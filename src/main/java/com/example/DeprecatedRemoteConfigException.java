/*
 * Deprecated RemoteConfigException that carries only a message.
 */
package com.example;

@Deprecated
public class DeprecatedRemoteConfigException extends RemoteConfigException {

    public DeprecatedRemoteConfigException(String s) {
        super(s);
    }
}
