/*
 * Declares an empty package-private interface with no methods to implement.
 */
package com.example;

interface Marker {
}
