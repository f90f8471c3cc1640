/*
 * Offers toStringHelper, which starts a ToStringHelper labelled with the given simple name.
 */
package com.example;

public final class MoreObjects {
    public static ToStringHelper toStringHelper(String simpleName) {
        return new ToStringHelper(simpleName);
    }
}
