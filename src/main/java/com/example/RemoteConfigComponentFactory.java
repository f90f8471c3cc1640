/*
 * Stateless singleton factory that builds a RemoteConfigManager from the container's Context,
 * FirebaseApp, FirebaseInstanceId, EventsPublisher and the analytics connector that
 * AnalyticsProvider returns for "frc".
 */
package com.example;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Creates a RemoteConfigManager from the dependencies in the container.
 */
public final class RemoteConfigComponentFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new RemoteConfigComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new RemoteConfigManager(
                componentContainer.get(Context.class),
                componentContainer.get(FirebaseApp.class),
                componentContainer.get(FirebaseInstanceId.class),
                componentContainer.get(AnalyticsProvider.class).get("frc"),
                componentContainer.get(EventsPublisher.class)
        );
    }

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private RemoteConfigComponentFactory() {}
}
