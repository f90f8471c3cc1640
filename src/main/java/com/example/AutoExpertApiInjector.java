package com.example;

import retrofit2.Retrofit;

/**
 * Sets the members of AutoExpertApi that DaggerAppComponent injects.
 */
public final class AutoExpertApiInjector {
    public static void injectAuthInterceptor(AutoExpertApi instance, Retrofit.Builder value) {
        instance.retrofitBuilder = value;
    }
}
