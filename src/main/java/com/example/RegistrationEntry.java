/*
 * Mutable pair of a listener holder and the call object that ListenerUnregisterCall executes on
 * removal.
 */
package com.example;

import com.google.android.gms.common.api.Api;

public final class RegistrationEntry {
    public ListenerMethod<Api.AnyClientKey, ?> holder;
    public ApiCall2<Api.AnyClientKey, ?> registrar;
}
