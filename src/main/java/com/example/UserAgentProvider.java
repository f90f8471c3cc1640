package com.example;

/**
 * Provides a user agent string.
 */
public interface UserAgentProvider {

    /** Returns the user agent string. */
    String getUserAgent();
}
