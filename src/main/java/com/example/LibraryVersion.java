package com.example;

import javax.annotation.Nonnull;

/**
 * Name and version of a library.
 */
abstract class LibraryVersion {

    /**
     * Creates a LibraryVersion from a library name and a version.
     *
     * @param name The library name.
     * @param version The library version.
     * @return The version object.
     */
    static LibraryVersion of(String name, String version) {
        // The getters are marked @Nonnull, so callers are expected to pass a non-null name and
        // version.
        return new LibraryVersionImpl(name, version);
    }

    @Nonnull
    public abstract String getName();

    @Nonnull
    public abstract String getVersion();
}
