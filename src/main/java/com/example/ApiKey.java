/*
 * Map key that identifies an Api together with its options, with its hash fixed at construction.
 * Keys built by of compare by api and options, while keys built by ofNoOptions match only the same
 * instance: their hash is the identity hash, and equals rejects any comparison involving them once
 * the same-reference check has failed.
 */
package com.example;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {
    private final boolean noOptions;
    private final Api<O> api;
    private final O options;
    private final int hash;

    private ApiKey(Api<O> api, O options) {
        this.noOptions = false;
        this.api = api;
        this.options = options;
        // The hash is computed once from api and options, so options that change afterwards would
        // leave it stale.
        this.hash = Objects.hashCode(this.api, this.options);
    }

    // a key without options is only equal to itself
    private ApiKey(Api<O> api) {
        this.noOptions = true;
        this.api = api;
        this.options = null;
        this.hash = System.identityHashCode(this);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> of(Api<O> api, O options) {
        return new ApiKey(api, options);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> ofNoOptions(Api<O> api) {
        return new ApiKey(api);
    }

    public final String getApiName() {
        return this.api.getName();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> apiKey = (ApiKey<?>) obj;
        // Two distinct keys are equal only when neither lacks options and both api and options
        // match by Objects.equal, which also treats two nulls as equal.
        if (this.noOptions || apiKey.noOptions || !Objects.equal(this.api,
                apiKey.api) || !Objects.equal(this.options, apiKey.options)) {
            return false;
        }
        return true;
    }
}
