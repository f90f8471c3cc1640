/*
 * Declares an empty final class with no members or behavior.
 */
package com.example;

final class ReservedPlaceholderTwo {
}
