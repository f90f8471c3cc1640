/*
 * Declares an empty package-private final class with no members.
 */
package com.example;

final class Sentinel {
}
