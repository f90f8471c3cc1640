/*
 * Immutable value that ties an ApiTask, an int and a GoogleApi instance together, all set once in
 * the constructor.
 */
package com.example;

public final class ApiBinding {
    public final ApiTask error;
    public final int gmsError;
    public final  GoogleApi<?> client;

    public ApiBinding(ApiTask error, int gmsError, GoogleApi<?> client) {
        this.error = error;
        this.gmsError = gmsError;
        this.client = client;
    }
}
