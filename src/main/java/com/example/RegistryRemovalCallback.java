package com.example;

import com.google.android.gms.common.api.internal.BasePendingResult;

// drops a result from the registry once it is removed
final class RegistryRemovalCallback implements ResultRemovalListener {
    private final PendingResultRegistry2 registry;

    RegistryRemovalCallback(PendingResultRegistry2 registry) {
        this.registry = registry;
    }

    /**
     * Removing a result that is already absent does nothing.
     */
    @Override
    public final void onResultRemoved(BasePendingResult<?> result) {
        registry.pendingResults.remove(result);
    }
}
