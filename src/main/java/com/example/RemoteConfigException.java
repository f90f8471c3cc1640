package com.example;

/**
 * Base class for remote config exceptions.
 */
public class RemoteConfigException extends MlExceptionBase {

    /**
     * Common parent, so one catch covers every remote config exception here.
     */
    public RemoteConfigException(String s) {
        super(s);
    }

    public RemoteConfigException(String s, Throwable cause) {
        super(s, cause);
    }
}
