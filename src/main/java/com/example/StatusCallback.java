/*
 * Abstract API call whose result is the Status itself: resultFromStatus returns it unchanged,
 * since Status is a Result.
 */
package com.example;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

abstract class StatusCallback extends LocationApiCalls.ApiCall {

    public StatusCallback(GoogleApiClient client) {
        super(client);
    }

    @Override
    public Result resultFromStatus(Status status) {
        return status;
    }

}
