/*
 * Declares an empty class whose only member is a package-private constructor, and Objects extends
 * it.
 */
package com.example;

class CharMatchers {
    CharMatchers() {
    }
}
