/*
 * Maps each live Throwable, by identity, to its list of suppressed throwables, holding keys weakly
 * so that collected throwables drop out. getSuppressed first purges entries whose referents were
 * collected, then looks up or creates the list.
 */
package com.example;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedCache {
    private final ConcurrentHashMap<ThrowableReference, List<Throwable>> cache;
    private final ReferenceQueue<Throwable> referenceQueue;

    SuppressedCache() {
        this.cache = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue<>();
    }

    public final List<Throwable> getSuppressed(Throwable exception, boolean create) {
        Reference<? extends Throwable> reference;
        while ((reference = this.referenceQueue.poll()) != null) {
            this.cache.remove(reference);
        }
        // The lookup key has no queue, so only a stored key ever registers with referenceQueue.
        ThrowableReference key = new ThrowableReference(exception, null);
        List<Throwable> suppressed = this.cache.get(key);
        if (create && suppressed == null) {
            Vector<Throwable> vector = new Vector<Throwable>(2);
            List<Throwable> existing = this.cache.putIfAbsent(new ThrowableReference(exception, this.referenceQueue), vector);
            // If another thread stored a list first, its list wins. With create false, a missing
            // entry returns null.
            suppressed = existing == null ? vector : existing;
        }
        return suppressed;
    }
}
