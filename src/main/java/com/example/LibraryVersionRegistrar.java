package com.example;

/** Creates components that carry a LibraryVersion. */
public class LibraryVersionRegistrar {

    /**
     * Returns a component holding the LibraryVersion for the given name and version.
     *
     * @param name The library name.
     * @param version The library version.
     * @return The component that should be registered.
     */
    public static Component<?> libraryVersionComponent(String name, String version) {
        // Registered under the LibraryVersion type, so UserAgentInfo's setOf(LibraryVersion.class)
        // collects it.
        return Component.of(LibraryVersion.of(name, version), LibraryVersion.class);
    }
}
