/*
 * Declares an abstract CharMatcher subclass with no members, extended by SingleCharMatcher and
 * NamedCharMatcher.
 */
package com.example;

abstract class CharMatcherBase
extends CharMatcher {
    CharMatcherBase() {
    }
}
