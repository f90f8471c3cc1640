/*
 * Declares a Mapper over Value with only a package-private constructor.
 */
package com.example;

final class ValueMapper
implements Mapper<Value> {
    ValueMapper() {
    }
}
