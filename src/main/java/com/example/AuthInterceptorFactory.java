package com.example;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * The Retrofit builder that AutoExpertApi gets injected: base URL and Gson converter from RetrofitFactory.
 */
public final class AuthInterceptorFactory {
    private AuthInterceptorFactory() {
    }

    public static Retrofit.Builder createAppFactory(RetrofitFactory module, Gson gson) {
        return dagger.internal.Preconditions.checkNotNull(module.createRetrofitBuilder(gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
