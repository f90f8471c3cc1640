package com.example;

/**
 * Pairs a listener holder with the call that unregisters it, as ListenerUnregisterCall uses it.
 */
public final class RegistrationEntry {
    public ListenerMethod<Api.AnyClientKey, ?> holder;
    public ApiCall2<Api.AnyClientKey, ?> registrar;
}
