/*
 * Builds a user agent string made of name/version tokens separated by spaces. Versions injected at
 * construction are formatted once. Versions in the registry are re-read and formatted on every
 * getUserAgent call, then appended after a space.
 */
package com.example;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from the names and versions of libraries.
 */
public class UserAgentInfo implements UserAgentProvider {

    private final String libraryVersions;
    private final LibraryVersionRegistry registry;

    UserAgentInfo(Set<LibraryVersion> libraryVersions, LibraryVersionRegistry registry) {
        this.libraryVersions = buildVersionString(libraryVersions);
        this.registry = registry;
    }

    @Override
    public String getUserAgent() {
        // With injected a/1 and registered c 3, the result is "a/1 c/3"; if the injected set was
        // empty, the result begins with a space.
        return registry.getRegisteredVersions().isEmpty()
                ? this.libraryVersions
                : this.libraryVersions
                        + ' '
                        + buildVersionString(registry.getRegisteredVersions());
    }

    /**
     * Joins entries in the set's iteration order; for example, a 1 and b 2 give "a/1 b/2", and an
     * empty set gives an empty string.
     */
    private static String buildVersionString(Set<LibraryVersion> libraryVersions) {
        StringBuilder versionString = new StringBuilder();
        Iterator<LibraryVersion> versionsIterator = libraryVersions.iterator();
        while (versionsIterator.hasNext()) {
            final LibraryVersion libraryVersion = versionsIterator.next();
            versionString.append(libraryVersion.getName()).append('/').append(libraryVersion.getVersion());
            if (versionsIterator.hasNext()) {
                versionString.append(' ');
            }
        }
        return versionString.toString();
    }

    /**
     * Declares a dependency on the set of all LibraryVersion components, which the factory then
     * reads through setOf.
     */
    public static Component<UserAgentProvider> component() {
        return Component.<UserAgentProvider>builder(UserAgentProvider.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(UserAgentComponentFactory.getInstance())
                .build();
    }
}
