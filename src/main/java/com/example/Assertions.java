/*
 * Declares a final class whose only member is a package-private no-argument constructor.
 */
package com.example;

final class Assertions {
    Assertions() {
    }
}
