/*
 * Maps throwables, keyed by identity through weak IdentityRef keys, to lists of throwables. Each
 * lookup first removes entries whose throwables were collected, then returns the stored list or
 * null.
 */
package com.example;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedRegistry {
    private final ConcurrentHashMap<IdentityRef, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressed(Throwable t, boolean create) {
        // Drop entries whose throwables have been collected
        for (Reference reference = this.referenceQueue.poll(); reference != null; reference = this.referenceQueue.poll()) {
            this.suppressedByThrowable.remove(reference);
        }
        // The probe key has no queue because it exists only for this lookup; a null t throws from
        // the IdentityRef constructor.
        return this.suppressedByThrowable.get(new IdentityRef(t, null));
    }
}
