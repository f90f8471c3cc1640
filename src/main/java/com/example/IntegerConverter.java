/*
 * Declares a Converter from Integer to Value with only a no-argument constructor.
 */
package com.example;

final class IntegerConverter
implements Converter<Integer, Value> {
    IntegerConverter() {
    }
}
