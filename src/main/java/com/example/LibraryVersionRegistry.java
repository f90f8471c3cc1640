/*
 * Keeps one lazily created, shared registry of LibraryVersion entries, which callers read through
 * a read-only view of its set.
 */
package com.example;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Registry for storing LibraryVersion objects. */
public class LibraryVersionRegistry {

    private static volatile LibraryVersionRegistry instance;

    private final Set<LibraryVersion> versions = new HashSet<>();

    LibraryVersionRegistry() {};

    Set<LibraryVersion> getRegisteredVersions() {
        // Returns a read-only view backed by the set, not a copy.
        synchronized (versions) {
            return Collections.unmodifiableSet(versions);
        }
    }

    /**
     * Double-checked locking: the volatile field publishes the new instance to other threads, and
     * the local copy means the fast path reads it only once.
     */
    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry localInstance = instance;

        if (localInstance == null) {
            synchronized (LibraryVersionRegistry.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new LibraryVersionRegistry();
                    instance = localInstance;
                }
            }
        }

        return localInstance;
    }
}
